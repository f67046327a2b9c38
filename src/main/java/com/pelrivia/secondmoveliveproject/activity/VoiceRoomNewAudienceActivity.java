package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Voice live room, as audience (J114). Dormant: only a minimised audience room (MainActivity's float) or a page
 * opened from one (identity "audience") starts it, and nothing lets a user enter another's room (the live tab's
 * fragment is never created).
 */
public class VoiceRoomNewAudienceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
