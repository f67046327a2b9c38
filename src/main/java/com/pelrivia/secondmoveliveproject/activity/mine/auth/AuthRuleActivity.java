package com.pelrivia.secondmoveliveproject.activity.mine.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Authentication rules: opens the server's rules page in the web page screen, as the agreement pages are shown. */
public class AuthRuleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.HTML_AUTH_RULE)
                .putExtra("title", "认证规则"));
        finish();
    }
}
