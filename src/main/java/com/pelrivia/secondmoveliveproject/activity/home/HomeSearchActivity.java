package com.pelrivia.secondmoveliveproject.activity.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Searching users from the home page. Not written yet: an empty screen until its job is done. */
public class HomeSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
