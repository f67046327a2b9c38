package com.pelrivia.secondmoveliveproject.activity.circle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Create a circle. Dormant: its openers are the llCreate tile of CircleAdapter (CircleAdapter.kt line 113), shown only for a CircleBean with isCreate, which nothing sets, and of CircleBlackAdapter (line 120), which nothing creates. */
public class CircleCreateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
