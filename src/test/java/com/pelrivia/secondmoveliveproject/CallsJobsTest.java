package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.TRTCHelper;
import com.pelrivia.secondmoveliveproject.adapter.ImMatchListAdapter;
import com.pelrivia.secondmoveliveproject.adapter.MatchListPopAdapter;
import com.pelrivia.secondmoveliveproject.bean.MatchListBean;
import com.pelrivia.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.pelrivia.secondmoveliveproject.fragment.HomePageOneFragment;
import com.pelrivia.secondmoveliveproject.fragment.ImMatchListFragment;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.trtc.TRTCCloud;

import com.galravan.NewBeautyActivity;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.fragment.MineFourFragmentCS;
import com.pelrivia.secondmoveliveproject.fragment.ThreeFragmentCS;
import com.pelrivia.stubserver.CallsRoutes;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.TUICallingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Calls / video jobs (J68-J76), each from the app's start against the stub server, the in-memory IM and the call kit. */
@RunWith(RobolectricTestRunner.class)
public class CallsJobsTest {
    @Before
    public void freshIm() throws Exception {
        V2TIMManager.reset();
        // a new process: the debounce of taps starts afresh (the host's clock restarts with each test)
        java.lang.reflect.Field f = com.tencent.RxRetrofitHttp.utils.DoubleUtils.class.getDeclaredField("lastClick");
        f.setAccessible(true);
        f.setLong(null, -5000);
        TRTCHelper.getInstance().release();
    }

    private static User woman(String phone) {
        return Jobs.woman(phone, "小雨" + phone.substring(7));
    }

    /** A man with these diamonds, logged in, the main screen open. */
    private static User man(String phone, int diamonds) {
        User u = Jobs.login(phone);
        u.diamonds = diamonds;
        main = Jobs.launchMain(u).get();
        return u;
    }

    private static MainActivity main;

    /** The other user's profile: her row of the home's 推荐 list, tapped. */
    private static Activity profile(User other) {
        HomePageOneFragment home = (HomePageOneFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager vp = home.requireView().findViewById(R.id.vp_friend);
        vp.setCurrentItem(0);
        Jobs.settle(50);
        RecyclerView rv = ((Fragment) vp.getAdapter().instantiateItem(vp, 0)).requireView().findViewById(R.id.recy_viewFans);
        View[] row = new View[1];
        Jobs.waitUntil("her row", () -> {   // the rows on screen, scrolling down the list
            RecyclerView.Adapter<?> a = rv.getAdapter();
            for (int i = 0; a != null && i < a.getItemCount() && row[0] == null; i++) {
                rv.scrollToPosition(i);
                Jobs.settle(20);
                for (int k = 0; k < rv.getChildCount(); k++) if (rv.getChildAt(k).isShown() && hasText(rv.getChildAt(k), other.nick)) row[0] = rv.getChildAt(k);
            }
            return row[0] != null;
        });
        row[0].performClick();
        Activity p = Jobs.nextOf(PersonalDetailsActivity.class);
        Jobs.waitUntil("the profile", () -> Jobs.texts(p).contains(other.nick));
        return p;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) if (hasText(((ViewGroup) v).getChildAt(k), text)) return true;
        return false;
    }

