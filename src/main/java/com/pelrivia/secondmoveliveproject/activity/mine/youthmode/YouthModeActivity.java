package com.pelrivia.secondmoveliveproject.activity.mine.youthmode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Youth mode is on: its status and switching it off (J111). Dormant: its openers, MainActivity.getYouthModeStatus() (line 416) and MineFourFragmentCSSJ1 (line 641), are a method nothing calls and a fragment nothing creates. */
public class YouthModeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
