package com.pelrivia.secondmoveliveproject.activity.group;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Joining a group. Not written yet: an empty screen until its job is done. */
public class GroupJoinActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
