package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Buy circle guard membership. Not written yet: an empty screen until its job is done. */
public class CircleGuardVipBuyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
