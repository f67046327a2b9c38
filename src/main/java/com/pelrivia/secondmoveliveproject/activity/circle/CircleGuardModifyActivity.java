package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Circle guard settings (extra data: the circle). Not written yet: an empty screen until its job is done. */
public class CircleGuardModifyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
