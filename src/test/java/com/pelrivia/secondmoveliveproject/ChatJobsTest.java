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

import com.by.im.ui.MyChatFragment;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The chat's other jobs (J53, J58-J62) and its layout on the README's phone, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the screenshot draws what a user sees
public class ChatJobsTest {
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }


    private static String im(User u) {
        return String.valueOf(u.tengxuncode);
    }


    static <T extends View> T text(View root, String s) {
        return find(root, v -> v instanceof TextView && v.isShown() && s.equals(((TextView) v).getText().toString()));
    }

    static <T extends View> T text(Activity a, String s) {
        return text(a.getWindow().getDecorView(), s);
    }

    /** The chat with this user as the messages tab opens it: the user writes first, the row is tapped. */
    private static ChatActivity chatFromMessagesTab(User me, User other, String first) {
        MainActivity main = Jobs.launchMain(me).get();
        V2TIMManager.setUserProfile(im(other), other.nick, "");
        V2TIMManager.deliverFrom(im(other), V2TIMManager.getMessageManager().createTextMessage(first), im(me));
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.waitUntil("the conversation row", () -> text(main, other.nick + " (1)\n" + first) != null);
        text(main, other.nick + " (1)\n" + first).performClick();
        ChatActivity chat = org.robolectric.Robolectric.buildActivity(ChatActivity.class, Jobs.awaitStart(ChatActivity.class)).setup().get();
        Jobs.waitUntil("the other user's card", () -> fragment(chat) != null && fragment(chat).getOtherBean() != null);
        return chat;
    }

    private static MyChatFragment fragment(ChatActivity chat) {
        return (MyChatFragment) chat.getSupportFragmentManager().findFragmentById(R.id.empty_view);
    }

    /** A second passes on the device's clock (the app drops taps within 500 ms). */
    private static void later() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static int[] at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy;
    }

    /** On the README's phone the header card keeps its height, the list takes the rest, the input bar and its buttons lie inside the window. */
    @Test
    public void chatFitsTheWindow() throws Exception {
        User w = woman("14700000202", "小桃");
        User m = Jobs.login("14700000201");
        ChatActivity chat = chatFromMessagesTab(m, w, "你好");
        Jobs.settle(300);
        Jobs.screenshot(chat, "chat");
        int height = chat.getWindow().getDecorView().getHeight();
        EditText input = find(chat.getWindow().getDecorView(), v -> v instanceof EditText);
        View send = text(chat, "发送"), gift = text(chat, "礼物");
        View list = find(chat.getWindow().getDecorView(), v -> v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.tencent.qcloud.tuikit.tuichat.classicui.widget.MessageAdapter);
        assertTrue("input at " + at(input)[1] + " of " + height, at(input)[1] + input.getHeight() <= height);
        assertTrue(at(gift)[1] + gift.getHeight() <= height && at(send)[1] + send.getHeight() <= height);
        assertTrue("list height " + list.getHeight(), list.getHeight() > height / 3);
    }

    /** The other user's own call to the stub server (her app, her session): the answer's text. */
    static String as(User u, String path, Object... kv) {
        try {
            if (u.token == null) Jobs.server().store().login(u);
            StringBuilder b = new StringBuilder();
            for (int k = 0; k < kv.length; k += 2) {
                b.append(k == 0 ? "" : "&").append(kv[k]).append('=').append(java.net.URLEncoder.encode(String.valueOf(kv[k + 1]), "UTF-8"));
            }
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(Jobs.server().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("token", u.token);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(b.toString().getBytes("UTF-8"));
            return new String(c.getInputStream().readAllBytes(), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** J53: the messages tab's second page lists the contacts with their intimacy; a row opens the chat. */
    @Test
    public void contactsWithIntimacy() {
        User w = woman("14700000204", "小柚");
        w.diamonds = 10;
        User m = Jobs.login("14700000203");
        // she wrote to him and sent him ten roses (intimacy 10)
        as(w, BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006, "otherId", m.tengxuncode, "content", "你好");
        as(w, BaseNetWorkAllApi.APP_1v1songli, "userid", m.tengxuncode, "giftid", 1, "giftnumid", 2);
        MainActivity main = Jobs.launchMain(m).get();
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.settle(200);
        androidx.viewpager.widget.ViewPager pager = null;   // the messages page's own pager
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            for (androidx.fragment.app.Fragment g : f.getChildFragmentManager().getFragments())
                if (g instanceof com.pelrivia.secondmoveliveproject.fragment.MessageConversationFragment) pager = g.getView().findViewById(R.id.vp_friend);
        pager.setCurrentItem(1);   // the swipe
        Jobs.waitUntil("her row", () -> text(main, "小柚") != null);
        View row = text(main, "小柚");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        assertNotNull("the intimacy in her row", text(row, "10"));
        row.performClick();
        assertEquals(im(w), Jobs.awaitStart(ChatActivity.class).getStringExtra("chatId"));
    }

    /** The messages between the logged-in user and this one, oldest first. */
    static List<V2TIMMessage> history(User other) {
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

    static String data(V2TIMMessage m) {
        return m.getCustomElem() == null ? "" : new String(m.getCustomElem().getData());
    }

    /** J59: a woman's 现拍: she writes a wish and picks its gift; the server records it and the wish reaches the man. */
    @Test
    public void womanSendsAWish() {
        User w = Jobs.login("14700000205", 2);
        User m = Jobs.server().store().newUser("14700000206");
        m.sex = 1;
        m.iswanshan = 1;
        m.nick = "阿杰";
        ChatActivity chat = chatFromMessagesTab(w, m, "在吗");
        later();
        text(chat, "现拍").performClick();
        Dialog[] sheet = new Dialog[1];
        Jobs.waitUntil("the wish sheet with the gift list", () -> (sheet[0] = ShadowDialog.getLatestDialog()) != null
                && Jobs.texts(sheet[0]).stream().anyMatch(t -> t.startsWith("爱心")));
        EditText wish = find(sheet[0].getWindow().getDecorView(), v -> v instanceof EditText);
        wish.setText("想要一颗爱心");
        android.widget.ListView gifts = find(sheet[0].getWindow().getDecorView(), v -> v instanceof android.widget.ListView);
        gifts.performItemClick(null, 1, 1);
        Jobs.waitUntil("the wish delivered", () -> history(m).stream().anyMatch(x -> x.isSelf() && data(x).contains("\"businessID\":\"im_crazy_adventure\"")
                && data(x).contains("想要一颗爱心") && data(x).contains("\"giftsId\":\"2\"")));
        Jobs.waitUntil("the wish in her chat", () -> text(chat, "[心愿] 想要一颗爱心 · 爱心") != null);
    }

    /** J60: the man taps her wish: without the diamonds the recharge dialog opens; paid, her gift goes out and the wish shows unlocked. */
    @Test
    public void manUnlocksAWish() {
        User w = woman("14700000208", "小梨");
        User m = Jobs.login("14700000207");
        m.diamonds = 5;
        ChatActivity chat = chatFromMessagesTab(m, w, "嗨");
        String wish = "{\"businessID\":\"im_crazy_adventure\",\"text\":\"想要一颗爱心\",\"giftsId\":\"2\",\"giftsName\":\"爱心\",\"giftsPrice\":\"10\",\"giftsNum\":\"1\",\"type\":2,\"state\":0}";
        V2TIMManager.deliverFrom(im(w), V2TIMManager.getMessageManager().createCustomMessage(wish.getBytes()), im(m));
        Jobs.waitUntil("her wish in the chat", () -> text(chat, "[心愿] 想要一颗爱心 · 爱心") != null);
        later();
        text(chat, "[心愿] 想要一颗爱心 · 爱心").performClick();
        Jobs.waitUntil("the price", () -> Jobs.texts(ShadowDialog.getLatestDialog()).contains("解锁需支付10钻石，是否继续？"));
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")).performClick();
        Jobs.waitUntil("the recharge dialog", () -> rechargeDialog() != null);
        rechargeDialog().dismiss();
        assertEquals(5, m.diamonds);

        m.diamonds = 25;   // he recharged
        later();
        text(chat, "[心愿] 想要一颗爱心 · 爱心").performClick();
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")).performClick();
        Jobs.waitUntil("the wish unlocked for both", () -> history(w).stream().anyMatch(x -> !x.isSelf() && data(x).contains("想要一颗爱心")
                && x.getCloudCustomData() != null && x.getCloudCustomData().contains("\"state\":1")));
        assertEquals(15, m.diamonds);
        assertEquals(10, w.charmvalue);
        assertTrue(history(w).stream().anyMatch(x -> x.isSelf() && data(x).contains("\"giftsId\":\"2\"") && data(x).contains("giftsNum")));
    }

    /** The diamond recharge dialog, if one is showing. */
    static Dialog rechargeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_diamand_num) != null) return d;
        }
        return null;
    }

    /** J58: the man offers a photo exchange (his photo and a line, paid as a message); she answers with hers; both photos show. */
    @Test
    public void photoExchange() throws Exception {
        User w = woman("14700000210", "小棠");
        User m = Jobs.login("14700000209");
        m.diamonds = 30;
        ChatActivity chat = chatFromMessagesTab(m, w, "嗨呀");
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        later();
        text(chat, "交换照片").performClick();
        Jobs.waitUntil("the exchange dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_image) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iv_image).performClick();
        // the camera (a device) takes the photo
        org.robolectric.shadows.ShadowActivity.IntentForResult cam = org.robolectric.Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity.class.getName(), cam.intent.getComponent().getClassName());
        java.io.File photo = new java.io.File(chat.getCacheDir(), "me.png");
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        org.robolectric.Shadows.shadowOf(chat).receiveResult(cam.intent, Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        ((EditText) d.findViewById(R.id.et_content)).setText("换张照片吧");
        d.findViewById(R.id.tv_confirm).performClick();
        V2TIMMessage[] offer = new V2TIMMessage[1];
        Jobs.waitUntil("the offer delivered", () -> (offer[0] = history(w).stream().filter(x -> x.isSelf()
                && data(x).contains("app:custom_exchangepicture") && data(x).contains("换张照片吧")).findFirst().orElse(null)) != null);
        assertEquals(20, m.diamonds);

        // her app: she answers with her photo (the offer's data, now answered), then a line
        com.by.im.message.ImExchangePicMessage answer = new com.google.gson.Gson().fromJson(data(offer[0]), com.by.im.message.ImExchangePicMessage.class);
        answer.setState(1);
        answer.setIsRealResponse(1);
        answer.setReceivedExchangeUrl(Jobs.server().baseUrl() + "files/her.jpg");
        offer[0].setCloudCustomData(new com.google.gson.Gson().toJson(answer));
        V2TIMManager.getMessageManager().modifyMessage(offer[0], null);
        V2TIMManager.deliverFrom(im(w), V2TIMManager.getMessageManager().createTextMessage("换好啦"), im(m));
        Jobs.waitUntil("both photos in the chat", () -> text(chat, "[交换照片] 换张照片吧 (已交换)") != null
                && chat.getWindow().getDecorView().findViewWithTag(answer.getSendExchangeUrl()) != null
                && chat.getWindow().getDecorView().findViewWithTag(answer.getReceivedExchangeUrl()) != null);
    }

    /** J61: the man's crazy-adventure red pack (现拍): paid in, she does the photo task, he approves (she gets the diamonds), its detail lists her. */
    @Test
    public void crazyAdventureRedPack() throws Exception {
        User w = woman("14700000212", "小蔓");
        User m = Jobs.login("14700000211");
        m.diamonds = 100;
        ChatActivity chat = chatFromMessagesTab(m, w, "哈喽");
        later();
        text(chat, "现拍").performClick();
        android.content.Intent open = Jobs.awaitStart(com.by.im.ui.CreateRedPackActivity.class);
        Activity create = org.robolectric.Robolectric.buildActivity(com.by.im.ui.CreateRedPackActivity.class, open).setup().get();
        text(create, "图片").performClick();
        List<EditText> fields = new ArrayList<>();
        find(create.getWindow().getDecorView(), v -> v instanceof EditText && fields.add((EditText) v) && false);
        fields.get(0).setText("99999999999");   // more diamonds than an int holds: refused, the page stays
        text(create, "发送").performClick();
        Jobs.awaitToast("请输入钻石数");
        assertTrue(!create.isFinishing() && m.diamonds == 100);
        fields.get(0).setText("50");
        fields.get(1).setText("拍一张今天的晚霞");
        text(create, "发送").performClick();
        Jobs.waitUntil("the red pack created", create::isFinishing);
        org.robolectric.Shadows.shadowOf(chat).receiveResult(open, org.robolectric.Shadows.shadowOf(create).getResultCode(),
                org.robolectric.Shadows.shadowOf(create).getResultIntent());
        V2TIMMessage[] pack = new V2TIMMessage[1];
        Jobs.waitUntil("the red pack delivered", () -> (pack[0] = history(w).stream().filter(x -> x.isSelf() && data(x).contains("im_red_pack")
                && data(x).contains("拍一张今天的晚霞")).findFirst().orElse(null)) != null);
        assertEquals(50, m.diamonds);
        String rid = new org.json.JSONObject(data(pack[0])).getString("rid");

        // her app: she opens it, uploads her photo, submits the task and tells him
        assertTrue(as(w, BaseNetWorkAllApi.APP_RED_PACK_INFO, "userId", w.id, "packetsId", rid).contains("\"isGet\":1"));
        String task = new org.json.JSONObject(as(w, BaseNetWorkAllApi.GROUP_SUBMIT_RED_PACK_TASK, "userId", w.id, "packetsId", rid, "mediaType", 4,
                "img", Jobs.server().baseUrl() + "files/sunset.jpg")).getJSONObject("data").getJSONArray("redPacketsMediaList").getJSONObject(0).getString("id");
        String done = "{\"businessID\":\"im_crazy_adventure_man\",\"redPackId\":\"" + rid + "\",\"type\":4,\"taskId\":\"" + task + "\",\"isReal\":1}";
        V2TIMManager.deliverFrom(im(w), V2TIMManager.getMessageManager().createCustomMessage(done.getBytes()), im(m));
        Jobs.waitUntil("her task in the chat", () -> text(chat, "[冒险任务] 已完成图片任务，请审核") != null);
        later();
        text(chat, "[冒险任务] 已完成图片任务，请审核").performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitUntil("the tip", () -> text(chat, "阿明同意了小蔓的图片，判定为合格") != null);
        assertEquals(50, w.diamonds);

        // his red pack's detail
        later();
        text(chat, "[疯狂冒险红包] 拍一张今天的晚霞").performClick();
        Activity detail = Jobs.nextOf(com.by.im.ui.RedPackDetailActivity.class);
        Jobs.waitUntil("the detail", () -> Jobs.texts(detail).containsAll(List.of("阿明的红包", "拍一张今天的晚霞", "共50钻石", "小蔓  50钻石")));
    }

    /** J54/J55: a man sends three texts in one chat: after his second the pick-up line shows, and the chat stays open. */
    @Test
    public void pickUpLineAfterSecondMessage() {
        User w = woman("14700000216", "小溪");
        User m = Jobs.login("14700000215");
        m.diamonds = 50;
        ChatActivity chat = chatFromMessagesTab(m, w, "你好");
        for (String s : new String[]{"你好呀", "在忙吗", "晚上一起吃饭吧"}) {
            EditText input = find(chat.getWindow().getDecorView(), v -> v instanceof EditText);
            input.setText(s);
            later();
            Jobs.settle(900);   // a user's pause: the chat also drops sends within 800 ms of the last by the wall clock
            text(chat, "发送").performClick();
            Jobs.waitUntil("sent " + s, () -> history(w).stream().anyMatch(x -> x.isSelf() && x.getTextElem() != null && s.equals(x.getTextElem().getText())));
        }
        Jobs.waitUntil("the pick-up line", () -> text(chat, "你的头像真好看，是在哪里拍的？") != null);
        assertTrue(!chat.isFinishing() && m.diamonds == 20);
    }

    /** The dialog now showing that holds this view id. */
    static Dialog dialogWith(int id) {
        Dialog[] found = new Dialog[1];
        Jobs.waitUntil("a dialog with " + id, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }

    /** J62: the couple zone: the relation gift (1002 opens recharge; paid, the zone opens), the pair's tasks add companionship, the zone shows their feed, a stage reward and her contact. */
    @Test
    public void coupleZone() {
        User w = woman("14700000214", "小语");
        w.wechatNum = "xiaoyu888";   // the side bar (微信) shows; she lets a partner see it
        com.pelrivia.stubserver.DynamicsRoutes.add(w, "今天的晚霞真美", 0, "", 0, "", "");   // her earlier post
        User m = Jobs.login("14700000213");
        m.diamonds = 50;
        ChatActivity chat = chatFromMessagesTab(m, w, "早呀");
        later();
        text(chat, "微信").performClick();
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        Dialog gift = dialogWith(R.id.tv_ok);
        gift.findViewById(R.id.tv_ok).performClick();
        Jobs.waitUntil("the recharge dialog", () -> rechargeDialog() != null);
        rechargeDialog().dismiss();
        assertEquals(50, m.diamonds);

        m.diamonds = 150;   // he recharged
        later();
        text(chat, "微信").performClick();
        dialogWith(R.id.tv_confirm).findViewById(R.id.tv_confirm).performClick();
        dialogWith(R.id.tv_ok).findViewById(R.id.tv_ok).performClick();
        // the pair's tasks show in the header: each done adds companionship
        Jobs.waitUntil("the first task", () -> text(chat, "今日任务：互道早安") != null);
        assertEquals(51, m.diamonds);
        text(chat, "完成任务").performClick();
        Jobs.waitUntil("the second task", () -> text(chat, "今日任务：分享今天的照片") != null);
        text(chat, "完成任务").performClick();
        Jobs.waitUntil("the tasks done", () -> text(chat, "今日任务：分享今天的照片") == null);

        later();
        text(chat, "微信").performClick();
        Activity zone = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.zone.ZbSMZoneActivity.class);
        Jobs.waitUntil("the zone", () -> Jobs.texts(zone).contains("陪伴值: 120") && Jobs.texts(zone).contains("今天的晚霞真美"));
        later();
        zone.findViewById(R.id.tv_get).performClick();
        Jobs.waitUntil("the stage reward", () -> m.diamonds == 61);
        zone.findViewById(R.id.ll_zone_line).performClick();
        Jobs.waitUntil("her contact", () -> ShadowDialog.getLatestDialog() != null && Jobs.texts(ShadowDialog.getLatestDialog()).contains("联系方式：xiaoyu888"));
    }
}
