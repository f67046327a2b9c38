/*
 * Shows a help-and-feedback menu whose rows open other screens or start an app version check, with
 * clicks wired by ButterKnife after the base onCreate returns. The version check posts the channel
 * id and a fixed version value to the server and parses the JSON reply. For update state 1 or 2 it
 * builds an update dialog that can open a download address in the system viewer. That dialog lives
 * in one field, which each check overwrites.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.dialog.CheckUpDialog;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONObject;

public class FeedBackHelpActivity extends BaseActivity {
    private CheckUpDialog dialogPayDail;

    @Override
    protected void initData() {
        initTitle("帮助反馈", "", true);

    }

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    protected void initView() {
        // The label is a fixed string and does not depend on what the version check sends or
        // receives.
        tv_version.setText("V3.0.0");
    }

    @OnClick(R.id.ll_feedBack)
    public void ll_feedBack() {
        Intent intent = new Intent(this, IdeaFeedBackActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_lianxiwomen)
    public void ll_lianxiwomen() {
        Intent intent = new Intent(this, ContactUsActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.ll_helpList)
    public void ll_helpList() {
        Intent intent = new Intent(this, HelpListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        Intent intent = new Intent(this, AgreementSetActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_appVersionUpdata)
    public void ll_appVersionUpdata() {
        upAppUpData();
    }


    /**
     * Shows a loading indicator, then posts qudaoid and the fixed verint value 300 with token and
     * timestamp. Both callbacks hide the indicator before anything else, and an error does nothing
     * more than that, so the user sees no message.
     */
    private void upAppUpData() {
        showLoading("检测中...");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", QyCommon.comeFrom + "")
                .params("verint", String.valueOf(300))
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====版本更新=onSuccess==", response + "==");
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    // Only code 0 carries an update record; any other code shows the server's msg
                    // as a toast.
                    if (code == 0) {

                        String data = json.getString("data");
                        JSONObject dataJson = new JSONObject(data);
                        String content = dataJson.getString("content");
                        // Value 1 gives a dialog that the back key and close button cannot
                        // dismiss, value 2 gives one that they can, and any other value shows
                        // nothing at all.
                        int updatestate = dataJson.getInt("updatestate");

                        String url = dataJson.getString("url");
                        String urlnew = dataJson.getString("urlnew");
                        // only checked for presence; a missing field ends up in the catch below
                        dataJson.getString("verint");
                        String vername = dataJson.getString("vername");

                        if (updatestate == 1) {
                            // QyCommon.isBeautyFace picks url when true and urlnew otherwise, here
                            // and in the branch below.
                            showPopVersionSJ(false, content, vername, QyCommon.isBeautyFace ? url : urlnew);
                        } else if (updatestate == 2) {
                            showPopVersionSJ(true, content, vername, QyCommon.isBeautyFace ? url : urlnew);
                        }
                    } else {
                        String msg = json.getString("msg");
                        ToastshowUtils.showToastSafe(msg + "");
                    }

                } catch (Exception e) {
                    // A malformed body, a data value that is not a JSON object, or any missing
                    // field all land here, so they produce the same up-to-date toast; the cause
                    // reaches only the log.
                    ToastshowUtils.showToastSafe("已是最新版本！");
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Builds a new dialog into dialogPayDail each call. cancelable drives both setCancelable and
     * the close button, which is INVISIBLE rather than GONE when false, so the layout keeps its
     * space. The main text is content followed by the version name in parentheses, e.g. content
     * "Fixes" and vername "3.1" give "Fixes(3.1)".
     */
    private void showPopVersionSJ(boolean cancelable, String content, String vername, final String url) {
        dialogPayDail = new CheckUpDialog(FeedBackHelpActivity.this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        dialogPayDail.setCancelable(cancelable);
        final TextView tvVersionText = dialogPayDail.findViewById(R.id.tv_versionText);
        TextView tvVersionsss = dialogPayDail.findViewById(R.id.tv_versionsss);
        tvVersionsss.setText(vername);
        tvVersionText.setText(content + "(" + vername + ")");
        if (cancelable) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        // The upgrade button always dismisses first; an empty url stops there, and otherwise the
        // url goes to an ACTION_VIEW intent, so its scheme decides which app handles it.
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                if (url.equals("")) {
                    return;
                }
                // open the download address with the system viewer
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_help;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate has returned, and the returned unbinder is not
        // kept.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llAbout)
    public void onClick() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }
}
