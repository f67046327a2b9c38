package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AboutUsActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ContactUsActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.HelpFeedBackActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.HelpListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.SettingActivity;
import com.pelrivia.secondmoveliveproject.imservice.ChatServiceActivity;
import com.galsabex.common.QyCommon;
import com.pelrivia.stubserver.CallsRoutes;
import com.pelrivia.stubserver.MineRoutes;
import com.pelrivia.stubserver.SettingsRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings jobs (J81 share a profile, J82 friend settings, J107 help, J109 women's settings), from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Taps the shown view with exactly this text. */
    private static void tap(Activity a, String s) {
        View v = find(a.getWindow().getDecorView(), s);
        assertTrue(s + " on screen: " + Jobs.texts(a), v != null);
        v.performClick();
    }

    private static View find(View root, String s) {
        if (root instanceof TextView && root.isShown() && s.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = find(((ViewGroup) root).getChildAt(k), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void toast(String s) {
        Jobs.waitUntil("the toast " + s, () -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logged in, launched, on the Mine tab with the profile read. */
    private static MainActivity mine(User u) {
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_tab4).performClick();
        Jobs.waitUntil("the Mine profile", () -> text(main, R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return main;
    }

    /** A user of the other sex who follows u: u's fans list has them. */
    private static User fan(User of, String nick) {
        User f = Jobs.server().store().newUser(null);
        f.iswanshan = 1;
        f.sex = of.sex == 1 ? 2 : 1;
        f.nick = nick;
        MineRoutes.follow(f, of);
        return f;
    }

    /** Mine → 粉丝 → the fan's row: the fan's profile, loaded. */
    private static PersonalDetailsActivity fanProfile(MainActivity main, User f) {
        Jobs.waitUntil("one fan", () -> text(main, R.id.tv_fensiNum).equals("1"));
        main.findViewById(R.id.rl_fensi).performClick();
        FollowersAndFansActivity fans = Jobs.nextOf(FollowersAndFansActivity.class);
        Jobs.waitUntil("the fans list", () -> Jobs.texts(fans).contains(f.nick));
        ViewGroup list = (ViewGroup) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        PersonalDetailsActivity p = Jobs.nextOf(PersonalDetailsActivity.class);
        Jobs.waitUntil("the profile", () -> text(p, R.id.tv_account_id).equals("ID: " + f.usercode)
                && text(p, R.id.tv_guanzhuBtn).length() > 0);
        return p;
    }

    /** J82: a woman sets a remark and stealth for a man from his profile; saved, his profile then shows the remark. */
    @Test
    public void j82_friendSettings() {
        User w = Jobs.login("15300000001", 2);
        User m = fan(w, "阿强");
        MainActivity main = mine(w);
        fanProfile(main, m).findViewById(R.id.rl_other).performClick();
        FriendsSetingActivity s = Jobs.nextOf(FriendsSetingActivity.class);
        assertTrue(Jobs.texts(s).contains("阿强"));
        findEdit(s).setText("老同学");
        tap(s, "对TA隐身");
        tap(s, "保存");
        toast("设置成功");
        assertTrue(s.isFinishing());
        String[] saved = SettingsRoutes.friends.get(w.id + ">" + m.id);
        assertEquals("老同学", saved[0]);
        assertEquals("1", saved[1]);
        assertEquals("0", saved[2]);

        PersonalDetailsActivity again = fanProfile(main, m);
        Jobs.waitUntil("the remark as title", () -> text(again, R.id.heard_text).equals("老同学"));
    }

    private static EditText findEdit(Activity a) {
        return findEdit(a.getWindow().getDecorView());
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(k));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** The certificate WeChat's app is signed with, as the WeChat SDK checks it. */
    private static String weChatCert() {
        try {
            java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** J81: share from a profile: WeChat (chat, Moments), QQ and Weibo each get the user's share link. */
    @Test
    public void j81_shareProfile() {
        User m = Jobs.login("15300000002");
        User w = fan(m, "小雨");
        PersonalDetailsActivity p = fanProfile(mine(m), w);
        String link = Jobs.server().baseUrl() + "html/invite.html?code=" + m.invitationcode;
        // the phone has WeChat and Weibo (WeChat's app as its SDK knows it: signed with WeChat's certificate)
        for (String app : new String[]{"com.tencent.mm", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.signatures = new Signature[]{new Signature(weChatCert())};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }

        for (int scene : new int[]{SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline}) {
            Intent toWeChat = share(p, scene == SendMessageToWX.Req.WXSceneSession ? R.id.ll_wixinfriend : R.id.ll_wx_pyq);
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
            assertEquals(scene, req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        for (int target : new int[]{R.id.ll_qq, R.id.ll_weibo}) {
            Intent chooser = share(p, target);
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
    }

    /** 分享 → the target: what the app hands on. */
    private static Intent share(PersonalDetailsActivity p, int target) {
        Jobs.settle(50);
        p.findViewById(R.id.rlShare).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(target).performClick();
        assertFalse(popup.isShowing());
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("a share was handed on", i != null);
        return i;
    }
}
