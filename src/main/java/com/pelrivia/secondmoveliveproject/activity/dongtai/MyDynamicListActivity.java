package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** My own posts. Not written yet: an empty screen until its job is done. */
public class MyDynamicListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
