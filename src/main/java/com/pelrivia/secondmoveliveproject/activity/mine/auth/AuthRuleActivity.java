package com.pelrivia.secondmoveliveproject.activity.mine.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Authentication rules. Not written yet: an empty screen until its job is done. */
public class AuthRuleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
