/*
 * Drives the circle screens under Robolectric as a user would. Each test seeds a circle and its
 * users in the StubServer's store through CirclesRoutes, then opens the circle's home by typing
 * its ID code on the main screen's special tab. From there it clicks, types and picks photos on
 * the screens that follow. Assertions read both the on-screen text and the seeded Circle and User
 * objects, whose fields the app's requests change on the server. The finders (find, list, qr,
 * findEdit) walk the view tree depth first and return the first match; rows and find lay lists out
 * first so their item views exist.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleCreateImageActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailSettingActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleGuardListActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleGuardModifyActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleGuardVipBuyActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinModelActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleManageActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleReleasePermissionsActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleReleaseTravelActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleSignInListActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleUpdateActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.TravelDetailActivity;
import com.pelrivia.stubserver.CirclesRoutes;
import com.pelrivia.stubserver.CirclesRoutes.Circle;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The circle screens reached from a circle's home, its settings and its management page (J36, J38, J40, J41, J45). */
@RunWith(RobolectricTestRunner.class)
public class CircleScreensJobsTest {
    /**
     * V2TIMManager.reset() runs before every test so each one begins from a fresh IM manager
     * state.
     */
    @Before
    public void freshIm() throws ReflectiveOperationException {
        V2TIMManager.reset();
        // The picker's double-tap guard holds lastClickTime in a static field, so it outlives a
        // single test. A quarter of Long.MIN_VALUE puts the last tap far in the past, yet a
        // difference such as now minus this value stays inside long range, where Long.MIN_VALUE
        // itself would overflow.
        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, Long.MIN_VALUE / 4);
    }

    /**
     * Creates the user directly in the server's store without logging in, so the app's session
     * stays with whoever Jobs.login chose. Every such user gets iswanshan = 1, sex = 2 and the
     * nick 圈主; tests overwrite nick or sex afterwards where they need another.
     */
    private static User owner(String phone) {
        User o = Jobs.server().store().newUser(phone);
        o.iswanshan = 1;
        o.sex = 2;
        o.nick = "圈主";
        return o;
    }

    /** A new launch as u; on the special tab the user types the circle's ID code: the circle's home. */
    private static ActivityController<CircleDetailActivity> byCode(User u, Circle c) {
        // Each call starts a new MainActivity, so after a logout the same circle can be opened
        // again as another user.
        MainActivity main = Jobs.launchMain(u).get();
        // The ID-code box sits on the special tab, so the tab is clicked and given 50 ms to settle
        // before the code is typed.
        main.findViewById(R.id.ll_special).performClick();
        Jobs.settle(50);
        ((EditText) main.findViewById(R.id.getCodeTv)).setText(c.shortId);
        // Typing the code alone starts the lookup. awaitStart yields the Intent the app fired, and
        // the activity is built from it with setup(), because Robolectric records started intents
        // without launching them.
        ActivityController<CircleDetailActivity> ctl = Robolectric.buildActivity(CircleDetailActivity.class,
                Jobs.awaitStart(CircleDetailActivity.class)).setup();
        // The title equals the circle's name only once the circle's details have arrived, so
        // callers never act on a screen that is still empty.
        Jobs.waitUntil("the circle's header", () -> c.name.equals(text(ctl.get(), R.id.tv_title)));
        return ctl;
    }

    private static CircleDetailActivity home(User u, Circle c) {
        return byCode(u, c).get();
    }

    /** The owner's way from the circle's home to its management page (settings, then 圈子管理). */
    private static CircleManageActivity manage(CircleDetailActivity a) {
        // Management is reached only through the gear's settings screen; the 圈子管理 row there is
        // found by the text the user reads.
        a.findViewById(R.id.iv_set).performClick();
        Activity set = Jobs.nextOf(CircleDetailSettingActivity.class);
        find(set.getWindow().getDecorView(), "圈子管理").performClick();
        return Jobs.nextOf(CircleManageActivity.class);
    }

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * the screen has no such view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<View> rows(RecyclerView rv) {
        // Measuring exactly at 1080 x 6000 and laying out makes the RecyclerView create and bind
        // its item views, which it has none of otherwise. Only rows that fit within those 6000
        // pixels are returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The first list of a screen built in code. */
    private static RecyclerView list(View v) {
        // Children are searched in order, so the first RecyclerView met wins. With none in the
        // tree the result is null, and rows then fails on it.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String rowText(View row) {
        // Each visible TextView under the row adds its text plus '|' in tree order. A row showing
        // 阿明 then 亲密度 30 gives "阿明|亲密度 30|", so tests check the pieces with contains.
        StringBuilder b = new StringBuilder();
        collect(row, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // An INVISIBLE or GONE view drops its whole subtree, so hidden labels never enter the row
        // text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }



    /** Taps the choice with this text in the showing dialog. */
    private static void choose(String text) {
        // Only the dialog returned by Jobs.shownDialog is searched.
        View v = find(Jobs.shownDialog().getWindow().getDecorView(), text);
        // Items of a ListView, such as an AlertDialog's choice list, carry no click listener of
        // their own. performItemClick with the item's position is what reaches the list's item
        // listener.
        if (v.getParent() instanceof ListView) {
            ListView lv = (ListView) v.getParent();
            lv.performItemClick(v, lv.getPositionForView(v), 0);
        } else {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        // Gives the click's follow-up 50 ms before the caller checks anything.
        Jobs.settle(50);
    }

    /** Taps the view showing this text (or its row) on the screen. */
    private static void tap(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        // A missing text fails here, with the text itself as the message, rather than as a
        // NullPointerException on the click.
        assertNotNull(text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        Jobs.settle(50);
    }

    private static View find(View v, String text) {
        // contentEquals compares the whole CharSequence, so styled text matches too, but a partial
        // text does not.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // A ListView creates its item views only on layout, so it is measured and laid out at 1080
        // x 3000 before its children are searched.
        if (v instanceof ListView) {
            ListView lv = (ListView) v;
            lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
            lv.layout(0, 0, 1080, 3000);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The user picks a photo of this name in the system picker the app opened. */
    private static void pick(Activity a, String name) throws Exception {
        // Writes a real 40 x 30 PNG into the activity's cache directory, so the app reads and
        // uploads an actual file.
        java.io.File photo = new java.io.File(a.getCacheDir(), name);
        try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
        }
        com.luck.picture.lib.entity.LocalMedia m = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/png");
        m.setRealPath(photo.getAbsolutePath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(m);
        // Calls the picker's result listener directly with the one picked photo, as the picker
        // would on return. The app must already have opened the picker (the tap on its add cell)
        // so that the listener set by that opening is the one called.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // Idling the main looper for 100 ms lets delayed posts the app makes after a pick run
        // before the usual settle.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Jobs.settle(100);
    }

    /** J41: the owner makes joining paid (an empty price is refused) and keeps posts to himself: a member has no publish button. */
    @Test
    public void joinModeAndPostingRights() {
        // Here the owner logs in and becomes the app's session, unlike users made with owner().
        User o = Jobs.login("13500000001");
        Circle c = CirclesRoutes.newCircle(o, "高尔夫圈");
        CircleManageActivity m = manage(home(o, c));
        // A new circle starts with free joining: 免费加入 on screen and isMoney = 1 on the server.
        assertEquals("免费加入", text(m, R.id.tv_join_model));
        m.findViewById(R.id.ll_join_model).performClick();
        CircleJoinModelActivity j = Jobs.nextOf(CircleJoinModelActivity.class);
        tap(j, "○ 付费加入");
        tap(j, "保存");
        // Choosing 付费加入 with no price is refused by toast and leaves the server as it was, hence
        // isMoney is still 1.
        Jobs.awaitToast("请输入加入价格");
        assertEquals(1, c.isMoney);
        ((EditText) findEdit(j.getWindow().getDecorView())).setText("15");
        tap(j, "保存");
        // Paid joining is stored as isMoney = 2 with moneyNum "15", and the join-mode screen
        // closes after saving.
        Jobs.waitUntil("paid joining", () -> c.isMoney == 2 && "15".equals(c.moneyNum) && j.isFinishing());
        // The management page relabels itself without being reopened.
        Jobs.waitUntil("the manage page's label", () -> "付费加入".equals(text(m, R.id.tv_join_model)));

        m.findViewById(R.id.ll_permission).performClick();
        CircleReleasePermissionsActivity r = Jobs.nextOf(CircleReleasePermissionsActivity.class);
        tap(r, "免费帖子：所有成员可发");
        choose("仅圈主可发");
        // One choice of 仅圈主可发 sets both limits to 2, free posts and paid posts alike.
        Jobs.waitUntil("owner-only posts", () -> c.trendsFreeLimits == 2 && c.trendsPayLimits == 2);
        Jobs.waitUntil("the new rule shown", () -> Jobs.texts(r).contains("免费帖子：仅圈主可发"));

        // a member then has no publish button (the owner's phone is handed to a member)
        com.pelrivia.secondmoveliveproject.base.BaseActivity.logout(r);
        User member = Jobs.login("13500000011");
        c.members.put(member.id, 1);
        CircleDetailActivity a = home(member, c);
        // Waits 300 ms for the member's rights to load before checking that iv_send is GONE.
        Jobs.settle(300);
        assertEquals(View.GONE, a.findViewById(R.id.iv_send).getVisibility());
    }

    /**
     * Returns the first EditText in tree order; the test relies on the price box being the first
     * one met on the join-mode screen.
     */
    private static View findEdit(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findEdit(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** J41: the owner turns the guard on (the circle's guard row shows) and upgrades the circle (its button goes). */
    @Test
    public void guardSettingAndUpgrade() {
        User o = Jobs.login("13500000002");
        Circle c = CirclesRoutes.newCircle(o, "游艇圈");
        CircleDetailActivity a = home(o, c);
        // With the guard off and the circle not upgraded, the guard row is hidden and the upgrade
        // button shows.
        assertEquals(View.GONE, a.findViewById(R.id.ll_guard).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_upgrade_circle).getVisibility());
        CircleManageActivity m = manage(a);
        m.findViewById(R.id.ll_guard).performClick();
        CircleGuardModifyActivity g = Jobs.nextOf(CircleGuardModifyActivity.class);
        // The toggle is found by its label 守护：已关闭; saving stores guardState = 1 and closes the
        // screen.
        tap(g, "守护：已关闭");
        tap(g, "保存");
        Jobs.waitUntil("the guard on", () -> c.guardState == 1 && g.isFinishing());
        // The home picks up guardState = 1 and shows ll_guard without being reopened.
        Jobs.waitUntil("the guard row", () -> a.findViewById(R.id.ll_guard).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.tv_upgrade_circle).performClick();
        CircleUpdateActivity u = Jobs.nextOf(CircleUpdateActivity.class);
        tap(u, "立即升级");
        // Upgrading sets groupState = 1 on the server, and the home then hides its upgrade button.
        Jobs.waitUntil("upgraded", () -> c.groupState == 1 && u.isFinishing());
        Jobs.waitUntil("the button gone", () -> a.findViewById(R.id.tv_upgrade_circle).getVisibility() == View.GONE);
    }

    /** J40: a member buys a month of guard; nothing changes while the order is unpaid; once paid he is in the guard list. */
    @Test
    public void buyGuardThenInGuardList() {
        StubServer server = Jobs.server();
        // The owner is only created, never logged in, so the session belongs to the member u.
        User o = owner("13500000003");
        Circle c = CirclesRoutes.newCircle(o, "豪车圈");
        // With the city-chat tabs shown, cityChatType 2 together with guardState 1 puts the 聊搭子
        // tab behind a guard, as the tip text asserts.
        c.displayCityChat = 1;
        c.cityChatType = 2;
        c.guardState = 1;
        User u = Jobs.login("13500000004");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        Jobs.settle(200);
        // Each tab row is itself a TextView, so the cast holds. 聊搭子 is chosen by its text because
        // its position depends on which tabs show.
        rows(a.findViewById(R.id.rv_tab)).stream().filter(v -> "聊搭子".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        Jobs.settle(200);
        assertEquals("圈主设置了守护，需要守护才能开启此功能", text(a, R.id.tv_tip));
        a.findViewById(R.id.tv_click).performClick();
        // The buy screen's controller is kept so it can later be paused and resumed, as when the
        // user comes back from paying.
        ActivityController<CircleGuardVipBuyActivity> ctl = Robolectric.buildActivity(CircleGuardVipBuyActivity.class,
                Jobs.awaitStart(CircleGuardVipBuyActivity.class)).setup();
        CircleGuardVipBuyActivity buy = ctl.get();
        assertTrue(Jobs.texts(buy).toString(), Jobs.texts(buy).contains("○ 年度守护 ¥298"));
        tap(buy, "立即开通");
        choose("微信");
        // Choosing 微信 creates exactly one guard order for this circle and user, and the order
        // stays unpaid.
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("guard", c.id, u).size() == 1);
        // A pause and resume while the order is unpaid must not make u a guard, and the guard list
        // still reads 还没有守护.
        ctl.pause().resume();
        Jobs.settle(300);
        assertTrue(!Jobs.texts(buy).contains("你已是守护"));
        a.findViewById(R.id.ll_guard).performClick();
        Activity none = Jobs.nextOf(CircleGuardListActivity.class);
        Jobs.waitUntil("no guards", () -> Jobs.texts(none).contains("还没有守护"));

        // markPaid changes only the server's record; the app sees the change when the buy screen
        // resumes and reads it again.
        server.markPaid(CirclesRoutes.orders("guard", c.id, u).get(0));
        ctl.pause().resume();   // back from paying
        Jobs.waitUntil("a guard", () -> Jobs.texts(buy).contains("你已是守护"));
        a.findViewById(R.id.ll_guard).performClick();
        Activity list = Jobs.nextOf(CircleGuardListActivity.class);
        Jobs.waitUntil("the guard listed", () -> rows(list(list.getWindow().getDecorView())).size() == 1);
        String row = rowText(rows(list(list.getWindow().getDecorView())).get(0));
        // The single row must show 阿明, 亲密度 30 and NO.1, each matched as a piece of the '|'-joined
        // text.
        assertTrue(row, row.contains("阿明") && row.contains("亲密度 30") && row.contains("NO.1"));
    }

    /** J36: the circle's 签到 tab lists the members' sign-in posts. */
    @Test
    public void signInList() {
        User o = owner("13500000005");
        Circle c = CirclesRoutes.newCircle(o, "早起圈");
        c.isSignLook = 1;
        User other = owner("13500000006");
        other.nick = "早起的鸟";
        c.members.put(other.id, 1);
        // One sign-in post by another member, with a title, a text and a picture URL on the
        // reserved .invalid domain, where no download can succeed; the row is still expected to
        // show [图片].
        CirclesRoutes.signIn(c, other, "六点起床", "看日出", "https://cdn.invalid/sun.png", 0);
        User u = Jobs.login("13500000007");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        Jobs.settle(200);
        rows(a.findViewById(R.id.rv_tab)).stream().filter(v -> "签到".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        CircleSignInListActivity s = Jobs.nextOf(CircleSignInListActivity.class);
        Jobs.waitUntil("the sign-in", () -> rows(list(s.getWindow().getDecorView())).size() == 1);
        String row = rowText(rows(list(s.getWindow().getDecorView())).get(0));
        // Title and text arrive together in one TextView, joined by a newline: 六点起床\n看日出.
        assertTrue(row, row.contains("早起的鸟") && row.contains("六点起床\n看日出") && row.contains("[图片]"));
    }

    /** J45: the circle's settings share it: the invite link is copied, and the poster carries it as a QR code and is saved. */
    @Test
    public void shareCircleLinkAndPoster() throws Exception {
        // u is the member who shares, so the link carries u.code as inviteCode, not the owner's
        // code.
        User o = owner("13500000008");
        Circle c = CirclesRoutes.newCircle(o, "露营圈");
        User u = Jobs.login("13500000009");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        a.findViewById(R.id.iv_set).performClick();
        Activity set = Jobs.nextOf(CircleDetailSettingActivity.class);
        tap(set, "分享圈子");
        // 复制链接 puts the link on the system clipboard. The expected value is built as the base URL
        // + html/circle.html?groupId=<id>&inviteCode=<u.code>, the same form the QR check expects
        // below.
        choose("复制链接");
        Jobs.awaitToast("邀请码已复制");
        ClipboardManager cb = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(Jobs.server().baseUrl() + "html/circle.html?groupId=" + c.id + "&inviteCode=" + u.code, String.valueOf(cb.getText()));

        tap(set, "分享圈子");
        choose("生成海报");
        CircleCreateImageActivity p = Jobs.nextOf(CircleCreateImageActivity.class);
        assertTrue(Jobs.texts(p).contains("露营圈"));
        // The QR code is taken to be the first ImageView holding a BitmapDrawable.
        ImageView qr = qr(p.getWindow().getDecorView());
        android.graphics.Bitmap bmp = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are read as one int per pixel and handed to ZXing, which
        // binarizes and decodes them. The decoded text must equal the invite link exactly.
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        assertEquals(Jobs.server().baseUrl() + "html/circle.html?groupId=" + c.id + "&inviteCode=" + u.code, new com.google.zxing.MultiFormatReader().decode(
                new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                        new com.google.zxing.RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText());
        // Saving to the album is checked only through its toast.
        tap(p, "保存到相册");
        Jobs.awaitToast("已保存到相册");
    }

    /** The poster's QR code (its one picture). */
    private static ImageView qr(View v) {
        // Depth first; images whose drawable is not a BitmapDrawable are skipped, so the first
        // bitmap found is taken as the code.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) return (ImageView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ImageView f = qr(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** J38: the owner publishes a city-talent card (a missing city is refused), edits its price from its detail, and deletes it. */
    @Test
    public void publishEditDeleteCityTalent() throws Exception {
        User o = Jobs.login("13500000010");
        Circle c = CirclesRoutes.newCircle(o, "徒步旅行圈");
        c.displayCityChat = 1;
        CircleDetailActivity a = home(o, c);
        a.findViewById(R.id.iv_send).performClick();
        choose("发布城市达人");
        CircleReleaseTravelActivity r = Jobs.nextOf(CircleReleaseTravelActivity.class);
        ((EditText) r.findViewById(R.id.et_guide)).setText("向导");
        ((EditText) r.findViewById(R.id.et_time)).setText("周末");
        ((EditText) r.findViewById(R.id.et_car)).setText("自驾");
        ((EditText) r.findViewById(R.id.et_speciality)).setText("摄影");
        ((EditText) r.findViewById(R.id.et_fee)).setText("300");
        ((EditText) r.findViewById(R.id.et_content)).setText("带你走苍山");
        // Every field but the city is filled, so the refusal 请设置坐标城市 can come only from the empty
        // et_loc.
        r.findViewById(R.id.tv_release).performClick();
        Jobs.awaitToast("请设置坐标城市");
        ((EditText) r.findViewById(R.id.et_loc)).setText("大理");
        // Camera and storage permissions are granted before the add-image cell is tapped, so the
        // app opens the picker instead of asking.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        rows(r.findViewById(R.id.rv_img)).get(0).performClick();
        pick(r, "erhai.png");
        r.findViewById(R.id.tv_release).performClick();
        // Publishing adds one guide map to the circle's guides and closes the release screen.
        Jobs.waitUntil("the card", () -> c.guides.size() == 1 && r.isFinishing());
        Map<String, Object> g = c.guides.get(0);
        assertEquals("大理", g.get("city"));
        // The picked photo was uploaded: the stored image URL lies under the StubServer's base
        // URL.
        assertTrue(String.valueOf(g.get("image")).startsWith(Jobs.server().baseUrl()));
        // Both the server's user and the profile cached in the app must show
        // isSendCityGuideByGroup = 1. After that, the same 发布城市达人 choice opens the user's own card
        // (TravelDetailActivity) instead of an empty form, as the next step shows.
        Jobs.waitUntil("my profile read again", () -> o.isSendCityGuideByGroup == 1 && com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper
                .getUserBean(a).getData().isSendCityGuideByGroup == 1);

        a.findViewById(R.id.iv_send).performClick();
        choose("发布城市达人");
        TravelDetailActivity t = Jobs.nextOf(TravelDetailActivity.class);
        // The card shows the fee 300, and tv_edit is visible to its owner.
        Jobs.waitUntil("my card", () -> Jobs.texts(t).contains("300") && t.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        t.findViewById(R.id.tv_edit).performClick();
        CircleReleaseTravelActivity e = Jobs.nextOf(CircleReleaseTravelActivity.class);
        // The edit form comes back filled from the saved card, city included.
        assertEquals("大理", ((EditText) e.findViewById(R.id.et_loc)).getText().toString());
        ((EditText) e.findViewById(R.id.et_fee)).setText("260");
        e.findViewById(R.id.tv_release).performClick();
        // The same map g held from before now has guidePrice "260", so editing updates the card in
        // place rather than adding another.
        Jobs.waitUntil("the new price", () -> "260".equals(g.get("guidePrice")) && e.isFinishing());

        a.findViewById(R.id.iv_send).performClick();
        choose("发布城市达人");
        TravelDetailActivity t2 = Jobs.nextOf(TravelDetailActivity.class);
        Jobs.waitUntil("my card", () -> Jobs.texts(t2).contains("260"));
        t2.findViewById(R.id.tv_edit).performClick();
        CircleReleaseTravelActivity d = Jobs.nextOf(CircleReleaseTravelActivity.class);
        // tv_del on the edit form deletes the card: guides becomes empty and
        // isSendCityGuideByGroup returns to 0.
        d.findViewById(R.id.tv_del).performClick();
        Jobs.waitUntil("deleted", () -> c.guides.isEmpty() && d.isFinishing() && o.isSendCityGuideByGroup == 0);
    }
}
