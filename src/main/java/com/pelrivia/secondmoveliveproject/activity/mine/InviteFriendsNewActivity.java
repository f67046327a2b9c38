package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Invite friends. Dormant: its one opener, MineFourFragmentCSSJ1.ll_yaoqing_new() (line 522), is in a Mine fragment that nothing creates (MainActivity uses MineFourFragmentCS). */
public class InviteFriendsNewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
