package com.pelrivia.secondmoveliveproject;

import static com.pelrivia.secondmoveliveproject.Jobs.woman;
import static com.pelrivia.secondmoveliveproject.Jobs.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Messages / IM jobs (J52-J67), each from the app's start against the stub server and the in-memory IM. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")   // a tall phone: the chat's bars all fit under the card of the other user
public class MessagesJobsTest {
    @Before
    public void freshIm() throws ReflectiveOperationException {
        V2TIMManager.reset();
        // each test is a new process: the app's click debounce (on the device clock, which each test restarts) starts fresh
        java.lang.reflect.Field f = com.tencent.RxRetrofitHttp.utils.DoubleUtils.class.getDeclaredField("lastClick");
        f.setAccessible(true);
        f.setLong(null, -5000L);
    }


    private static String im(User u) {
        return String.valueOf(u.tengxuncode);
    }

    /** The first view under root that the test accepts, else null. */

    static <T extends View> T text(Activity a, String s) {
        return find(a.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown() && s.equals(((TextView) v).getText().toString()));
    }

    private static org.robolectric.android.controller.ActivityController<ChatActivity> chatCtl;

    /** The chat with this user as the messages tab opens it: the user writes first, the row is tapped. */
    private static ChatActivity chatFromMessagesTab(User me, User other, String first) {
        MainActivity main = Jobs.launchMain(me).get();
        V2TIMManager.setUserProfile(im(other), other.nick, "");
        V2TIMManager.deliverFrom(im(other), V2TIMManager.getMessageManager().createTextMessage(first), im(me));
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.waitUntil("the conversation row", () -> text(main, other.nick + " (1)\n" + first) != null);
        text(main, other.nick + " (1)\n" + first).performClick();
        chatCtl = org.robolectric.Robolectric.buildActivity(ChatActivity.class, Jobs.awaitStart(ChatActivity.class)).setup();
        ChatActivity chat = chatCtl.get();
        // the other user's card arrives: the title shows the name
        Jobs.waitUntil("the other user's card", () -> chat.getSupportFragmentManager().findFragmentById(R.id.empty_view) != null
                && ((com.by.im.ui.MyChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view)).getOtherBean() != null);
        return chat;
    }

    /** Types the text and taps send (a while after the last tap: the app drops taps within 500 ms). */
    private static void send(ChatActivity chat, String s) {
        EditText input = find(chat.getWindow().getDecorView(), v -> v instanceof EditText);
        input.setText(s);
        later();
        text(chat, "发送").performClick();
    }

