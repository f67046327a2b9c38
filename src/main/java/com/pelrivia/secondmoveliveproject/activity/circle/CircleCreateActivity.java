package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Create a circle. Not written yet: an empty screen until its job is done. */
public class CircleCreateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
