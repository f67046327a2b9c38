package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Bind a mobile number. Not written yet: an empty screen until its job is done. */
public class BindingMobileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
