/*
 * Builds the task list screen from the server's APP_TASK_LIST reply and rebuilds it on every
 * resume. onResume calls load(), and load() posts the request. On code 0, load() passes the data
 * array to show(), which replaces every row. Only rows not yet done get a tap, and that tap calls
 * open() with the row's key. Signing in goes through SignInVM, whose observed result reloads the
 * list.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.mine.EditDataActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.secondmoveliveproject.dialog.DialogSignInResult;
import com.pelrivia.secondmoveliveproject.presenter.SignInVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task centre: the tasks of APP_TASK_LIST with their reward and whether they are done (the server works it out).
 * A task not done yet opens what does it: sign-in signs in here (as the Mine tab's card does), the profile task
 * opens the edit page, the verifications the authentication page, inviting the invite page. Read again on resume.
 */
public class TaskCenterActivity extends AppCompatActivity {
    /**
     * The row container. show() clears it before adding rows, so repeated loads never duplicate
     * tasks.
     */
    private LinearLayout tasks;
    private SignInVM signInVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        findViewById(R.id.iv_task_back).setOnClickListener(v -> finish());
        tasks = findViewById(R.id.ll_tasks);
        signInVM = new SignInVM();
        // The observer is tied to this activity's lifecycle. On code 0 the result dialog shows and
        // the list reloads, so the sign task turns to done. Any other code only shows the server's
        // msg.
        signInVM.getSignInResult().observe(this, bean -> {
            if (bean.code == 0) {
                new DialogSignInResult(this, bean.data).getDialog().show();
                load();
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate too, so the first fill and the refresh on return from the edit,
        // authentication or invite pages use the same call.
        load();
    }

    private void load() {
        EasyHttp.post(BaseNetWorkAllApi.APP_TASK_LIST).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject o = new JSONObject(s);
                            // On a non-zero code the message is shown and the rows already on
                            // screen are left as they were.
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

    private void show(JSONArray list) throws JSONException {
        tasks.removeAllViews();
        // A missing or non-array data leaves list null. The container is then emptied and no rows
        // are added.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject t = list.getJSONObject(i);
            View row = LayoutInflater.from(this).inflate(R.layout.item_task, tasks, false);
            ((TextView) row.findViewById(R.id.tv_task_name)).setText(t.optString("name"));
            ((TextView) row.findViewById(R.id.tv_task_reward)).setText(t.optString("reward"));
            // optInt also reads the string "1" as 1. A missing field gives 0, so such a task shows
            // as not done.
            boolean done = t.optInt("done") == 1;
            TextView state = row.findViewById(R.id.tv_task_state);
            state.setText(done ? "已完成" : "去完成");
            state.setEnabled(!done);
            String key = t.optString("key");
            // Done rows get no listener and are disabled. Each lambda captures its own row's key.
            if (!done) state.setOnClickListener(v -> open(key));
            tasks.addView(row);
        }
    }

    private void open(String key) {
        // optString gives "" rather than null for a missing key, so such a row falls to default
        // and its tap does nothing.
        switch (key) {
            case "sign":
                signInVM.requestSignIn();
                break;
            case "profile":
                startActivity(new Intent(this, EditDataActivity.class));
                break;
            case "realPerson":
            case "realName":
                startActivity(new Intent(this, MyAuthenticationActivity.class));
                break;
            case "invite":
                startActivity(new Intent(this, NewInviteActivity.class));
                break;
            default:
                break;
        }
    }
}
