/*
 * Lists three agreement rows built in code. The first two open AgreementYSActivity, which picks
 * the page from the title extra, and the third opens the recharge page directly in
 * WebViewActivity.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

/** Agreements list (Mine → 协议): user agreement and privacy policy (AgreementYSActivity), recharge agreement. */
public class AgreementSetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("协议");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        row(list, "用户协议", new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议"));
        // The title must be exactly "隐私协议" for AgreementYSActivity to pick the privacy page; any
        // other title gets the user agreement.
        row(list, "隐私协议", new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议"));
        row(list, "充值协议", new Intent(this, WebViewActivity.class)
                .putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER).putExtra("title", "充值协议"));
        setContentView(list);
    }

    private void row(LinearLayout list, String text, Intent target) {
        TextView tv = new TextView(this);
        // 16 dp converted to pixels, recomputed for each row.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        // The same Intent object is started on every tap of the row.
        tv.setOnClickListener(v -> startActivity(target));
        list.addView(tv);
    }
}
