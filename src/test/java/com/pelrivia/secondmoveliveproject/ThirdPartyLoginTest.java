package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.activity.login.BindActivity;
import com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.secondmoveliveproject.wxapi.WXEntryActivity;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The one-key, WeChat and QQ login jobs, each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /** J02: one-key login with the phone's own number makes a new account, stores its session, then the profile page. */
    @Test
    public void oneKeyLogin() {
        String phone = "13500135001";
        StubServer server = Jobs.server();
        Activity login = Jobs.oneKeyLogin(phone);
        Jobs.awaitStart(PerfecttheinformationActivity.class);
        assertSession(login, server.store().byPhone(phone));
    }

    /** J03: WeChat hands its auth code to WXEntryActivity; the login screen gets it and logs the WeChat user in. */
    @Test
    public void weChatLogin() {
        StubServer server = Jobs.server();
        Activity login = Jobs.loginScreen();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.state = "wx_login";
        resp.code = server.weChatCode("wx-openid-j03");
        weChatAnswers(login, resp);
        Jobs.nextOf(WXEntryActivity.class);

        Jobs.awaitStart(PerfecttheinformationActivity.class);
        User u = server.store().users().stream().filter(x -> x.thirdIds.contains("weixin:wx-openid-j03")).findFirst().orElse(null);
        assertNotNull(u);
        assertSession(login, u);
    }

    /** J04: QQ login needs the agreement; a new QQ account binds a phone with an SMS code; the next QQ login goes straight in. */
    @Test
    public void qqLoginBindsPhoneThenGoesStraightIn() {
        String phone = "13500135004";
        StubServer server = Jobs.server();
        QuickLoginActivity login = Jobs.loginScreen();
        login.findViewById(R.id.ivQQ).performClick();
        Jobs.settle(100);
        assertTrue(ShadowToast.showedToast("请先勾选用户协议"));

        BindActivity bind = qqLogin(login, BindActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.tv_get_code).performClick();
        Jobs.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        bind.findViewById(R.id.tv_bind).performClick();
        Jobs.awaitStart(PerfecttheinformationActivity.class);
        User u = server.store().byPhone(phone);
        assertEquals(1, u.thirdIds.size());
        assertTrue(u.thirdIds.get(0).startsWith("qq:"));
        assertSession(bind, u);

        BaseActivity.logout(bind);
        int accounts = server.store().users().size();
        qqLogin(Jobs.loginScreen(), PerfecttheinformationActivity.class);
        assertEquals(accounts, server.store().users().size());
        assertSession(bind, u);
    }

    /** Ticks the agreement, taps QQ and waits for the screen the app opens next. */
    private static <T extends Activity> T qqLogin(QuickLoginActivity login, Class<T> next) {
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.ivQQ).performClick();
        return Jobs.nextOf(next);
    }

    /** WeChat's answer to SendAuth, sent to the app's WXEntryActivity as the WeChat app sends it. */
    private static void weChatAnswers(Activity app, SendAuth.Resp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.launchMode = 0;
        args.bundle = b;
        assertTrue(MMessageActV2.send(app, args));
    }

    /** The server's current session of this user is the one stored on the device (greenDAO row, preference "token"). */
    private static void assertSession(Activity a, User u) {
        assertNotNull(u);
        List<UserDataBean> rows = DaoMaster.newDevSession(a, "USER_DATA_BEAN").getUserDataBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(u.token, rows.get(0).getToken());
        assertEquals(u.id, rows.get(0).getUserId());
        assertEquals(u.token, SharedPreferencesUtils.getString(a, "token", ""));
    }
}
