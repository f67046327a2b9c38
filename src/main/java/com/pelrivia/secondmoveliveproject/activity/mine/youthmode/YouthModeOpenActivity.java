package com.pelrivia.secondmoveliveproject.activity.mine.youthmode;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Youth mode is off: switching it on (J111). Dormant: its openers, MainActivity.getYouthModeStatus() (line 414) and MineFourFragmentCSSJ1 (line 639), are a method nothing calls and a fragment nothing creates. */
public class YouthModeOpenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
