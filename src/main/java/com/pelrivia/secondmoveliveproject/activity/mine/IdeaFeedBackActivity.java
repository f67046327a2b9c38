/*
 * Collects one free-text feedback and posts it to APP_FEEDBACK. The submit label checks that the
 * trimmed text is non-empty before sending. The server's msg is toasted, and the screen closes
 * only when the reply code is 0, so on any other code the text stays for another try.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/** Send feedback: a text (required) sent with APP_FEEDBACK; done closes the screen. */
public class IdeaFeedBackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText content = new EditText(this);
        content.setHint("请输入您的意见或建议");
        root.addView(content);
        TextView submit = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        submit.setPadding(pad, pad, pad, pad);
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            // The trimmed text is both checked and sent, so input that is only whitespace counts
            // as empty and surrounding spaces never reach the server.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                ToastshowUtils.showToastSafe("请输入反馈内容");
                return;
            }
            // content is the only parameter; accessToken and timeStamp are set as on the other
            // requests here.
            EasyHttp.post(BaseNetWorkAllApi.APP_FEEDBACK).params("content", text).accessToken(true).timeStamp(true)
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
                                // A reply that is not JSON is ignored silently, and the screen
                                // stays open.
                                if (o.optInt("code") == 0) finish();
                            } catch (Exception ignored) {
                            }
                        }
                    });
        });
        root.addView(submit);
        // root is set directly as the content view, without a ScrollView around it.
        setContentView(root);
    }
}
