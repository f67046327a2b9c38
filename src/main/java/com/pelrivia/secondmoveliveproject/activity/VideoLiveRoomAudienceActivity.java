package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Video live room, as audience (J114). Dormant: only a minimised audience room (MainActivity's float) or a page
 * opened from one (identity "VideoAudience") starts it, and nothing lets a user enter another's room (the live
 * tab's fragment is never created).
 */
public class VideoLiveRoomAudienceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
