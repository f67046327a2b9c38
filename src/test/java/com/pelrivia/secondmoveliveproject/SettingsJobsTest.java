/*
 * Drives settings-related screens from the app's launch: each test logs a user in through Jobs,
 * reaches a screen by clicking real views, acts on it, then checks both what the screen shows
 * (texts, toasts, dialogs, popups, started intents) and what the server recorded in static maps
 * and sets on SettingsRoutes and CallsRoutes or on its User objects. The helpers mine, fan and
 * fanProfile chain together: fan must be created before mine opens the Mine tab, because
 * fanProfile waits for a fan count of exactly one. The small tree walkers (find, findEdit, list,
 * edits) search views depth-first in child order.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.pelrivia.stubserver.CallsRoutes;
import com.pelrivia.stubserver.DynamicsRoutes;
import com.pelrivia.stubserver.MineRoutes;
import com.pelrivia.stubserver.SettingsRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.by.im.ui.MyChatFragment;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings jobs (J81 share a profile, J82 friend settings, J107 help, J109 women's settings), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")   // the phone size the screens are laid out for
public class SettingsJobsTest {
    @Before
    public void freshIm() {
        // Runs before every test, so each one starts after V2TIMManager.reset() rather than with
        // whatever an earlier test set through its static calls such as setUserProfile and
        // deliverFrom.
        V2TIMManager.reset();
    }

    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        // An id missing from the current layout yields "" instead of an exception, so waitUntil
        // predicates can poll before the view exists.
        return v == null ? "" : v.getText().toString();
    }

    /** Taps the shown view with exactly this text. */
    private static void tap(Activity a, String s) {
        View v = find(a.getWindow().getDecorView(), s);
        // The failure message lists Jobs.texts(a), showing what was on screen instead.
        assertTrue(s + " on screen: " + Jobs.texts(a), v != null);
        v.performClick();
    }

    private static View find(View root, String s) {
        // Only shown views match, so a hidden view carrying the same text is skipped; because
        // CheckBox extends TextView, a checkbox's own label matches too.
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
        // Polls until the latest toast carries exactly s.
        Jobs.waitUntil("the toast " + s, () -> s.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logged in, launched, on the Mine tab with the profile read. */
    private static MainActivity mine(User u) {
        MainActivity main = Jobs.launchMain(u).get();
        // ll_tab4 is the Mine tab; the wait on the full-width colon form "ID：" plus usercode makes
        // sure the profile request has answered before returning.
        main.findViewById(R.id.ll_tab4).performClick();
        Jobs.waitUntil("the Mine profile", () -> text(main, R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return main;
    }

    /** A user of the other sex who follows u: u's fans list has them. */
    private static User fan(User of, String nick) {
        User f = Jobs.server().store().newUser(null);
        // iswanshan 1 is the completed-profile value the profile page sets, so the fan is treated
        // as a finished account.
        f.iswanshan = 1;
        // The fan gets the opposite sex: a user with sex 1 gets a fan with 2, and any other value,
        // 2 included, gets 1.
        f.sex = of.sex == 1 ? 2 : 1;
        f.nick = nick;
        // Records f following of on the server, which is what makes f appear in of's fans list.
        MineRoutes.follow(f, of);
        return f;
    }

    /** Mine → 粉丝 → the fan's row: the fan's profile, loaded. */
    private static PersonalDetailsActivity fanProfile(MainActivity main, User f) {
        // The exact match on "1" means the fan must be the only follower; with two the wait would
        // never pass.
        Jobs.waitUntil("one fan", () -> text(main, R.id.tv_fensiNum).equals("1"));
        main.findViewById(R.id.rl_fensi).performClick();
        FollowersAndFansActivity fans = Jobs.nextOf(FollowersAndFansActivity.class);
        Jobs.waitUntil("the fans list", () -> Jobs.texts(fans).contains(f.nick));
        // The fans screen's content root's first child is taken as the list, and its first row's
        // first child is clicked; with a single fan that row is f.
        ViewGroup list = (ViewGroup) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        PersonalDetailsActivity p = Jobs.nextOf(PersonalDetailsActivity.class);
        // The profile uses an ASCII "ID: " with a space, unlike the Mine tab; a non-empty follow
        // button shows the follow state has loaded too.
        Jobs.waitUntil("the profile", () -> text(p, R.id.tv_account_id).equals("ID: " + f.usercode)
                && text(p, R.id.tv_guanzhuBtn).length() > 0);
        return p;
    }

    /** J82: a woman sets a remark, stealth and hiding his dynamics from a man's profile; saved, his profile then shows the remark. */
    @Test
    public void j82_friendSettings() {
        User w = Jobs.login("15300000001", 2);
        // Made before mine(w) so the Mine page already counts one fan.
        User m = fan(w, "阿强");
        MainActivity main = mine(w);
        fanProfile(main, m).findViewById(R.id.rl_other).performClick();
        FriendsSetingActivity s = Jobs.nextOf(FriendsSetingActivity.class);
        assertTrue(Jobs.texts(s).contains("阿强"));
        // The first EditText in tree order is the remark field.
        findEdit(s).setText("老同学");
        tap(s, "对TA隐身");
        tap(s, "不看TA的动态");
        tap(s, "保存");
        toast("设置成功");
        assertTrue(s.isFinishing());
        // Entries are keyed "<her id>><his id>" and hold remark, stealth, hide-dynamics; each
        // switch tapped once from off is stored as "1".
        String[] saved = SettingsRoutes.friends.get(w.id + ">" + m.id);
        assertEquals("老同学", saved[0]);
        assertEquals("1", saved[1]);
        assertEquals("1", saved[2]);

        PersonalDetailsActivity again = fanProfile(main, m);
        // On reopening, the title shows the saved remark instead of his nick.
        Jobs.waitUntil("the remark as title", () -> text(again, R.id.heard_text).equals("老同学"));
    }

    /** J82 rule: the dynamics of a user she chose not to see leave her feed; others' stay. */
    @Test
    public void j82_hiddenDynamicsLeaveFeed() {
        User hidden = Jobs.server().store().newUser(null), shown = Jobs.server().store().newUser(null);
        hidden.nick = "阿强";
        shown.nick = "阿飞";
        DynamicsRoutes.add(hidden, "阿强的动态", 1, "", 0, "", "");
        DynamicsRoutes.add(shown, "阿飞的动态", 1, "", 0, "", "");
        User w = Jobs.login("15300000009", 2);
        // Seeds the same entry shape j82 saves, remark empty, stealth "0", hide "1", so only
        // hidden's dynamics should be filtered, without using the settings screen.
        SettingsRoutes.friends.put(w.id + ">" + hidden.id, new String[]{"", "0", "1"});
        MainActivity main = Jobs.launchMain(w).get();
        main.findViewById(R.id.ll_tab1).performClick();
        RecyclerView[] feed = new RecyclerView[1];
        Jobs.waitUntil("the feed", () -> {
            // Each poll first advances the main looper five times by 20 ms, 100 ms in all, so
            // delayed posts have run; the fragment in R.id.container is then looked up afresh.
            for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            feed[0] = list(main.getSupportFragmentManager().findFragmentById(R.id.container).getView());
            return feed[0] != null && find(feed[0], "阿飞的动态") != null;
        });
        // Checked only after 阿飞's row appeared, so the feed has loaded; null means no shown view
        // carries that text.
        assertEquals(null, find(feed[0], "阿强的动态"));
    }

    private static RecyclerView list(View v) {
        // Returns the first RecyclerView met depth-first.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(k));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static EditText findEdit(Activity a) {
        return findEdit(a.getWindow().getDecorView());
    }

    private static EditText findEdit(View v) {
        // The first EditText met depth-first, or null if there is none.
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
            // The field is static, so get(null) reads it with no instance; setAccessible allows
            // reading a non-public field.
            java.lang.reflect.Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            f.setAccessible(true);
            return (String) f.get(null);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so callers need not declare reflection exceptions.
            throw new IllegalStateException(e);
        }
    }

    /** J81: share from a profile: WeChat (chat, Moments), QQ and Weibo each get the user's share link. */
    @Test
    public void j81_shareProfile() {
        User m = Jobs.login("15300000002");
        User w = fan(m, "小雨");
        PersonalDetailsActivity p = fanProfile(mine(m), w);
        // The link carries m's invitation code, the sharer's, not that of w whose profile is
        // shown.
        String link = Jobs.server().baseUrl() + "html/invite.html?code=" + m.invitationcode;
        // the phone has WeChat and Weibo (WeChat's app as its SDK knows it: signed with WeChat's certificate)
        for (String app : new String[]{"com.tencent.mm", "com.sina.weibo"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            // Only the WeChat entry gets a signature, the certificate read by weChatCert, so the
            // SDK accepts it as WeChat's app.
            if (app.equals("com.tencent.mm")) info.signatures = new Signature[]{new Signature(weChatCert())};
            // Registering the PackageInfo makes the package manager report the app as installed.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }

        // the WeChat SDK asks its maker's server about each share: here that request ends at a closed loopback port
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        for (int scene : new int[]{SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline}) {
            // The chat scene is sent from the WeChat-friend button, the Moments scene from the
            // Moments button.
            Intent toWeChat = share(p, scene == SendMessageToWX.Req.WXSceneSession ? R.id.ll_wixinfriend : R.id.ll_wx_pyq);
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            // Rebuilds the request from the intent's extras, as WeChat would read them.
            SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
            assertEquals(scene, req.scene);
            assertEquals(link, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }
        for (int target : new int[]{R.id.ll_qq, R.id.ll_weibo}) {
            Intent chooser = share(p, target);
            // QQ and Weibo go through a chooser; the send intent sits in its EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // Only the end must match, so any words before the link pass.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        }
        // Cleared so later tests in the same JVM connect over HTTPS without this proxy.
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
    }

    /** 分享 → the target: what the app hands on. */
    private static Intent share(PersonalDetailsActivity p, int target) {
        Jobs.settle(50);
        p.findViewById(R.id.rlShare).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share button must open the popup, and picking a target must close it.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(target).performClick();
        assertFalse(popup.isShowing());
        // getNextStartedActivity removes the intent it returns, so each of the four calls sees its
        // own share.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("a share was handed on", i != null);
        return i;
    }

    /** J107: settings → 关于我们 (name, version); 帮助与反馈 → 联系我们 (the ways, the service chat) and 常见问题 (a tap shows the answer). */
    @Test
    public void j107_aboutContactHelp() {
        User u = Jobs.login("15300000003");
        MainActivity main = mine(u);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity set = Jobs.nextOf(SettingActivity.class);
        set.findViewById(R.id.llAboutUs).performClick();
        AboutUsActivity about = Jobs.nextOf(AboutUsActivity.class);
        // The about page must show the app name and the very version string the settings page
        // shows.
        assertTrue(Jobs.texts(about).toString(), Jobs.texts(about).containsAll(List.of("心许聊", text(set, R.id.tv_version))));

        // The settings activity object stays usable after about opens, so its rows can still be
        // clicked.
        set.findViewById(R.id.ll_help_feedback).performClick();
        HelpFeedBackActivity help = Jobs.nextOf(HelpFeedBackActivity.class);
        help.findViewById(R.id.ll_lianxiwomen).performClick();
        ContactUsActivity contact = Jobs.nextOf(ContactUsActivity.class);
        // The contact ways come from the server, hence the wait.
        Jobs.waitUntil("the ways to reach the service", () -> Jobs.texts(contact).contains("客服微信：kefu_service"));
        tap(contact, "在线客服");
        Jobs.awaitStart(ChatServiceActivity.class);

        String q = "如何注销账号？", a = "在设置→账号与安全中注销。";
        // Registered before the list opens so the list request returns this pair.
        SettingsRoutes.help.put(q, a);
        help.findViewById(R.id.ll_helpList).performClick();
        HelpListActivity list = Jobs.nextOf(HelpListActivity.class);
        Jobs.waitUntil("the questions", () -> Jobs.texts(list).contains(q));
        // Answers stay out of the shown texts until their question is tapped.
        assertFalse(Jobs.texts(list).contains(a));
        tap(list, q);
        assertTrue(Jobs.texts(list).contains(a));
    }

    /** J109: a woman sets her call prices (Mine → 收费设置); calls to her are then billed at them. */
    @Test
    public void j109_chargeSettings() {
        User w = Jobs.login("15300000004", 2);
        ChargeSettingsActivity c = chargeSettings(w);
        List<EditText> prices = edits(c);
        // The loaded voice price is "30"; the first field is the video price and the second the
        // voice price, as the saved values confirm.
        assertEquals("30", prices.get(1).getText().toString());
        prices.get(0).setText("80");
        prices.get(1).setText("40");
        tap(c, "保存");
        toast("保存成功");
        assertTrue(c.isFinishing());
        // Saved prices are kept per user id as integers.
        assertEquals(80, (int) CallsRoutes.videoPrice.get(w.id));
        assertEquals(40, (int) CallsRoutes.voicePrice.get(w.id));
    }

    /** J109 rule: an empty price is refused by the screen, one above the highest by the server; nothing is saved. */
    @Test
    public void j109_badPriceRefused() {
        User w = Jobs.login("15300000005", 2);
        ChargeSettingsActivity c = chargeSettings(w);
        List<EditText> prices = edits(c);
        prices.get(0).setText("");
        tap(c, "保存");
        // The empty field is refused on the screen with 请输入价格.
        toast("请输入价格");
        prices.get(0).setText(String.valueOf(SettingsRoutes.MAX_PRICE + 1));
        tap(c, "保存");
        // The over-limit value is refused with a message naming the range 1 to
        // SettingsRoutes.MAX_PRICE.
        toast("价格需在1-" + SettingsRoutes.MAX_PRICE + "钻石/分钟之间");
        assertFalse(c.isFinishing());
        // No video price entry exists for her after both refusals.
        assertFalse(CallsRoutes.videoPrice.containsKey(w.id));
    }

    /** Mine → 收费设置, her current prices loaded. */
    private static ChargeSettingsActivity chargeSettings(User w) {
        mine(w).findViewById(R.id.llChargeSettings).performClick();
        ChargeSettingsActivity c = Jobs.nextOf(ChargeSettingsActivity.class);
        // Waits for the loaded "60" rather than the field's initial text, so the page has her
        // current prices.
        Jobs.waitUntil("her prices", () -> edits(c).get(0).getText().toString().equals("60"));
        return c;
    }

    private static List<EditText> edits(Activity a) {
        List<EditText> out = new java.util.ArrayList<>();
        edits(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void edits(View v, List<EditText> out) {
        // EditText is not a ViewGroup, so collection stops there; list order follows layout order,
        // which the index-based uses rely on.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) edits(((ViewGroup) v).getChildAt(k), out);
        }
    }

    /** J109: a woman turns off men's messages and video calls (Mine → 私聊设置); the server keeps both. */
    @Test
    public void j109_privateSettings() {
        User w = Jobs.login("15300000006", 2);
        mine(w).findViewById(R.id.llPrivateSetting).performClick();
        PrivateSettingActivity s = Jobs.nextOf(PrivateSettingActivity.class);
        // Each switch is found by its label, which sits on the CheckBox itself, so the cast holds.
        CheckBox say = (CheckBox) find(s.getWindow().getDecorView(), "允许男用户给我发消息");
        CheckBox video = (CheckBox) find(s.getWindow().getDecorView(), "允许男用户和我视频通话");
        // Both switches start on; waiting for enabled too makes sure her settings have loaded.
        Jobs.waitUntil("her switches", () -> say.isEnabled() && say.isChecked() && video.isChecked());
        say.performClick();
        // Turning off messages adds her id to SettingsRoutes.noChat.
        Jobs.waitUntil("messages off", () -> SettingsRoutes.noChat.contains(w.id));
        video.performClick();
        // Turning off video calls sets shipinstate to "0" on the User object login returned, which
        // the server updates.
        Jobs.waitUntil("video calls off", () -> "0".equals(w.shipinstate));
        // Success toast after the second switch.
        toast("设置成功");
    }

    /** J109 rule: with her messages off, a man's message in the chat is refused as chatCheckout does; nothing is sent or paid. */
    @Test
    public void j109_messageRefusedWhenOff() {
        // Created straight in the store and never logged in; only m runs the app.
        User w = Jobs.server().store().newUser("15300000008");
        w.sex = 2;
        w.iswanshan = 1;
        w.nick = "小云";
        // Her messages are off before m opens the chat.
        SettingsRoutes.noChat.add(w.id);
        User m = Jobs.login("15300000007");
        // Fifty diamonds, checked unchanged at the end.
        m.diamonds = 50;
        MainActivity main = Jobs.launchMain(m).get();
        String im = String.valueOf(w.tengxuncode);
        V2TIMManager.setUserProfile(im, w.nick, "");
        // Delivers "你好" from her IM id, her tengxuncode, to m's, leaving one unread conversation.
        V2TIMManager.deliverFrom(im, V2TIMManager.getMessageManager().createTextMessage("你好"), String.valueOf(m.tengxuncode));
        main.findViewById(R.id.ll_tab3).performClick();
        // The row reads nick, the unread count in parentheses, a newline, then the last message.
        Jobs.waitUntil("the conversation row", () -> find(main.getWindow().getDecorView(), w.nick + " (1)\n你好") != null);
        find(main.getWindow().getDecorView(), w.nick + " (1)\n你好").performClick();
        ChatActivity chat = Jobs.nextOf(ChatActivity.class);
        // Waits until the MyChatFragment in R.id.empty_view has loaded her card through
        // getOtherBean.
        Jobs.waitUntil("her card", () -> chat.getSupportFragmentManager().findFragmentById(R.id.empty_view) != null
                && ((MyChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view)).getOtherBean() != null);

        edits(chat).get(0).setText("晚上好");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(chat, "发送");
        // The refusal shows as a dialog carrying this tip, not a toast.
        Jobs.waitUntil("the tip", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Jobs.texts(ShadowDialog.getLatestDialog()).contains("对方未回复，回复后才可以进行社交。"));
        Jobs.settle(200);
        // After a 200 ms settle his balance is still 50, so nothing was charged.
        assertEquals(50, m.diamonds);
    }
}
