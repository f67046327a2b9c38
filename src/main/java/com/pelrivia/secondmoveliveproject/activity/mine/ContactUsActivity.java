/*
 * Shows a fixed online-service entry followed by contact ways loaded from APP_CONTACT_US. The
 * entry opens the service chat through ImClientServiceHelper and is built before the request
 * starts. Each element of the reply's data array becomes one text row "name：value", appended to a
 * separate container, so loaded rows always sit below the fixed entry.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.imservice.ImClientServiceHelper;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

/** Contact us (help 联系我们): the in-app service chat the Mine tab opens, and the ways from APP_CONTACT_US. */
public class ContactUsActivity extends AppCompatActivity {
    /**
     * Loaded rows go here rather than into root, which keeps them under the fixed entry.
     */
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("联系我们");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // text returns the row it added, so the click handler can be attached in the same
        // expression.
        text(root, "在线客服").setOnClickListener(v -> ImClientServiceHelper.jumpService(this));
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        root.addView(list);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        EasyHttp.post(BaseNetWorkAllApi.APP_CONTACT_US).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // A reply that is not JSON or has no data array leaves ways null, and the loop
                // adds nothing; the reply's code is not checked.
                JSONArray ways = null;
                try {
                    ways = new JSONObject(s).optJSONArray("data");
                } catch (Exception ignored) {
                }
                for (int i = 0; ways != null && i < ways.length(); i++) {
                    JSONObject w = ways.optJSONObject(i);
                    // With name "Phone" and value "400" the row reads "Phone：400".
                    text(list, w.optString("name") + "：" + w.optString("value"));
                }
            }
        });
    }

    private TextView text(LinearLayout parent, String t) {
        TextView tv = new TextView(this);
        // Each row gets 16dp of padding on every side, recomputed on each call.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(t);
        parent.addView(tv);
        return tv;
    }
}
