/*
 * Builds a column of tap rows: one per reason, then submit and block. Picking a reason marks that
 * row selected and records it. Submit needs a reason and posts it with leixing and the reported
 * id; block posts only the id. Both go through send, which adds the token and timestamp and shows
 * the server's msg.
 */
package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import org.json.JSONObject;

/**
 * Report a user ("leixing" user, "JubaoID" = user id): pick a reason and submit (APP_REPORT_USER); or block the
 * user (APP_applaheit_userlahei), who then shows in the blacklist.
 */
public class ReportActivity extends AppCompatActivity {
    /**
     * The order here is the order of the rows on screen.
     */
    static final String[] REASONS = {"色情低俗", "广告骚扰", "诈骗", "政治敏感", "其他"};
    /**
     * Null until a reason row is tapped; submit refuses while it is null.
     */
    private String reason;
    private TextView chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("举报");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String r : REASONS) {
            TextView tv = row(list, r);
            tv.setOnClickListener(v -> {
                // Clears the previous row, so at most one row is selected at a time.
                if (chosen != null) chosen.setSelected(false);
                chosen = tv;
                tv.setSelected(true);
                reason = r;
            });
        }
        row(list, "提交").setOnClickListener(v -> {
            if (reason == null) {
                ToastshowUtils.showToastSafe("请选择举报原因");
                return;
            }
            // Joining with "" turns a missing leixing extra into the text "null" rather than a
            // null value.
            send(EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_USER).params("leixing", "" + getIntent().getStringExtra("leixing"))
                    .params("jubaoid", id()).params("content", reason), true);
        });
        // Block passes false, so the screen stays open after a successful block.
        row(list, "拉黑").setOnClickListener(v -> send(EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid", id()), false));
        setContentView(list);
    }

    private String id() {
        // As with leixing, a missing extra becomes the text "null".
        return "" + getIntent().getStringExtra("JubaoID");
    }

    /**
     * Adds a text row with 16dp padding to the list and returns it so the caller can attach a
     * click.
     */
    private TextView row(LinearLayout list, String text) {
        TextView tv = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        list.addView(tv);
        return tv;
    }

    /** Shows the server's answer; a report done closes the screen. */
    private void send(PostRequest r, boolean closeOnSuccess) {
        r.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                JSONObject o;
                try {
                    // A reply that cannot be parsed as JSON ends here with no toast.
                    o = new JSONObject(s);
                } catch (Exception e) {
                    return;
                }
                ToastshowUtils.showToastSafe(o.optString("msg"));
                // Code 0 closes the screen only for a report; any other code just leaves the
                // toast.
                if (o.optInt("code") == 0 && closeOnSuccess) finish();
            }
        });
    }
}
