package com.pelrivia.secondmoveliveproject.activity.mine.youthmode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Youth mode is on: its status and switching it off (J111). Not written yet: an empty screen until its job is done. */
public class YouthModeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