    /** The call signals (av_call) the logged-in user sent to this user, oldest first. */
    private static List<JSONObject> signalsTo(User other) {
        List<JSONObject> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("" + other.tengxuncode, 50, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        for (V2TIMMessage m : list) {
                            try {
                                JSONObject o = new JSONObject(new String(m.getCustomElem().getData()));
                                if ("av_call".equals(o.optString("businessID")) && !m.getSender().equals("" + other.tengxuncode)) out.add(0, o);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    private static void signalFrom(User from, String action, String callId, String media, User to) throws Exception {
        JSONObject o = new JSONObject().put("businessID", "av_call").put("action", action).put("callId", callId).put("mediaType", media);
        V2TIMManager.deliverFrom("" + from.tengxuncode, V2TIMManager.getMessageManager().createCustomMessage(o.toString().getBytes()), "" + to.tengxuncode);
        Jobs.settle(100);
    }

    private static Button button(Activity a, String text) {
        List<View> all = new ArrayList<>();
        all.add(a.getWindow().getDecorView());
        for (int k = 0; k < all.size(); k++) {
            View v = all.get(k);
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) return (Button) v;
            if (v instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) v).getChildCount(); j++) all.add(((ViewGroup) v).getChildAt(j));
        }
        throw new AssertionError("no button " + text + " in " + Jobs.texts(a));
    }

    private static boolean rechargeShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.tv_diamand_num) != null) return true;
        return false;
    }

    /** Runs the call's clock (the looper's time) for these seconds, letting each answer arrive. */
    private static void talk(int seconds) {
        for (int k = 0; k < seconds; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Jobs.settle(40);
        }
    }

    /** J68: a man with diamonds taps the video button on a woman's profile: the call is placed and she is invited. */
    @Test
    public void j68_videoCallFromProfile() {
        User her = woman("15000000101");
        man("15000000102", 200);
        profile(her).findViewById(R.id.llHeart).performClick();

        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        assertTrue(Jobs.texts(call).toString(), Jobs.texts(call).contains("正在等待对方接受邀请"));
        Jobs.waitUntil("the invite", () -> !signalsTo(her).isEmpty());
        List<JSONObject> sent = signalsTo(her);
        assertEquals(1, sent.size());
        assertEquals("invite", sent.get(0).optString("action"));
        assertEquals("Video", sent.get(0).optString("mediaType"));
    }
    /** J68 paywall: with too few diamonds for her price, the recharge dialog opens and no call is placed. */
    @Test
    public void j68_tooFewDiamondsOpensRecharge() {
        User her = woman("15000000111");
        man("15000000112", 50);
        profile(her).findViewById(R.id.llHeart).performClick();
        Jobs.waitUntil("the recharge dialog", CallsJobsTest::rechargeShown);
        assertTrue(signalsTo(her).isEmpty());
        assertNull(TUICallKitImpl.getInstance() == null ? null : TUICallKitImpl.getInstance().remote);
    }

    /** J69: an incoming video call; the man taps answer, his balance covers her price: the call is accepted and billed. */
    @Test
    public void j69_answerIncomingCall() throws Exception {
        User her = woman("15000000201");
        User me = man("15000000202", 200);
        signalFrom(her, "invite", "c69", "Video", me);
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        assertTrue(Jobs.texts(call).toString(), Jobs.texts(call).contains("邀请你视频通话"));

        button(call, "接听").performClick();
        Jobs.waitUntil("the accept signal", () -> !signalsTo(her).isEmpty());
        assertEquals("accept", signalsTo(her).get(0).optString("action"));
        assertEquals("c69", signalsTo(her).get(0).optString("callId"));
        Jobs.waitUntil("the first half-minute paid", () -> me.diamonds == 170 && her.jinbi == 30);
        assertTrue(Jobs.texts(call).toString(), Jobs.texts(call).contains("00:00"));
        assertEquals(me.userSig, TRTCCloud.sharedInstance(call).getRoom().userSig);   // the call's room, entered with his sig
    }

    /** J69 paywall: a man who can't pay her price gets the recharge dialog instead of the call. */
    @Test
    public void j69_answerWithoutDiamondsOpensRecharge() throws Exception {
        User her = woman("15000000211");
        User me = man("15000000212", 10);
        signalFrom(her, "invite", "c69b", "Video", me);
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        button(call, "接听").performClick();
        Jobs.waitUntil("the recharge dialog", CallsJobsTest::rechargeShown);
        assertTrue(signalsTo(her).isEmpty());
        assertTrue(Jobs.texts(call).contains("邀请你视频通话"));
    }

    /** J70: a placed call she accepts is billed at its start and every 30 s, her video is checked by snapshots; hanging up reports the duration. */
    @Test
    public void j70_billedWhileTalkingAndDurationReported() throws Exception {
        User her = woman("15000000301");
        User me = man("15000000302", 200);
        profile(her).findViewById(R.id.llHeart).performClick();
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        signalFrom(her, "accept", signalsTo(her).get(0).optString("callId"), "Video", me);
        Jobs.waitUntil("the first half-minute paid", () -> me.diamonds == 170);
        TRTCCloud.sharedInstance(call).deliverRemoteUser("" + her.tengxuncode, true); // her camera in the call's room
        Jobs.settle(900); // the app sends one deduction per 800 ms at most
        talk(30);
        Jobs.waitUntil("the second half-minute paid", () -> me.diamonds == 140 && her.jinbi == 60);
        String shot = "snapshot " + me.tengxuncode + ">" + her.tengxuncode + " ";
        Jobs.waitUntil("her video checked at 10 s and 30 s", () -> CallsRoutes.reports.stream().filter(x -> x.startsWith(shot)).count() == 2);
        assertTrue(Jobs.texts(call).toString(), Jobs.texts(call).contains("00:30"));

        button(call, "挂断").performClick();
        String report = "duration " + me.tengxuncode + ">" + her.tengxuncode + " 1 30";
        Jobs.waitUntil("the duration report", () -> CallsRoutes.reports.contains(report));
        List<JSONObject> sent = signalsTo(her);
        assertEquals("hangup", sent.get(sent.size() - 1).optString("action"));
        assertTrue(call.isFinishing());
    }

    /** J70 rule: when a deduction is refused (1002, diamonds spent) the app hangs up by itself. */
    @Test
    public void j70_outOfDiamondsHangsUp() throws Exception {
        User her = woman("15000000311");
        User me = man("15000000312", 70);
        signalFrom(her, "invite", "c70", "Video", me);
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        button(call, "接听").performClick();
        Jobs.waitUntil("the first half-minute paid", () -> me.diamonds == 40);
        Jobs.settle(900);
        talk(30);
        Jobs.waitUntil("the second half-minute paid", () -> me.diamonds == 10);
        Jobs.settle(900);
        assertFalse(call.isFinishing());
        talk(30);
        Jobs.waitUntil("the hang-up", () -> call.isFinishing());
        List<JSONObject> sent = signalsTo(her);
        assertEquals("hangup", sent.get(sent.size() - 1).optString("action"));
        assertEquals(10, me.diamonds);
        assertNull(TUICallKitImpl.getInstance().remote);
    }

    /** J71: in a running call the gift button opens the gift panel over the call screen. */
    @Test
    public void j71_giftButtonOpensGiftPanel() throws Exception {
        User her = woman("15000000401");
        man("15000000402", 200);
        signalFrom(her, "invite", "c71", "Video", Jobs.server().store().byPhone("15000000402"));
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        button(call, "接听").performClick();
        Jobs.waitUntil("the call running", () -> Jobs.texts(call).contains("00:00"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button(call, "礼物").performClick();
        Jobs.settle(200);
        assertTrue(call.getSupportFragmentManager().findFragmentByTag("Chat") instanceof GiftBottomDialog);
    }

    /** J75: on the messages tab a man switches auto-match on (匹配中) and off again; the server keeps the choice. */
    @Test
    public void j75_autoMatchSwitch() {
        User me = Jobs.login("15000000501");
        MainActivity main = Jobs.launchMain(me).get();
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.settle(200);
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ThreeFragmentCS) page = f.getView();
        View sw = page.findViewById(R.id.ll_disturb);
        TextView state = page.findViewById(R.id.tv_disturb_status);
        assertEquals("匹配", state.getText().toString());

        sw.performClick();
        Jobs.waitUntil("matching on", () -> me.isdisturb == 1 && "匹配中".equals(state.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        sw.performClick();
        Jobs.waitUntil("matching off", () -> me.isdisturb == 2 && "匹配".equals(state.getText().toString()));
    }

    /** J76: Mine → 美颜 with the camera allowed: the preview starts and the beauty filter takes the frames. */
    @Test
    public void j76_beautyPreview() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        User me = Jobs.login("15000000601");
        MainActivity main = Jobs.launchMain(me).get();
        main.findViewById(R.id.ll_tab4).performClick();
        Jobs.settle(200);
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFourFragmentCS) mine = f.getView();
        mine.findViewById(R.id.ll_meiyan).performClick();
        NewBeautyActivity b = Jobs.nextOf(NewBeautyActivity.class);
        Jobs.waitUntil("the filter ready", () -> b.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        b.findViewById(R.id.iv_back).performClick();
        assertTrue(b.isFinishing());
    }

    /** J76 rule: without the camera permission the page only asks for it. */
    @Test
    public void j76_beautyWithoutCameraAsks() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = Jobs.launchMain(Jobs.login("15000000611")).get();
        main.findViewById(R.id.ll_tab4).performClick();
        Jobs.settle(200);
        View mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFourFragmentCS) mine = f.getView();
        mine.findViewById(R.id.ll_meiyan).performClick();
        NewBeautyActivity b = Jobs.nextOf(NewBeautyActivity.class);
        assertTrue(Jobs.texts(b).contains("请授权相机权限后使用美颜"));
    }
    /** A woman's home (the main screen's first tab) with this man's match room open; the home's room strip. */
    private static HomePageAnchorFragment homeWithRoomOf(User host, String phone) {
        CallsRoutes.openRoom(host);
        MainActivity main = Jobs.launchMain(Jobs.login(phone, 2)).get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageAnchorFragment) return (HomePageAnchorFragment) f;
        }
        throw new AssertionError("no woman's home");
    }

    /** Taps the join button of this room's row in a list of rooms (the home's strip or the whole list). */
    private static SingleRoomActivity join(RecyclerView rv, List<MatchListBean> rows, int room) {
        Jobs.waitUntil("the rooms", () -> rows.stream().anyMatch(r -> r.roomId.equals("" + room)));
        int at = 0;
        while (!rows.get(at).roomId.equals("" + room)) at++;
        int pos = at;
        rv.scrollToPosition(pos);
        Jobs.waitUntil("the room's row on screen", () -> rv.findViewHolderForAdapterPosition(pos) != null
                && rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_btn).isShown());
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.iv_btn).performClick();
        SingleRoomActivity a = Jobs.nextOf(SingleRoomActivity.class);
        assertEquals(room, TRTCHelper.getInstance().roomId);
        return a;
    }

    /** J73's steps: a woman joins this man's room from the open rooms on her home. */
    private static SingleRoomActivity joinRoomOf(User host, String phone) {
        View home = homeWithRoomOf(host, phone).getView();
        RecyclerView rv = home.findViewById(R.id.rv_match_video);
        int room = CallsRoutes.rooms.entrySet().stream().filter(e -> e.getValue()[0] == host.id).findFirst().get().getKey();
        return join(rv, ((MatchListPopAdapter) rv.getAdapter()).getList(), room);
    }

    /** J73: her home lists the open match rooms; its arrow opens the whole list, where she joins one: the room is taken on the server and the room screen opens. */
    @Test
    public void j73_womanJoinsMatchRoom() {
        User host = Jobs.server().store().newUser("15000000701");
        host.sex = 1;
        host.iswanshan = 1;
        HomePageAnchorFragment home = homeWithRoomOf(host, "15000000702");
        int room = CallsRoutes.rooms.entrySet().stream().filter(e -> e.getValue()[0] == host.id).findFirst().get().getKey();
        RecyclerView strip = home.getView().findViewById(R.id.rv_match_video);
        Jobs.waitUntil("the room on her home", () -> ((MatchListPopAdapter) strip.getAdapter()).getList().stream().anyMatch(r -> r.roomId.equals("" + room)));

        home.getView().findViewById(R.id.iv_match_more).performClick();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.fl_container).getVisibility());
        Fragment all = home.getChildFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(all instanceof ImMatchListFragment);
        RecyclerView rv = all.getView().findViewById(R.id.rv_list);
        join(rv, ((ImMatchListAdapter) rv.getAdapter()).getList(), room);
        assertFalse(CallsRoutes.rooms.values().stream().anyMatch(r -> r[0] == host.id));
        assertTrue(TRTCHelper.getInstance().roomSig.length() > 0);
    }

    /** J74: in the room (camera and microphone allowed) she meets the man, mutes, switches to the earpiece, and hangs up. */
    @Test
    public void j74_matchRoomControls() {
        User host = Jobs.server().store().newUser("15000000711");
        host.sex = 1;
        SingleRoomActivity a = joinRoomOf(host, "15000000712");
        a.onRequestPermissionsResult(11, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        TRTCCloud cloud = TRTCHelper.getInstance().mCloud;
        Jobs.settle(100);
        assertEquals(TRTCHelper.getInstance().roomId, cloud.getRoom().roomId);
        assertTrue(cloud.isLocalAudioOn());

        cloud.deliverRemoteUser("" + host.tengxuncode, true);
        Jobs.settle(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        int s = TRTCHelper.getInstance().getSeconds();
        assertTrue(s >= 5);
        assertEquals(String.format("00:00:%02d", s), ((TextView) a.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.ll_mute).performClick();
        assertFalse(cloud.isLocalAudioOn());
        assertTrue(a.findViewById(R.id.iv_mute).isActivated());
        a.findViewById(R.id.ll_handsfree).performClick();
        assertEquals(TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece, cloud.getDeviceManager().getAudioRoute());

        a.findViewById(R.id.ll_hangup).performClick();
        assertTrue(a.isFinishing());
        assertNull(cloud.getRoom());
    }
    /** J68 rules: a woman with video calls off, or one already in a call, is not called (the app says why). */
    @Test
    public void j68_videoOffOrBusyNotCalled() throws Exception {
        User off = woman("15000000121"), busy = woman("15000000122"), other = Jobs.server().store().newUser("15000000123");
        off.shipinstate = "0";
        other.sex = 1;
        man("15000000124", 500);
        profile(off).findViewById(R.id.llHeart).performClick();
        Jobs.waitUntil("the video-off notice", () -> ShadowToast.showedToast("对方未开通视频通话"));

        CallsRoutes.Call c = new CallsRoutes.Call();
        c.id = "busy";
        c.payer = other.id;
        c.payee = busy.id;
        CallsRoutes.calls.put(c.id, c);
        Jobs.settle(900); // the profile's button takes one tap per 800 ms
        profile(busy).findViewById(R.id.llHeart).performClick();
        Jobs.waitUntil("the busy notice", () -> ShadowToast.showedToast("对方忙！"));
        assertTrue(signalsTo(off).isEmpty() && signalsTo(busy).isEmpty());
    }

    /** J70 rule: a woman in a call checks at :50 of each minute that the man can pay the next one; if not, she hangs up. */
    @Test
    public void j70_womanHangsUpWhenManCannotPay() throws Exception {
        User him = Jobs.server().store().newUser("15000000321");
        him.sex = 1;
        him.diamonds = 10;
        User me = Jobs.login("15000000322", 2);
        Jobs.launchMain(me);
        signalFrom(him, "invite", "c70w", "Video", me);
        TUICallingActivity call = Jobs.nextOf(TUICallingActivity.class);
        button(call, "接听").performClick();
        Jobs.waitUntil("the call running", () -> Jobs.texts(call).contains("00:00"));
        talk(49);
        assertFalse(call.isFinishing());
        talk(1);
        Jobs.waitUntil("the hang-up", () -> call.isFinishing());
        List<JSONObject> sent = signalsTo(him);
        assertEquals("hangup", sent.get(sent.size() - 1).optString("action"));
    }
}
