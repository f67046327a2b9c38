/*
 * Lets the user choose labels. On create it reads the user's comma-separated label string, fetches
 * the full label list and adds one checkbox per label, ticking the labels already chosen. Saving
 * does nothing until that list has loaded. It then joins the ticked checkbox texts with commas,
 * posts them, shows the server's message and closes the screen only on code 0.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing my labels (from the edit page's blank label slot): the labels of APP_LABEL_LIST, mine ticked; saving sends
 * the ticked ones (APP_UPDATE_LABEL) and closes.
 */
public class EditlAbelActivity extends AppCompatActivity {
    private LinearLayout labels;
    /**
     * This is set only after the label list has been parsed with code 0. It guards save, so a
     * screen that is empty or only partly built never sends a selection.
     */
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_label);
        labels = findViewById(R.id.ll_labels);
        findViewById(R.id.iv_label_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_label_save).setOnClickListener(v -> save());
        String mine = UserBeanHelper.getUserBean(this).getData().getBiaoqianname();
        // A null or empty stored string means nothing is ticked. Otherwise "a,b" becomes [a, b];
        // parts are not trimmed, so "a, b" yields " b", which would not match a label b.
        List<String> chosen = TextUtils.isEmpty(mine) ? new ArrayList<>() : Arrays.asList(mine.split(","));
        EasyHttp.post(BaseNetWorkAllApi.APP_LABEL_LIST).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // A non-zero code shows the server's message and leaves loaded false,
                            // so save stays inert.
                            if (o.optInt("code") != 0) {
                                ToastshowUtils.showToastSafe(o.optString("msg"));
                                return;
                            }
                            JSONArray a = o.optJSONArray("data");
                            // A missing data array adds no boxes but still sets loaded, so saving
                            // afterwards posts an empty label string.
                            for (int i = 0; a != null && i < a.length(); i++) {
                                CheckBox c = new CheckBox(EditlAbelActivity.this);
                                c.setText(a.getString(i));
                                c.setChecked(chosen.contains(a.getString(i)));
                                labels.addView(c);
                            }
                            loaded = true;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void save() {
        if (!loaded) return;
        List<String> ticked = new ArrayList<>();
        // Each child is cast to CheckBox; that works because onSuccess adds nothing else to this
        // container.
        for (int i = 0; i < labels.getChildCount(); i++) {
            CheckBox c = (CheckBox) labels.getChildAt(i);
            if (c.isChecked()) ticked.add(c.getText().toString());
        }
        // Labels are joined in checkbox order; for example, ticking a and c gives "a,c", and
        // ticking nothing gives an empty string.
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_LABEL).params("biaoqianname", TextUtils.join(",", ticked))
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            ToastshowUtils.showToastSafe(o.optString("msg"));
                            // On a non-zero code the screen stays open with the message shown, so
                            // the user can change the choice and save again.
                            if (o.optInt("code") == 0) finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
