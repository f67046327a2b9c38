/*
 * Loads one url into a WebView with JavaScript and DOM storage on and titles the page. Back steps
 * through the page history before leaving, and the WebView is destroyed with the screen.
 */
package com.pelrivia.secondmoveliveproject.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;

/**
 * Shows a web page: extras "url" and "title".
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // A missing title becomes an empty one.
        initTitle(title == null ? "" : title, "", true);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a url the view stays blank.
        if (url != null) webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes one page back in the WebView's history while there is any; only then does the
        // screen close.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView when the screen ends.
        if (webView != null) webView.destroy();
        super.onDestroy();
    }
}
