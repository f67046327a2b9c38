package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Opens the user agreement, or the privacy policy when the "title" extra is "隐私协议", in the web page screen. */
public class AgreementYSActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String url = "隐私协议".equals(title) ? BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT : BaseNetWorkAllApi.HTML_USER_AGREEMENT;
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url).putExtra("title", title));
        finish();
    }
}
