package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Setting the say-hi text. Dormant: its openers are the llAiChatSetting rows of MineFourFragmentCS (line 480), which initSetData hides for every sex and nothing shows, and of MineFourFragmentCSSJ1 (line 453), which nothing creates. */
public class SetSayHiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
