package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Dynamic visibility settings for a friend. Not written yet: an empty screen until its job is done. */
public class FriendsSetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
