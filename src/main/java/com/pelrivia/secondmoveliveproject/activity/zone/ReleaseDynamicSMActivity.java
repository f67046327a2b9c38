package com.pelrivia.secondmoveliveproject.activity.zone;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Post a dynamic to a zone (extra im_target_id). Not written yet: an empty screen until its job is done. */
public class ReleaseDynamicSMActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
