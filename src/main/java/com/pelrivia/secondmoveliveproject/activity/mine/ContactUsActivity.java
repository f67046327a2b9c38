package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Contact us. Not written yet: an empty screen until its job is done. */
public class ContactUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
