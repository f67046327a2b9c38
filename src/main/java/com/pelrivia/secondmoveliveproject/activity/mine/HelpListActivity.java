package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Help topics. Not written yet: an empty screen until its job is done. */
public class HelpListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
