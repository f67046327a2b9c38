/*
 * Activity that inflates the friend-profile layout and holds a blacklist helper. The helper shows
 * the loading indicator and POSTs mId as "lhuserid" with an access token and timestamp. Either
 * callback hides the indicator, and on success the server's "msg" is shown as a toast.
 */
package com.pelrivia.secondmoveliveproject.TXKit.chat;

import android.util.Log;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * 联系人详情Activity
 */
public class FriendProfileActivity extends BaseActivity {
    /**
     * Peer id sent as "lhuserid" by addBlack. Nothing in this class assigns it.
     */
    private String mId;
    private TextView tvFocus;
    private String userId,guanzhuState;

    @Override
    protected int getLayoutId() {
        return R.layout.contact_friend_profile_activity;
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void initData() {


    }


    /**
     * 加入黑名单
     */
    private void addBlack( ) {
        // Both the onError and onSuccess paths call hideLoading, so the indicator is cleared
        // whatever the outcome.
        showLoading();
        Log.i("=====加入黑名单=onSuccess==","=id="+mId);

        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlahei)
                .params("lhuserid",mId)
                .accessToken(true)
                .timeStamp(true)

                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {

                        Log.i("=====加入黑名单=onError==",e.getMessage()+"==");
                        hideLoading();

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====加入黑名单=onSuccess==",s+"==");

                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt throws if "code" is absent, which skips the toast and leaves
                            // only the stack trace.
                            jsonObject.getInt("code");
                            ToastshowUtils.showToastSafe(""+jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }


}
