package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Report a user. Not written yet: an empty screen until its job is done. */
public class ReportActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
