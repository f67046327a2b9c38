/*
 * Robolectric tests for further home jobs (search filter, voice and video quick match, the special
 * tab's barrage, society group and message galaxy, single and automatic greetings), each launching
 * MainActivity for a user logged in on the stub server. Other users are made with other, and
 * postAs sends requests as if from their own apps, so the tested user's screens see their gifts
 * and matches. Screens the app starts are taken up with Jobs helpers, results are handed back with
 * Robolectric's receiveResult, and private app state is read through the reflective field helper.
 * pick answers the picture selector's result listener directly, and hiOfRow lays the list out so a
 * row's hi button exists.
 */
package com.pelrivia.secondmoveliveproject;

import static com.pelrivia.secondmoveliveproject.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.TXKit.chat.GroupChatActivity;
import com.pelrivia.secondmoveliveproject.activity.GreetingActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.MessageFullActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.pelrivia.secondmoveliveproject.activity.group.GroupJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.home.HomeSearchActivity;
import com.pelrivia.secondmoveliveproject.adapter.home.HomeListAdapter;
import com.pelrivia.secondmoveliveproject.fragment.SpecialCrowdHomeFragment;
import com.pelrivia.secondmoveliveproject.view.barrageview.BarrageView;
import com.pelrivia.stubserver.GroupRoutes;
import com.pelrivia.stubserver.OneKeyHiRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.TUICallingActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, special tab and greeting screens (J12, J14, J17, J29, J50, J51, J117), each from the app's start. Phones 1320000xxxx. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")   // the README's screen
public class HomeScreensJobsTest {
    /**
     * Runs before each test, so every test starts with V2TIMManager freshly reset rather than with
     * IM state left by an earlier test.
     */
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    /** Another user with a complete profile. */
    private static User other(String phone, int sex, String nick) {
        // The user is added straight to the stub server's store; fields set here on the returned
        // object are what the test later expects the server to answer with.
        User u = Jobs.server().store().newUser(phone);
        u.iswanshan = 1;
        u.sex = sex;
        u.nick = nick;
        return u;
    }


