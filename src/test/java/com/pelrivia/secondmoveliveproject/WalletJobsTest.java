/*
 * Drives the wallet, recharge, invite and authentication screens from a logged-in user's main
 * screen and checks the results against the stub server's store. Tests set fields on the store's
 * User objects before a screen opens, and the screens show those values, so each balance or status
 * asserted traces back to a line in the test. Shared helpers carry the navigation: mine opens the
 * Mine tab and waits for the profile, and recharge, invite and authCenter branch off it. Every
 * click goes through tap, which spaces clicks 600 ms apart. Orders are read back with lastOrder,
 * started intents are drained with awaitIntent, and list rows come from row or bound, so positions
 * that were not laid out can still be read. WeChat's answers are replayed through MMessageActV2 to
 * the app's own entry activity.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.CardBagActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.FreeTimeCallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.InviteBindingRecordActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RealPersonManActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.RechargeActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;
import com.pelrivia.secondmoveliveproject.wxapi.WXPayEntryActivity;
import com.pelrivia.stubserver.Store;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.pelrivia.stubserver.WalletRoutes;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowToast;

/** Wallet, recharge, invite and authentication (J89-J102), each from the app's start against the stub server. Phones 1520000xxxx. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * Resets V2TIMManager before each test, so state the IM SDK holds is not carried from one test
     * into the next.
     */
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    /**
     * A missing view yields "" rather than a null pointer, so waitUntil conditions that poll a
     * screen before it is built stay false instead of throwing.
     */
    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Logged in, launched, on the Mine tab with the profile read. */
    private static MainActivity mine(User u) {
        MainActivity main = Jobs.launchMain(u).get();
        tap(main.findViewById(R.id.ll_tab4));
        // The ID label matches "ID：" plus this user's usercode only after the profile for u has
        // been read, so callers get a Mine page that is already filled.
        Jobs.waitUntil("the Mine profile", () -> text(main, R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return main;
    }

    /**
     * Scans the store's orders from the end and returns the newest one belonging to u, or null if
     * u has none; tests use this to see whether a tap created an order.
     */
    private static Store.Order lastOrder(User u) {
        List<Store.Order> all = Jobs.server().store().orders();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).userId == u.id) return all.get(i);
        return null;
    }


    /** Waits until the app starts an intent that matches (other starts are passed over). */
    private static Intent awaitIntent(String what, java.util.function.Predicate<Intent> p) {
        // A one-slot array, because the lambda cannot assign a local; it keeps the match across
        // polls.
        Intent[] found = new Intent[1];
        Jobs.waitUntil(what, () -> {
            Intent i;
            // Each poll drains the application's queue of started-activity intents until one
            // matches; non-matching intents are removed from the queue, and any that follow the
            // match stay queued.
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (p.test(i)) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row at this position, scrolled into view (bound by its adapter where the list has no room on screen). */
    private static View row(RecyclerView rv, int k) {
        // Scrolling, then idling the main looper, gives the layout manager the chance to lay out
        // row k before it is looked up.
        rv.scrollToPosition(k);
        shadowOf(Looper.getMainLooper()).idle();
        View v = rv.getLayoutManager().findViewByPosition(k);
        // When the list laid out no view for k, a fresh holder is bound off-screen instead; its
        // view shows k's data but is not attached to rv.
        return v != null ? v : bound(rv, k);
    }

    /**
     * Builds and binds a detached ViewHolder through the adapter's own create and bind calls;
     * listeners the adapter sets while binding come with it, which is why tests can tap the
     * returned view.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bound(RecyclerView rv, int k) {
        RecyclerView.Adapter a = rv.getAdapter();
        // Passing the item's own view type keeps adapters with several row layouts building the
        // right one for k.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(k));
        a.bindViewHolder(h, k);
        return h.itemView;
    }

    /** A tap a while after the last one (the app's click handlers ignore taps that come too close together). */
    private static void tap(View v) {
        // Advancing 600 ms of main-looper time first puts the click past the app's guard against
        // taps that come too close together; performClick must report the click as handled, and
        // the idle then runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Mine → 我的钱包 → 充值: the recharge screen with its packages and the balance read. */
    private static ActivityController<RechargeActivity> recharge(MainActivity main, User u) {
        tap(main.findViewById(R.id.ll_myWallet));
        MyWalletActivity w = Jobs.nextOf(MyWalletActivity.class);
        // The diamond count equal to u.diamonds shows that the wallet's balance request has
        // answered.
        Jobs.waitUntil("the wallet", () -> text(w, R.id.tv_zhuanshi).equals(String.valueOf(u.diamonds)));
        tap(w.findViewById(R.id.tv_chongzhi));
        // Building RechargeActivity from the started intent through an ActivityController lets
        // tests later pause and resume it, as when the user returns from payment.
        ActivityController<RechargeActivity> c = Robolectric.buildActivity(RechargeActivity.class, Jobs.awaitStart(RechargeActivity.class)).setup();
        // The ratio text shows once the packages are read; the numbers below rely on it: 1 yuan
        // buys 10 diamonds, so 30 yuan gives 300.
        Jobs.waitUntil("the packages", () -> text(c.get(), R.id.tv_chongzhiBL).equals("充值比例 1：10"));
        return c;
    }

    /** J89: Mine → 我的钱包 shows diamonds, coins, charm, free minutes + chat coupons and the wealth level. */
    @Test
    public void walletShowsBalances() {
        User u = Jobs.login("15200001001");
        // Balances set here on the store's User are what the wallet shows after it opens.
        u.diamonds = 125;
        u.jinbi = 40;
        u.charmvalue = 7;
        u.freetime = 3;
        u.chatCoupons = 2;
        MainActivity main = mine(u);
        tap(main.findViewById(R.id.ll_myWallet));
        MyWalletActivity w = Jobs.nextOf(MyWalletActivity.class);
        Jobs.waitUntil("the balances", () -> text(w, R.id.tv_zhuanshi).equals("125"));
        assertEquals("40", text(w, R.id.tv_jinbi));
        assertEquals("7", text(w, R.id.tv_meilizhi));
        // The free-minutes row sums freetime and chatCoupons: 3 + 2 = 5.
        assertEquals("5", text(w, R.id.tv_mianfeiTime));
        assertEquals("账单", text(w, R.id.tilt_right_tv));
    }

    /**
     * J90: recharge with Alipay: the 30 yuan package makes an unpaid order on the server; with no Alipay app the SDK
     * answers not paid ("支付失败") and nothing is credited; once the order is paid the screen shows the new balance.
     */
    @Test
    public void rechargeWithAlipay() {
        StubServer server = Jobs.server();
        User u = Jobs.login("15200001002");
        u.diamonds = 25;
        ActivityController<RechargeActivity> c = recharge(mine(u), u);
        RechargeActivity r = c.get();
        assertEquals("25", text(r, R.id.tv_zhuanshi));
        // Before any choice, the amount field holds 6, the first package's price.
        assertEquals("6", text(r, R.id.et_money_shuru));
        // Row 1 is the 30 yuan package; row() is used because the list may not have laid that row
        // out.
        tap(row(r.findViewById(R.id.recy_money_view), 1).findViewById(R.id.ll_money_item));
        // 30 yuan at 1：10 gives 300, plus a 30 diamond bonus, so the order below holds 330
        // diamonds.
        Jobs.waitUntil("the 30 yuan package", () -> text(r, R.id.tv_zhuanshiAll).equals("300 + 30"));
        assertEquals("30", text(r, R.id.et_money_shuru));

        tap(r.findViewById(R.id.tv_queding));
        // With no Alipay app installed, the 支付失败 toast is the SDK's not-paid answer the test waits
        // for.
        Jobs.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Store.Order o = lastOrder(u);
        assertEquals("30", o.money);
        assertEquals(330, o.diamonds);
        assertFalse(o.paid);
        // The balance is still 25, because an unpaid order credits nothing.
        assertEquals(25, u.diamonds);

        // Payment is completed on the server side; the assertion expects markPaid to accept this
        // order number.
        assertTrue(server.markPaid(o.no));
        // After the pause and resume, the screen shows the credited balance: 25 + 330 = 355.
        c.pause().resume();   // back from the payment
        Jobs.waitUntil("the new balance", () -> text(r, R.id.tv_zhuanshi).equals("355"));
    }

    /** J90 rules: a typed amount gets no bonus; after a paid recharge today the next one asks to confirm first (1002). */
    @Test
    public void typedAmountAndSecondRechargeReminder() {
        StubServer server = Jobs.server();
        User u = Jobs.login("15200001003");
        RechargeActivity r = recharge(mine(u), u).get();
        ((TextView) r.findViewById(R.id.et_money_shuru)).setText("12.5");
        // Lets the typed amount be turned into a diamond total before it is read.
        Jobs.settle(100);
        // A typed 12.5 yuan at 1：10 gives 125 diamonds, with no bonus added.
        assertEquals("125", text(r, R.id.tv_zhuanshiAll));
        tap(r.findViewById(R.id.tv_queding));
        Jobs.waitUntil("the order", () -> lastOrder(u) != null);
        assertEquals("12.5", lastOrder(u).money);
        assertEquals(125, lastOrder(u).diamonds);
        // Once the first order is paid, 12.5 yuan has been recharged today, which brings up the
        // reminder on the next confirm.
        server.markPaid(lastOrder(u).no);

        // Kept so the test can show that no new order exists until the dialog is confirmed.
        String first = lastOrder(u).no;
        tap(r.findViewById(R.id.tv_queding));
        // The reminder quotes today's paid sum, the 12.5 yuan from the order just marked paid.
        Jobs.waitUntil("the reminder", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Jobs.texts(ShadowDialog.getLatestDialog()).contains("您今日已充值12.5元，请理性消费，确定继续充值吗？"));
        assertEquals(first, lastOrder(u).no);   // nothing ordered before the user confirms
        tap(Jobs.shownDialog().findViewById(R.id.tv_confirm));
        // A different newest order number means confirming created the second order, which is
        // still unpaid.
        Jobs.waitUntil("the second order", () -> !first.equals(lastOrder(u).no));
        assertFalse(lastOrder(u).paid);
    }

    /** J90: a user on H5 WeChat pay (wxPayState 2) choosing WeChat gets the payment page opened in the browser. */
    @Test
    public void h5WeChatPayOpensThePage() {
        User u = Jobs.login("15200001004");
        u.wxPayState = 2;
        RechargeActivity r = recharge(mine(u), u).get();
        tap(r.findViewById(R.id.ll_weixin));
        tap(r.findViewById(R.id.tv_queding));
        // Only an ACTION_VIEW intent counts; other activities started in the meantime are skipped.
        Intent view = awaitIntent("the browser", i -> Intent.ACTION_VIEW.equals(i.getAction()));
        Store.Order o = lastOrder(u);
        // The browser URL is the stub server's html/wxpay page, carrying the new order's number.
        assertEquals(Jobs.server().baseUrl() + "html/wxpay?orderNo=" + o.no, view.getDataString());
        // No package was tapped, so the order uses the default 6 yuan: 6 × 10 = 60 diamonds.
        assertEquals(60, o.diamonds);
        assertFalse(o.paid);
    }

    /**
     * J91: a man without diamonds taps voice match: the quick top-up opens; WeChat pay of the 6 yuan package goes to
     * WeChat; WeChat reports it paid to the app's pay callback, the dialog closes, and the match now opens.
     */
    @Test
    public void quickTopUpWithWeChat() {
        StubServer server = Jobs.server();
        // Installs a package named com.tencent.mm with pay-entry metadata and a signature, so that
        // the app's WeChat pay request is sent as an intent to that package.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        wx.signatures = new Signature[]{new Signature("0102")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        User u = Jobs.login("15200001005");
        MainActivity main = Jobs.launchMain(u).get();
        // The voice-match entry exists only once the home tab is built.
        Jobs.waitUntil("the home tab", () -> main.findViewById(R.id.rl_dataing) != null);
        // This user has no diamonds, so the tap opens the top-up dialog instead of the match.
        tap(main.findViewById(R.id.rl_dataing));
        Jobs.waitUntil("the top-up dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_diamand_num) != null);
        Dialog d = Jobs.shownDialog();
        RecyclerView packs = d.findViewById(R.id.recyclerview), types = d.findViewById(R.id.rv_type);
        // Four packages and a shown balance of 0 mean the dialog's data has arrived.
        Jobs.waitUntil("the packages", () -> packs.getAdapter().getItemCount() == 4 && "0".equals(((TextView) d.findViewById(R.id.tv_diamand_num)).getText().toString()));
        // Tapping a package before choosing a pay type gives the 请选择支付方式 toast and creates no
        // order.
        tap(row(packs, 0));
        Jobs.settle(50);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertNull(lastOrder(u));

        // Row 1 of the type list selects WeChat, the pay type the intent below goes to.
        tap(row(types, 1));
        tap(row(packs, 0));
        // The pay request leaves the app as an intent addressed to the com.tencent.mm package.
        Intent toWeChat = awaitIntent("WeChat", i -> i.getComponent() != null && "com.tencent.mm".equals(i.getComponent().getPackageName()));
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        Store.Order o = lastOrder(u);
        assertEquals(60, o.diamonds);
        assertFalse(o.paid);

        // The order is paid on the server before WeChat's answer is delivered, so whatever the app
        // reads after the answer already includes the 60 diamonds.
        assertTrue(server.markPaid(o.no));
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = o.no;
        weChatAnswers(main, resp);
        // Waits for the app's pay entry activity that the delivered answer starts.
        Jobs.nextOf(WXPayEntryActivity.class);
        Jobs.waitUntil("the dialog closes", () -> !d.isShowing());
        // With the credit in place, the same tap now starts the matching screen instead of the
        // dialog.
        tap(main.findViewById(R.id.rl_dataing));
        Jobs.awaitStart(VideoOnlineMatchingActivity.class);
    }

    /** WeChat's answer, sent to the app's WXPayEntryActivity as the WeChat app sends it. */
    private static void weChatAnswers(Activity app, PayResp resp) {
        // Packs the PayResp into a bundle with the SDK's token key and sends it through
        // MMessageActV2 to WXPayEntryActivity in the app's own package, the route the WeChat app
        // uses; the assertion requires send to report success.
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.launchMode = 0;
        args.bundle = b;
        assertTrue(MMessageActV2.send(app, args));
    }

    /** J94: wallet → 卡包 shows free video minutes and chat coupons (99+ above 99); its list shows the minute records. */
    @Test
    public void cardBagAndFreeTimeRecords() {
        User u = Jobs.login("15200001006");
        // Grants 150 minutes labelled 新人礼包; the same label and amount appear later in the record
        // list.
        WalletRoutes.grantFreeTime(u, 150, "新人礼包");
        u.chatCoupons = 4;
        MainActivity main = mine(u);
        tap(main.findViewById(R.id.ll_myWallet));
        MyWalletActivity w = Jobs.nextOf(MyWalletActivity.class);
        tap(w.findViewById(R.id.ll_card_bag));
        CardBagActivity bag = Jobs.nextOf(CardBagActivity.class);
        // 150 is above 99, so the video count shows 99+; the 4 coupons are shown as they are.
        assertEquals("99+", text(bag, R.id.tv_video_count));
        assertEquals("4", text(bag, R.id.tv_text_count));
        tap(bag.findViewById(R.id.tv_list));
        FreeTimeCallActivity list = Jobs.nextOf(FreeTimeCallActivity.class);
        Jobs.waitUntil("the record", () -> Jobs.texts(list).contains("视频通话免费时长150分钟"));
        assertTrue(Jobs.texts(list).contains("+150"));
        assertTrue(Jobs.texts(list).contains("新人礼包"));
    }

    /** Mine → 邀请好友. */
    private static NewInviteActivity invite(User u) {
        MainActivity main = mine(u);
        tap(main.findViewById(R.id.ll_yaoqing));
        NewInviteActivity a = Jobs.nextOf(NewInviteActivity.class);
        // The 10% reward text shows once the invite data has loaded.
        Jobs.waitUntil("the invite page", () -> text(a, R.id.tv_award_man).equals("邀请奖励:10%"));
        return a;
    }

    /** The nicks of the invitee rows. */
    private static List<String> nicks(NewInviteActivity p) {
        // Each position is bound off-screen through bound() instead of being read from laid-out
        // rows, so every invitee is read even when the list shows only some of them.
        RecyclerView rv = p.findViewById(R.id.rv_user);
        List<String> out = new java.util.ArrayList<>();
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            out.add(((TextView) bound(rv, k).findViewById(R.id.tv_nickname)).getText().toString());
        }
        return out;
    }

    /**
     * Creates a completed user with the given sex and nick whose fromUserId points at the inviter;
     * when paid is not null, an order of that amount is created and marked paid, so it counts
     * toward the inviter's income.
     */
    private static User invitee(User of, int sex, String nick, String paid) {
        Store db = Jobs.server().store();
        User v = db.newUser(null);
        v.iswanshan = 1;
        v.sex = sex;
        v.nick = nick;
        v.fromUserId = of.id;
        // The order's diamond count is 0; only its money is used by the invite figures checked
        // here.
        if (paid != null) db.markPaid(db.newOrder(v.id, paid, 0).no);
        return v;
    }

    /** J96: the invite page shows the code, the income from invitees' recharges, invitees by sex, search and rules. */
    @Test
    public void invitePageListsInviteesBySex() {
        User u = Jobs.login("15200001007");
        User a = invitee(u, 1, "阿强", "30");
        invitee(u, 1, "阿伟", null);
        // The paid sums are 30 + 98 = 128 yuan, and 10% of that is 12.8, the income asserted
        // below.
        invitee(u, 2, "小兰", "98");
        NewInviteActivity p = invite(u);
        assertEquals("复制邀请码：" + u.code, text(p, R.id.tv_qrcode));
        assertEquals("12.8", text(p, R.id.tv_coin_count));
        // The first tab lists the men (sex 1), including the unpaid 阿伟.
        Jobs.waitUntil("the men", () -> nicks(p).equals(List.of("阿强", "阿伟")));
        // The binding entry stays hidden here because this user's id was not added to
        // WalletRoutes.bindAuth.
        assertEquals(View.GONE, p.findViewById(R.id.rl_binding).getVisibility());

        tap(p.findViewById(R.id.rl_right));
        // The right tab lists only the woman, 小兰.
        Jobs.waitUntil("the women", () -> nicks(p).equals(List.of("小兰")));
        tap(p.findViewById(R.id.rl_left));
        Jobs.waitUntil("the men again", () -> nicks(p).size() == 2);
        ((EditText) p.findViewById(R.id.et_search)).setText(a.usercode);
        tap(p.findViewById(R.id.tv_search));
        // Searching by 阿强's usercode narrows the list to him alone.
        Jobs.waitUntil("the search", () -> nicks(p).equals(List.of("阿强")));
        // His row shows the 30 he recharged.
        assertEquals("+30", ((TextView) row(p.findViewById(R.id.rv_user), 0).findViewById(R.id.tv_total_reward)).getText().toString());

        tap(p.findViewById(R.id.tv_qrcode));
        // Tapping the code label copies the bare invite code to the clipboard.
        assertEquals(u.code, ((android.content.ClipboardManager) p.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(p.findViewById(R.id.iv_rule));
        assertTrue(Jobs.texts(Jobs.shownDialog()).contains("好友通过你的邀请码注册，你可获得其充值金额10%的奖励"));
    }

    /** J97: an agent binds an account by its ID: the server keeps the request for review and the record lists it. */
    @Test
    public void bindInviteeAndSeeRecords() {
        User u = Jobs.login("15200001008");
        // Adding the id to bindAuth makes the binding entry visible on the invite page.
        WalletRoutes.bindAuth.add(u.id);
        Store db = Jobs.server().store();
        User other = db.newUser(null);
        other.nick = "路人甲";
        NewInviteActivity p = invite(u);
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_binding).getVisibility());
        tap(p.findViewById(R.id.rl_binding));
        Dialog d = Jobs.shownDialog();
        tap(d.findViewById(R.id.tv_confirm));
        Jobs.settle(50);
        // An empty ID is refused on the device, with no server request awaited.
        assertEquals("请输入邮箱和手机号后4位", ShadowToast.getTextOfLatestToast());

        ((EditText) d.findViewById(R.id.et_id)).setText("999999999");
        tap(d.findViewById(R.id.tv_confirm));
        // An unknown ID reaches the server, which answers 用户不存在.
        Jobs.waitUntil("the refusal", () -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) d.findViewById(R.id.et_id)).setText(other.usercode);
        tap(d.findViewById(R.id.tv_confirm));
        Jobs.waitUntil("the request", () -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // An accepted request closes the dialog.
        assertFalse(d.isShowing());

        tap(p.findViewById(R.id.rl_binding));
        tap(Jobs.shownDialog().findViewById(R.id.tv_binding_record));
        InviteBindingRecordActivity rec = Jobs.nextOf(InviteBindingRecordActivity.class);
        Jobs.waitUntil("the record", () -> Jobs.texts(rec).contains("路人甲"));
    }

    /** J98: exporting records first asks for an e-mail (checked by the server), then mails the chosen dates' record. */
    @Test
    public void bindEmailThenExportRecords() {
        User u = Jobs.login("15200001009");
        // Adding the id to fromsAuth makes the server accept this user's export.
        WalletRoutes.fromsAuth.add(u.id);
        NewInviteActivity p = invite(u);
        tap(p.findViewById(R.id.tv_record));
        Dialog mail = Jobs.shownDialog();
        ((EditText) mail.findViewById(R.id.et_email)).setText("abc");
        tap(mail.findViewById(R.id.tv_confirm));
        Jobs.settle(50);
        // "abc" is refused on the device after a short settle, while "a@b" gets past that check
        // and is refused by the server.
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.et_email)).setText("a@b");
        tap(mail.findViewById(R.id.tv_confirm));
        Jobs.waitUntil("the server's refusal", () -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) mail.findViewById(R.id.et_email)).setText("agent@example.com");
        tap(mail.findViewById(R.id.tv_confirm));
        Jobs.waitUntil("bound", () -> !mail.isShowing());

        // Taps again on each poll until a new dialog with a start-time field replaces the mail
        // dialog; the page has to learn that an e-mail is now bound before it offers the export.
        Jobs.waitUntil("the page re-read", () -> {
            tap(p.findViewById(R.id.tv_record));
            Jobs.settle(50);
            return ShadowDialog.getLatestDialog() != mail && ShadowDialog.getLatestDialog().findViewById(R.id.tv_start_time) != null;
        });
        Dialog export = Jobs.shownDialog();
        tap(export.findViewById(R.id.ll_start_time));
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 0, 1);
        // DatePickerDialog months are zero-based, so 0 is the first month; button1 is the dialog's
        // positive button.
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        tap(export.findViewById(R.id.ll_end_time));
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2026, 0, 31);
        tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        tap(export.findViewById(R.id.tv_confirm));
        Jobs.waitUntil("the export", () -> "邀请记录已发送至agent@example.com".equals(ShadowToast.getTextOfLatestToast()));
        // The server records each export as "id email start end", with the dates written in ISO
        // form.
        assertTrue(WalletRoutes.exports.contains(u.id + " agent@example.com 2026-01-01 2026-01-31"));
    }

    /** Mine → 认证中心, the three rows read. */
    private static MyAuthenticationActivity authCenter(User u) {
        // Camera and storage permissions are granted before the screens open, for the photo and
        // selfie steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mine(u);
        tap(main.findViewById(R.id.ll_autony_shiming));
        MyAuthenticationActivity a = Jobs.nextOf(MyAuthenticationActivity.class);
        // All three auth rows are loaded before the buttons are read.
        Jobs.waitUntil("the auth list", () -> ((RecyclerView) a.findViewById(R.id.recy_auth)).getAdapter().getItemCount() == 3);
        return a;
    }

    private static TextView authButton(MyAuthenticationActivity a, int k) {
        // Row k's action button, whose text shows that auth's state.
        return row(a.findViewById(R.id.recy_auth), k).findViewById(R.id.go_auth);
    }

    /** J99 + J102: the auth center lists real-person, real-name and mobile; real-name is checked, rewarded and shown done. */
    @Test
    public void authCenterAndRealNameAuth() {
        User u = Jobs.login("15200001010");
        MyAuthenticationActivity a = authCenter(u);
        assertEquals("去认证", authButton(a, 0).getText().toString());
        assertEquals("去认证", authButton(a, 1).getText().toString());
        // Only the third row, mobile, starts as 已认证.
        assertEquals("已认证", authButton(a, 2).getText().toString());
        assertTrue(Jobs.texts(a).contains("实名认证"));
        assertTrue(Jobs.texts(a).contains("+10钻石"));

        tap(authButton(a, 1));
        Intent open = Jobs.awaitStart(ReallyAuthActivity.class);
        ReallyAuthActivity r = (ReallyAuthActivity) Jobs.open(open);
        tap(r.findViewById(R.id.llVerify));
        // The empty name is refused on the device at once, so the toast is read without waiting.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.etName)).setText("张三");
        tap(r.findViewById(R.id.llVerify));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.etNumber)).setText("110101199003071234");
        tap(r.findViewById(R.id.llVerify));
        // The server refuses this number, and u.status stays 0.
        Jobs.waitUntil("the refusal", () -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, u.status);
        ((EditText) r.findViewById(R.id.etNumber)).setText("110101199003076632");
        tap(r.findViewById(R.id.llVerify));
        Jobs.waitUntil("verified", r::isFinishing);
        // Status 2 and 10 diamonds are the verified state and the +10 reward.
        assertEquals(2, u.status);
        assertEquals(10, u.diamonds);
        // The finished screen's result code and intent are handed to the auth center by hand, as
        // when returning from it; the center then redraws row 1.
        shadowOf(a).receiveResult(open, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        Jobs.waitUntil("shown done", () -> "已认证".equals(authButton(a, 1).getText().toString()));
        // A completed auth's button is disabled.
        assertFalse(authButton(a, 1).isEnabled());
    }

    /**
     * Writes a 40×40 single-colour PNG into the cache dir and returns its file Uri; it is used as
     * both the picked photo and the selfie.
     */
    private static Uri photo(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream os = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return Uri.fromFile(f);
    }

    /** The steps of J100/J101 on their screen: pick a photo, take the selfie; both upload, then the check is sent. */
    private static void realPerson(Activity s) throws Exception {
        tap(s.findViewById(R.id.tvSubmit));
        // Submitting before any image only gives the 请先上传图片 toast.
        assertEquals("请先上传图片", ShadowToast.getTextOfLatestToast());
        tap(s.findViewById(R.id.personPic));
        // The picker intent that the tap started is answered with RESULT_OK and the PNG's Uri.
        shadowOf(s).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(photo(s, "me.png")));
        Jobs.settle(500);   // compressed and uploaded
        tap(s.findViewById(R.id.tvSubmit));
        // With the photo in place, submit now opens CameraActivity for the selfie, answered the
        // same way.
        Intent camera = Jobs.awaitStart(CameraActivity.class);
        shadowOf(s).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(photo(s, "selfie.png")));
        Jobs.waitUntil("sent for review", s::isFinishing);
    }

    /** J100: a woman's real-person check (photo + live selfie) goes to review; the auth center shows 审核中. */
    @Test
    public void womanRealPersonAuthGoesToReview() throws Exception {
        // The 2 logs in a woman, so authCenter's first row opens RealPersonAuthActivity.
        User u = Jobs.login("15200001011", 2);
        MyAuthenticationActivity a = authCenter(u);
        tap(authButton(a, 0));
        Intent open = Jobs.awaitStart(RealPersonAuthActivity.class);
        RealPersonAuthActivity s = (RealPersonAuthActivity) Jobs.open(open);
        realPerson(s);
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        // isReal 1 is the in-review state that follows the submission.
        assertEquals(1, u.isReal);
        String[] pics = WalletRoutes.realPics.get(u.id);
        // The uploaded photo's URL, with the server's upload/ prefix stripped, names a file the
        // store holds.
        assertNotNull(Jobs.server().store().file(pics[0].substring((Jobs.server().baseUrl() + "upload/").length())));
        shadowOf(a).receiveResult(open, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        Jobs.waitUntil("shown in review", () -> "审核中".equals(authButton(a, 0).getText().toString()));
    }

    /** J101: a man's real-person check goes the same way through his own screen. */
    @Test
    public void manRealPersonAuthGoesToReview() throws Exception {
        User u = Jobs.login("15200001012");
        MyAuthenticationActivity a = authCenter(u);
        tap(authButton(a, 0));
        // For a man, the same first row opens RealPersonManActivity, which realPerson drives
        // through the same steps.
        RealPersonManActivity s = (RealPersonManActivity) Jobs.open(Jobs.awaitStart(RealPersonManActivity.class));
        realPerson(s);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, u.isReal);
    }
}
