/*
 * Fetches the blocked users when the screen is created and rebuilds the whole list from each
 * reply, with one row per user holding the nickname and a remove button. Removing posts that
 * user's id, and any success reply calls load again. A row therefore goes away only when the
 * server's next list no longer contains it.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONObject;

/** Blacklist (Settings → 黑名单): the users I blocked (APP_BLACK_LIST); "移出" removes one (APP_REMOVE_BLACK). */
public class BlacklistActivity extends AppCompatActivity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("黑名单");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        setContentView(list);
        load();
    }

    private void load() {
        EasyHttp.post(BaseNetWorkAllApi.APP_BLACK_LIST).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // Clearing first keeps a reload from adding new rows below the old ones.
                list.removeAllViews();
                JSONArray users = null;
                // Any parse problem leaves users null, which skips the loop and shows the empty
                // placeholder.
                try {
                    users = new JSONObject(s).optJSONArray("data");
                } catch (Exception ignored) {
                }
                for (int i = 0; users != null && i < users.length(); i++) {
                    JSONObject u = users.optJSONObject(i);
                    // A new LinearLayout is horizontal by default, so the nickname and the remove
                    // button sit side by side.
                    LinearLayout row = new LinearLayout(BlacklistActivity.this);
                    text(row, u.optString("nick"));
                    // A user without an id gives 0 here, and that 0 is what the remove request
                    // sends.
                    String id = String.valueOf(u.optInt("id"));
                    text(row, "移出").setOnClickListener(v -> EasyHttp.post(BaseNetWorkAllApi.APP_REMOVE_BLACK)
                            .params("lhuserid", id).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    ToastshowUtils.showToastSafe(e.getMessage());
                                }

                                @Override
                                public void onSuccess(String s) {
                                    load();
                                }
                            }));
                    list.addView(row);
                }
                // The child count is checked after rebuilding, so the placeholder appears only
                // when no user row was added; on a network error the old rows stay as they were.
                if (list.getChildCount() == 0) text(list, "暂无数据");
            }
        });
    }

    private TextView text(LinearLayout parent, String t) {
        TextView tv = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(t);
        parent.addView(tv);
        return tv;
    }
}
