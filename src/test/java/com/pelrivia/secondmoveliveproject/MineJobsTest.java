/*
 * Drives the Mine tab, user profile, follow, report, block, settings, update, feedback, ban and
 * account flows end to end under Robolectric: every test logs a phone number in on the stub
 * server, starts the app and taps through its screens. Small helpers turn screens into text
 * lookups, taps and polled waits: mine() lands on the Mine tab once the profile is bound,
 * settings() opens the settings screen from it, and fan() seeds a second user who follows the
 * logged-in one, so fanProfile() can reach her profile through the fans list. Assertions read both
 * the screen and the stub server's records (User fields, MineRoutes lists, Store), so server-side
 * effects of a tap are checked directly. The @Before step clears the in-memory IM and
 * ButterKnife's shared tap flag, so a test does not inherit either from the one before it.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AccountSafetyActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AgreementYSActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.SettingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.stubserver.MineRoutes;
import com.pelrivia.stubserver.Store;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mine tab, profiles and settings (J77-J113), each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    @Before
    public void freshIm() {
        // V2TIMManager here is the in-memory IM the tests drive; resetting it first keeps one
        // test's IM state out of the next.
        V2TIMManager.reset();
        // A new process: ButterKnife's one-tap-at-a-time flag starts free (an earlier test may end between a tap
        // and the re-enable it posts).
        try {
            // The flag is a static field, so it lives as long as the JVM and is shared by all
            // tests in it; it is set reflectively because the tests cannot reach it otherwise, and
            // if it stayed false the first tap of this test would be dropped.
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing class or field means the flag cannot be reset, so setup fails at once
            // instead of a later tap being silently ignored.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns "" instead of throwing when the id is not in the current layout, so waitUntil
     * conditions can poll before the view exists.
     */
    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Logged in, launched, on the Mine tab with the profile read. */
    private static MainActivity mine(User u) {
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_tab4).performClick();
        // The ID line only matches once the profile response has been bound; the Mine tab writes
        // it with a full-width colon, unlike the "ID: " form on a user's profile screen.
        Jobs.waitUntil("the Mine profile", () -> text(main, R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return main;
    }

    /** Taps the view that shows this text. */
    private static void tap(Activity a, String text) {
        List<View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case, so
        // a longer label that includes it also counts; the cast works because found is an
        // ArrayList.
        a.getWindow().getDecorView().findViewsWithText((java.util.ArrayList<View>) found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text + " on screen", !found.isEmpty());
        // Only the first match is tapped, so the text must be unique enough on that screen.
        found.get(0).performClick();
    }

    private static void toast(String text) {
        // Only the latest toast is checked, so a later toast with other text would keep the wait
        // polling.
        Jobs.waitUntil("the toast " + text, () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    private static SettingActivity settings(MainActivity main) {
        main.findViewById(R.id.ll_setting).performClick();
        return Jobs.nextOf(SettingActivity.class);
    }


    private static int icon(ImageView v) {
        // Switches are compared by the drawable resource the image was created from, which
        // Robolectric records, rather than by pixels.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** A woman with a filled profile who follows the user: she is in his fans list. */
    private static User fan(User of) {
        Store db = Jobs.server().store();
        // Created straight in the stub store, so she exists before the app asks the server for
        // anything.
        User w = db.newUser(null);
        w.iswanshan = 1;
        w.sex = 2;
        w.nick = "小雨";
        w.birthday = "2000-05-01";
        w.mysign = "喜欢旅行和摄影";
        // The photo URLs point at the stub server's upload path, so the profile's image requests
        // resolve against it.
        String files = Jobs.server().baseUrl() + BaseNetWorkAllApi.APP_UPLOAD;
        // Two comma-separated photos: the profile test expects exactly two items in the photo list
        // from this.
        w.xingxiang = files + "p1.jpg," + files + "p2.jpg";
        w.biaoqianname = "旅行,美食";
        // Records her following the given user on the server, which makes his fan count 1;
        // fanProfile waits for that count before opening the list.
        MineRoutes.follow(w, of);
        return w;
    }

    /** Mine → 粉丝 → the fan's row: her profile. */
    private static PersonalDetailsActivity fanProfile(MainActivity main, User w) {
        Jobs.waitUntil("one fan", () -> text(main, R.id.tv_fensiNum).equals("1"));
        main.findViewById(R.id.rl_fensi).performClick();
        FollowersAndFansActivity fans = Jobs.nextOf(FollowersAndFansActivity.class);
        Jobs.waitUntil("the fans list", () -> Jobs.texts(fans).contains(w.nick));
        // Walks the fans screen by child order: the content root's first child is taken as the
        // list, and the first row's first child is the fan tapped; a layout change in that order
        // breaks this.
        ViewGroup list = (ViewGroup) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        PersonalDetailsActivity p = Jobs.nextOf(PersonalDetailsActivity.class);
        // The profile screen writes its ID as "ID: " with a plain colon and space.
        Jobs.waitUntil("her profile", () -> text(p, R.id.tv_account_id).equals("ID: " + w.usercode));
        return p;
    }

    /** J77: the Mine tab shows nick, ID (copied on tap), counts, auth state and the wallet preview. */
    @Test
    public void mineTabShowsProfileAndWallet() {
        User u = Jobs.login("15100000001");
        // Set on the server record before mine() reads the profile, so the first response already
        // carries these values.
        u.diamonds = 120;
        u.jinbi = 35;
        u.dongtaiall = "4";
        MainActivity main = mine(u);
        assertEquals(u.nick, text(main, R.id.tv_nicheng));
        assertEquals("4", text(main, R.id.tv_dongtai));
        assertEquals("未认证", text(main, R.id.tv_shimingrenrz));
        // The wallet preview loads after the profile, hence a wait rather than an assert.
        Jobs.waitUntil("the wallet preview", () -> text(main, R.id.tv_wallet_balance_value).equals("120"));
        assertEquals("35", text(main, R.id.tv_wallet_circle_value));

        main.findViewById(R.id.iv_copy_usercode).performClick();
        ClipboardManager cb = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(u.usercode, cb.getText().toString());
    }

    /** J78: signing in gives the first day's diamonds; the card then shows the streak and a spent button. */
    @Test
    public void dailySignInGivesDiamonds() {
        User u = Jobs.login("15100000002");
        MainActivity main = mine(u);
        TextView button = main.findViewById(R.id.ll_signIn);
        // A freshly logged-in user has no streak yet, so the card shows 0 days; waiting for it
        // also ensures the card's data has arrived before the tap.
        Jobs.waitUntil("the sign-in card", () -> text(main, R.id.tv_sign_in_days).equals("已连续签到0天"));
        assertTrue(button.isEnabled());

        button.performClick();
        Jobs.waitUntil("the result", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(Jobs.texts(Jobs.shownDialog()).toString(), Jobs.texts(Jobs.shownDialog()).contains("已连续签到1天，获得 10 钻石"));
        // Starting from 0 diamonds, the first day's reward of 10 gives exactly 10.
        assertEquals(10, u.diamonds);
        Jobs.waitUntil("the card after signing", () -> text(main, R.id.tv_sign_in_days).equals("已连续签到1天"));
        assertEquals("已签到", button.getText().toString());
        assertFalse(button.isEnabled());
    }

    /** J79: from my fans list, a user's profile: nick, ID, age, signature, photos; a non-VIP sees only the first photo. */
    @Test
    public void userProfileShowsPhotosWithVipGate() {
        User u = Jobs.login("15100000003");
        User w = fan(u);
        PersonalDetailsActivity p = fanProfile(mine(u), w);
        List<String> texts = Jobs.texts(p);
        assertTrue(texts.toString(), texts.contains("小雨") && texts.contains("喜欢旅行和摄影"));
        // The expected age is the plain year difference from 2000, so it does not depend on
        // whether 1 May has passed this year.
        assertEquals((java.time.LocalDate.now().getYear() - 2000) + "岁", text(p, R.id.tv_age));
        assertEquals(View.GONE, p.findViewById(R.id.ivVip).getVisibility());   // she is no VIP

        RecyclerView photos = p.findViewById(R.id.recy_photo);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Robolectric gives the list no real size, so it is scrolled, measured and laid out by
        // hand at 1000 by 300 to make a view holder for position 1 exist before it is clicked.
        photos.scrollToPosition(1);   // the user swipes to the second photo
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 300);
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        // She is no VIP, so tapping her second photo starts the VIP screen instead of showing the
        // picture.
        Jobs.awaitStart(VipNewActivity.class);
    }

    /** J80: follow a fan back from her profile, then unfollow; the Mine count follows. */
    @Test
    public void followAndUnfollow() {
        User u = Jobs.login("15100000004");
        User w = fan(u);
        MainActivity main = mine(u);
        PersonalDetailsActivity p = fanProfile(main, w);
        TextView follow = p.findViewById(R.id.tv_guanzhuBtn);
        Jobs.waitUntil("the follow button", () -> follow.getText().toString().equals("关注TA"));
        Jobs.settle(1000);   // the profile's other loads answer too (a late one would set the button again)

        follow.performClick();
        Jobs.waitUntil("followed", () -> follow.getText().toString().equals("已关注"));
        // The stub stores follows as "follower>followed" id strings.
        assertTrue(MineRoutes.follows.contains(u.id + ">" + w.id));
        // Following her back gives her one fan on the server.
        assertEquals("1", w.fansnumall);

        follow.performClick();
        Jobs.waitUntil("unfollowed", () -> follow.getText().toString().equals("关注TA"));
        assertFalse(MineRoutes.follows.contains(u.id + ">" + w.id));
        // After the unfollow, his own following count on the server is back to "0".
        assertEquals("0", u.guanzhu);
    }

    /** J84: Mine → 关注: the users I follow, none at first; a row opens that user's profile. */
    @Test
    public void followingList() {
        User u = Jobs.login("15100000011");
        MainActivity main = mine(u);
        main.findViewById(R.id.rl_guanzhu).performClick();
        FollowersAndFansActivity empty = Jobs.nextOf(FollowersAndFansActivity.class);
        // No follows exist yet, so the list shows its empty text.
        Jobs.waitUntil("the empty list", () -> Jobs.texts(empty).contains("暂无数据"));

        User w = fan(u);
        // The follow is made on the server directly, and the list is opened again so it loads
        // fresh data.
        MineRoutes.follow(u, w);
        main.findViewById(R.id.rl_guanzhu).performClick();
        FollowersAndFansActivity list = Jobs.nextOf(FollowersAndFansActivity.class);
        Jobs.waitUntil("the followed user", () -> Jobs.texts(list).contains(w.nick));
        assertEquals("关注", list.getTitle().toString());
    }

    /** J82: report a user from her profile (a reason is required), and block her. */
    @Test
    public void reportAndBlockUser() {
        User u = Jobs.login("15100000012");
        User w = fan(u);
        PersonalDetailsActivity p = fanProfile(mine(u), w);
        // Waiting for the relation first means the profile's loads have answered before the report
        // screen opens.
        Jobs.waitUntil("the relation", () -> text(p, R.id.tv_guanzhuBtn).equals("关注TA"));
        p.findViewById(R.id.rl_other).performClick();
        Activity report = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.dongtai.ReportActivity.class);
        tap(report, "提交");
        toast("请选择举报原因");
        // The refused submit must leave no report from this user on the server.
        assertTrue(MineRoutes.reports.stream().noneMatch(r -> r.startsWith(u.id + ">")));

        tap(report, "广告骚扰");
        tap(report, "提交");
        toast("举报成功，我们会尽快处理");
        // Reports are stored as "reporter>reported", the kind "user" and the chosen reason.
        assertTrue(MineRoutes.reports.contains(u.id + ">" + w.id + " user 广告骚扰"));
        assertTrue(report.isFinishing());

        // Drains the main looper so the work queued when the report screen closes, including
        // ButterKnife's posted re-enable of taps, runs before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        p.findViewById(R.id.rl_other).performClick();
        tap(Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.dongtai.ReportActivity.class), "拉黑");
        toast("已拉黑");
        assertTrue(MineRoutes.blocks.contains(u.id + ">" + w.id));
    }

    /** J106: settings → 黑名单 lists the blocked user; "移出" takes her off. */
    @Test
    public void manageBlacklist() {
        User u = Jobs.login("15100000013");
        User w = fan(u);
        // The block is seeded on the server, so the blacklist screen has it on its first load.
        MineRoutes.blocks.add(u.id + ">" + w.id);
        SettingActivity s = settings(mine(u));
        s.findViewById(R.id.ll_black).performClick();
        Activity black = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.mine.BlacklistActivity.class);
        Jobs.waitUntil("the blocked user", () -> Jobs.texts(black).contains(w.nick));
        tap(black, "移出");
        Jobs.waitUntil("the empty list", () -> Jobs.texts(black).contains("暂无数据"));
        assertFalse(MineRoutes.blocks.contains(u.id + ">" + w.id));
    }

    /** J103: settings switches: gift effects and hide-from-nearby on the server, notifications and push kept on the phone. */
    @Test
    public void settingsSwitches() {
        User u = Jobs.login("15100000005");
        SettingActivity s = settings(mine(u));
        ImageView gift = s.findViewById(R.id.iv_switch_view), nearby = s.findViewById(R.id.iv_FJswitch);
        // Gift effects start switched on for a new user.
        assertEquals(R.drawable.mine_switch_open, icon(gift));

        s.findViewById(R.id.ll_switch).performClick();
        // The server stores gift effects off as "2"; the icon only changes after the response,
        // hence two waits.
        Jobs.waitUntil("gift effects off", () -> "2".equals(u.giftfunction));
        Jobs.waitUntil("the gift switch", () -> icon(gift) == R.drawable.mine_switch_close);

        // Waiting for the nearby switch to show the profile's value means a late profile response
        // cannot flip it back after the tap.
        Jobs.waitUntil("the profile read", () -> icon(nearby) == R.drawable.mine_switch_close);
        s.findViewById(R.id.ll_fujingongneng).performClick();
        Jobs.waitUntil("hidden from nearby", () -> u.anonymous == 1);
        Jobs.waitUntil("the nearby switch", () -> icon(nearby) == R.drawable.mine_switch_open);

        s.findViewById(R.id.iv_msg_notify).performClick();
        // The notification switch is stored on the phone at once, with a default of true when
        // unset, so no wait is needed.
        assertFalse(SharedPreferencesUtils.getBoolean(s, "msg_notify", true));
        assertEquals(R.drawable.mine_switch_close, icon(s.findViewById(R.id.iv_msg_notify)));
        shadowOf(Looper.getMainLooper()).idle();   // one tap at a time
        s.findViewById(R.id.ll_push).performClick();
        // Push is stored on the phone with a default of false, so true here proves the tap.
        assertTrue(SharedPreferencesUtils.getBoolean(s, "custom_push", false));
    }

    /** J104: clearing the cache empties the cache folder and shows 0B. */
    @Test
    public void clearCache() throws Exception {
        User u = Jobs.login("15100000006");
        MainActivity main = mine(u);
        // A 2048-byte file under the cache folder makes the shown cache size non-zero before
        // clearing.
        File f = new File(main.getCacheDir(), "img/cached.jpg");
        f.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(f)) {
            os.write(new byte[2048]);
        }
        SettingActivity s = settings(main);
        assertNotEquals("0B", text(s, R.id.tv_huancun));

        s.findViewById(R.id.ll_clean).performClick();
        Dialog d = Jobs.shownDialog();
        assertTrue(Jobs.texts(d).contains("确认清除缓存吗？"));
        d.findViewById(R.id.tv_queren).performClick();
        // One second of device time lets the clearing and the size label update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(f.exists());
        assertEquals("0B", text(s, R.id.tv_huancun));
        assertFalse(d.isShowing());
    }

    /** J105: "check for updates": nothing when current; a newer version offers its download. */
    @Test
    public void checkForUpdate() {
        User u = Jobs.login("15100000007");
        SettingActivity s = settings(mine(u));
        Store db = Jobs.server().store();
        // The store's version data is saved and put back in finally, so the newer version set
        // below cannot leak into later tests on the same stub server.
        int verint = db.latestVerint, state = db.updateState;
        String name = db.latestVername, content = db.updateContent, url = db.downloadUrl;
        try {
            s.findViewById(R.id.ll_appVersionUpdata).performClick();
            Jobs.settle(500);
            Dialog before = ShadowDialog.getLatestDialog();
            // With the current version, passing means no dialog, a hidden one, or one without the
            // update button.
            assertTrue(before == null || !before.isShowing() || before.findViewById(R.id.tv_versionSJ) == null);

            // 3.0.1 is newer than the V3.0.0 the help screen shows for the app.
            db.latestVerint = 301;
            db.latestVername = "3.0.1";
            db.updateContent = "修复已知问题";
            db.updateState = 2;
            db.downloadUrl = Jobs.server().baseUrl() + "download/app.apk";
            s.findViewById(R.id.ll_appVersionUpdata).performClick();
            Jobs.waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_versionSJ) != null);
            Dialog d = Jobs.shownDialog();
            // The dialog writes the update text with the version in parentheses after it.
            assertTrue(Jobs.texts(d).contains("修复已知问题(3.0.1)"));
            assertEquals(View.VISIBLE, d.findViewById(R.id.tv_close).getVisibility());
            d.findViewById(R.id.tv_versionSJ).performClick();
            // The update button opens the download URL through an ACTION_VIEW intent instead of
            // downloading in the app.
            Intent view = shadowOf(s).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(db.downloadUrl, view.getDataString());
        } finally {
            db.latestVerint = verint;
            db.updateState = state;
            db.latestVername = name;
            db.updateContent = content;
            db.downloadUrl = url;
        }
    }

    /** J107: settings → 帮助与反馈 → 意见反馈: an empty text is refused, a text is sent. */
    @Test
    public void sendFeedback() {
        User u = Jobs.login("15100000014");
        SettingActivity s = settings(mine(u));
        s.findViewById(R.id.ll_help_feedback).performClick();
        Activity help = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.mine.HelpFeedBackActivity.class);
        assertEquals("V3.0.0", text(help, R.id.tv_version));
        help.findViewById(R.id.ll_feedBack).performClick();
        Activity idea = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.mine.IdeaFeedBackActivity.class);
        tap(idea, "提交");
        toast("请输入反馈内容");
        // The feedback field is found as the first child of the content root, since the test picks
        // it by position.
        ViewGroup root = (ViewGroup) ((ViewGroup) idea.findViewById(android.R.id.content)).getChildAt(0);
        ((android.widget.EditText) root.getChildAt(0)).setText("希望增加夜间模式");
        tap(idea, "提交");
        toast("提交成功，感谢您的反馈");
        // Feedback is stored as the user id followed by the text.
        assertTrue(MineRoutes.feedback.contains(u.id + " 希望增加夜间模式"));
        assertTrue(idea.isFinishing());
    }

    /** J115: a suspended account sees the reason and the time left, and can only log out. */
    @Test
    public void suspendedNotice() {
        User u = Jobs.login("15100000015");
        u.states = 2;
        u.banText = "账号因违规被暂停使用";
        // The ban ends 3 h 30 min from now; by the time the dialog counts down a few milliseconds
        // have gone, leaving 3 h 29 min and change, which is why the checks below expect "3" and
        // "2".
        u.banTimestamp = System.currentTimeMillis() + 3 * 3600_000L + 30 * 60_000L;
        u.bancustomerNum = "0-kefu888";
        Activity main = Jobs.launch();
        Jobs.waitUntil("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_h2) != null);
        Dialog ban = ShadowDialog.getLatestDialog();
        assertTrue(Jobs.texts(ban).contains("账号因违规被暂停使用"));
        assertEquals("3", ((TextView) ban.findViewById(R.id.tv_h2)).getText().toString());
        assertEquals("2", ((TextView) ban.findViewById(R.id.tv_m1)).getText().toString());

        ban.findViewById(R.id.tv_cancel).performClick();
        Jobs.nextOf(QuickLoginActivity.class);
        // Logging out from the notice also clears the saved token.
        assertEquals("", SharedPreferencesUtils.getString(main, "token", ""));
    }

    /** J110: a woman without a contact is asked to bind one; caller display saves it (a bad phone is refused) and the prompt goes. */
    @Test
    public void bindCallerDisplay() {
        User u = Jobs.login("15100000016", 2);
        Jobs.launchMain(u);
        Dialog[] prompt = new Dialog[1];
        Jobs.waitUntil("the contact prompt", () -> {
            // All shown dialogs are scanned, since another dialog may be the latest one on top of
            // the prompt.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && Jobs.texts(d).contains("请绑定联系方式")) prompt[0] = d;
            return prompt[0] != null;
        });
        prompt[0].findViewById(R.id.tv_confirm).performClick();
        Activity config = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.MobileShowConfigActivity.class);
        // The contact field is the root's first child and the phone field its second; "12345" is
        // too short to pass as a phone number.
        ViewGroup root = (ViewGroup) ((ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) root.getChildAt(0)).setText("xiaomei_01");
        ((TextView) root.getChildAt(1)).setText("12345");
        tap(config, "保存");
        toast("请输入正确的手机号");
        // The refused save leaves the contact on the server empty.
        assertEquals("", u.wechatNum);

        ((TextView) root.getChildAt(1)).setText("15100000016");
        tap(config, "保存");
        toast("保存成功");
        assertEquals("xiaomei_01", u.wechatNum);
        assertTrue(config.isFinishing());
        prompt[0].findViewById(R.id.tv_cancel).performClick();   // 刷新
        Jobs.waitUntil("the prompt gone", () -> !prompt[0].isShowing());
    }

    /** J108: Mine → 协议 → the privacy policy opens in the web page screen. */
    @Test
    public void readAgreements() {
        User u = Jobs.login("15100000008");
        MainActivity main = mine(u);
        main.findViewById(R.id.ll_xieyi).performClick();
        AgreementSetActivity list = Jobs.nextOf(AgreementSetActivity.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        // The second row of the agreements screen is the privacy policy.
        assertEquals("隐私协议", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        // The privacy screen starts first and in turn opens the shared web page screen.
        Jobs.nextOf(AgreementYSActivity.class);
        WebViewActivity web = Jobs.nextOf(WebViewActivity.class);
        WebView wv = web.findViewById(R.id.web_view);
        assertEquals(BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT, shadowOf(wv).getLastLoadedUrl());
        assertTrue(Jobs.texts(web).contains("隐私协议"));
    }

    /** J112: log out from the settings: back to the login screen, session and IM login gone. */
    @Test
    public void logOut() {
        User u = Jobs.login("15100000009");
        SettingActivity s = settings(mine(u));
        s.findViewById(R.id.tv_exitLogin).performClick();
        // Logging out asks for confirmation; only the positive button goes on.
        AlertDialog d = (AlertDialog) Jobs.shownDialog();
        assertTrue(Jobs.texts(d).contains("确定退出登录吗？"));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.nextOf(QuickLoginActivity.class);
        assertTrue(s.isFinishing());
        assertEquals("", SharedPreferencesUtils.getString(s, "token", ""));
        // The IM logout finishes asynchronously, hence the wait.
        Jobs.waitUntil("the IM logout", () -> V2TIMManager.getInstance().getLoginUser() == null);
    }

    /** J113: delete the account (settings → account safety): confirmed, the server drops it and the app logs out. */
    @Test
    public void deleteAccount() {
        User u = Jobs.login("15100000010");
        SettingActivity s = settings(mine(u));
        s.findViewById(R.id.ll_accountSafety).performClick();
        AccountSafetyActivity a = Jobs.nextOf(AccountSafetyActivity.class);
        a.findViewById(R.id.llLogout).performClick();
        AlertDialog d = (AlertDialog) Jobs.shownDialog();
        // The negative button cancels, so the account stays in state 1.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Jobs.settle(300);
        assertEquals(1, u.states);

        a.findViewById(R.id.llLogout).performClick();
        ((AlertDialog) Jobs.shownDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.nextOf(QuickLoginActivity.class);
        // After confirming, the server marks the account 3 and the store no longer finds its phone
        // number.
        assertEquals(3, u.states);
        assertNull(Jobs.server().store().byPhone("15100000010"));
        assertEquals("", SharedPreferencesUtils.getString(a, "token", ""));
    }
}
