/*
 * Checks each login path from a cold start, driving real screens under Robolectric against the
 * stub server. The paths are the launcher's redirect to the login screen, phone plus SMS code and
 * its refusals, registration followed by password login, and registration with an invite code
 * copied from another user's invite page. Success is judged on both sides: the server's token must
 * match the one the app keeps in its local database table and in SharedPreferences under "token".
 * The server's user record must also show the expected profile state or inviter. The private
 * register helper serves two tests and returns the password login screen, which stays usable after
 * registration.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.login.GetCodeActivity;
import com.pelrivia.secondmoveliveproject.activity.login.LoginActivity;
import com.pelrivia.secondmoveliveproject.activity.login.RegisterActivity;
import com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.base.BaseActivity;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The login jobs, each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Two different numbers, so that the refusal test's check that OTHER_PHONE has no SMS code
     * cannot see a code sent for PHONE.
     */
    private static final String PHONE = "13800138000";
    private static final String OTHER_PHONE = "13900139000";

    /** J01: with no session each start (the launcher, the main screen) goes to the login screen, with no 登录已失效. */
    @Test
    public void launchWithoutSessionShowsLogin() {
        // Two passes. Jobs.launch resets EventBus, the click guards and the cached user bean on
        // each pass, so the second start behaves like a new process.
        for (int start = 1; start <= 2; start++) {
            Activity a = Jobs.loginScreen();
            assertTrue(Jobs.texts(a).contains("本机号码一键登录"));
            // Gives any late server answer half a second to post a toast before the test checks
            // that no session-expired toast appeared.
            Jobs.settle(500);
            assertFalse(ShadowToast.showedToast("登录已失效，请重新登录"));
        }
    }

    /** J05: phone number + SMS code logs in; the session is stored and a new user goes on to the profile. */
    @Test
    public void phoneCodeLogin() {
        StubServer server = Jobs.server();
        Activity login = Jobs.phoneLogin();
        ((EditText) login.findViewById(R.id.etAccount)).setText(PHONE);
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        // Requesting a code needs both a number and the ticked agreement; the refusal test
        // exercises both missing cases.
        login.findViewById(R.id.tvGetCode).performClick();

        GetCodeActivity code = Jobs.nextOf(GetCodeActivity.class);
        // The stub server records the code it sends; the request runs off the main thread, so the
        // test waits for the code to exist.
        Jobs.waitUntil("the SMS code", () -> server.smsCode(PHONE) != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.smsCode(PHONE));
        code.findViewById(R.id.tv_login).performClick();

        // A new user without a completed profile goes to the profile screen, not to MainActivity.
        Jobs.awaitStart(PerfecttheinformationActivity.class);
        // Exactly one locally stored session row, whose token equals the server's; the same token
        // must also be in SharedPreferences.
        List<UserDataBean> rows = DaoMaster.newDevSession(code, "USER_DATA_BEAN").getUserDataBeanDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(server.store().byPhone(PHONE).token, rows.get(0).getToken());
        assertEquals(rows.get(0).getToken(), SharedPreferencesUtils.getString(code, "token", ""));
    }

    /** J05 refusals: an empty number, the agreement not ticked, a wrong code. */
    @Test
    public void phoneCodeLoginRefusals() {
        StubServer server = Jobs.server();
        Activity login = Jobs.phoneLogin();
        // First refusal: the number field is still empty.
        login.findViewById(R.id.tvGetCode).performClick();
        // A short run of the main looper so the toast has been posted before its text is read.
        Jobs.settle(100);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.etAccount)).setText(OTHER_PHONE);
        login.findViewById(R.id.tvGetCode).performClick();
        Jobs.settle(100);
        assertEquals("请先勾选用户和隐私协议", ShadowToast.getTextOfLatestToast());
        // An extra 300 ms, so that a code request sent despite the toast would have reached the
        // server before the null check.
        Jobs.settle(300);
        assertNull(server.smsCode(OTHER_PHONE));

        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.tvGetCode).performClick();
        GetCodeActivity code = Jobs.nextOf(GetCodeActivity.class);
        Jobs.waitUntil("the SMS code", () -> server.smsCode(OTHER_PHONE) != null);
        // A code certain to differ from the real one: if the server sent 000000, 111111 is typed,
        // and otherwise 000000.
        String wrong = server.smsCode(OTHER_PHONE).equals("000000") ? "111111" : "000000";
        ((EditText) code.findViewById(R.id.et_code)).setText(wrong);
        code.findViewById(R.id.tv_login).performClick();
        Jobs.settle(500);
        // Some refusal toast must show; its wording is not checked.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A failed code check leaves the server with no user for this number.
        assertNull(server.store().byPhone(OTHER_PHONE));
    }

    /** The login screen → 密码登录 → 注册: the phone, its SMS code, a password and the invite code; on to the profile. */
    private static LoginActivity register(String phone, String inviteCode) {
        StubServer server = Jobs.server();
        // The right-hand title text on the phone-login screen opens the password login screen,
        // which links on to registration.
        Jobs.phoneLogin().findViewById(R.id.tilt_right_tv).performClick();
        LoginActivity login = Jobs.nextOf(LoginActivity.class);
        login.findViewById(R.id.tv_register).performClick();

        RegisterActivity reg = Jobs.nextOf(RegisterActivity.class);
        ((EditText) reg.findViewById(R.id.et_phone)).setText(phone);
        reg.findViewById(R.id.tv_get_code).performClick();
        Jobs.waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        ((EditText) reg.findViewById(R.id.et_Code)).setText(server.smsCode(phone));
        ((EditText) reg.findViewById(R.id.ed_password)).setText("secret123");
        ((EditText) reg.findViewById(R.id.etInviteCode)).setText(inviteCode);
        ((CheckBox) reg.findViewById(R.id.chckBox)).setChecked(true);
        reg.findViewById(R.id.tv_register).performClick();
        Jobs.awaitStart(PerfecttheinformationActivity.class);
        // Returns the password login screen, not the registration screen, so the caller can go on
        // to log in with the new password.
        return login;
    }

    /** J06: register an account with an SMS code and a password, then log in with the password; a wrong one is refused. */
    @Test
    public void registerThenPasswordLogin() {
        String phone = "13700137000";
        StubServer server = Jobs.server();
        LoginActivity login = register(phone, "");
        // A fresh registration leaves iswanshan at 2, whereas Jobs.login sets 1 for users with a
        // complete profile.
        assertEquals(2, server.store().byPhone(phone).iswanshan);

        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong-password");
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        // Waits for the exact refusal text, because the answer arrives from another thread.
        Jobs.waitUntil("the refusal", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.et_password)).setText("secret123");
        login.findViewById(R.id.tv_login).performClick();
        // The right password again leads to the profile screen, as registration did, and stores
        // the server's token.
        Jobs.awaitStart(PerfecttheinformationActivity.class);
        assertEquals(server.store().byPhone(phone).token, SharedPreferencesUtils.getString(login, "token", ""));
    }

    /** J96 at registration: a friend who types the code the inviter's invite page copied becomes his invitee. */
    @Test
    public void registerWithCopiedInviteCode() {
        User inviter = Jobs.login("13700137001");
        MainActivity main = Jobs.launchMain(inviter).get();
        main.findViewById(R.id.ll_tab4).performClick();
        // The Mine tab has loaded once it shows the inviter's user code.
        Jobs.waitUntil("the Mine profile", () -> Jobs.texts(main).contains("ID：" + inviter.usercode));
        main.findViewById(R.id.ll_yaoqing).performClick();
        NewInviteActivity page = Jobs.nextOf(NewInviteActivity.class);
        // This tap copies the invite code to the clipboard; the toast confirms it before the
        // clipboard is read.
        page.findViewById(R.id.tv_qrcode).performClick();
        Jobs.awaitToast("邀请码已复制");
        String copied = ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();

        // Logging out clears the inviter's session, so the next registration runs as a new user on
        // the same device.
        BaseActivity.logout(page);   // the friend's phone
        register("13700137002", copied);
        // The server links the new account to the inviter through fromUserId.
        assertEquals(inviter.id, Jobs.server().store().byPhone("13700137002").fromUserId);
    }
}
