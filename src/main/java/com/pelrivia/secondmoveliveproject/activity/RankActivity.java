package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Rankings. Dormant: its one opener, HomePageOneFragment.rl_OnlineVideo() (line 486), is the tap of rl_OnlineVideo, which initView always hides (line 373). */
public class RankActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
