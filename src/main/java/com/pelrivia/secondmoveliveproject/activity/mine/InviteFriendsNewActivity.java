package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Invite friends. Not written yet: an empty screen until its job is done. */
public class InviteFriendsNewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