    private static TextView textStarting(Activity a, String prefix) {
        // Searches the activity's whole decor view; the null check at the join preview shows that
        // Jobs.find returns null when nothing matches.
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix));
    }

    private static void waitToast(String text) {
        // Only the latest toast is compared, so a matching toast that a later one replaced does
        // not satisfy the wait.
        Jobs.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** What another user's app sends: a form POST with that user's session. */
    private static void postAs(User u, String path, String... kv) throws Exception {
        // Pairs kv as key, value: the loop stops at i + 1 < kv.length, so a trailing key without a
        // value is dropped; values are URL-encoded in UTF-8, keys are not, e.g. ("a", "x y", "b",
        // "z") gives a=x+y&b=z.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(Jobs.server().baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The token header carries a session that the store issues for this user, so the server
        // treats the request as coming from that user.
        c.setRequestProperty("token", Jobs.server().store().login(u));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // An HTTP error status makes getInputStream throw, and a reply without "code":0 fails the
        // assertion with the reply as its message, so setup steps fail loudly.
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":0"));
    }

    /** J14: the home page's search opens the filter; the choice returns to the home page. */
    @Test
    public void j14_filterReturnsToHome() throws Exception {
        User u = Jobs.login("13200001401");
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        MainActivity main = c.get();
        main.findViewById(R.id.ll_searchUser).performClick();
        Intent started = Jobs.awaitStart(HomeSearchActivity.class);
        // Jobs.open turns the intent MainActivity started into a running HomeSearchActivity.
        HomeSearchActivity s = (HomeSearchActivity) Jobs.open(started);
        s.findViewById(R.id.rb_gender_woman).performClick();
        s.findViewById(R.id.rb_real_done).performClick();
        ((EditText) s.findViewById(R.id.et_age_min)).setText("20");
        ((EditText) s.findViewById(R.id.et_age_max)).setText("30");
        s.findViewById(R.id.tv_confirm).performClick();
        // Confirming must finish the search screen with RESULT_OK before its result is handed
        // back.
        assertTrue(s.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Robolectric does not return results on its own; receiveResult delivers the result intent
        // to MainActivity against the intent it started, as the system would.
        shadowOf(main).receiveResult(started, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The chosen filters are kept in the home fragment's private fields, read by reflection;
        // the gender and real-person choices are expected as "2".
        assertEquals("2", field(home, "gender"));
        assertEquals("2", field(home, "realAuthStatus"));
        assertEquals("20", field(home, "ageMin"));
        assertEquals("30", field(home, "ageMax"));
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class, so a field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** J12: voice quick match: the server pairs him with an online woman who takes voice calls, and she is called. */
    @Test
    public void j12_quickMatchCallsAnOnlineWoman() {
        User her = other("13200001202", 2, "小鹿");
        // yinpinzb "1" is what this test gives the only woman online, expecting the voice match to
        // pair the man with her.
        her.yinpinzb = "1";
        User u = Jobs.login("13200001201");
        // Enough diamonds that the match goes ahead instead of opening the recharge dialog.
        u.diamonds = 500;
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.rl_dataing).performClick();
        VideoOnlineMatchingActivity m = Jobs.nextOf(VideoOnlineMatchingActivity.class);
        Jobs.nextOf(TUICallingActivity.class);
        // The call must be placed to her IM id, her tengxuncode as a string.
        assertEquals(String.valueOf(her.tengxuncode), TUICallKitImpl.getInstance().remote.userId);
        assertTrue(m.isFinishing());
    }

    /** J12 rule: with nobody of the other sex online for that call, the screen says so and no call is placed. */
    @Test
    public void j12_nobodyAvailable() {
        User u = Jobs.login("13200001203");
        u.diamonds = 500;
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.rl_RealVideo).performClick();
        VideoOnlineMatchingActivity m = Jobs.nextOf(VideoOnlineMatchingActivity.class);
        waitToast("暂无在线的女生，请稍后再试");
        assertTrue(m.isFinishing());
        // Passes whether the call kit was never created or was created without a callee, since
        // either means no call was placed.
        assertTrue(TUICallKitImpl.getInstance() == null || TUICallKitImpl.getInstance().remote == null);
    }

    /** J17: the special tab's barrage shows a gift and a pairing made by other users, and today's match count. */
    @Test
    public void j17_barrageShowsOthersEvents() throws Exception {
        User giver = other("13200001702", 1, "阿强"), taker = other("13200001703", 2, "小雨");
        User matcher = other("13200001704", 1, "阿杰");
        taker.yinpinzb = "1";
        // One diamond is given to the giver before the gift request, and the gift POST must answer
        // code 0.
        giver.diamonds = 1;
        postAs(giver, BaseNetWorkAllApi.APP_1v1songli, "userid", String.valueOf(taker.id), "giftid", "1", "giftnumid", "1");
        // A quick match by another man, so the barrage has a pairing made by someone other than
        // the viewer.
        postAs(matcher, BaseNetWorkAllApi.HOME_QUICK_MATCH, "type", "1");
        User u = Jobs.login("13200001701");
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_special).performClick();
        // Switching tabs loads the special tab, so the test settles before looking up its barrage.
        Jobs.settle(200);
        BarrageView bv = main.findViewById(R.id.bv_screen);
        Jobs.waitUntil("the gift and the pairing", () -> {
            String all = bv.getData().toString();
            return all.contains("阿强") && all.contains("小雨") && all.contains("阿杰") && all.contains("小众搭子");
        });
        TextView total = main.findViewById(R.id.tv_total_article);
        // The count must be a positive whole number without a leading zero: 今日有 1 次匹配 matches, 今日有
        // 0 次匹配 does not.
        assertTrue(total.getText().toString(), total.getText().toString().matches("今日有 [1-9]\\d* 次匹配"));
    }

    /**
     * J29 / J17: a user with no society sees no enter button; he finds a society group by its code, joins it
     * from its preview and lands in its chat; back on the special tab the group card shows its messages and enters it.
     */
    @Test
    public void j29_joinSocietyGroupThenEnterIt() {
        User owner = other("13200002902", 2, "群主");
        GroupRoutes.Group g = GroupRoutes.create("@TGS#soc2901", "徒步社");
        // The owner is the only member, so the preview is expected to show 成员 1 人, and the jackpot
        // of 300 appears as 奖池 300.
        g.members.add(owner.id);
        g.jackpot = 300;
        User u = Jobs.login("13200002901");
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        MainActivity main = c.get();
        // The owner's message is delivered before the tab opens, so the group card later lists
        // exactly that one message.
        V2TIMManager.deliverToGroup(String.valueOf(owner.tengxuncode), V2TIMManager.getMessageManager().createTextMessage("周末爬山"), g.id);
        main.findViewById(R.id.ll_special).performClick();
        Jobs.settle(200);
        // Without a society the enter button is hidden and the code field is shown instead.
        assertFalse("no enter button without a society", main.findViewById(R.id.iv_enter).isShown());
        assertTrue(main.findViewById(R.id.getCodeTv).isShown());

        ((EditText) main.findViewById(R.id.getCodeTv)).setText(g.shortId);
        // Entering the group's short code is expected to start GroupJoinActivity without any
        // further tap.
        GroupJoinActivity join = Jobs.nextOf(GroupJoinActivity.class);
        Jobs.waitUntil("the preview", () -> textStarting(join, "成员 1 人") != null);
        assertTrue(Jobs.texts(join).toString(), Jobs.texts(join).contains("徒步社") && textStarting(join, "成员 1 人").getText().toString().contains("奖池 300"));
        // The join button is found by its text, since the test goes by what the user sees.
        Button b = find(join.getWindow().getDecorView(), v -> v instanceof Button && "加入群聊".contentEquals(((Button) v).getText()));
        b.performClick();
        Intent chat = Jobs.awaitStart(GroupChatActivity.class);
        assertEquals(g.id, chat.getStringExtra("chatId"));
        // Joining updates the user on the server; isJoinSociety is expected to read "2"
        // afterwards.
        assertEquals("2", String.valueOf(u.isJoinSociety));

        // Pausing and resuming MainActivity stands for coming back from the chat, which is when
        // the tab reloads its group card.
        c.pause().resume();   // back on the main screen
        View enter = main.findViewById(R.id.iv_enter);
        Jobs.waitUntil("the group card", () -> enter.isShown() && enter.getHeight() > 0);
        int[] at = new int[2];
        enter.getLocationInWindow(at);
        // With the configured screen size, the enter button must lie wholly inside the window: its
        // top at or below 0 and its bottom within the decor view's height.
        assertTrue("enter button inside the window: " + at[1], at[1] >= 0 && at[1] + enter.getHeight() <= main.getWindow().getDecorView().getHeight());
        assertEquals("徒步社", ((TextView) main.findViewById(R.id.tv_group_name)).getText().toString());
        RecyclerView msgs = main.findViewById(R.id.rv_group_msg);
        // The card fills asynchronously, so the test waits until the group's message list holds
        // the one delivered message.
        Jobs.waitUntil("the group's last messages", () -> msgs.getAdapter().getItemCount() == 1);
        main.findViewById(R.id.iv_enter).performClick();
        assertEquals(g.id, Jobs.awaitStart(GroupChatActivity.class).getStringExtra("chatId"));
    }

    /** J117: the message galaxy lists the user's conversations full screen, a row opens the chat; back, the tab reloads. */
    @Test
    public void j117_messageGalaxy() {
        User w = other("13200011702", 2, "晚晚");
        User u = Jobs.login("13200011701");
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        MainActivity main = c.get();
        // A message from w to the user, so the full-screen list has one conversation whose last
        // text is 在吗.
        V2TIMManager.deliverFrom(String.valueOf(w.tengxuncode), V2TIMManager.getMessageManager().createTextMessage("在吗"), String.valueOf(u.tengxuncode));
        main.findViewById(R.id.ll_special).performClick();
        Jobs.settle(200);
        main.findViewById(R.id.galaxyView).performClick();
        // Tapping the galaxy sets the fragment's static isReload flag before the full screen
        // opens.
        assertTrue(SpecialCrowdHomeFragment.isReload);
        MessageFullActivity full = Jobs.nextOf(MessageFullActivity.class);
        // Waits for a shown row, since the conversation list fills asynchronously.
        Jobs.waitUntil("the conversation", () -> find(full.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().endsWith("在吗")) != null);
        TextView row = find(full.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().endsWith("在吗"));
        row.performClick();
        Jobs.awaitStart(ChatActivity.class);

        c.pause().resume();
        // After coming back from the chat and resuming, the tab's reload must have cleared
        // isReload.
        assertFalse(SpecialCrowdHomeFragment.isReload);
    }

    /** J51: a woman with no image greeting sets one up (picture, uploaded, saved); then 自动匹配 turns on. */
    @Test
    public void j51_greetingSetUpThenAutoGreeting() throws Exception {
        User w = Jobs.login("13200005101", 2);
        MainActivity main = Jobs.launchMain(w).get();
        // The third bottom tab holds the auto-hi switch; settling lets that tab's page load first.
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.settle(200);
        main.findViewById(R.id.ll_auto_hi).performClick();
        GreetingActivity g = Jobs.nextOf(GreetingActivity.class);
        // The greeting screen is expected to offer three slots once it has loaded.
        Jobs.waitUntil("the three slots", () -> ((RecyclerView) g.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        g.findViewById(R.id.tv_save).performClick();
        // Saving before any picture is chosen is refused with a toast.
        waitToast("请选择图片");

        // The permissions are granted before tapping the image, so the app's permission check
        // passes and it opens the picture selector whose listener pick answers.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        g.findViewById(R.id.iv_image).performClick();
        pick(g, "me.png");
        Jobs.waitUntil("the upload", () -> {
            try {
                // The upload finishes asynchronously; a reflection failure is rethrown as an
                // AssertionError.
                return field(g, "imgUrl") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        g.findViewById(R.id.tv_save).performClick();
        waitToast("设置成功");
        List<OneKeyHiRoutes.Template> saved = OneKeyHiRoutes.templates.get(w.id);
        // The saved template is expected to have sayType 2 and, as its content, the uploaded
        // picture's URL on the stub server.
        assertEquals(2, saved.get(0).sayType);
        assertTrue(saved.get(0).content, saved.get(0).content.startsWith(Jobs.server().baseUrl()));

        // With an image greeting saved, the same switch now turns automatic matching on, setting
        // matchingoff to 1 on the server.
        main.findViewById(R.id.ll_auto_hi).performClick();
        waitToast("自动匹配已打开");
        assertEquals(1, w.matchingoff);
    }

    /** The user picks a photo of this name in the system picker the app opened. */
    private static void pick(Activity a, String name) throws Exception {
        // A real 40 by 30 PNG is written to the cache, so the app gets an actual image file to
        // upload.
        java.io.File photo = new java.io.File(a.getCacheDir(), name);
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        com.luck.picture.lib.entity.LocalMedia m = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/png");
        m.setRealPath(photo.getAbsolutePath());
        ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Calls the result listener held by the selector's config, as the picker would after a
        // choice; it only exists once the app has opened the picker.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Settling lets the app handle the picked file and begin its upload.
        Jobs.settle(100);
    }

    /** J50: on a woman's home list the hi button sends a beckoning gift and marks the row; a second tap opens the chat. */
    @Test
    public void j50_sayHiToOneUser() {
        User man = other("13200005002", 1, "阿伟");
        User w = Jobs.login("13200005001", 2);
        // Exactly the beckoning price, so a successful greeting leaves 0 diamonds, as checked
        // below.
        w.diamonds = OneKeyHiRoutes.beckonPrice;
        MainActivity main = Jobs.launchMain(w).get();
        RecyclerView rv = womensRecommend(main);
        Jobs.waitUntil("the men", () -> rv.getAdapter().getItemCount() > 0);
        hiOfRow(rv, 0).performClick();
        // The row's isBeckoning turning 1 shows the greeting went through, and the server records
        // it as the woman's id > the man's id.
        Jobs.waitUntil("the row marked", () -> ((HomeListAdapter) rv.getAdapter()).getList().get(0).isBeckoning == 1);
        assertTrue(OneKeyHiRoutes.greeted.contains(w.id + ">" + man.id));
        assertEquals(0, w.diamonds);
        // On a row already greeted the same button opens the chat instead of sending another gift.
        hiOfRow(rv, 0).performClick();
        Jobs.awaitStart(ChatActivity.class);
    }

    /** J50 paywall: without the diamonds the recharge dialog opens and nobody is greeted. */
    @Test
    public void j50_withoutDiamondsOpensRecharge() {
        User man = other("13200005004", 1, "阿飞");
        User w = Jobs.login("13200005003", 2);
        // No diamonds are set for her here, so the hi tap is expected to open the recharge dialog
        // and leave no greeting on the server.
        MainActivity main = Jobs.launchMain(w).get();
        RecyclerView rv = womensRecommend(main);
        Jobs.waitUntil("the men", () -> rv.getAdapter().getItemCount() > 0);
        hiOfRow(rv, 0).performClick();
        Jobs.waitUntil("the recharge dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_diamand_num) != null;
        });
        assertFalse(OneKeyHiRoutes.greeted.contains(w.id + ">" + man.id));
    }

    /** The women's home tab: its 推荐 page (HomeListFragment, type 1, rows with the hi button). */
    private static RecyclerView womensRecommend(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager vp = home.requireView().findViewById(R.id.vp_friend);
        // Page 0's fragment is asked from the pager's adapter so its rv_list can be read.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, 0);
        return f.requireView().findViewById(R.id.rv_list);
    }

    private static View hiOfRow(RecyclerView rv, int pos) {
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView create holders for the
        // rows that fit; findViewHolderForAdapterPosition returns null for a position not laid
        // out, and calling again picks up updated rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_hi);
    }
}
