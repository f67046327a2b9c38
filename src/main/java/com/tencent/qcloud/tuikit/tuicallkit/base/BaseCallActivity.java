package com.tencent.qcloud.tuikit.tuicallkit.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the call screens (the app checks the top activity against it). */
public abstract class BaseCallActivity extends AppCompatActivity {
}
