/*
 * Static helpers shared by the login screens. One requests an SMS code and starts the caller's
 * countdown on success, one checks a login reply's code, and one turns a successful reply into
 * stored session data and opens the next screen. The reply is parsed twice: first as JSON for its
 * code, then with Gson into LoginUserBean. The user goes to a local database table and the token
 * to shared preferences, and the calling activity finishes once the next one starts.
 */
package com.pelrivia.secondmoveliveproject.activity.login;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.bean.login.LoginUserBean;
import com.pelrivia.secondmoveliveproject.utils.CodeCountDownTimer;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The end of every login path (code, password, register, bind): the reply's session is stored as
 * QuickLoginActivity.setUserData stores it, then the profile page (not completed) or the main page opens.
 */
public class LoginHelper {
    // by name: both screens depend on the whole app
    static final String MAIN = "com.pelrivia.secondmoveliveproject.activity.MainActivity";
    /**
     * Both names are used through Intent.setClassName, so a renamed or moved class fails only at
     * run time.
     */
    static final String PERFECT = "com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity";

    /** Asks the server to send an SMS code to the phone; the countdown starts once it is sent. */
    public static void sendCode(String phone, CodeCountDownTimer timer) {
        EasyHttp.post(BaseNetWorkAllApi.APP_SEND_SMS)
                .params("phone", phone)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            // A missing code reads as -1 and counts as failure, which shows the
                            // server's msg (empty if absent); only code 0 starts the countdown. A
                            // reply that is not JSON is only logged, and the user sees no message.
                            if (json.optInt("code", -1) == 0) timer.start();
                            else ToastshowUtils.showToastSafe(json.optString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** code 0: logs in; otherwise shows the server's message. Returns whether it logged in. */
    public static boolean onLoginReply(Activity act, String s) {
        // Example: a reply with code 0 calls setUserData and returns true; code 5 with msg "x"
        // shows x and returns false; a reply that is not JSON shows the generic failure text and
        // returns false.
        try {
            JSONObject json = new JSONObject(s);
            if (json.optInt("code", -1) == 0) {
                setUserData(act, s);
                return true;
            }
            ToastshowUtils.showToastSafe(json.optString("msg"));
        } catch (JSONException e) {
            ToastshowUtils.showToastSafe("登录失败");
        }
        return false;
    }

    public static void setUserData(Activity act, String s) {
        // Gson maps the same reply text into LoginUserBean. The reply must hold data.user and
        // data.token, because getData().getUser() is dereferenced right below.
        LoginUserBean loginUserBean = new Gson().fromJson(s, LoginUserBean.class);
        UserBeanHelper.saveLoginUserBean(act, loginUserBean);
        LoginUserBean.DataBean.UserBean user = loginUserBean.getData().getUser();

        // Opens a new DAO session on the database named USER_DATA_BEAN; that database is closed
        // again right after the single insert below.
        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(act.getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
        UserDataBean userDataBean = new UserDataBean();
        userDataBean.setStates(1);
        // Each "" + value turns the field into text, so a null field is stored as the text "null".
        userDataBean.setToken("" + loginUserBean.getData().getToken());
        userDataBean.setCode("" + user.getCode());
        userDataBean.setCreatetime("" + user.getCreatetime());
        userDataBean.setDiamonds("" + user.getDiamonds());
        userDataBean.setDongtai("" + user.getDongtai());
        userDataBean.setDongtaiall("" + user.getDongtaiall());
        userDataBean.setEndonlinetime("" + user.getEndonlinetime());
        userDataBean.setFansnumall("" + user.getFansnumall());
        userDataBean.setFriendmessage("" + user.getFriendmessage());
        userDataBean.setGiftfunction("" + user.getGiftfunction());
        userDataBean.setGuanzhu("" + user.getGuanzhu());
        userDataBean.setInvitationcode("" + user.getInvitationcode());
        userDataBean.setJinbi("" + user.getJinbi());
        userDataBean.setLoginname("" + user.getLoginname());
        userDataBean.setMessagealert("" + user.getMessagealert());
        userDataBean.setMi("" + user.getMi());
        userDataBean.setNearfunction("" + user.getNearfunction());
        userDataBean.setOnlinestatus("" + user.getOnlinestatus());
        userDataBean.setPic("" + user.getPic());
        userDataBean.setSex("" + user.getSex());
        userDataBean.setShipinstate("" + user.getShipinstate());
        userDataBean.setShipinzb("" + user.getShipinzb());
        userDataBean.setStates(user.getStates());
        userDataBean.setTeenagers("" + user.getTeenagers());
        userDataBean.setUsercode("" + user.getUsercode());
        userDataBean.setYinpinzb("" + user.getYinpinzb());
        userDataBean.setUserId(user.getId());
        userDataBean.setTengxuncode(user.getTengxuncode());
        userDataBean.setFansnum(user.getFansnum());
        userDataBean.setLat("" + user.getLat());
        userDataBean.setLon("" + user.getLon());
        userDataBean.setIswanshan(user.getIswanshan());
        // insertOrReplace replaces a row that has the same primary key instead of throwing on the
        // duplicate.
        userDataBeanDao.insertOrReplace(userDataBean);
        userDataBeanDao.getDatabase().close();

        // The token is also saved to shared preferences under "token", separately from the
        // database row.
        SharedPreferencesUtils.saveString(act, "token", loginUserBean.getData().getToken());

        Intent next = new Intent();
        // Trace: iswanshan 2 leads to the profile page whatever the other values are. With
        // iswanshan 1 it still does when sex is 2, isReal is 0 and isConstraintReal is 1. Any
        // other combination opens the main page.
        if (user.getIswanshan() == 2 || (user.getSex() == 2 && user.isReal == 0 && user.isConstraintReal == 1)) {
            // 1 完善过 2 没完善过
            next.setClassName(act, PERFECT).putExtra("type", "quickLogin");
        } else {
            next.setClassName(act, MAIN);
        }
        act.startActivity(next);
        // Finishing the calling screen removes it from the back stack behind the next page.
        act.finish();
    }
}
