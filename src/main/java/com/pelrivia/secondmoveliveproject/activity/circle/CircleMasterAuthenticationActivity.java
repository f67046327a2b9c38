package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Circle owner authentication. Dormant: its one opener is CircleBlackAdapter (CircleBlackAdapter.kt lines 123, 126), which nothing creates. */
public class CircleMasterAuthenticationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
