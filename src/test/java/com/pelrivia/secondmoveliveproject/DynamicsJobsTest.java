/*
 * End-to-end Robolectric tests for the dynamics (feed) features, each started from the app's
 * launch against the stub server. They cover showing, liking and playing posts, publishing text
 * with a picture to the feed and a circle, a woman's daily pool popup, and a failed upload. Each
 * test seeds users, posts or circles through Jobs.server() and the static DynamicsRoutes lists
 * before launch, drives the real views, and then checks those same lists and user fields. frames()
 * advances the main looper so lists bind their rows, and row() and findList() locate views in
 * those lists. Every test that picks a photo calls openPicker before pick, which hands the result
 * to the listener held in the picker's current selector config.
 */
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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.VideoActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.pelrivia.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.pelrivia.stubserver.CirclesRoutes;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Dynamics / feeds jobs (J19–J25), each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DynamicsJobsTest {
    @Before
    public void freshIm() {
        // Runs before every test, so no test sees IM manager state left by an earlier one.
        V2TIMManager.reset();
    }

    /** Lets the screen draw (the looper's frames) so lists bind their rows. */
    private static void frames() {
        // Five 20 ms steps advance the main looper by 100 ms in total, running the tasks that fall
        // due in that time, such as layout and row binding.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Taps the button that opens the system picker (the picker's double-tap guard is static: a new process starts clear). */
    private static void openPicker(View button) throws Exception {
        // The picker's click guard keeps its last click time in a static field, so reflection is
        // the only way to reach it.
        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // Putting the stored last click far in the past makes the next click look far from any
        // earlier one, so the guard lets it through.
        f.setLong(null, -1_000_000L);
        button.performClick();
    }

    /** The user picks this file in the picker. */
    private static void pick(File file, String mime) {
        // The real path is set to the same absolute path as the media path.
        LocalMedia m = LocalMedia.generateLocalMedia(file.getAbsolutePath(), mime);
        m.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Calls the result listener directly with a one-item list, as if the user had confirmed
        // the picker's choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /**
     * Creates another user in the stub server's store with sex, nick and definition set and
     * iswanshan set to 1, then returns it for seeding posts.
     */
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
        // Only the child views the RecyclerView currently holds are scanned, so a row that is not
        // bound yet gives null; callers poll with frames() until it appears.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_content);
            if (t != null && text.contentEquals(t.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** J19: the dynamics tab shows the posts, a like is counted on the server, a post's video opens the player. */
    @Test
    public void dynamicsTabLikesAndOpensVideo() {
        // The post is seeded before login and launch, so it already exists when the feed first
        // loads.
        User her = other("13200000101", 2, "小雪", "饭搭子");
        DynamicsRoutes.add(her, "周末去爬山吗", 2, "https://cdn.example/v/hill.mp4", 12, "杭州", "");
        User me = Jobs.login("13200000001");
        MainActivity main = Jobs.launchMain(me).get();

        main.findViewById(R.id.ll_tab1).performClick();
        frames();
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(tab instanceof HomeDynamicFragment && tab.isVisible());
        // A one-element array lets the polling lambda hand the found row back, because a lambda
        // cannot assign a local variable.
        View[] found = new View[1];
        Jobs.waitUntil("the post in the feed", () -> {
            frames();
            RecyclerView rv = findList(tab.getView());
            return rv != null && (found[0] = row(rv, "周末去爬山吗")) != null;
        });
        View post = found[0];
        assertEquals("小雪", ((TextView) post.findViewById(R.id.tv_nick)).getText().toString());
        // The seeded post starts with no likes.
        assertEquals("0", ((TextView) post.findViewById(R.id.tv_like_num)).getText().toString());

        post.findViewById(R.id.ll_like).performClick();
        // Success is detected by the toast text; the constant comes first in equals, so a missing
        // toast simply keeps the wait going.
        Jobs.waitUntil("the like", () -> "点赞成功".equals(toast()));
        frames();
        // The list and the row are looked up again, because the like may rebind rows and replace
        // the views found earlier.
        RecyclerView rv = findList(tab.getView());
        assertEquals("1", ((TextView) row(rv, "周末去爬山吗").findViewById(R.id.tv_like_num)).getText().toString());

        row(rv, "周末去爬山吗").findViewById(R.id.rl_video).performClick();
        Intent video = Jobs.awaitStart(VideoActivity.class);
        assertEquals("https://cdn.example/v/hill.mp4", video.getStringExtra(VideoActivity.VIDEO_URL));
    }

    private static RecyclerView findList(View v) {
        // Searches depth-first and returns the first RecyclerView met in pre-order, or null if the
        // tree has none.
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

    /** J20: from the special tab's dog a man publishes text + a picture, also to his circle; first post shows the tips dialog. */
    @Test
    public void publishDynamicWithPicture() throws Exception {
        StubServer server = Jobs.server();
        User me = Jobs.login("13200000002");
        // The circle is created before launch so the publish page can offer it.
        CirclesRoutes.Circle circle = CirclesRoutes.newCircle(me, "球友圈");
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

        // his circles are offered; he picks the one he belongs to
        Jobs.waitUntil("the circle choice", () -> page.findViewById(R.id.ll_circle).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.ll_circle).performClick();
        frames();
        // Taps the first row of the list inside the newest dialog, which is the only circle this
        // user has.
        findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getChildAt(0).performClick();
        assertEquals("#球友圈", ((TextView) page.findViewById(R.id.tv_circle_name)).getText().toString());

        // the "+" slot opens the picker; the user picks one photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        frames();
        RecyclerView rv = page.findViewById(R.id.rv);
        openPicker(rv.getChildAt(0));
        // A real 40×30 PNG is written so the upload has actual bytes to send.
        File photo = new File(page.getCacheDir(), "ball.png");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        pick(photo, "image/png");
        frames();

        page.findViewById(R.id.tv_release).performClick();
        // Waiting for a showing dialog that has tv_confirm tells the tips dialog apart from the
        // circle dialog shown earlier.
        Jobs.waitUntil("the first-post tips", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) != null);
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(Jobs.texts(tips).toString(), Jobs.texts(tips).toString().contains("真实性"));
        tips.findViewById(R.id.tv_confirm).performClick();

        Jobs.waitUntil("the page closes", page::isFinishing);
        assertEquals("发布成功", toast());
        // The test reads the first post, which is the only one it created.
        DynamicsRoutes.Post p = DynamicsRoutes.posts.get(0);
        assertEquals(me.id, p.userid);
        assertEquals("第一次发动态，周末一起打球", p.message);
        assertEquals(1, p.imageType);
        // The uploaded image URL is the server base URL plus the upload path plus "image/"; the
        // rest of the URL is the store key checked next.
        assertTrue(p.image, p.image.startsWith(server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD + "image/"));
        assertNotNull(server.store().file(p.image.substring((server.baseUrl() + BaseNetWorkAllApi.APP_UPLOAD).length())));
        // Publishing marks the user as having posted, which is what suppresses the tips dialog
        // next time.
        assertEquals("1", me.dongtai);
        // The chosen circle's id travels in the post's lon field.
        assertEquals(String.valueOf(circle.id), p.lon);
    }

    /** J21: a woman who has not posted today gets the destiny-pool popup on launch; her post also goes to the feed. */
    @Test
    public void womanDailyDestinyPoolPost() {
        User me = Jobs.login("13200000003", 2);
        me.wechatNum = "xiaomei_88";
        // sendDynamic set to 1 makes the app show the daily popup on launch; a successful post
        // clears it to 0.
        me.sendDynamic = 1;
        Jobs.launchMain(me);
        Jobs.waitUntil("the daily post popup", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_save) != null);
        Dialog d = ShadowDialog.getLatestDialog();

        d.findViewById(R.id.tv_save).performClick();
        Jobs.settle(50);
        assertEquals("请填写发布内容", toast());
        // An empty submission only toasts; the popup stays open.
        assertTrue(d.isShowing());

        ((EditText) d.findViewById(R.id.et_content)).setText("今晚想找人一起看电影");
        Jobs.settle(600);   // the save button takes one tap per half second
        d.findViewById(R.id.tv_save).performClick();
        Jobs.waitUntil("the popup closes", () -> !d.isShowing());
        assertEquals(0, me.sendDynamic);
        // The newest pool entry must belong to this user, and synced shows it was also sent to the
        // feed.
        DynamicsRoutes.PoolPost pp = DynamicsRoutes.pool.get(DynamicsRoutes.pool.size() - 1);
        assertEquals(me.id, pp.userid);
        assertTrue(pp.synced);
        DynamicsRoutes.Post p = DynamicsRoutes.posts.get(0);
        assertEquals(me.id, p.userid);
        assertEquals("今晚想找人一起看电影", p.message);
    }

    /** J20's rules: a man who has posted before gets no tips dialog; a picture that can't be uploaded stops the post. */
    @Test
    public void publishStopsWhenUploadFails() throws Exception {
        User me = Jobs.login("13200000007");
        // An earlier post makes this user a repeat poster, so no tips dialog should appear.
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
        // The post count and the newest dialog are recorded before release, so the later checks
        // only see what the tap caused.
        int before = DynamicsRoutes.posts.size();
        Dialog last = ShadowDialog.getLatestDialog();

        page.findViewById(R.id.tv_release).performClick();
        Jobs.waitUntil("the upload failure", () -> "上传失败".equals(toast()));
        // A failed upload leaves the page open with the user's text.
        assertFalse(page.isFinishing());
        // Either no dialog opened after the tap, or the newest dialog is not the tips dialog (no
        // tv_confirm).
        assertTrue(last == ShadowDialog.getLatestDialog() || ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm) == null);
        // The server got no new post.
        assertEquals(before, DynamicsRoutes.posts.size());
    }
}
