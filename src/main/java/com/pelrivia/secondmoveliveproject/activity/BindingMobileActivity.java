package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Bind a mobile number. Dormant: MyAuthenticationActivity.jumpAuthPage opens it for "MOBILE_AUTH" (line 199), but getDisplayStatus always rates that row 2 (done), and done rows open nothing (line 183). */
public class BindingMobileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
