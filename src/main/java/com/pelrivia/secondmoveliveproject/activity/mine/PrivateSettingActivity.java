package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Women: private settings (J109). Not written yet: an empty screen until its job is done. */
public class PrivateSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
