package com.pelrivia.secondmoveliveproject.activity.videolive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Creating a live room (J114). Not written yet: an empty screen until its job is done. */
public class CreationRoomActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
