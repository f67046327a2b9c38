package com.pelrivia.secondmoveliveproject.activity.zone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Post a dynamic to a zone (extra im_target_id). Dormant: its one opener is ZbSMZoneSettingActivity (ZbSMZoneSettingActivity.kt line 58), which nothing opens. */
public class ReleaseDynamicSMActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
