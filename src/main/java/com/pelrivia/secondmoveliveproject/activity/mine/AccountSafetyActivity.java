/*
 * Builds a one-row screen in code. Tapping the row opens a SystemTipDialog with the write-off text
 * and passes writeOff as the dialog's action, and that action posts the write-off request. Code 0
 * in the reply logs out through BaseActivity.logout and closes this screen. Any other code shows
 * the server's message, and a network error shows the error text.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.dialog.SystemTipDialog;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/** Account safety (Settings → 账号与安全): the bound phone and deleting the account (write-off, then log out). */
public class AccountSafetyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("账号与安全");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView writeOff = new TextView(this);
        writeOff.setId(R.id.llLogout);
        writeOff.setPadding(pad, pad, pad, pad);
        writeOff.setText("注销账号");
        // writeOff is handed to the dialog as a callback, so no request is sent unless the dialog
        // runs it.
        writeOff.setOnClickListener(v -> SystemTipDialog.createDialog(this, getString(R.string.write_off), this::writeOff));
        list.addView(writeOff);
        setContentView(list);
    }

    private void writeOff() {
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject o = new JSONObject(s);
                    // Code 0: the account is gone, the session too. Otherwise the user stays signed in.
                    if (o.optInt("code") == 0) {
                        BaseActivity.logout(AccountSafetyActivity.this);
                        finish();
                    } else {
                        ToastshowUtils.showToastSafe(o.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only logged; the user sees no message and stays
                    // signed in.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }
        });
    }
}
