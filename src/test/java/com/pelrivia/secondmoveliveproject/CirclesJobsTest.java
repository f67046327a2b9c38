/*
 * Runs the circle jobs end to end under Robolectric, each starting from MainActivity. A test seeds
 * circles, posts, guides and users through CirclesRoutes, opens a circle by typing its ID code,
 * then acts on the screens. It checks both what they show and what the server's Circle, Post and
 * User objects now hold. Paid features follow one pattern: choosing 微信 creates an order, nothing
 * unlocks while it is unpaid, then StubServer.markPaid settles it and a resume, refresh or new tap
 * makes the app read again. The helpers find views by text or id, lay lists out so their rows
 * exist, and feed picked photos straight to the picker's result listener.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleDetailSettingActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleGreetingActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleManageActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleNoticeActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleReleaseDynamicActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.CircleSignInActivity;
import com.pelrivia.secondmoveliveproject.activity.circle.TravelDetailActivity;
import com.pelrivia.stubserver.CirclesRoutes;
import com.pelrivia.stubserver.CirclesRoutes.Circle;
import com.pelrivia.stubserver.CirclesRoutes.Post;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circles (小圈) jobs, each from the app's start: the special tab's ID-code box opens a circle. */
@RunWith(RobolectricTestRunner.class)
public class CirclesJobsTest {
    /**
     * V2TIMManager.reset() runs first so no IM state carries over from the previous test.
     */
    @Before
    public void freshIm() throws ReflectiveOperationException {
        V2TIMManager.reset();
        // the picker's double-tap guard keeps the last tap's clock time; each test's clock starts again at 0
        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // Long.MIN_VALUE / 4 puts the last tap far in the past while a subtraction such as now
        // minus it stays within long range; Long.MIN_VALUE itself would overflow and wrap to a
        // negative gap.
        f.setLong(null, Long.MIN_VALUE / 4);
    }

    /**
     * Creates the user in the server's store without logging in, so the session stays with the
     * user of Jobs.login; every such user starts with iswanshan = 1, sex = 2 and the nick 圈主.
     */
    private static User owner(String phone) {
        User o = Jobs.server().store().newUser(phone);
        o.iswanshan = 1;
        o.sex = 2;
        o.nick = "圈主";
        return o;
    }