    /** A second passes on the device's clock. */
    private static void later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The messages between the logged-in user and this one, oldest first. */
    private static List<V2TIMMessage> history(User other) {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(im(other), 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> l) {
                for (V2TIMMessage m : l) out.add(0, m);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        Jobs.settle(50);
        return out;
    }

    /** The chat's rows: a text, or a custom message's data. */
    private static List<String> rows() {
        List<String> out = new ArrayList<>();
        for (TUIMessageBean b : ChatActivity.presenter.getMessages()) {
            V2TIMMessage m = b.getV2TIMMessage();
            out.add(m.getTextElem() != null ? m.getTextElem().getText()
                    : m.getCustomElem() != null ? new String(m.getCustomElem().getData()) : "");
        }
        return out;
    }

    private static boolean sent(User other, String s) {
        for (V2TIMMessage m : history(other)) {
            if (m.isSelf() && m.getTextElem() != null && s.equals(m.getTextElem().getText())) return true;
        }
        return false;
    }

    /** J54: a man replies to a woman in the chat: the message is charged (10 diamonds) and delivered. */
    @Test
    public void chatTextIsPaidAndDelivered() {
        User w = woman("14700000102", "小雨");
        User m = Jobs.login("14700000101");
        m.diamonds = 25;
        ChatActivity chat = chatFromMessagesTab(m, w, "你好呀");

        send(chat, "晚上好");
        Jobs.waitUntil("the message delivered", () -> sent(w, "晚上好"));
        assertEquals(15, m.diamonds);
        assertEquals(10, w.charmvalue);
        // the first paid message shows the price as a tip line in the chat
        Jobs.waitUntil("the price tip", () -> rows().stream().anyMatch(r -> r.contains("每条消息消耗10钻石")));
        assertTrue(rows().toString(), rows().contains("晚上好"));
    }

    /** J54: without diamonds the message is refused (1002): the recharge dialog opens, nothing is sent. */
    @Test
    public void chatWithoutDiamondsOpensRecharge() {
        User w = woman("14700000104", "小云");
        User m = Jobs.login("14700000103");
        ChatActivity chat = chatFromMessagesTab(m, w, "在吗");

        send(chat, "在的");
        Jobs.waitUntil("the recharge dialog", () -> rechargeDialog() != null);
        Dialog d = rechargeDialog();
        // its diamond offers come from the server a moment later
        Jobs.waitUntil("the diamond offers " + Jobs.texts(d), () -> String.join(" ", Jobs.texts(d)).contains("钻石"));
        Jobs.settle(200);
        assertTrue(!sent(w, "在的"));
        assertEquals(0, m.diamonds);
    }

    /** The diamond recharge dialog, if one is showing. */
    private static Dialog rechargeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_diamand_num) != null) return d;
        }
        return null;
    }

    /** J52: the messages tab lists the conversations with unread counts; "未回复" keeps those still waiting for a reply. */
    @Test
    public void conversationListWithUnreadAndUnreplied() {
        User a = woman("14700000106", "小雪"), b = woman("14700000107", "小月");
        User m = Jobs.login("14700000105");
        MainActivity main = Jobs.launchMain(m).get();
        V2TIMManager.setUserProfile(im(a), a.nick, "");
        V2TIMManager.setUserProfile(im(b), b.nick, "");
        V2TIMManager.deliverFrom(im(a), V2TIMManager.getMessageManager().createTextMessage("早"), im(m));
        V2TIMManager.deliverFrom(im(a), V2TIMManager.getMessageManager().createTextMessage("吃了吗"), im(m));
        V2TIMManager.deliverFrom(im(b), V2TIMManager.getMessageManager().createTextMessage("嗨"), im(m));
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("嗨嗨"), im(b), null, 0, false, null, null);

        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.waitUntil("both conversations", () -> text(main, "小雪 (2)\n吃了吗") != null && text(main, "小月 (1)\n嗨嗨") != null);
        ((View) text(main, "未回复").getParent()).performClick();   // the tab
        com.by.im.ui.ConversationUnreadFragment unread = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment g : f.getChildFragmentManager().getFragments())
                if (g instanceof com.by.im.ui.ConversationUnreadFragment) unread = (com.by.im.ui.ConversationUnreadFragment) g;
        assertTrue(unread.isVisible());
        View page = unread.getView();
        Jobs.waitUntil("only 小雪 waits for a reply", () -> find(page, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("小雪")) != null);
        assertEquals(null, find(page, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("小月")));
    }

    /** J55: the quick phrases: one is sent (and charged) from the phrase dialog; my own phrase is added from the bar. */
    @Test
    public void quickPhrasesSendAndAddMyOwn() {
        User w = woman("14700000109", "小星");
        User m = Jobs.login("14700000108");
        m.diamonds = 100;
        ChatActivity chat = chatFromMessagesTab(m, w, "hello");

        text(chat, "常用语").performClick();
        android.app.AlertDialog[] found = new android.app.AlertDialog[1];
        Jobs.waitUntil("the phrase dialog", () -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) if (x.isShowing() && x instanceof android.app.AlertDialog && Jobs.texts(x).contains("在干嘛呢？")) found[0] = (android.app.AlertDialog) x;
            return found[0] != null;
        });
        android.app.AlertDialog d = found[0];
        assertTrue(Jobs.texts(d).toString(), Jobs.texts(d).contains("在干嘛呢？") && !Jobs.texts(d).contains("+ 添加常用语"));
        later();
        d.getListView().performItemClick(null, 1, 1);
        Jobs.waitUntil("the phrase delivered", () -> sent(w, "在干嘛呢？"));
        assertEquals(90, m.diamonds);

        // the phrase bar above the input: its last entry adds a phrase of my own
        Jobs.waitUntil("the phrase bar", () -> text(chat, "+ 添加常用语") != null);
        ((View) text(chat, "+ 添加常用语").getParent()).performClick();   // the bar's item
        Activity add = Jobs.nextOf(com.by.im.ui.AddCommonWordsActivity.class);
        ((EditText) add.findViewById(R.id.edit_commit)).setText("周末一起去看电影吧");
        add.findViewById(R.id.rlRight).performClick();
        Jobs.waitUntil("the phrase saved", () -> add.isFinishing());
        chatCtl.pause().resume();   // back in the chat
        Jobs.waitUntil("my phrase in the bar", () -> text(chat, "周末一起去看电影吧") != null);
    }

    /** J67: Mine → 官方客服 opens the service chat (IM account 156442417): my text goes to the service, its reply shows. */
    @Test
    public void customerServiceChat() {
        User m = Jobs.login("14700000110");
        MainActivity main = Jobs.launchMain(m).get();
        main.findViewById(R.id.ll_tab4).performClick();
        Jobs.settle(300);
        main.findViewById(R.id.ll_service).performClick();
        Activity service = Jobs.nextOf(com.pelrivia.secondmoveliveproject.imservice.ChatServiceActivity.class);

        EditText input = find(service.getWindow().getDecorView(), v -> v instanceof EditText);
        input.setText("充值没到账");
        text(service, "发送").performClick();
        User svc = new User();
        svc.tengxuncode = 156442417;
        Jobs.waitUntil("the question delivered", () -> sent(svc, "充值没到账"));
        V2TIMManager.deliverFrom("156442417", V2TIMManager.getMessageManager().createTextMessage("您好，请提供订单号"), im(m));
        Jobs.waitUntil("the reply in the chat", () -> find(service.getWindow().getDecorView(),
                v -> v instanceof TextView && "您好，请提供订单号".equals(((TextView) v).getText().toString())) != null);
    }

    /** J57: a gift in the chat: one beyond the balance opens the recharge dialog; a rose (× the default 99) is paid and delivered. */
    @Test
    public void giftInChat() {
        User w = woman("14700000112", "小花");
        User m = Jobs.login("14700000111");
        m.diamonds = 200;
        ChatActivity chat = chatFromMessagesTab(m, w, "hi");

        later();
        text(chat, "礼物").performClick();
        Jobs.waitUntil("the gift panel", () -> ShadowDialog.getLatestDialog() != null && Jobs.texts(ShadowDialog.getLatestDialog()).contains("跑车"));
        Dialog panel = ShadowDialog.getLatestDialog();
        pick(panel, "跑车");
        panel.findViewById(R.id.tv_sendGift).performClick();
        Jobs.waitUntil("the recharge dialog", () -> rechargeDialog() != null);
        rechargeDialog().dismiss();
        assertEquals(200, m.diamonds);

        pick(panel, "玫瑰");
        panel.findViewById(R.id.tv_sendGift).performClick();
        Jobs.waitUntil("the gift delivered", () -> history(w).stream().anyMatch(x -> x.isSelf() && x.getCustomElem() != null
                && new String(x.getCustomElem().getData()).contains("\"giftsName\":\"玫瑰\"")));
        assertEquals(101, m.diamonds);
        assertEquals(99, w.charmvalue);
        assertTrue(rows().stream().anyMatch(r -> r.contains("\"giftsNum\":\"99\"")));
    }

    /** Taps the gift of this name in the gift panel. */
    private static void pick(Dialog panel, String name) {
        TextView t = find(panel.getWindow().getDecorView(), v -> v instanceof TextView && name.equals(((TextView) v).getText().toString()));
        ((View) t.getParent()).findViewById(R.id.ll_giftXZLine).performClick();
        Jobs.settle(100);
    }

    /** J65: the society group chat (广场 tab → enter): a member's message shows, mine goes to the group. */
    @Test
    public void societyGroupChat() {
        User m = Jobs.login("14700000113");
        m.group = java.util.Map.of("id", "@TGS#society147");
        m.societyName = "同城交友群";
        m.societyId = "147";
        m.isJoinSociety = 2;
        MainActivity main = Jobs.launchMain(m).get();
        V2TIMManager.getInstance().joinGroup("@TGS#society147", "", null);   // the backend made him a member of his society's group
        V2TIMManager.deliverToGroup("30001", V2TIMManager.getMessageManager().createTextMessage("大家晚上好"), "@TGS#society147");
        main.findViewById(R.id.ll_special).performClick();
        Jobs.waitUntil("the group card", () -> main.findViewById(R.id.iv_enter) != null && main.findViewById(R.id.iv_enter).isShown());
        main.findViewById(R.id.iv_enter).performClick();
        Activity group = Jobs.nextOf(com.pelrivia.secondmoveliveproject.TXKit.chat.GroupChatActivity.class);
        Jobs.waitUntil("the member's message", () -> find(group.getWindow().getDecorView(),
                v -> v instanceof TextView && "大家晚上好".equals(((TextView) v).getText().toString())) != null);

        EditText input = find(group.getWindow().getDecorView(), v -> v instanceof EditText);
        input.setText("新人报到");
        text(group, "发送").performClick();
        List<String> got = new ArrayList<>();
        Jobs.waitUntil("my message in the group", () -> {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList("@TGS#society147", 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> l) {
                    for (V2TIMMessage x : l) if (x.isSelf() && x.getTextElem() != null) got.add(x.getTextElem().getText());
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            Jobs.settle(50);
            return got.contains("新人报到");
        });
    }

    /** J63: the chat header shows the pair's intimacy, which grows with paid messages; tapping it explains intimacy. */
    @Test
    public void intimacyInChatHeader() {
        User w = woman("14700000115", "小晴");
        User m = Jobs.login("14700000114");
        m.diamonds = 50;
        ChatActivity chat = chatFromMessagesTab(m, w, "嗯");
        assertNotNull(text(chat, "0"));

        send(chat, "今天天气真好");
        Jobs.waitUntil("the intimacy grows to 10", () -> text(chat, "10") != null);
        View v = text(chat, "10");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        Jobs.waitUntil("the intimacy rules", () -> ShadowDialog.getLatestDialog() != null && Jobs.texts(ShadowDialog.getLatestDialog()).contains("亲密度说明"));
    }

    /** J54: a message giving a phone number is refused (1007) with the server's reason; nothing is sent or charged. */
    @Test
    public void chatRefusesContactInfo() {
        User w = woman("14700000117", "小溪");
        User m = Jobs.login("14700000116");
        m.diamonds = 50;
        ChatActivity chat = chatFromMessagesTab(m, w, "你好");

        send(chat, "加我 13812345678");
        Jobs.waitUntil("the refusal", () -> "请勿发送联系方式".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        Jobs.settle(200);
        assertTrue(!sent(w, "加我 13812345678"));
        assertEquals(50, m.diamonds);
    }

    /** J64: a user with a mini-circle sends its card in the chat (小圈): the card reaches the other user. */
    @Test
    public void sendMiniCircleCard() {
        User w = woman("14700000119", "小露");
        w.wechatNum = "xiaolu520";   // the side bar (with 小圈) shows when she shows a WeChat id
        User m = Jobs.login("14700000118");
        m.minGroupId = "88";
        m.minGroupName = "周末读书会";
        ChatActivity chat = chatFromMessagesTab(m, w, "在吗");

        text(chat, "小圈").performClick();
        Jobs.waitUntil("the card delivered", () -> history(w).stream().anyMatch(x -> x.isSelf() && x.getCustomElem() != null
                && new String(x.getCustomElem().getData()).contains("周末读书会")));
        assertTrue(rows().stream().anyMatch(r -> r.contains("\"circleId\":\"88\"")));
    }
}
