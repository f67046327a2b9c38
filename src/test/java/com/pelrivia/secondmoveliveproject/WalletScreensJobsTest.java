/*
 * Robolectric tests that drive the app from launch through its wallet, bill, withdrawal,
 * conversion, VIP, nobility, team and verification-rule screens against an in-process stub server.
 * Each test logs a user in through Jobs, seeds that user's fields or the server's Store directly,
 * presses views with tap and reads them back with text, texts, rows and row. Robolectric does not
 * run the screens the app starts, so a test either takes the started intent and builds the
 * activity itself or gets the activity from Jobs.nextOf. Server-side effects are asserted on the
 * same User objects and Store that the app's requests change, so balances can be checked without
 * another request.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.pelrivia.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.home.WebViewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.AccountDetailactivity;
import com.pelrivia.secondmoveliveproject.activity.mine.CharmDetailListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DiamondListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MoneyConversionActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.VipNewActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.WithdrawDepositActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.AuthRuleActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.stubserver.MineRoutes;
import com.pelrivia.stubserver.Store;
import com.pelrivia.stubserver.User;
import com.pelrivia.stubserver.WalletRoutes;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

/** Bills, withdrawing, converting, VIP, nobility, my team and the verification rules, from the app's start. Phones 1530000xxxx. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensJobsTest {
    @Before
    public void freshIm() {
        // Gives each test a fresh IM manager, so nothing from an earlier test carries over.
        V2TIMManager.reset();
        // a new process: ButterKnife's one-tap-at-a-time flag starts free
        try {
            // ButterKnife keeps its debounce flag in a static field, and static fields survive
            // across tests in the same JVM; if an earlier test ended before the flag was
            // re-enabled, every tap in the next test would be dropped.
            java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            f.setAccessible(true);
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A failed lookup stops setup outright instead of letting the tests run with taps that
            // might be ignored.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing view gives "" rather than throwing, so a condition comparing this text simply
     * stays false until the view exists and holds the expected text.
     */
    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** A tap a while after the last one (the app's click handlers ignore taps that come too close together). */
    private static void tap(View v) {
        // Advances the main looper's clock by 600 ms, so the debounce window of any earlier tap
        // has passed before this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here instead of later.
        assertTrue(v.performClick());
        // Runs what the click posted to the main thread before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logged in, launched, on the Mine tab with the profile read. */
    private static ActivityController<MainActivity> mine(User u) {
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        tap(c.get().findViewById(R.id.ll_tab4));
        // The full-width colon in "ID：" is part of the expected text; a match shows that the
        // profile answer has been bound, not just that the tab is showing.
        Jobs.waitUntil("the Mine profile", () -> text(c.get(), R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return c;
    }

    /** Mine → 我的钱包, with its balances read. */
    private static ActivityController<MyWalletActivity> wallet(MainActivity main, User u) {
        tap(main.findViewById(R.id.ll_myWallet));
        // The app only queues the intent; building and setting up the activity from that intent
        // runs its create, start and resume the way a real launch would.
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class, Jobs.awaitStart(MyWalletActivity.class)).setup();
        // Comparing with the server-side User's diamonds shows that the wallet's first load has
        // arrived.
        Jobs.waitUntil("the wallet", () -> text(c.get(), R.id.tv_zhuanshi).equals(String.valueOf(u.diamonds)));
        return c;
    }

    /**
     * Walks the shared order list from its end, so the user's newest order is returned; gives null
     * when the user has no order.
     */
    private static Store.Order lastOrder(User u) {
        List<Store.Order> all = Jobs.server().store().orders();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).userId == u.id) return all.get(i);
        return null;
    }

    /** The texts of all rows of a list (each bound by its adapter). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new java.util.ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        // Each position gets its own bound holder, so every item is read, whether or not the list
        // has laid out any children.
        for (int k = 0; k < a.getItemCount(); k++) out.addAll(texts(row(rv, k)));
        return out;
    }

    /** The texts in a row, in layout order. */
    private static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        // Depth-first: a view's own text comes before its children's, and any TextView subclass,
        // such as an EditText, counts too.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(RecyclerView rv, int k) {
        RecyclerView.Adapter a = rv.getAdapter();
        // The holder is made with the list as its parent but never attached; clicks on its views
        // still reach the listeners the adapter set when binding.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(k));
        a.bindViewHolder(h, k);
        return h.itemView;
    }

    /** The pay-method dialog: picks Alipay (no Alipay app here, so the SDK answers not paid). */
    private static void payWithAlipay() {
        // Only a showing AlertDialog counts, so a dialog of another kind that happens to be the
        // latest is not mistaken for the pay-method list.
        Jobs.waitUntil("the pay methods", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("支付宝支付", d.getListView().getAdapter().getItem(0).toString());
        // Fires the list's item-click listener for position 0 (Alipay) without any layout.
        d.getListView().performItemClick(null, 0, 0);
        // The failure toast is the only sign that the pay answer came back; the order stays
        // unpaid.
        Jobs.waitUntil("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J86: the level follows the user's own figures by the served table: a man who recharged 128 yuan is at wealth Lv2. */
    @Test
    public void wealthLevelFollowsRecharges() {
        User u = Jobs.login("15300000007");
        Store db = Jobs.server().store();
        // The order is marked paid before launch, so the wallet's first load already counts the
        // 128-yuan recharge.
        db.markPaid(db.newOrder(u.id, "128", 1280).no);
        MyWalletActivity w = wallet(mine(u).get(), u).get();
        assertEquals("2", text(w, R.id.tv_goddess_value));
        tap(w.findViewById(R.id.ll_goddess));
        assertEquals("我的财富等级：Lv2", text(Jobs.nextOf(GoddessLevelRuleActivity.class), R.id.tv_my_level));
    }

    /** J93: sign-in and a paid recharge reach the ledger: the bill and the diamond list show them; the charm list is empty. */
    @Test
    public void billAndDetailLists() {
        User u = Jobs.login("15300000001");
        ActivityController<MainActivity> main = mine(u);
        // Waiting for the card's text makes sure the sign-in state has loaded before the sign-in
        // button is pressed.
        Jobs.waitUntil("the sign-in card", () -> text(main.get(), R.id.tv_sign_in_days).equals("已连续签到0天"));
        tap(main.get().findViewById(R.id.ll_signIn));
        // The reward lands on the server-side User, so the test reads it there instead of from a
        // screen.
        Jobs.waitUntil("the sign-in reward", () -> u.diamonds == 10);
        Store db = Jobs.server().store();
        // The 60 passed here comes back in the bill as the "+60 … 钻石" row.
        db.markPaid(db.newOrder(u.id, "6", 60).no);
        MyWalletActivity w = wallet(main.get(), u).get();

        tap(w.findViewById(R.id.tilt_right_tv));
        AccountDetailactivity bill = Jobs.nextOf(AccountDetailactivity.class);
        RecyclerView list = bill.findViewById(R.id.recyview_black_list);
        // Two entries: the sign-in reward (+10) and the paid recharge (+60).
        Jobs.waitUntil("the bill", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(list, 0)).containsAll(List.of("+60", "充值", "钻石")));   // newest first
        assertTrue(rows(list).containsAll(List.of("+10", "签到")));
        assertEquals("账单", text(bill, R.id.tv_title));

        tap(w.findViewById(R.id.ll_zuanshimingX));
        DiamondListActivity diamonds = Jobs.nextOf(DiamondListActivity.class);
        RecyclerView dl = diamonds.findViewById(R.id.recyview_black_list);
        // The diamond records hold the same two entries as the bill.
        Jobs.waitUntil("the diamond records", () -> dl.getAdapter().getItemCount() == 2);
        tap(w.findViewById(R.id.ll_itemMeLZ));
        CharmDetailListActivity charm = Jobs.nextOf(CharmDetailListActivity.class);
        Jobs.waitUntil("no charm records", () -> charm.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    /**
     * J92: the wallet's cash (coins / 10) is withdrawn: an empty amount and more than the balance are refused, 20 yuan
     * is requested and lowers the coins; 100 coins become 100 diamonds; the wallet shows both on return, the bill too.
     */
    @Test
    public void withdrawAndConvert() {
        User u = Jobs.login("15300000002");
        // Set before the wallet opens, so its first load shows 500 coins, that is 500 / 10 = 50
        // yuan.
        u.jinbi = 500;
        ActivityController<MyWalletActivity> wc = wallet(mine(u).get(), u);
        MyWalletActivity w = wc.get();
        assertEquals("≈50元", text(w, R.id.tv_ketixianMoney));

        tap(w.findViewById(R.id.tv_tixian));
        WithdrawDepositActivity wd = Jobs.nextOf(WithdrawDepositActivity.class);
        Jobs.waitUntil("the cash", () -> text(wd, R.id.tv_ketixianMoney).equals("可提现金额：50元"));
        ((EditText) wd.findViewById(R.id.et_account)).setText("user@example.com");
        tap(wd.findViewById(R.id.tv_submit));
        // An empty amount is refused with no wait for a server answer, so settling briefly is
        // enough before reading the toast.
        Jobs.settle(50);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) wd.findViewById(R.id.et_money)).setText("60");
        tap(wd.findViewById(R.id.tv_submit));
        // 60 yuan exceeds the 50 on offer; the coins stay at 500, so nothing was deducted.
        Jobs.waitUntil("the refusal", () -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, u.jinbi);
        ((EditText) wd.findViewById(R.id.et_money)).setText("20");
        tap(wd.findViewById(R.id.tv_submit));
        Jobs.waitUntil("the request", () -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // 20 yuan costs 20 × 10 = 200 coins: 500 − 200 = 300, which the withdrawal screen then
        // shows as 30 yuan.
        assertEquals(300, u.jinbi);
        // The stub server records each request as "userId amount account".
        assertTrue(WalletRoutes.withdrawals.contains(u.id + " 20 user@example.com"));
        Jobs.waitUntil("the new cash", () -> text(wd, R.id.tv_ketixianMoney).equals("可提现金额：30元"));

        // Pausing and resuming stands for coming back to the wallet, which reloads its balances.
        wc.pause().resume();
        Jobs.waitUntil("the wallet's coins", () -> text(w, R.id.tv_jinbi).equals("300"));
        tap(w.findViewById(R.id.tv_duihuan));
        MoneyConversionActivity mc = Jobs.nextOf(MoneyConversionActivity.class);
        assertEquals("可兑换金币：300", text(mc, R.id.tv_duihuan));
        Jobs.waitUntil("the rate", () -> text(mc, R.id.tv_rate).equals("兑换比例：1金币=1钻石"));
        ((EditText) mc.findViewById(R.id.et_jinbi)).setText("100");
        // The expected diamonds appear as soon as the amount is typed, before any submit, at the
        // 1:1 rate from the line above.
        assertEquals("可得钻石：100", text(mc, R.id.tv_result));
        tap(mc.findViewById(R.id.tv_submit));
        // The conversion screen closes itself on success; by then 100 coins have become 100
        // diamonds, leaving 300 − 100 = 200 coins.
        Jobs.waitUntil("the conversion", () -> mc.isFinishing());
        assertEquals(100, u.diamonds);
        assertEquals(200, u.jinbi);
        wc.pause().resume();
        Jobs.waitUntil("the new balances", () -> text(w, R.id.tv_zhuanshi).equals("100") && text(w, R.id.tv_jinbi).equals("200"));

        tap(w.findViewById(R.id.tilt_right_tv));
        AccountDetailactivity bill = Jobs.nextOf(AccountDetailactivity.class);
        RecyclerView list = bill.findViewById(R.id.recyview_black_list);
        Jobs.waitUntil("the bill", () -> list.getAdapter().getItemCount() == 3);
        // Three entries: the withdrawal (−200 coins), the conversion's coin side (−100) and its
        // diamond side (+100).
        assertTrue(rows(list).containsAll(List.of("-200", "提现", "-100", "兑换钻石", "+100", "金币兑换")));
    }

    /** A woman with two photos who follows u (her profile is reached from his fans list). */
    private static User fan(User of) {
        // A new user with no phone number; the fields set below give her a fan profile with two
        // photos.
        User w = Jobs.server().store().newUser(null);
        w.iswanshan = 1;
        w.sex = 2;
        w.nick = "小雨";
        // The photos point at the stub server's upload path, so the profile can load them.
        String files = Jobs.server().baseUrl() + BaseNetWorkAllApi.APP_UPLOAD;
        // Two URLs joined by a comma make the profile list two photos.
        w.xingxiang = files + "p1.jpg," + files + "p2.jpg";
        // She follows the given user, which puts her in his fans list as his one fan.
        MineRoutes.follow(w, of);
        return w;
    }

    /** Taps the profile's second photo. */
    private static void tapSecondPhoto(PersonalDetailsActivity p) {
        RecyclerView photos = p.findViewById(R.id.recy_photo);
        Jobs.waitUntil("two photos", () -> photos.getAdapter().getItemCount() == 2);
        // Without a measure and layout the list holds no holders, and
        // findViewHolderForAdapterPosition would give null for position 1.
        photos.scrollToPosition(1);   // the user swipes to the second photo
        photos.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        photos.layout(0, 0, 1000, 300);
        // A direct click, not tap, so there is no debounce wait before it.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
    }

    /**
     * J95: a non-VIP man taps a woman's second photo: the VIP page opens. He opens a month of VIP with Alipay: the
     * order stays unpaid and nothing changes (still not VIP); once it is paid the page shows VIP and, back on her
     * profile, the second photo opens.
     */
    @Test
    public void vipGateOpensAfterPaidOrder() {
        User u = Jobs.login("15300000003");
        User w = fan(u);
        MainActivity main = mine(u).get();
        // The fan count shows that the follow made in fan is visible to the app before the fans
        // screen is opened.
        Jobs.waitUntil("one fan", () -> text(main, R.id.tv_fensiNum).equals("1"));
        tap(main.findViewById(R.id.rl_fensi));
        FollowersAndFansActivity fans = Jobs.nextOf(FollowersAndFansActivity.class);
        Jobs.waitUntil("the fans list", () -> Jobs.texts(fans).contains(w.nick));
        // Reaches the first row by view position: the content root's first child is taken as the
        // list, its first child as the row, and that row's first child is clicked.
        ViewGroup list = (ViewGroup) ((ViewGroup) fans.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        // The row click only queues an intent to the profile screen; it is built here so the photo
        // can be tapped.
        ActivityController<PersonalDetailsActivity> pc = Robolectric.buildActivity(PersonalDetailsActivity.class, Jobs.awaitStart(PersonalDetailsActivity.class)).setup();
        tapSecondPhoto(pc.get());

        // A non-VIP user who taps the second photo gets the VIP page started instead of the photo.
        ActivityController<VipNewActivity> vc = Robolectric.buildActivity(VipNewActivity.class, Jobs.awaitStart(VipNewActivity.class)).setup();
        VipNewActivity vip = vc.get();
        assertEquals("未开通VIP", text(vip, R.id.tvVipStatus));
        RecyclerView prices = vip.findViewById(R.id.recyclerPrice);
        Jobs.waitUntil("the prices", () -> prices.getAdapter().getItemCount() == 3);
        tap(vip.findViewById(R.id.tvOpen));
        // Until the agreement box is checked, tvOpen only shows this toast and starts no order.
        assertEquals("请先阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) vip.findViewById(R.id.chckBox)).setChecked(true);
        // A 1000 × 1000 layout makes room for holders for all three price rows, so position 0 can
        // be tapped.
        prices.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        prices.layout(0, 0, 1000, 1000);
        tap(prices.findViewHolderForAdapterPosition(0).itemView);
        // Picking the first price shows 30 yuan, which becomes the new order's amount.
        assertEquals("30", text(vip, R.id.tv_price));
        tap(vip.findViewById(R.id.tvOpen));
        payWithAlipay();
        Store.Order o = lastOrder(u);
        assertEquals("30", o.money);
        assertFalse(o.paid);

        // The pay SDK answered "not paid", so resuming must leave the page and the server-side
        // User without VIP.
        vc.pause().resume();   // back from the payment, unpaid
        Jobs.settle(300);
        assertEquals("未开通VIP", text(vip, R.id.tvVipStatus));
        assertEquals(0, u.vipstate);

        // Marking the order paid on the server is what grants VIP; the next resume reloads the
        // status.
        assertTrue(Jobs.server().markPaid(o.no));
        vc.pause().resume();
        Jobs.waitUntil("VIP", () -> text(vip, R.id.tvVipStatus).equals("VIP"));
        // Closing the VIP page before resuming the profile stands for the user going back to her
        // profile.
        vc.pause().stop().destroy();
        pc.pause().resume();   // back on her profile
        Jobs.settle(300);
        tapSecondPhoto(pc.get());
        // A showing dialog that is not an AlertDialog is the photo viewer, not the pay-method
        // list.
        Jobs.waitUntil("the photo opens", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Intent next;
        // Takes every intent the app has started and still queued, checking that none of them is
        // for the VIP page.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertFalse("no VIP page now", VipNewActivity.class.getName().equals(next.getComponent() == null ? "" : next.getComponent().getClassName()));
        }
    }

    /** J95: Mine → 贵族 lists the seven ranks; a paid 骑士 order makes the Mine tab show the rank. */
    @Test
    public void nobilityBoughtShowsOnMine() {
        User u = Jobs.login("15300000004");
        ActivityController<MainActivity> main = mine(u);
        tap(main.get().findViewById(R.id.ll_guizu));
        MineNobilityActivity n = Jobs.nextOf(MineNobilityActivity.class);
        RecyclerView ranks = n.findViewById(R.id.recyclerview);
        // Seven ranks, from 骑士 at position 0 to 大帝 at position 6.
        Jobs.waitUntil("the ranks", () -> ranks.getAdapter().getItemCount() == 7);
        assertEquals(List.of("骑士", "¥30/30天", "开通"), texts(row(ranks, 0)));
        assertEquals("大帝", texts(row(ranks, 6)).get(0));
        // The open button of a bound row keeps the adapter's listener, so this starts the 骑士 order
        // and its pay-method dialog.
        tap(row(ranks, 0).findViewById(R.id.tv_open));
        payWithAlipay();
        Store.Order o = lastOrder(u);
        assertFalse(o.paid);
        // An unpaid order gives no rank.
        assertEquals(0, u.nobleid);

        assertTrue(Jobs.server().markPaid(o.no));
        // Resuming the main screen reloads the Mine tab, which then shows the rank bought by the
        // paid order.
        main.pause().resume();   // back on the Mine tab
        Jobs.waitUntil("the rank", () -> text(main.get(), R.id.tv_guizudengji).equals("骑士"));
        assertEquals(1, u.isguizu);
        // The rank's end date is 30 days from today, written as an ISO date, matching the
        // "¥30/30天" price line.
        assertEquals(java.time.LocalDate.now().plusDays(30).toString(), u.guizutime);
    }

    /** J96: Mine → 我的团队 lists the members I invited with their earnings by kind and their own invite income. */
    @Test
    public void myTeamListsInvitees() {
        User u = Jobs.login("15300000005");
        Store db = Jobs.server().store();
        User v = db.newUser(null);
        v.nick = "小兰";
        v.sex = 2;
        v.iswanshan = 1;
        // v counts as u's invitee; x below is v's invitee, not u's.
        v.fromUserId = u.id;
        Store.ledger(v, "meili", 52, "礼物");
        Store.ledger(v, "meili", 3, "私信");
        Store.ledger(v, "jinbi", 30, "视频通话");
        User x = db.newUser(null);
        x.fromUserId = v.id;
        // x's paid 30-yuan recharge is what produces v's invite income of 3.
        db.markPaid(db.newOrder(x.id, "30", 300).no);
        MainActivity main = mine(u).get();
        tap(main.findViewById(R.id.ll_myTeam));
        MyTeamActivity t = Jobs.nextOf(MyTeamActivity.class);
        RecyclerView rv = t.findViewById(R.id.recyclerview);
        // Only direct invitees are listed: v appears and x does not.
        Jobs.waitUntil("the member", () -> rv.getAdapter().getItemCount() == 1);
        View r = row(rv, 0);
        assertEquals("小兰", ((TextView) r.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("ID：" + v.usercode, ((TextView) r.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("52", ((TextView) r.findViewById(R.id.tv_gift_income)).getText().toString());
        assertEquals("3", ((TextView) r.findViewById(R.id.tv_text_income)).getText().toString());
        assertEquals("30", ((TextView) r.findViewById(R.id.tv_video_income)).getText().toString());
        assertEquals("0", ((TextView) r.findViewById(R.id.tv_audio_income)).getText().toString());
        assertEquals("3", ((TextView) r.findViewById(R.id.tv_invite_income)).getText().toString());
        // The total is the sum of the figures above: 52 gift + 3 text + 30 video + 0 audio + 3
        // invite = 88.
        assertEquals("88", ((TextView) r.findViewById(R.id.tv_all_income)).getText().toString());
        // The copy button puts the member's user code on the clipboard.
        tap(r.findViewById(R.id.tv_copy));
        assertEquals(v.usercode, ((ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** J99: the authentication center's 认证规则 opens the server's rules page in the web page screen. */
    @Test
    public void verificationRulesPage() throws Exception {
        User u = Jobs.login("15300000006");
        MainActivity main = mine(u).get();
        tap(main.findViewById(R.id.ll_autony_shiming));
        MyAuthenticationActivity auth = Jobs.nextOf(MyAuthenticationActivity.class);
        tap(auth.findViewById(R.id.tvRule));
        Jobs.nextOf(AuthRuleActivity.class);
        // After the rule screen opens, a WebViewActivity start is expected, carrying the page's
        // url and title as extras.
        Intent web = Jobs.awaitStart(WebViewActivity.class);
        String url = web.getStringExtra("url");
        assertEquals(Jobs.server().baseUrl() + BaseNetWorkAllApi.HTML_AUTH_RULE, url);
        assertEquals("认证规则", web.getStringExtra("title"));
        // Fetches the rules page from the stub server over HTTP, so the test checks the served
        // content, not only the link.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The whole page is the assertion message, so a failure shows what was served.
            assertTrue(page, page.contains("实名认证") && page.contains("10钻石"));
        }
    }
}
