package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Goddess level details. Dormant: DialogLevelUpDetail's 详情 opens it (DialogLevelUpDetail.kt line 28), but that dialog only answers UserInfoVM.getCurrentLevelDetail(), called only by MainActivity.checkRemind() (line 1691), which nothing calls. */
public class LevelDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
