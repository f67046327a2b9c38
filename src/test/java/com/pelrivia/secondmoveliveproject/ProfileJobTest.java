package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J07: completing the profile after the first login, and the page's refusals. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    /** J07: sex, birthday, type, an uploaded avatar and an invite code are saved; the user reaches the main screen. */
    @Test
    public void completeProfile() throws Exception {
        String phone = "13600136007";
        StubServer server = Jobs.server();
        User inviter = server.store().newUser("13600136070");
        PerfecttheinformationActivity page = firstLogin(phone);

        click(page, R.id.ll_man_btn);
        pickBirthday(page);
        Jobs.waitUntil("the types", () -> !BaseAppLication.definitionList.isEmpty());
        click(page, R.id.tv_sm);
        tap(ShadowDialog.getLatestDialog(), "饭搭子");
        assertEquals("饭搭子", ((TextView) page.findViewById(R.id.tv_sm)).getText().toString());
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        pickAvatar(page, photo);
        ((EditText) page.findViewById(R.id.et_yaoqingma)).setText(inviter.invitationcode);
        click(page, R.id.tv_queding);

        Jobs.awaitStart(MainActivity.class);
        User u = server.store().byPhone(phone);
        assertEquals(1, u.iswanshan);
        assertEquals(1, u.sex);
        assertEquals("1994-01-01", u.birthday);
        assertEquals("饭搭子", u.definition);
        assertEquals(inviter.id, u.fromUserId);
        String prefix = server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD;
        assertTrue(u.pic, u.pic.startsWith(prefix + "image/"));
        assertArrayEquals(photo, server.store().file(u.pic.substring(prefix.length())));
        assertEquals("1", DaoMaster.newDevSession(page, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().get(0).getSex());
    }

    /** J07 refusals: no birthday; an invite code nobody has; the back key does not leave the page. */
    @Test
    public void completeProfileRefusals() {
        String phone = "13600136008";
        StubServer server = Jobs.server();
        PerfecttheinformationActivity page = firstLogin(phone);

        click(page, R.id.tv_queding);
        Jobs.settle(100);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());

        pickBirthday(page);
        ((EditText) page.findViewById(R.id.et_yaoqingma)).setText("NOBODY");
        click(page, R.id.tv_queding);
        Jobs.waitUntil("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store().byPhone(phone).iswanshan);

        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(page.isFinishing());
    }

    /** A new account logs in (one-key) and lands on the profile page. */
    private static PerfecttheinformationActivity firstLogin(String phone) {
        Jobs.oneKeyLogin(phone);
        return Jobs.nextOf(PerfecttheinformationActivity.class);
    }

    /** The birthday field opens the date picker; its preset date (1994-01-01) is confirmed. */
    private static void pickBirthday(PerfecttheinformationActivity page) {
        click(page, R.id.tv_birthday);
        tap(ShadowDialog.getLatestDialog(), "确定");
        assertEquals("1994-01-01", ((TextView) page.findViewById(R.id.tv_birthday)).getText().toString());
    }

    /** With storage and camera allowed, the avatar opens the picker, which hands back a photo file. */
    private static void pickAvatar(PerfecttheinformationActivity page, byte[] photo) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(page, R.id.image_heard);
        File f = new File(page.getCacheDir(), "photo.png");
        Files.write(f.toPath(), photo);
        shadowOf(page).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                Activity.RESULT_OK, new android.content.Intent().setData(Uri.fromFile(f)));
    }

    /** A tap, then the main looper runs (the page's click handlers ignore a second tap in the same frame). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text in the dialog. */
    private static void tap(Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + Jobs.texts(d));
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = find(((ViewGroup) v).getChildAt(k), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
