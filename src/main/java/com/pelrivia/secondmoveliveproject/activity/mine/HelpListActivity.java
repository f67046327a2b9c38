/*
 * Lists help questions loaded from APP_HELP_LIST, with each answer hidden beneath its question.
 * For each element of the reply's data array it builds a vertical pair of question and answer
 * TextViews. Tapping the question flips that answer between GONE and VISIBLE. When nothing was
 * added, a single no-data row is shown instead.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.View;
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
import org.json.JSONObject;

/** Help topics (help 常见问题): the questions from APP_HELP_LIST; a tap on one shows or hides its answer. */
public class HelpListActivity extends AppCompatActivity {
    private LinearLayout list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("常见问题");
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        EasyHttp.post(BaseNetWorkAllApi.APP_HELP_LIST).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe(e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // A reply that is not JSON or lacks a data array leaves items null, so the loop is
                // skipped and the empty message appears.
                JSONArray items = null;
                try {
                    items = new JSONObject(s).optJSONArray("data");
                } catch (Exception ignored) {
                }
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject h = items.optJSONObject(i);
                    LinearLayout item = new LinearLayout(HelpListActivity.this);
                    item.setOrientation(LinearLayout.VERTICAL);
                    TextView question = text(item, h.optString("title"));
                    TextView answer = text(item, h.optString("content"));
                    // Answers start collapsed; GONE also takes them out of the layout, so the list
                    // shows questions only.
                    answer.setVisibility(View.GONE);
                    // The lambda captures this item's own answer view, so each question toggles
                    // only its own answer and leaves the others as they are.
                    question.setOnClickListener(v -> answer.setVisibility(answer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE));
                    list.addView(item);
                }
                // This runs after the loop, so the message appears only when the array is absent
                // or empty; a network error goes to onError instead and leaves the screen blank.
                if (list.getChildCount() == 0) text(list, "暂无数据");
            }
        });
    }

    private TextView text(LinearLayout parent, String t) {
        TextView tv = new TextView(this);
        // The same 16dp padding applies to questions, answers and the empty message.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(t);
        parent.addView(tv);
        return tv;
    }
}
