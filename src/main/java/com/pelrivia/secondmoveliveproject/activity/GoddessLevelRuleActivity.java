/*
 * Shows the signed-in user's own level, a table of levels fetched from the server and, for women
 * only, a list of goddess service rules. onCreate reads the cached user once to choose the women's
 * or men's path and builds both lists with empty adapters. It then starts the level request and,
 * on the women's path, the rule request through UserInfoVM. Each answer fills its adapter's list
 * in place and refreshes it.
 */
package com.pelrivia.secondmoveliveproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.adapter.GSRAdapter;
import com.pelrivia.secondmoveliveproject.adapter.GoddessLevelAdapter;
import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.presenter.UserInfoVM;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.GoddessLevelHelper;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * My level (as the wallet shows it: goddess level for women, wealth level for men), the level table
 * (APP_LEVEL_LIST, GoddessLevelAdapter with badges for women) and, for women, the goddess service rules (GSR_LIST).
 */
public class GoddessLevelRuleActivity extends AppCompatActivity {
    /**
     * Kept as a field because the level request's callback fills it after onCreate has returned.
     */
    private GoddessLevelAdapter levelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goddess_level_rule);
        findViewById(R.id.iv_level_back).setOnClickListener(v -> finish());
        MinePersonalBean.DataBean me = UserBeanHelper.getUserBean(this).getData();
        // Sex 2 selects the women's path for the label, the level rows and the rule section alike.
        // The label below clamps the level to at least 1, so a stored 0 reads Lv1.
        boolean goddess = me.getSex() == 2;
        ((TextView) findViewById(R.id.tv_my_level)).setText(goddess
                ? "我的女神等级：Lv" + Math.max(1, me.goddessLevel) : "我的财富等级：Lv" + Math.max(1, me.wealthLevel));

        RecyclerView rvLevel = findViewById(R.id.rv_level);
        rvLevel.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the flag tells the adapter which row style to use.
        levelAdapter = new GoddessLevelAdapter(this, new java.util.ArrayList<>(), goddess);
        rvLevel.setAdapter(levelAdapter);
        loadLevels(goddess);

        if (goddess) {
            // The rule section is made visible only on the women's path; for men it keeps the
            // visibility the layout gives it.
            findViewById(R.id.ll_service_rule).setVisibility(View.VISIBLE);
            RecyclerView rvRule = findViewById(R.id.rv_service_rule);
            rvRule.setLayoutManager(new LinearLayoutManager(this));
            GSRAdapter ruleAdapter = new GSRAdapter(new java.util.ArrayList<>());
            rvRule.setAdapter(ruleAdapter);
            UserInfoVM vm = new UserInfoVM();
            // The observer is attached before the request is fired, so the result reaches it, and
            // it is tied to this activity's lifecycle. A null bean toasts an empty string; a
            // nonzero code or missing data toasts the server message and keeps the list as it was.
            vm.getGoddessServiceRuleResult().observe(this, bean -> {
                if (bean == null || bean.code != 0 || bean.data == null) {
                    ToastshowUtils.showToastSafe(bean == null ? "" : bean.msg);
                    return;
                }
                // Replaces rather than appends, so a repeated result never duplicates rules.
                ruleAdapter.getList().clear();
                ruleAdapter.getList().addAll(bean.data.rules);
                ruleAdapter.notifyDataSetChanged();
            });
            vm.getGoddessServiceRule();
        }
    }

    /** Women's rows carry their badge (the level is in the text too, as the badge replaces the level name). */
    private void loadLevels(boolean goddess) {
        EasyHttp.post(BaseNetWorkAllApi.APP_LEVEL_LIST).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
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
                            JSONArray a = o.optJSONArray("data");
                            // Cleared before adding so the table holds only this response's rows;
                            // a null data array leaves it empty.
                            levelAdapter.getList().clear();
                            for (int i = 0; a != null && i < a.length(); i++) {
                                JSONObject l = a.getJSONObject(i);
                                String level = l.optString("level"), content = l.optString("content");
                                // For women, level "3" with content "x" gives the text "3  x" with
                                // the goddess badge; for men the text is the content alone and the
                                // drawable id is 0.
                                levelAdapter.getList().add(goddess
                                        ? new GoddessLevelHelper.RelationLevelListData(level, level + "  " + content, R.drawable.ic_goddess_level)
                                        : new GoddessLevelHelper.RelationLevelListData(level, content, 0));
                            }
                            levelAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
