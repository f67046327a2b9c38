/*
 * Lists either the users the signed-in user follows or the user's fans, as a plain scrolling
 * column of name rows. onCreate reads the intent flag once into fans and builds the container.
 * onResume posts the follow-list request every time the screen comes back, and the success
 * callback hands the data array to show, which rebuilds every row. Each row carries the listed
 * user's id into the profile screen.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users I follow ("isFollowerOrFans" = "Follower") or my fans ("Fans"), from APP_FOLLOW_LIST; a row opens that
 * user's profile. Re-read on every resume, so a follow made on a profile shows on return.
 */
public class FollowersAndFansActivity extends AppCompatActivity {
    private LinearLayout list;
    private boolean fans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extra other than exactly "Fans", including a missing one, selects the followed-users
        // list.
        fans = "Fans".equals(getIntent().getStringExtra("isFollowerOrFans"));
        setTitle(fans ? "粉丝" : "关注");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView sv = new ScrollView(this);
        sv.addView(list);
        setContentView(sv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The type parameter is "2" for fans and "1" for followed users. A nonzero code toasts the
        // server's msg and leaves the previous rows in place.
        EasyHttp.post(BaseNetWorkAllApi.APP_FOLLOW_LIST).params("type", fans ? "2" : "1")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            if (o.optInt("code") != 0) {
                                ToastshowUtils.showToastSafe(o.optString("msg"));
                                return;
                            }
                            show(o.optJSONArray("data"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void show(JSONArray users) {
        // Clearing first keeps rows from piling up, since show runs after every resume.
        list.removeAllViews();
        // 16dp converted to pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject u = users.optJSONObject(i);
            TextView row = new TextView(this);
            row.setPadding(pad, pad, pad, pad);
            row.setText(u.optString("nick"));
            // The id is read as an int and turned into a string, so a missing id becomes "0".
            String id = String.valueOf(u.optInt("id"));
            row.setOnClickListener(v -> startActivity(new Intent(this, PersonalDetailsActivity.class)
                    .putExtra("userid", id).putExtra("isSelfOrOther", "other")));
            list.addView(row);
        }
        // A null or empty array leaves no rows, so a single placeholder line is shown instead.
        if (list.getChildCount() == 0) {
            TextView empty = new TextView(this);
            empty.setPadding(pad, pad, pad, pad);
            empty.setText("暂无数据");
            list.addView(empty);
        }
    }
}
