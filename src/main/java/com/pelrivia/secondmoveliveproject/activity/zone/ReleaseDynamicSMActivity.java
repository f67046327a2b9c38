package com.pelrivia.secondmoveliveproject.activity.zone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Post a dynamic to a zone (extra im_target_id). Dormant: only ZbSMZoneSettingActivity opens it (its release button), and nothing opens that settings page. */
public class ReleaseDynamicSMActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
