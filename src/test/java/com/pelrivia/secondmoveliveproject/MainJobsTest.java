/*
 * Exercises the main screen after a completed login, with IM traffic injected through the
 * in-memory V2TIMManager as though sent by one fixed friend account. It covers the default home
 * tab and the unread badge, logout when the server stops accepting the stored token, the dialogs
 * and side effects of custom IM notices, and the dialog a banned account sees on launch. Each test
 * logs in through Jobs, relaunches MainActivity so that the IM login completes, then changes
 * server records or delivers messages and waits for the UI to react. Finished activities from
 * earlier steps can still show dialogs, so dialogs are looked up by their text.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.by.im.message.ImAutoMatchMessage;
import com.by.im.message.ImLevelUpMessage;
import com.by.im.message.ImSpanMessage;
import com.by.im.message.ImTipMessage;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.TXLive.ProfileManager;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.login.GetCodeActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.secondmoveliveproject.fragment.HomePageOneFragment;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's jobs, each from the app's start against the stub server and the in-memory IM. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * The IM user id every injected message comes from; the tip test looks up the conversation
     * "c2c_" + FRIEND.
     */
    private static final String FRIEND = "20002";

    @Before
    public void freshIm() {
        // Clears the in-memory IM before every test, because Jobs.launchMain asserts that nobody
        // is logged in to it.
        V2TIMManager.reset();
    }

    private static void deliverCustom(Object message, String to) {
        // Gson serialises the message object into the custom message's bytes; the app is expected
        // to parse them back as JSON.
        byte[] data = new Gson().toJson(message).getBytes();
        V2TIMManager.deliverFrom(FRIEND, V2TIMManager.getMessageManager().createCustomMessage(data), to);
        // Gives the app 100 ms to handle the message, so a caller can check the effect directly.
        Jobs.settle(100);
    }

    /** The showing dialog with this text (dialogs of activities left from earlier tests may show too). */
    private static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        Jobs.waitUntil("a dialog with " + text, () -> {
            // Every poll rescans all shown dialogs; if several that are showing contain the text,
            // the last one in shown order is kept.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && Jobs.texts(d).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** J01: after a login, a new launch lands on the home tab, logs in to the IM and shows the unread count. */
    @Test
    public void launchLoggedInShowsHomeImAndUnread() {
        User u = Jobs.login("13600136001");
        MainActivity main = Jobs.launchMain(u).get();

        // The home tab's icon is selected, and the container holds a visible HomePageOneFragment.
        assertTrue(main.findViewById(R.id.iv_tab_circle).isSelected());
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomePageOneFragment);
        assertTrue(shown.isVisible());

        // The IM user id is the user's tengxuncode as text; ProfileManager must hold the same id
        // and the userSig issued by the server.
        String im = String.valueOf(u.tengxuncode);
        assertEquals(im, V2TIMManager.getInstance().getLoginUser());
        assertEquals(im, ProfileManager.getInstance().getUserId());
        assertEquals(u.userSig, ProfileManager.getInstance().getUserSig());
        assertEquals(u.userSig, ProfileManager.getInstance().getUserModel().userSig);

        TextView badge = main.findViewById(R.id.tv_MessageNum);
        // Each delivered text message raises the badge by one: first "1", then "2", and the
        // message total view shows the same count.
        V2TIMManager.deliverFrom(FRIEND, V2TIMManager.getMessageManager().createTextMessage("在吗"), im);
        Jobs.waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        V2TIMManager.deliverFrom(FRIEND, V2TIMManager.getMessageManager().createTextMessage("你好"), im);
        Jobs.waitUntil("two unread", () -> "2".equals(badge.getText().toString()));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_all_message_total)).getText().toString());
    }

    /** J01: a 1001 answer (the token no longer valid) logs the user out to the login screen and wipes the session. */
    @Test
    public void invalidTokenLogsOut() {
        StubServer server = Jobs.server();
        User u = Jobs.login("13600136002");
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        assertEquals(u.token, SharedPreferencesUtils.getString(c.get(), "token", ""));

        // the app re-reads the profile on resume only once its first read has answered
        Jobs.waitUntil("the first profile read", () -> {
            try {
                java.lang.reflect.Field f = MainActivity.class.getDeclaredField("isFirst");
                f.setAccessible(true);
                return !f.getBoolean(c.get());
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        // Changes the token only on the server, so the token the app stored no longer matches.
        server.store().byPhone("13600136002").token = "revoked-elsewhere";
        c.pause().stop().restart().start().resume();   // the user comes back to the app: the profile is re-read

        // The profile read that follows resume is refused; the app starts the login screen and
        // finishes MainActivity.
        Activity login = Jobs.nextOf(QuickLoginActivity.class);
        assertTrue(c.get().isFinishing());
        assertTrue(Jobs.texts(login).contains("本机号码一键登录"));
        // Both the local session table and the stored token are left empty.
        assertEquals(0, DaoMaster.newDevSession(login, "USER_DATA_BEAN").getUserDataBeanDao().loadAll().size());
        assertEquals("", SharedPreferencesUtils.getString(login, "token", ""));
    }

    /** J66: notices over IM: kicked, friend online, level-up, auto-match, and the tip that marks an active friend. */
    @Test
    public void imNoticesShowTheirDialogs() {
        User u = Jobs.login("13600136003");
        MainActivity main = Jobs.launchMain(u).get();
        String im = String.valueOf(u.tengxuncode);
        // A custom payload that is not JSON; the short settle lets any crash or dialog it caused
        // surface before the real notices arrive.
        V2TIMManager.deliverFrom(FRIEND, V2TIMManager.getMessageManager().createCustomMessage("不是JSON".getBytes()), im);   // ignored
        Jobs.settle(100);

        ImSpanMessage kicked = new ImSpanMessage();
        kicked.setType(3);
        kicked.setText("你已被移出房间");
        deliverCustom(kicked, im);
        // Each notice's dialog is dismissed once found, so only the next notice's dialog is left
        // showing.
        dialogWith("你已被移出房间").dismiss();

        int before = MainActivity.onlineNotifyNum;
        ImSpanMessage online = new ImSpanMessage();
        online.setType(1);
        online.setText("你的亲密度好友小美上线了");
        deliverCustom(online, im);
        // The online notice raises MainActivity's static counter by exactly one.
        assertEquals(before + 1, MainActivity.onlineNotifyNum);

        ImLevelUpMessage level = new ImLevelUpMessage();
        level.setCurrentLevel(3);
        level.setCurrentText("每日可免费打招呼10次");
        level.setNextText("每日可免费打招呼20次");
        deliverCustom(level, im);
        Dialog d = dialogWith("每日可免费打招呼10次");
        List<String> texts = Jobs.texts(d);
        // The dialog shows both the current level and the next one: level 3 gives "lv3" and "lv4",
        // together with both texts.
        assertTrue(texts.toString(), texts.contains("lv3") && texts.contains("lv4") && texts.contains("每日可免费打招呼20次"));
        d.dismiss();

        ImAutoMatchMessage match = new ImAutoMatchMessage();
        match.setUserId("100077");
        match.setNick("小美");
        match.setText("她也在附近");
        deliverCustom(match, im);
        // The match dialog joins the nick and the text with a full-width colon.
        dialogWith("小美：她也在附近").dismiss();

        ImTipMessage tip = new ImTipMessage();
        tip.setType("group_active_user");
        tip.setText("你们聊得很投缘");
        deliverCustom(tip, im);
        V2TIMConversation[] conv = new V2TIMConversation[1];
        Jobs.waitUntil("the conversation joins the intimate group", () -> {
            // Asks the conversation manager again on every poll; onSuccess stores the latest
            // conversation, and a failure leaves conv unset, so the wait keeps retrying until it
            // times out.
            V2TIMManager.getConversationManager().getConversation("c2c_" + FRIEND, new V2TIMValueCallback<V2TIMConversation>() {
                @Override
                public void onSuccess(V2TIMConversation c) {
                    conv[0] = c;
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            // The tip is handled asynchronously; the check passes once the friend's conversation
            // lists the group named in the string.
            return conv[0] != null && conv[0].getConversationGroupList().contains("亲密");
        });
    }

    /** J66: a banned account (states 2) gets the shut-up dialog with the reason on launch. */
    @Test
    public void bannedUserSeesShutUpDialog() {
        User u = Jobs.login("13600136004");
        // The ban is set on the server record after login, so the next launch's profile read
        // returns it.
        u.states = 2;
        u.banText = "违反社区规定";
        // The ban ends three hours later: 3 × 3,600,000 ms = 10,800,000 ms from now.
        u.banTimestamp = System.currentTimeMillis() + 3 * 3600_000L;
        // Only the launcher start is needed here; dialogWith waits for the ban reason and fails on
        // timeout if the dialog never shows.
        Jobs.launch();
        dialogWith("违反社区规定");
    }
}