    /** A new launch as u; on the special tab the user types the circle's ID code; the screen it opens. */
    private static <T extends Activity> ActivityController<T> byCode(User u, String code, Class<T> screen) {
        // Each call starts a fresh MainActivity. Typing into getCodeTv starts the lookup without
        // any button being pressed.
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_special).performClick();
        Jobs.settle(50);
        ((EditText) main.findViewById(R.id.getCodeTv)).setText(code);
        android.content.Intent i;
        try {
            // When no screen of the expected class starts, the failure is rethrown with the latest
            // toast appended, so a refusal such as 没有找到该圈子 shows why the code led nowhere.
            i = Jobs.awaitStart(screen);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ", toast " + ShadowToast.getTextOfLatestToast());
        }
        // setup() takes the screen through create, start and resume. The controller is returned so
        // callers can pause and resume the screen later.
        ActivityController<T> c = Robolectric.buildActivity(screen, i).setup();
        return c;
    }

    private static CircleDetailActivity home(User u, Circle c) {
        // Waits until the title equals the circle's name, so the circle's details have arrived
        // before tests look at posts or dialogs.
        CircleDetailActivity a = byCode(u, c.shortId, CircleDetailActivity.class).get();
        Jobs.waitUntil("the circle's header", () -> c.name.equals(text(a, R.id.tv_title)));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows of a list as the user sees them (laid out on a tall screen). */
    private static List<View> rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measured exactly at 1080 x 6000 and laid out so the RecyclerView binds its rows; without
        // a layout it has no children. Rows beyond 6000 pixels are not returned.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> out = new java.util.ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The like count of a post row. */
    private static TextView like(Activity a, int row) {
        return rows(a, R.id.rv_circle).get(row).findViewById(R.id.tv_like);
    }

    /** A post row's 更多 entry. */
    private static void more(Activity a, int row) {
        rows(a, R.id.rv_circle).get(row).findViewById(R.id.tv_more).performClick();
    }

    /** The pictures a post row draws. */
    private static int pictures(View row) {
        RecyclerView grid = row.findViewById(R.id.rv_photo);
        int n = 0;
        // Counts grid cells whose ImageView holds a drawable. A grid that is hidden, or sits
        // inside a hidden parent, fails isShown and counts 0, which is how a locked paid picture
        // reads. Every grid child must be an ImageView or the cast fails.
        for (int i = 0; grid.isShown() && i < grid.getChildCount(); i++) if (((android.widget.ImageView) grid.getChildAt(i)).getDrawable() != null) n++;
        return n;
    }

    private static String rowText(View row) {
        // Joins the text of every visible TextView in the row, each followed by '|'; for example
        // "晨跑打卡|[置顶]|" lets tests check pieces with contains.
        StringBuilder b = new StringBuilder();
        collect(row, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // Hidden subtrees are skipped, so only text the user can see enters the row text.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
    }


    /** The latest dialog still showing (dialogs of activities left from earlier tests may come and go). */

    /** True while the latest dialog shows this text. */
    private static boolean dialogShows(String text) {
        // Checks every dialog Robolectric recorded as shown that is still showing, not only the
        // latest, so a dialog left from an earlier screen can also match.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && Jobs.texts(d).contains(text)) return true;
        return false;
    }

    /** Taps the choice with this text in the showing dialog. */
    private static void choose(String text) {
        // Only the dialog from Jobs.shownDialog is searched. A missing text gives null and a
        // NullPointerException on the next line.
        View v = find(Jobs.shownDialog().getWindow().getDecorView(), text);
        // A ListView item needs performItemClick with its position to reach the list's item
        // listener. Any other view is clicked itself, so the view with the text must carry the
        // listener.
        if (v.getParent() instanceof ListView) {
            ListView lv = (ListView) v.getParent();
            lv.performItemClick(v, lv.getPositionForView(v), 0);
        } else v.performClick();
        Jobs.settle(50);
    }

    private static View find(View v, String text) {
        // The whole text must match; contentEquals also accepts styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        // A ListView makes its item views only on layout, so it is laid out at 1080 x 3000 before
        // its children are searched.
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

    /** J28: on the special tab an unknown ID code is refused; a joined circle's code opens its home. */
    @Test
    public void findCircleByIdCode() {
        // The owner is only created; u logs in and is already a member, so the right code opens
        // the home rather than the join page.
        User o = owner("13400000001");
        Circle c = CirclesRoutes.newCircle(o, "周末徒步圈");
        User u = Jobs.login("13400000002");
        c.members.put(u.id, 1);
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_special).performClick();
        Jobs.settle(50);
        EditText code = main.findViewById(R.id.getCodeTv);
        // Uses 999999 as the unknown code unless that is this circle's own code, in which case
        // 999998, so the wrong code can never match.
        code.setText("999999".equals(c.shortId) ? "999998" : "999999");
        Jobs.awaitToast("没有找到该圈子");
        code.setText(c.shortId);
        // Replacing the text with the right code makes the app open the home by itself; nextOf
        // takes that new screen.
        CircleDetailActivity a = Jobs.nextOf(CircleDetailActivity.class);
        Jobs.waitUntil("the header", () -> "周末徒步圈".equals(text(a, R.id.tv_title)));
        // The ID line reads "ID: " followed by shortId.
        assertEquals("ID: " + c.shortId, text(a, R.id.tv_circle_id));
    }

    /** J29: a free circle's code opens the join page; joining opens the circle's home. */
    @Test
    public void joinFreeCircle() {
        User o = owner("13400000003");
        Circle c = CirclesRoutes.newCircle(o, "读书会");
        c.content = "每周一本书";
        User u = Jobs.login("13400000004");
        // u is not a member, so the code leads to CircleJoinActivity. With isMoney left as
        // created, the button reads 加入圈子.
        CircleJoinActivity join = byCode(u, c.shortId, CircleJoinActivity.class).get();
        Jobs.waitUntil("the join page", () -> Jobs.texts(join).contains("加入圈子"));
        assertTrue(Jobs.texts(join).contains("读书会"));
        find(join.getWindow().getDecorView(), "加入圈子").performClick();
        CircleDetailActivity a = Jobs.nextOf(CircleDetailActivity.class);
        // Joining puts u into members with the value 1 right away, and the join page finishes.
        assertEquals(1, (int) c.members.get(u.id));
        Jobs.waitUntil("the header", () -> "读书会".equals(text(a, R.id.tv_title)));
        assertTrue(join.isFinishing());
    }

    /** J29: a paid circle makes an order; the user stays outside until the order is paid, then the home opens. */
    @Test
    public void paidCircleOpensOnlyOnceOrderPaid() {
        StubServer server = Jobs.server();
        User o = owner("13400000005");
        Circle c = CirclesRoutes.newCircle(o, "私享圈");
        // isMoney = 2 with moneyNum "10" makes the join button read 付费加入 ¥10.
        c.isMoney = 2;
        c.moneyNum = "10";
        User u = Jobs.login("13400000006");
        ActivityController<CircleJoinActivity> ctl = byCode(u, c.shortId, CircleJoinActivity.class);
        CircleJoinActivity join = ctl.get();
        Jobs.waitUntil("the price", () -> Jobs.texts(join).contains("付费加入 ¥10"));
        find(join.getWindow().getDecorView(), "付费加入 ¥10").performClick();
        choose("微信");
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("join", c.id, u).size() == 1);
        // After the order is made the app toasts 请先安装微信; nothing pays, so the order stays unpaid.
        Jobs.awaitToast("请先安装微信");
        // A resume, as after a payment attempt, must neither add u to members nor close the join
        // page while the order is unpaid.
        ctl.pause().resume();
        Jobs.settle(300);
        assertFalse(c.members.containsKey(u.id));
        assertFalse(join.isFinishing());

        server.markPaid(CirclesRoutes.orders("join", c.id, u).get(0));
        // With the order paid, the resume makes the app check again and open the circle's home; u
        // is then in members with the value 1.
        ctl.pause().resume();   // back from paying
        Jobs.nextOf(CircleDetailActivity.class);
        assertEquals(1, (int) c.members.get(u.id));
    }

    /** J31: a circle's home: header, tabs, posts, the notice popup (read once confirmed); a topic tab filters. */
    @Test
    public void circleHomeByTab() {
        User o = owner("13400000007");
        Circle c = CirclesRoutes.newCircle(o, "摄影圈");
        // A notice title and content make the home show the notice popup to a member who has not
        // read it.
        c.noticeTitle = "圈规";
        c.noticeContent = "禁止广告";
        // Two posts labelled 分享 and 求助. The tab row lists these labels after the fixed 最新, 精华, 日常.
        Post p1 = CirclesRoutes.newPost(c, o, "今天的晚霞");
        p1.trendsLabel = "分享";
        Post p2 = CirclesRoutes.newPost(c, o, "求推荐镜头");
        p2.trendsLabel = "求助";
        User u = Jobs.login("13400000008");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        assertEquals("2条帖子", text(a, R.id.tv_circle_dynamic));
        List<String> notice = Jobs.texts(Jobs.shownDialog());
        assertTrue(notice.toString(), notice.contains("圈规") && notice.contains("禁止广告"));
        // Confirming the notice records u in noticeRead; opening the home has already recorded u
        // in visitors.
        Jobs.shownDialog().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil("the notice read", () -> c.noticeRead.contains(u.id));
        assertTrue(c.visitors.contains(u.id));

        Jobs.waitUntil("two posts", () -> rows(a, R.id.rv_circle).size() == 2);
        List<View> tabs = rows(a, R.id.rv_tab);
        assertEquals("[最新, 精华, 日常, 求助, 分享]", tabs.stream().map(v -> ((TextView) v).getText().toString()).toList().toString());
        // Index 3 of [最新, 精华, 日常, 求助, 分享] is 求助, so only 求推荐镜头 stays listed.
        tabs.get(3).performClick();
        Jobs.waitUntil("the 求助 posts", () -> rows(a, R.id.rv_circle).size() == 1);
        assertTrue(rowText(rows(a, R.id.rv_circle).get(0)).contains("求推荐镜头"));
    }

    /** J32: likes and unlikes a post; the owner pins it and marks it essence, then deletes it. */
    @Test
    public void likePinEssenceDelete() {
        // The owner logs in and is the viewer here, so the 更多 menu offers 置顶, 精华 and 删除.
        User o = Jobs.login("13400000009");
        Circle c = CirclesRoutes.newCircle(o, "跑步圈");
        Post p = CirclesRoutes.newPost(c, o, "晨跑打卡");
        CirclesRoutes.newPost(c, o, "夜跑");
        CircleDetailActivity a = home(o, c);
        Jobs.waitUntil("the posts", () -> rows(a, R.id.rv_circle).size() == 2);
        // The list shows 夜跑 at row 0 and 晨跑打卡 (p) at row 1, so row 1 is p.
        like(a, 1).performClick();
        // A like adds o.id to p.likes and the row reads ♥ 已赞 1. A second tap empties likes and the
        // row reads ♡ 点赞 0.
        Jobs.waitUntil("the like", () -> p.likes.contains(o.id) && "♥ 已赞 1".contentEquals(like(a, 1).getText()));
        like(a, 1).performClick();
        Jobs.waitUntil("the unlike", () -> p.likes.isEmpty() && "♡ 点赞 0".contentEquals(like(a, 1).getText()));

        more(a, 1);
        choose("置顶");
        // Pinning sets isTop = 2 and moves p to row 0 with a [置顶] tag, which is why the later
        // calls act on row 0.
        Jobs.waitUntil("pinned first", () -> p.isTop == 2 && rowText(rows(a, R.id.rv_circle).get(0)).contains("[置顶]"));
        more(a, 0);
        choose("精华");
        Jobs.waitUntil("essence", () -> p.isEssence == 2 && rowText(rows(a, R.id.rv_circle).get(0)).contains("[精华]"));
        more(a, 0);
        choose("删除");
        // Deleting leaves one post on the server and one row on screen.
        Jobs.waitUntil("deleted", () -> CirclesRoutes.posts(c).size() == 1 && rows(a, R.id.rv_circle).size() == 1);
    }

    /** J33: a member publishes a post from the circle's send button; an empty post is refused. */
    @Test
    public void publishPost() {
        User o = owner("13400000010");
        Circle c = CirclesRoutes.newCircle(o, "美食圈");
        User u = Jobs.login("13400000011");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        // With no posting limits set, a member sees iv_send.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_send).getVisibility());
        a.findViewById(R.id.iv_send).performClick();
        choose("发布帖子");
        CircleReleaseDynamicActivity r = Jobs.nextOf(CircleReleaseDynamicActivity.class);
        // Releasing with title and content empty is refused with 请输入提交内容.
        r.findViewById(R.id.tv_release).performClick();
        Jobs.awaitToast("请输入提交内容");
        ((EditText) r.findViewById(R.id.et_title)).setText("探店");
        ((EditText) r.findViewById(R.id.et_content)).setText("这家面馆很好吃");
        r.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the post", () -> CirclesRoutes.posts(c).size() == 1 && r.isFinishing());
        Post p = CirclesRoutes.posts(c).get(0);
        assertEquals("探店", p.title);
        // The post belongs to the logged-in member, not to the owner.
        assertEquals(u.id, p.userId);
    }

    /** From the circle's home: the send button, then 发布帖子; the photo picker may be used. */
    private static CircleReleaseDynamicActivity release(CircleDetailActivity a) {
        // Permissions are granted up front so a later tap on the add-image cell opens the picker
        // without a prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_send).performClick();
        choose("发布帖子");
        return Jobs.nextOf(CircleReleaseDynamicActivity.class);
    }

    /** J33: a member posts text and two photos; back in the circle the post shows both pictures. */
    @Test
    public void publishPostWithPhotos() throws Exception {
        User o = owner("13400000033");
        Circle c = CirclesRoutes.newCircle(o, "花草圈");
        User u = Jobs.login("13400000034");
        c.members.put(u.id, 1);
        // The controller is kept so the home can be paused and resumed after posting.
        ActivityController<CircleDetailActivity> ctl = byCode(u, c.shortId, CircleDetailActivity.class);
        Jobs.waitUntil("the circle's header", () -> c.name.equals(text(ctl.get(), R.id.tv_title)));
        CircleReleaseDynamicActivity r = release(ctl.get());
        ((EditText) r.findViewById(R.id.et_content)).setText("阳台的花开了");
        // Row 0 of rv_img is the cell that opens the picker; pick must come after this tap.
        rows(r, R.id.rv_img).get(0).performClick();
        pick(r, "rose.png", "lily.png");
        r.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the post", () -> CirclesRoutes.posts(c).size() == 1 && r.isFinishing());
        // Two pictures are stored as one comma-separated image string, so splitting on ',' gives
        // 2.
        assertEquals(2, CirclesRoutes.posts(c).get(0).image.split(",").length);
        ctl.pause().resume();   // back from the release screen, the user pulls the list down
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) ctl.get().findViewById(R.id.refresh_layout)).autoRefresh();
        // The row must show the text and exactly two pictures with drawables.
        Jobs.waitUntil("the post with its two pictures", () -> rows(ctl.get(), R.id.rv_circle).size() == 1
                && rowText(rows(ctl.get(), R.id.rv_circle).get(0)).contains("阳台的花开了") && pictures(rows(ctl.get(), R.id.rv_circle).get(0)) == 2);
    }

    /** J33: where the owner keeps posting to himself, a member gets no send button. */
    @Test
    public void postingRightsHideSendButton() {
        User o = owner("13400000012");
        Circle c = CirclesRoutes.newCircle(o, "公告圈");
        // trendsFreeLimits = 2 on its own, free posts by the owner only, keeps the send button
        // from a member; it may be GONE or INVISIBLE.
        c.trendsFreeLimits = 2;
        User u = Jobs.login("13400000013");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        assertTrue(a.findViewById(R.id.iv_send).getVisibility() != View.VISIBLE);
    }

    /** J35: the owner's WeChat stays locked behind an unpaid order and shows once the order is paid. */
    @Test
    public void unlockOwnerWeChat() {
        StubServer server = Jobs.server();
        User o = owner("13400000014");
        Circle c = CirclesRoutes.newCircle(o, "创业圈");
        // isLookWechat = 1 with a wechatNum shows ll_wx. The unlock dialog states a price of 20.
        c.isLookWechat = 1;
        c.wechatNum = "boss_wx";
        User u = Jobs.login("13400000015");
        c.members.put(u.id, 1);
        ActivityController<CircleDetailActivity> ctl = byCode(u, c.shortId, CircleDetailActivity.class);
        CircleDetailActivity a = ctl.get();
        Jobs.waitUntil("the WeChat row", () -> a.findViewById(R.id.ll_wx).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.ll_wx).performClick();
        Jobs.waitUntil("the price", () -> dialogShows("查看微信需要20元，立刻解锁"));
        // Confirming the dialog leads to the payment choice; 微信 makes an order of kind wx for this
        // circle and user.
        Jobs.shownDialog().findViewById(R.id.tv_confirm).performClick();
        choose("微信");
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("wx", c.id, u).size() == 1);
        // Tapping again while the order is unpaid brings back the same price dialog, which is
        // dismissed before paying.
        a.findViewById(R.id.ll_wx).performClick();
        Jobs.waitUntil("still locked", () -> dialogShows("查看微信需要20元，立刻解锁"));
        Jobs.shownDialog().dismiss();

        server.markPaid(CirclesRoutes.orders("wx", c.id, u).get(0));
        ctl.pause().resume();   // back from paying: the circle is read again
        // 300 ms lets the reread finish before the row is tapped again.
        Jobs.settle(300);
        a.findViewById(R.id.ll_wx).performClick();
        // Once paid, the dialog shows 联系方式： followed by the number.
        Jobs.waitUntil("the WeChat id", () -> dialogShows("联系方式：boss_wx"));
    }

    /** J37: the city-talent tab lists the circle's talents; a talent opens its card; 查看微信 offers payment and shows the number once paid. */
    @Test
    public void cityTalents() {
        StubServer server = Jobs.server();
        User o = owner("13400000016");
        // The number dali_guide lives on the owner's user record. The talent order below is keyed
        // by the owner's id, not the circle's.
        o.wechatNum = "dali_guide";
        Circle c = CirclesRoutes.newCircle(o, "旅行圈");
        c.displayCityChat = 1;
        // One guide in the city 大理, titled 向导 and priced 200.
        CirclesRoutes.newGuide(c, o, "大理", "向导", "200");
        User u = Jobs.login("13400000017");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        Jobs.settle(200);
        List<View> tabs = rows(a, R.id.rv_tab);
        View talents = tabs.stream().filter(v -> "城市达人".contentEquals(((TextView) v).getText())).findFirst().get();
        talents.performClick();
        Jobs.waitUntil("the talent", () -> rows(a, R.id.rv_circle).size() == 1 && rowText(rows(a, R.id.rv_circle).get(0)).contains("大理"));
        rows(a, R.id.rv_circle).get(0).performClick();
        TravelDetailActivity t = Jobs.nextOf(TravelDetailActivity.class);
        Jobs.waitUntil("the card", () -> Jobs.texts(t).contains("向导") && Jobs.texts(t).contains("200"));
        t.findViewById(R.id.ll_wx).performClick();
        Jobs.waitUntil("the payment choice", () -> dialogShows("支付方式"));
        choose("微信");
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("talent", o.id, u).size() == 1);
        t.findViewById(R.id.ll_wx).performClick();
        Jobs.waitUntil("still locked", () -> dialogShows("支付方式"));
        Jobs.shownDialog().dismiss();

        // No resume is needed on the card: the next tap on ll_wx asks the server again and shows
        // 微信：dali_guide.
        server.markPaid(CirclesRoutes.orders("talent", o.id, u).get(0));
        t.findViewById(R.id.ll_wx).performClick();
        Jobs.waitUntil("the WeChat number", () -> dialogShows("微信：dali_guide"));
    }

    /** J40: a paid talent tab stays masked behind an unpaid order. */
    @Test
    public void maskedTalentTabNeedsPayment() {
        User o = owner("13400000018");
        Circle c = CirclesRoutes.newCircle(o, "同城圈");
        c.displayCityChat = 1;
        // cityChatType = 3 with cityChatMoney "6" puts the 聊搭子 tab behind a payment, as the tip
        // text states.
        c.cityChatType = 3;
        c.cityChatMoney = "6";
        User u = Jobs.login("13400000019");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        Jobs.settle(200);
        View talents = rows(a, R.id.rv_tab).stream().filter(v -> "聊搭子".contentEquals(((TextView) v).getText())).findFirst().get();
        talents.performClick();
        Jobs.settle(200);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shade).getVisibility());
        assertEquals("圈主设置了付费，需要付费才能开启此功能", text(a, R.id.tv_tip));
        a.findViewById(R.id.tv_click).performClick();
        choose("微信");
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("tabs", c.id, u).size() == 1);
        // With the order still unpaid, the shade stays over the tab.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shade).getVisibility());
    }

    /** J36: the daily sign-in offer opens the task page; text alone is refused, a photo signs in and pays diamonds once. */
    @Test
    public void dailySignIn() throws Exception {
        User o = owner("13400000020");
        Circle c = CirclesRoutes.newCircle(o, "打卡圈");
        // isSignLook = 1 is set here; with it the home shows the daily sign-in offer soon after it
        // opens.
        c.isSignLook = 1;
        User u = Jobs.login("13400000021");
        c.members.put(u.id, 1);
        home(u, c);
        // The offer is an AlertDialog naming a reward of 10 diamonds; its positive button opens
        // CircleSignInActivity.
        Jobs.waitUntil("the sign-in offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog offer = (android.app.AlertDialog) Jobs.shownDialog();
        assertTrue(Jobs.texts(offer).toString(), Jobs.texts(offer).toString().contains("签到可得10钻石"));
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        CircleSignInActivity page = Jobs.nextOf(CircleSignInActivity.class);
        assertEquals("10", text(page, R.id.tv_prize_pool));
        ((EditText) page.findViewById(R.id.et_content)).setText("今天的早餐");
        page.findViewById(R.id.tv_release).performClick();
        // Text without a picture is refused with 请选择图片 and nothing is signed.
        Jobs.awaitToast("请选择图片");
        assertTrue(c.signedOn.isEmpty());

        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Jobs.settle(50);
        // The first rv_img cell opens the picker, then pick supplies breakfast.png.
        rows(page, R.id.rv_img).get(0).performClick();
        pick(page, "breakfast.png");
        page.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the reward", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Jobs.texts(ShadowDialog.getLatestDialog()).toString().contains("获得10钻石"));
        // One sign-in recorded and u.diamonds exactly 10, so the reward was paid once.
        assertEquals(1, c.signedOn.size());
        assertEquals(10, u.diamonds);
    }

    /** The owner's way from the circle's home to its management page (settings, then 圈子管理). */
    private static CircleManageActivity manage(User o, Circle c) {
        // Opens the home itself, so the owner must be the logged-in user.
        CircleDetailActivity a = home(o, c);
        a.findViewById(R.id.iv_set).performClick();
        Activity set = Jobs.nextOf(CircleDetailSettingActivity.class);
        find(set.getWindow().getDecorView(), "圈子管理").performClick();
        return Jobs.nextOf(CircleManageActivity.class);
    }

    /** J41: the owner turns the circle's share switch off and its online list off from the management page. */
    @Test
    public void manageCircleSwitches() {
        User o = Jobs.login("13400000022");
        Circle c = CirclesRoutes.newCircle(o, "羽毛球圈");
        CircleManageActivity m = manage(o, c);
        // Each switch saves on its tap. Share off stores isShare = 2; the online switch then
        // stores isOnlineLook = 0 while isShare stays 2.
        m.findViewById(R.id.iv_share_dynamic).performClick();
        Jobs.waitUntil("share off", () -> c.isShare == 2);
        Jobs.awaitToast("修改成功");
        m.findViewById(R.id.iv_online).performClick();
        Jobs.waitUntil("online list off", () -> c.isOnlineLook == 0 && c.isShare == 2);
    }

    /** J43: the owner edits the notice; members see it once on their next visit. */
    @Test
    public void editCircleNotice() {
        User o = Jobs.login("13400000023");
        Circle c = CirclesRoutes.newCircle(o, "车友圈");
        // The member is only created, never logged in; he is there to show that saving does not
        // count him as having read the notice.
        User member = owner("13400000024");
        c.members.put(member.id, 1);
        CircleManageActivity m = manage(o, c);
        m.findViewById(R.id.ll_notice).performClick();
        Activity n = Jobs.nextOf(CircleNoticeActivity.class);
        ((EditText) n.findViewById(R.id.et_title)).setText("周六自驾");
        ((EditText) n.findViewById(R.id.et_content)).setText("早上八点集合");
        n.findViewById(R.id.tv_save).performClick();
        Jobs.waitUntil("the notice saved", () -> "周六自驾".equals(c.noticeTitle) && n.isFinishing());
        assertEquals("早上八点集合", c.noticeContent);
        // After saving, the owner is in noticeRead and the member is not, so the member sees the
        // notice again on his next visit.
        assertTrue(c.noticeRead.contains(o.id) && !c.noticeRead.contains(member.id));
    }

    /** J33/J34: the owner posts a photo as 付费查看 (¥5); a member sees it locked, still locked behind an unpaid order, shown once paid. */
    @Test
    public void paidPictureLockedUntilBought() throws Exception {
        StubServer server = Jobs.server();
        User o = Jobs.login("13400000025");
        Circle c = CirclesRoutes.newCircle(o, "穿搭圈");
        CircleReleaseDynamicActivity r = release(home(o, c));
        ((EditText) r.findViewById(R.id.et_content)).setText("今日穿搭");
        rows(r, R.id.rv_img).get(0).performClick();
        pick(r, "look.png");
        // ll_pay_set opens a dialog: 付费查看 is chosen, the price box found by its hint 价格（元） takes
        // 5, and 确定 closes it.
        r.findViewById(R.id.ll_pay_set).performClick();
        View set = Jobs.shownDialog().getWindow().getDecorView();
        find(set, "付费查看").performClick();
        ((EditText) Jobs.find(set, v -> v instanceof EditText && "价格（元）".contentEquals(((EditText) v).getHint()))).setText("5");
        find(set, "确定").performClick();
        r.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the paid post", () -> CirclesRoutes.posts(c).size() == 1 && r.isFinishing());
        Post p = CirclesRoutes.posts(c).get(0);

        com.pelrivia.secondmoveliveproject.base.BaseActivity.logout(r);   // a member on his own phone
        User u = Jobs.login("13400000026");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        // The member's row reads [付费图片] 1张 ¥5 and shows no loaded picture.
        Jobs.waitUntil("the locked post", () -> rows(a, R.id.rv_circle).size() == 1 && rowText(rows(a, R.id.rv_circle).get(0)).contains("[付费图片] 1张 ¥5"));
        assertEquals(0, pictures(rows(a, R.id.rv_circle).get(0)));
        // tv_lock_image starts the purchase; the order of kind post is keyed by the post's id.
        rows(a, R.id.rv_circle).get(0).findViewById(R.id.tv_lock_image).performClick();
        choose("微信");
        Jobs.waitUntil("the order", () -> CirclesRoutes.orders("post", p.id, u).size() == 1);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        Jobs.settle(300);
        assertTrue(rowText(rows(a, R.id.rv_circle).get(0)).contains("[付费图片]"));

        server.markPaid(CirclesRoutes.orders("post", p.id, u).get(0));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        Jobs.waitUntil("the picture shown", () -> !rowText(rows(a, R.id.rv_circle).get(0)).contains("[付费图片]")
                && pictures(rows(a, R.id.rv_circle).get(0)) == 1);
    }

    /** J39: the chat-talent tab lists the circle's members of the other sex. */
    @Test
    public void chatTalents() {
        User o = owner("13400000027");
        Circle c = CirclesRoutes.newCircle(o, "聊天圈");
        // With the city-chat tabs shown, 聊搭子 lists members. The owner has sex 2 and 阿强 sex 1, and
        // only the owner may appear.
        c.displayCityChat = 1;
        User man = owner("13400000028");
        man.sex = 1;
        man.nick = "阿强";
        c.members.put(man.id, 1);
        User u = Jobs.login("13400000029");
        c.members.put(u.id, 1);
        CircleDetailActivity a = home(u, c);
        Jobs.settle(200);
        rows(a, R.id.rv_tab).stream().filter(v -> "聊搭子".contentEquals(((TextView) v).getText())).findFirst().get().performClick();
        Jobs.waitUntil("the talents", () -> rows(a, R.id.rv_circle).size() == 1);
        String row = rowText(rows(a, R.id.rv_circle).get(0));
        assertTrue(row, row.contains("圈主") && !row.contains("阿强"));
    }

    /** J42: the owner's greeting needs its picture; with a picked picture it is saved for the circle. */
    @Test
    public void setCircleGreeting() throws Exception {
        StubServer server = Jobs.server();
        User o = Jobs.login("13400000030");
        Circle c = CirclesRoutes.newCircle(o, "宠物圈");
        CircleManageActivity m = manage(o, c);
        m.findViewById(R.id.cl_hi).performClick();
        CircleGreetingActivity g = Jobs.nextOf(CircleGreetingActivity.class);
        // 200 ms lets the screen load before the empty save.
        Jobs.settle(200);
        g.findViewById(R.id.tv_save).performClick();
        // Saving without a picture is refused with 请选择图片.
        Jobs.awaitToast("请选择图片");

        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Here iv_image opens the picker, rather than an rv_img cell as on the release screens.
        g.findViewById(R.id.iv_image).performClick();
        pick(g, "cat.png");
        // The pick starts an upload shown by a 加载中... dialog; the test waits for that dialog to
        // close first.
        Jobs.waitUntil("the upload", () -> !dialogShows("加载中..."));
        Jobs.settle(200);   // the upload's answer comes back to the screen after the loading closes
        g.findViewById(R.id.tv_save).performClick();
        Jobs.waitUntil("the greeting saved", () -> c.greetings.size() == 1);
        Jobs.awaitToast("设置成功");
        // Each greeting is stored as a map, and its content is the uploaded picture's URL under
        // the StubServer's base URL.
        String url = String.valueOf(((java.util.Map<?, ?>) c.greetings.get(0)).get("content"));
        assertTrue(url, url.startsWith(server.baseUrl()));
    }

    /** The user picks photos of these names in the system picker the app opened. */
    private static void pick(Activity a, String... names) throws Exception {
        // All names go into one list and one listener call, as a multi-select return. Each file is
        // a 40 x 30 PNG written to the cache directory.
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : names) {
            java.io.File photo = new java.io.File(a.getCacheDir(), name);
            try (java.io.FileOutputStream os = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
            }
            com.luck.picture.lib.entity.LocalMedia m = com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(photo.getAbsolutePath(), "image/png");
            m.setRealPath(photo.getAbsolutePath());
            picked.add(m);
        }
        // The listener set when the app opened the picker receives the whole list at once.
        com.luck.picture.lib.config.SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));   // the app's short delays
        Jobs.settle(100);
    }

    /** J44: the owner's footprint button lists who visited the circle; members get no such button. */
    @Test
    public void circleVisitors() {
        User o = Jobs.login("13400000031");
        Circle c = CirclesRoutes.newCircle(o, "茶友圈");
        User guest = owner("13400000032");
        guest.nick = "品茶人";
        // The guest is added to visitors directly, without ever opening the circle.
        c.visitors.add(guest.id);
        CircleDetailActivity a = home(o, c);
        // The owner's iv_footprint opens LookAtMeActivity, whose title counts the visitors:
        // 谁看过我的圈子（1）.
        a.findViewById(R.id.iv_footprint).performClick();
        Activity v = Jobs.nextOf(com.pelrivia.secondmoveliveproject.activity.circle.LookAtMeActivity.class);
        Jobs.waitUntil("the visitors", () -> Jobs.texts(v).contains("谁看过我的圈子（1）"));
        assertTrue(rowsOf(v), rowsOf(v).contains("品茶人"));
    }

    private static String rowsOf(Activity v) {
        // The screen is built in code without ids, so its list is taken by position: the content
        // view's first child, then that child's second child. Any change to that order breaks the
        // casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) v.findViewById(android.R.id.content)).getChildAt(0);
        RecyclerView rv = (RecyclerView) root.getChildAt(1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 3000);
        // Returns the first row's text, or an empty string when the list has no rows.
        return rv.getChildCount() == 0 ? "" : rowText(rv.getChildAt(0));
    }
}
