/*
 * Robolectric tests for the home-page jobs J08 to J13, each logging a user in through Jobs,
 * launching MainActivity against the stub server and checking what the home screen shows or
 * starts. Most tests first seed the stub server's static HomeRoutes data (banners, events, voices)
 * or its user store, so the app's first requests already find it. Row texts come from rows, which
 * binds a fresh view holder for every adapter position and gathers the visible texts depth first
 * through collect. listOfPage turns the home pager to a page and returns that page's list, and
 * options waits for a speed-dating choice dialog.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.pelrivia.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.pelrivia.secondmoveliveproject.fragment.HomePageOneFragment;
import com.pelrivia.stubserver.HomeRoutes;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** The home jobs (J08-J13), each from the app's start against the stub server. Phones 1310000xxxx. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Runs before each test, so every test starts with V2TIMManager freshly reset rather than with
     * IM state left by an earlier test.
     */
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    /** A woman with a complete profile, listed to men. */
    private static User woman(String phone, String nick) {
        // The birthday is what lets the recommend row show an age; J09 computes its expected age
        // from this same date.
        User w = Jobs.woman(phone, nick);
        w.birthday = "2000-01-01";
        return w;
    }

    private static MainActivity home(String phone) {
        // Logs the phone in, launches MainActivity for that session and returns the created
        // activity.
        return Jobs.launchMain(Jobs.login(phone)).get();
    }

    private static Fragment homeFragment(MainActivity main) {
        // The fragment in R.id.container is the home tab, whose class depends on the user:
        // HomePageOneFragment for the default login, HomePageAnchorFragment for a woman in J11.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The texts of a list's rows as the user sees them (every row bound). */
    private static List<String> rows(RecyclerView rv) {
        // Binding a holder per position, instead of reading the RecyclerView's laid-out children,
        // includes rows that would be off screen; an empty adapter gives an empty list, and the
        // texts come in position order, then view-tree order.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<?> a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Each holder is created for that position's own view type, so lists mixing row
            // layouts are read with the right layout.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            bind(a, h, i);
            collect(h.itemView, out);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <VH extends RecyclerView.ViewHolder> void bind(RecyclerView.Adapter<VH> a, RecyclerView.ViewHolder h, int i) {
        // getAdapter returns Adapter<?>, whose bindViewHolder cannot accept a holder directly;
        // this generic helper captures the adapter's holder type so the cast compiles.
        a.bindViewHolder((VH) h, i);
    }

    private static void collect(View v, List<String> out) {
        // A view that is GONE or INVISIBLE is skipped with its whole subtree, so hidden labels
        // (such as the voice length before playback) never reach the list.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are left out, so only texts the user can read are collected.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
    }

    private static RecyclerView listOfPage(HomePageOneFragment home, int page) {
        ViewPager vp = home.requireView().findViewById(R.id.vp_friend);
        // Selecting the page and settling lets the pager create that page's fragment before it is
        // asked for.
        vp.setCurrentItem(page);
        Jobs.settle(50);
        // instantiateItem is asked for the page's fragment so its view can be searched; the page
        // list lives in R.id.recy_viewFans.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, page);
        return f.requireView().findViewById(R.id.recy_viewFans);
    }

    /** The list of the speed-dating dialog the server's options open (a new one, not the one of `before`). */
    private static ListView options(ListView before) {
        // A one-slot array lets the waiting lambda hand its find back out, since a lambda can only
        // capture effectively final locals.
        ListView[] found = new ListView[1];
        Jobs.waitUntil("the options", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // Only a showing AlertDialog with a list counts, and one whose list is before is
                // passed over, so a second opening in J13 returns the newly shown list rather than
                // the first one; with before null any list dialog qualifies.
                if (d instanceof android.app.AlertDialog && d.isShowing() && ((android.app.AlertDialog) d).getListView() != null
                        && ((android.app.AlertDialog) d).getListView() != before) found[0] = ((android.app.AlertDialog) d).getListView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** J08: the home header shows the server's home banners and the gift wall's lines in the marquee. */
    @Test
    public void homeHeaderShowsBannersAndGiftWall() {
        // Two banners are seeded with different state values, and the wait below expects the
        // banner to hold exactly one page, so only one of them may reach the home header.
        HomeRoutes.Banner b = new HomeRoutes.Banner();
        b.id = 1;
        b.image = Jobs.server().baseUrl() + "banner1.png";
        b.title = "新人福利";
        HomeRoutes.Banner other = new HomeRoutes.Banner();
        other.id = 2;
        other.title = "仅活动页";
        b.state = 2;
        other.state = 3;
        HomeRoutes.banners.add(b);
        HomeRoutes.banners.add(other);
        HomeRoutes.Event gift = new HomeRoutes.Event();
        gift.type = 1;
        gift.fromUserName = "阿强";
        gift.toUserName = "小雨";
        gift.giftName = "玫瑰";
        gift.giftNum = 3;
        HomeRoutes.events.add(gift);

        MainActivity main = home("13100000801");
        HomePageOneFragment home = (HomePageOneFragment) homeFragment(main);
        XBanner banner = main.findViewById(R.id.xBanner);
        // The header is filled asynchronously from the server, so the test waits for the banner
        // adapter rather than reading it at once.
        Jobs.waitUntil("the banner", () -> banner.getViewPager().getAdapter().getCount() == 1);
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        Jobs.waitUntil("the gift wall", () -> marquee.getChildCount() > 0);
        List<String> texts = Jobs.texts(main);
        // The marquee line is checked by its start and its end because giftNum 3 appears as the
        // trailing x3 after the names and gift.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("阿强 送给 小雨 玫瑰") && t.endsWith("x3")));
        assertTrue(home.isVisible());
    }

    /** J09: the 推荐 tab lists women (a man's opposite sex), real-person checked first, with profile line and voice intro. */
    @Test
    public void recommendTabListsWomenWithVoiceIntro() {
        User plain = woman("13100000902", "晴天");
        User real = woman("13100000903", "月亮");
        // isReal is set only on this woman, and the order assertion below expects her row before
        // the plain one.
        real.isReal = 2;
        real.address = "杭州";
        // Only this woman has a voice clip, a URL on the stub server and a length of 12.
        HomeRoutes.voices.put(real.id, new String[]{Jobs.server().baseUrl() + "voice.mp3", "12"});
        // A complete-profile man is seeded too, so the test can check that he is left out of the
        // list.
        User man = Jobs.server().store().newUser("13100000904");
        man.iswanshan = 1;
        man.sex = 1;
        man.nick = "路人甲";

        MainActivity main = home("13100000901");
        RecyclerView rv = listOfPage((HomePageOneFragment) homeFragment(main), 0);
        Jobs.waitUntil("the recommended list", () -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        // The age line is built from the 2000-01-01 birthday set in woman(): Period.between gives
        // the whole years elapsed, so the expected text reads 杭州 · followed by that count and 岁.
        assertTrue(rows.toString(), rows.contains("月亮") && rows.contains("晴天") && rows.contains("杭州 · " + java.time.Period.between(java.time.LocalDate.of(2000, 1, 1), java.time.LocalDate.now()).getYears() + "岁"));
        assertTrue(rows.toString(), !rows.contains("路人甲"));
        assertTrue(rows.indexOf("月亮") < rows.indexOf("晴天"));
        // The 12s label is absent while no clip plays, because collect skips views that are not
        // VISIBLE.
        assertTrue(rows.toString(), !rows.contains("12s"));

        // the voice intro: the bubble opens and counts the seconds down while the clip plays
        String url = Jobs.server().baseUrl() + "voice.mp3";
        // ShadowMediaPlayer only plays sources it has media info for; this registers the clip URL
        // with a 12000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // Position 0 is the real-person woman, shown first above, so this freshly bound holder has
        // the voice bubble.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        bind(rv.getAdapter(), h, 0);
        h.itemView.findViewById(R.id.rlVoiceSign).performClick();
        TextView left = h.itemView.findViewById(R.id.tvVoiceLength);
        assertEquals(View.VISIBLE, left.getVisibility());
        // A short settle lets the player start, so the label shows the full 12s.
        Jobs.settle(100);
        assertEquals("12s", left.getText().toString());
        // Idling the main looper 3.5 s moves the countdown on by three whole seconds: 12 − 3 gives
        // the 9s expected below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("9s", left.getText().toString());
    }

    /** J10: the 新人 tab lists new users (type 4) newest first, from its first page (which the app asks as 5). */
    @Test
    public void newUsersTabListsNewestWomen() {
        // Creates 新人0, 新人1 and 新人2 on phones 13100001000 to 13100001002, in that order, so newest
        // first means 2, 1, 0.
        for (int i = 0; i < 3; i++) woman("1310000100" + i, "新人" + i);
        MainActivity main = home("13100001099");
        RecyclerView rv = listOfPage((HomePageOneFragment) homeFragment(main), 1);
        Jobs.waitUntil("the new users", () -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        // rows holds every visible text of each row, so all but the nicknames are dropped before
        // comparing the order.
        rows.removeIf(t -> !t.startsWith("新人"));
        assertEquals(List.of("新人2", "新人1", "新人0"), rows);
    }

    /** J11: a woman's home lists men (推荐); its 新人 page has the one-key hi bar. */
    @Test
    public void womensHomeListsMen() {
        User man = Jobs.server().store().newUser("13100001102");
        man.iswanshan = 1;
        man.sex = 1;
        man.nick = "阿杰";
        man.address = "深圳";
        // The second argument logs in a woman, so her home is expected to list men instead.
        User w = Jobs.login("13100001101", 2);
        w.wechatNum = "wx1101";
        MainActivity main = Jobs.launchMain(w).get();
        Fragment home = homeFragment(main);
        assertTrue(String.valueOf(home), home instanceof HomePageAnchorFragment);
        ViewPager vp = home.requireView().findViewById(R.id.vp_friend);
        Fragment recommend = (Fragment) vp.getAdapter().instantiateItem(vp, 0);
        // The women's home uses a different page fragment whose list is R.id.rv_list, not the
        // recy_viewFans that listOfPage reads.
        RecyclerView rv = recommend.requireView().findViewById(R.id.rv_list);
        Jobs.waitUntil("the men", () -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = rows(rv);
        assertTrue(rows.toString(), rows.contains("阿杰") && rows.contains("深圳"));
        assertTrue(rows.toString(), !rows.contains("小美"));
        // The one-key hi bar is hidden on the recommend page and, below, shown on page 1.
        assertEquals(View.GONE, recommend.requireView().findViewById(R.id.ll_one_key_send).getVisibility());

        vp.setCurrentItem(1);
        Jobs.settle(50);
        Fragment fresh = (Fragment) vp.getAdapter().instantiateItem(vp, 1);
        assertEquals(View.VISIBLE, fresh.requireView().findViewById(R.id.ll_one_key_send).getVisibility());
    }

    /** J12: quick match without diamonds opens the recharge dialog; with enough diamonds the matching screen opens. */
    @Test
    public void quickMatchNeedsDiamonds() {
        User u = Jobs.login("13100001201");
        MainActivity main = Jobs.launchMain(u).get();
        // The freshly logged-in user has no diamonds set here, so the real-video tap is expected
        // to open the recharge dialog, recognised by its tv_diamand_num view.
        main.findViewById(R.id.rl_RealVideo).performClick();
        Jobs.waitUntil("the recharge dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_diamand_num) != null);
        // The dialog is dismissed so it does not stay the latest dialog for the next step.
        ShadowDialog.getLatestDialog().dismiss();

        u.diamonds = HomeRoutes.voiceMatch;   // enough for voice, not for video
        main.findViewById(R.id.rl_dataing).performClick();
        // The voice match tap is expected to start VideoOnlineMatchingActivity with the type extra
        // "1".
        assertEquals("1", Jobs.awaitStart(VideoOnlineMatchingActivity.class).getStringExtra("type"));
    }

    /** J13: same-city speed dating: the options come from the server; the chosen one is paid and broadcast. */
    @Test
    public void sameCitySpeedDating() {
        // A second user in 成都 makes one same-city recipient, which is the 1 in the broadcast toast
        // and in the recorded match.
        User near = woman("13100001302", "同城妹");
        near.address = "成都";
        User u = Jobs.login("13100001301");
        u.address = "成都";
        MainActivity main = Jobs.launchMain(u).get();

        main.findViewById(R.id.rl_locdataing).performClick();
        ListView options = options(null);
        assertEquals("5人（50钻石）", ((TextView) options.getAdapter().getView(0, null, options)).getText().toString());
        // Choosing the first option with no diamonds must show the refusal toast and leave no
        // cityMatches record starting with this user's id.
        options.performItemClick(null, 0, 0);
        Jobs.waitUntil("the refusal", () -> ShadowToast.showedToast("钻石不足，请先充值"));
        assertTrue(HomeRoutes.cityMatches.stream().noneMatch(s -> s.startsWith(u.id + " ")));

        // 60 diamonds cover the first option's 50, leaving 60 − 50 = 10, as checked below.
        u.diamonds = 60;
        main.findViewById(R.id.rl_locdataing).performClick();
        // The first dialog is passed as before, so the wait ignores its list and returns the newly
        // opened one.
        ListView again = options(options);
        again.performItemClick(null, 0, 0);
        Jobs.waitUntil("the broadcast", () -> ShadowToast.showedToast("已向1位同城用户发送速配"));
        assertEquals(10, u.diamonds);
        // The record joins the user's id, the city, the recipient count and the greeting text,
        // separated by spaces.
        assertTrue(HomeRoutes.cityMatches.contains(u.id + " 成都 1 Hi，我也在成都，一起出来玩吗？"));
    }
}
