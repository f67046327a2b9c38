package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoListShortActivity;
import com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.pelrivia.secondmoveliveproject.fragment.video.ShortVideoFragment;
import com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.pelrivia.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.pelrivia.secondmoveliveproject.fragment.VideoWallFragment;
import com.pelrivia.secondmoveliveproject.fragment.dynamic.AnchorSpecialCrowdFragment;
import com.pelrivia.secondmoveliveproject.fragment.dynamic.SpecialCrowdWorldFragment;
import com.pelrivia.stubserver.DynamicsRoutes;
import com.pelrivia.stubserver.StubServer;
import com.pelrivia.stubserver.User;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Dynamics / feeds jobs (J19–J25), each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsJobsTest {
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    /** Lets the screen draw (the looper's frames) so lists bind their rows. */
    private static void frames() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** As Jobs.waitUntil, moving the clock so the (paused) screen draws its frames. */
    private static void untilFrames(String what, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            frames();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the button that opens the system picker (the picker's double-tap guard is static: a new process starts clear). */
    private static void openPicker(View button) throws Exception {
        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        f.setLong(null, -1_000_000L);
        button.performClick();
    }

    /** The user picks this file in the picker. */
    private static void pick(File file, String mime) {
        LocalMedia m = LocalMedia.generateLocalMedia(file.getAbsolutePath(), mime);
        m.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    private static User other(String phone, int sex, String nick, String definition) {
        User u = Jobs.server().store().newUser(phone);
        u.sex = sex;
        u.nick = nick;
        u.iswanshan = 1;
        u.definition = definition;
        return u;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row of the list whose text view shows this text. */
    private static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** J19: the dynamics tab shows the posts, a like is counted on the server, a post's video opens the player. */
    @Test
    public void dynamicsTabLikesAndOpensVideo() {
        User her = other("13200000101", 2, "小雪", "饭搭子");
        DynamicsRoutes.add(her, "周末去爬山吗", 2, "https://cdn.example/v/hill.mp4", 12, "杭州", "");
        User me = Jobs.login("13200000001");
        MainActivity main = Jobs.launchMain(me).get();

        main.findViewById(R.id.ll_tab1).performClick();
        frames();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(tab instanceof HomeDynamicFragment && tab.isVisible());
        View[] found = new View[1];
        Jobs.waitUntil("the post in the feed", () -> {
            frames();
            RecyclerView rv = findList(tab.getView());
            return rv != null && (found[0] = row(rv, "周末去爬山吗")) != null;
        });
        View post = found[0];
        assertEquals("小雪", ((TextView) post.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("0", ((TextView) post.findViewById(R.id.tv_like_num)).getText().toString());

        post.findViewById(R.id.ll_like).performClick();
        Jobs.waitUntil("the like", () -> "点赞成功".equals(toast()));
        frames();
        RecyclerView rv = findList(tab.getView());
        assertEquals("1", ((TextView) row(rv, "周末去爬山吗").findViewById(R.id.tv_like_num)).getText().toString());

        row(rv, "周末去爬山吗").findViewById(R.id.rl_video).performClick();
        Intent video = Jobs.awaitStart(VideoActivity.class);
        assertEquals("https://cdn.example/v/hill.mp4", video.getStringExtra(VideoActivity.VIDEO_URL));
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findList(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** J20: from the special tab's dog a man publishes text + a picture; first post shows the tips dialog. */
    @Test
    public void publishDynamicWithPicture() throws Exception {
        StubServer server = Jobs.server();
        User me = Jobs.login("13200000002");
        MainActivity main = Jobs.launchMain(me).get();
        main.findViewById(R.id.ll_special).performClick();
        frames();
        main.findViewById(R.id.iv_dog).performClick();
        ReleaseDynamicNewActivity page = Jobs.nextOf(ReleaseDynamicNewActivity.class);

        // refusals before anything is sent: no text, then no picture in picture mode
        page.findViewById(R.id.tv_release).performClick();
        Jobs.settle(50);
        assertEquals("请输入想发表的内容", toast());
        ((EditText) page.findViewById(R.id.et_content)).setText("第一次发动态，周末一起打球");
        page.findViewById(R.id.tv_release).performClick();
        Jobs.settle(50);
        assertEquals("请选择图片", toast());

        // the "+" slot opens the picker; the user picks one photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        frames();
        RecyclerView rv = page.findViewById(R.id.rv);
        openPicker(rv.getChildAt(0));
        File photo = new File(page.getCacheDir(), "ball.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        pick(photo, "image/png");
        frames();

        page.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the first-post tips", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(Jobs.texts(tips).toString(), Jobs.texts(tips).toString().contains("真实性"));
        tips.findViewById(R.id.tv_confirm).performClick();

        Jobs.waitUntil("the page closes", page::isFinishing);
        assertEquals("发布成功", toast());
        DynamicsRoutes.Post p = DynamicsRoutes.posts.get(0);
        assertEquals(me.id, p.userid);
        assertEquals("第一次发动态，周末一起打球", p.message);
        assertEquals(1, p.imageType);
        assertTrue(p.image, p.image.startsWith(server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD + "image/"));
        assertNotNull(server.store().file(p.image.substring((server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD).length())));
        assertEquals("1", me.dongtai);
    }

    /** J21: a woman who has not posted today gets the destiny-pool popup on launch; her post also goes to the feed. */
    @Test
    public void womanDailyDestinyPoolPost() {
        User me = Jobs.login("13200000003", 2);
        me.wechatNum = "xiaomei_88";
        me.sendDynamic = 1;
        Jobs.launchMain(me);
        Jobs.waitUntil("the daily post popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save) != null);
        Dialog d = ShadowDialog.getLatestDialog();

        d.findViewById(R.id.tv_save).performClick();
        Jobs.settle(50);
        assertEquals("请填写发布内容", toast());
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.et_content)).setText("今晚想找人一起看电影");
        Jobs.settle(600);   // the save button takes one tap per half second
        d.findViewById(R.id.tv_save).performClick();
        Jobs.waitUntil("the popup closes", () -> !d.isShowing());
        assertEquals(0, me.sendDynamic);
        DynamicsRoutes.PoolPost pp = DynamicsRoutes.pool.get(DynamicsRoutes.pool.size() - 1);
        assertEquals(me.id, pp.userid);
        assertTrue(pp.synced);
        DynamicsRoutes.Post p = DynamicsRoutes.posts.get(0);
        assertEquals(me.id, p.userid);
        assertEquals("今晚想找人一起看电影", p.message);
    }

    /**
     * J22: dynamics by 搭子 category (AnchorSpecialCrowdFragment: its host screen is not in the first commit, so the
     * test puts it on the main screen): one page per category, a page lists only its category, a like is counted.
     */
    @Test
    public void categoryDynamicsAndLike() {
        User cook = other("13200000102", 2, "阿香", "饭搭子");
        DynamicsRoutes.Post hotpot = DynamicsRoutes.add(cook, "今晚火锅谁来", 1, "", 0, "", "");
        DynamicsRoutes.add(other("13200000103", 2, "阿琳", "游戏搭子"), "开黑差一个", 1, "", 0, "", "");
        User me = Jobs.login("13200000004");
        MainActivity main = Jobs.launchMain(me).get();
        AnchorSpecialCrowdFragment f = new AnchorSpecialCrowdFragment();
        Bundle args = new Bundle();
        args.putInt(AnchorSpecialCrowdFragment.Time_Show, 2);
        f.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, f).commitNow();
        frames();
        assertEquals(Jobs.server().store().definitions.size(), f.vpDynamic.getAdapter().getCount());

        f.vpDynamic.setCurrentItem(Jobs.server().store().definitions.indexOf("饭搭子"));
        RecyclerView[] list = new RecyclerView[1];
        Jobs.waitUntil("the 饭搭子 page", () -> {
            frames();
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof SpecialCrowdWorldFragment && "饭搭子".equals(((SpecialCrowdWorldFragment) page).selectType)) {
                    list[0] = findList(page.getView());
                }
            }
            return list[0] != null && list[0].getChildCount() > 0;
        });
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < list[0].getChildCount(); i++) shown.add(((TextView) ((ViewGroup) list[0].getChildAt(i)).getChildAt(1)).getText().toString());
        assertTrue(shown.toString(), shown.contains("今晚火锅谁来"));
        assertFalse(shown.toString(), shown.contains("开黑差一个"));

        View likeLine = ((ViewGroup) list[0].getChildAt(shown.indexOf("今晚火锅谁来"))).getChildAt(4);
        likeLine.performClick();
        Jobs.waitUntil("the like", () -> hotpot.likers.contains(me.id));
        Jobs.waitUntil("the like shown", () -> {
            frames();
            for (int i = 0; i < list[0].getChildCount(); i++) {
                ViewGroup r = (ViewGroup) list[0].getChildAt(i);
                if ("今晚火锅谁来".contentEquals(((TextView) r.getChildAt(1)).getText())) return ((TextView) r.getChildAt(4)).getText().toString().startsWith("♥ 1");
            }
            return false;
        });
    }

    /**
     * J23: the home short-video card (ShortVideoFragment: declared on the home page but created nowhere in the first
     * commit, so the test puts it on the main screen) plays the wall; a tap opens the swipe list at that user, whose
     * "hi" opens the chat with her. The wall shows only the other sex.
     */
    @Test
    public void shortVideoFeedToChat() throws Exception {
        User her = other("13200000104", 2, "小鹿", "聊搭子");
        User man = other("13200000105", 1, "阿强", "聊搭子");
        DynamicsRoutes.wall.clear();   // this test's wall only
        DynamicsRoutes.wall.put(man.id, "https://cdn.example/v/man.mp4");
        DynamicsRoutes.wall.put(her.id, "https://cdn.example/v/deer.mp4");
        User me = Jobs.login("13200000005");
        MainActivity main = Jobs.launchMain(me).get();
        ShortVideoFragment card = new ShortVideoFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, card).commitNow();
        card.getView().findViewById(R.id.ll_video).clearAnimation();   // it pulses forever: Robolectric's idle would never end
        Jobs.waitUntil("the card's video", () -> ((ViewGroup) card.getView().findViewById(R.id.fl_video)).getChildCount() > 0);
        assertEquals(View.VISIBLE, card.getView().findViewById(R.id.ll_online).getVisibility());
        card.getView().findViewById(R.id.fl_video).performClick();
        Intent open = Jobs.awaitStart(VideoListShortActivity.class);
        assertEquals(String.valueOf(her.id), open.getStringExtra(VideoListShortActivity.USER_ID));
        // its pages' video buttons pulse forever: frames run only as the test's clock moves, not on every idle
        ShadowChoreographer.setPaused(true);
        // the device's media player: every video on the wall is a playable 12 s clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12_000, 0));
        VideoListShortActivity list = (VideoListShortActivity) Jobs.open(open);
        untilFrames("the videos", () -> {
            return list.adapter.getItemCount() > 0 && findList(list.findViewById(R.id.vp2)).getChildCount() > 0;
        });
        assertEquals(her.id, list.adapter.getList().get(0).getId());   // the tapped user first
        for (com.pelrivia.secondmoveliveproject.bean.VideoWallBean b : list.adapter.getList()) assertEquals(2, b.getSex());   // no man on a man's wall
        Thread.sleep(850);   // the app takes one tap per 800 ms: the user watches a moment before saying hi
        findList(list.findViewById(R.id.vp2)).getChildAt(0).findViewById(R.id.ll_hi).performClick();
        Intent chat = Jobs.awaitStart(ChatActivity.class);
        assertEquals(String.valueOf(her.tengxuncode), chat.getStringExtra("chatId"));
        assertEquals("小鹿", chat.getStringExtra("chatName"));
    }

    /**
     * J24: the video-wall tab (VideoWallFragment: MainActivity's tab for it is hidden and never given the fragment in
     * the first commit, so the test puts it on the main screen) lists the wall; a woman puts her own video on it.
     */
    @Test
    public void videoWallAndPutMyVideo() throws Exception {
        StubServer server = Jobs.server();
        User man = other("13200000106", 1, "大山", "旅游搭子");
        DynamicsRoutes.wall.put(man.id, "https://cdn.example/v/mountain.mp4");
        User me = Jobs.login("13200000006", 2);
        me.wechatNum = "wall_06";
        MainActivity main = Jobs.launchMain(me).get();
        VideoWallFragment wall = new VideoWallFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.container, wall).commitNow();
        RecyclerView rv = wall.getView().findViewById(R.id.rv_wall);
        View[] cell = new View[1];
        Jobs.waitUntil("the wall", () -> {
            frames();
            for (int i = 0; i < rv.getChildCount(); i++) {
                if ("大山".contentEquals(((TextView) rv.getChildAt(i)).getText())) cell[0] = rv.getChildAt(i);
            }
            return cell[0] != null;
        });
        cell[0].performClick();
        assertEquals(String.valueOf(man.id), Jobs.awaitStart(VideoListShortActivity.class).getStringExtra(VideoListShortActivity.USER_ID));

        openPicker(wall.getView().findViewById(R.id.tv_upload_video));
        File clip = new File(main.getCacheDir(), "me.mp4");
        try (FileOutputStream os = new FileOutputStream(clip)) {
            os.write(new byte[2048]);
        }
        pick(clip, "video/mp4");
        Jobs.waitUntil("my video on the wall", () -> DynamicsRoutes.wall.containsKey(me.id));
        String url = DynamicsRoutes.wall.get(me.id);
        assertTrue(url, url.startsWith(server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD + "video/"));
        assertEquals(2048, server.store().file(url.substring((server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD).length())).length);
        Jobs.waitUntil("the toast", () -> "上传成功".equals(toast()));
    }

    /** J20's rules: a man who has posted before gets no tips dialog; a picture that can't be uploaded stops the post. */
    @Test
    public void publishStopsWhenUploadFails() throws Exception {
        User me = Jobs.login("13200000007");
        DynamicsRoutes.add(me, "以前的动态", 0, "", 0, "", "");
        MainActivity main = Jobs.launchMain(me).get();
        main.findViewById(R.id.ll_special).performClick();
        frames();
        main.findViewById(R.id.iv_dog).performClick();
        ReleaseDynamicNewActivity page = Jobs.nextOf(ReleaseDynamicNewActivity.class);
        ((EditText) page.findViewById(R.id.et_content)).setText("这张图传不上去");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        frames();
        openPicker(((RecyclerView) page.findViewById(R.id.rv)).getChildAt(0));
        pick(new File(page.getCacheDir(), "gone.png"), "image/png");   // removed from the phone before sending
        int before = DynamicsRoutes.posts.size();
        Dialog last = ShadowDialog.getLatestDialog();

        page.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the upload failure", () -> "上传失败".equals(toast()));
        assertFalse(page.isFinishing());
        assertTrue(last == ShadowDialog.getLatestDialog() || ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) == null);
        assertEquals(before, DynamicsRoutes.posts.size());
    }
}
