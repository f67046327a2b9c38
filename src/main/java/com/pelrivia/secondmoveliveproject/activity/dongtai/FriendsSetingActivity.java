/*
 * Builds a scrolling form in code from the intent's extras: an avatar and nick header, a remark
 * field and two check boxes, all prefilled from what the caller passed. Saving posts the three
 * values with the user id to APP_FRIEND_SETTING. It then toasts the server's msg and closes only
 * on code 0.
 */
package com.pelrivia.secondmoveliveproject.activity.dongtai;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * Friend settings (a woman taps 更多 on a profile): a remark for that user, stealth towards them and hiding their
 * dynamics, saved with APP_FRIEND_SETTING; the profile then shows the remark.
 */
public class FriendsSetingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("好友设置");
        // Sent back unchanged as the user the settings apply to.
        String userid = getIntent().getStringExtra("userid");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout head = new LinearLayout(this);
        ImageView avatar = new ImageView(this);
        head.addView(avatar, new LinearLayout.LayoutParams(pad * 3, pad * 3));
        // The avatar is a 48dp square, three times the 16dp padding.
        Glide.with(this).load(getIntent().getStringExtra("avatar")).into(avatar);
        TextView nick = new TextView(this);
        nick.setPadding(pad, 0, 0, 0);
        nick.setText(getIntent().getStringExtra("nick"));
        head.addView(nick);
        root.addView(head);

        EditText remark = new EditText(this);
        remark.setHint("设置备注名");
        remark.setSingleLine(true);
        String old = getIntent().getStringExtra("remark");
        // A missing remark starts as an empty field.
        remark.setText(old == null ? "" : old);
        root.addView(remark);
        CheckBox stealth = new CheckBox(this);
        stealth.setText("对TA隐身");
        // isStealth arrives as a String and is on only when it is exactly "1".
        stealth.setChecked("1".equals(getIntent().getStringExtra("isStealth")));
        root.addView(stealth);
        CheckBox hide = new CheckBox(this);
        hide.setText("不看TA的动态");
        // notDongtaiState arrives as an int; when it is missing it counts as 0, which is off.
        hide.setChecked(getIntent().getIntExtra("notDongtaiState", 0) == 1);
        root.addView(hide);

        TextView save = new TextView(this);
        save.setPadding(pad, pad, pad, pad);
        save.setText("保存");
        // The remark is trimmed, so a remark of only spaces is sent empty. Both boxes are sent as
        // "1" or "0", the stealth one under the name isinvisible.
        save.setOnClickListener(v -> EasyHttp.post(BaseNetWorkAllApi.APP_FRIEND_SETTING)
                .params("userid", userid)
                .params("remark", remark.getText().toString().trim())
                .params("isinvisible", stealth.isChecked() ? "1" : "0")
                .params("notDongtaiState", hide.isChecked() ? "1" : "0")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network or server errors only toast; the form stays open with the user's
                        // edits.
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // A reply that is not JSON is dropped with no toast and the form stays
                            // open.
                            JSONObject o = new JSONObject(s);
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            // Any other code keeps the form open after the toast.
                            if (o.optInt("code") == 0) finish();
                        } catch (Exception ignored) {
                        }
                    }
                }));
        root.addView(save);
        // A ScrollView takes a single child, so the whole column goes in as one view and scrolls
        // on small screens.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }
}
