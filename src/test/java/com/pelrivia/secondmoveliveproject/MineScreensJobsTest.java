/*
 * Robolectric tests that drive the screens opened from the Mine tab, each starting the app against
 * the stub server as a freshly logged-in user. Most tests go through mine() to reach the tab, tap
 * an entry, and pick up the next screen with Jobs.nextOf or Jobs.awaitStart. Each then checks two
 * things: what the screen shows, and what the server recorded on the User object or in the route
 * maps (wall, backpack). The helpers find and wait for text (text, shown, collect), check that a
 * view fits the window (inWindow), spot the recharge dialog and make small files for the picker
 * results.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelrivia.secondmoveliveproject.activity.EditlAbelActivity;
import com.pelrivia.secondmoveliveproject.activity.GoddessLevelRuleActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.MyBackpackActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.TaskCenterActivity;
import com.pelrivia.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.EditDataActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.ExchangeMallActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.pelrivia.stubserver.DynamicsRoutes;
import com.pelrivia.stubserver.MineRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screens the Mine tab's entries open (J83, J85-J88), each from the app's start against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MineScreensJobsTest {
    @Before
    public void freshIm() {
        // Clears the in-memory IM before every test, so state left by an earlier test cannot leak
        // into this one.
        V2TIMManager.reset();
    }

    private static String text(Activity a, int id) {
        // A missing view yields "" instead of throwing. Comparisons polled inside Jobs.waitUntil
        // then just keep waiting until the view appears.
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /** Launched as this user, on the Mine tab with the profile read. */
    private static ActivityController<MainActivity> mine(User u) {
        ActivityController<MainActivity> c = Jobs.launchMain(u);
        MainActivity main = c.get();
        main.findViewById(R.id.ll_tab4).performClick();
        // The label only reads "ID：" plus the usercode once the profile has loaded into the tab.
        // Waiting for it keeps later taps from landing on an empty tab.
        Jobs.waitUntil("the Mine profile", () -> text(main, R.id.tv_usercodeid).equals("ID：" + u.usercode));
        return c;
    }

    /** The view showing this text, once it is on screen. */
    private static TextView shown(Activity a, String text) {
        List<TextView> found = new ArrayList<>();
        Jobs.waitUntil("\"" + text + "\" on screen", () -> {
            // The lambda runs again on each poll, so clearing stops matches from earlier passes
            // piling up. The first match in depth-first order is returned.
            found.clear();
            collect(a.getWindow().getDecorView(), text, found);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    private static void collect(View v, String text, List<TextView> out) {
        // Pruning at any view that is not VISIBLE skips a whole INVISIBLE or GONE subtree. Text
        // under a hidden parent therefore never counts as shown.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), text, out);
        }
    }

    /** The view lies inside the window (w411dp-h891dp). */
    private static void inWindow(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        View root = v.getRootView();
        // The view needs a non-zero size and must lie fully inside the root view. For example, if
        // the root is 2673 px tall, a view at y 2600 with height 100 fails, since 2600 + 100 >
        // 2673.
        assertTrue("inside the window: " + v, v.getWidth() > 0 && v.getHeight() > 0 && xy[0] >= 0 && xy[1] >= 0
                && xy[0] + v.getWidth() <= root.getWidth() && xy[1] + v.getHeight() <= root.getHeight());
    }

    /** The diamond recharge dialog, if one is showing. */
    private static Dialog rechargeDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list can still hold dialogs that were dismissed, hence the
            // isShowing check. The tv_diamand_num view tells the recharge dialog apart from other
            // dialogs.
            if (d.isShowing() && d.findViewById(R.id.tv_diamand_num) != null) return d;
        }
        return null;
    }

    private static File file(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        // Four bytes give the picker result a real, non-empty file in the activity's cache
        // directory.
        Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        return f;
    }

    /** J83: edit avatar, nick, signature, a photo, the video, a label and the type; the Mine tab and my profile show them. */
    @Test
    public void editMyProfile() throws Exception {
        User u = Jobs.login("15300000001");
        ActivityController<MainActivity> c = mine(u);
        MainActivity main = c.get();
        assertEquals("编辑资料", text(main, R.id.tv_profile_entry));
        main.findViewById(R.id.ll_editData).performClick();
        // The edit screen is built from the intent the tap started, and setup() runs it up to
        // resumed. The controller is kept so the screen can be paused and resumed later.
        ActivityController<EditDataActivity> ec = Robolectric.buildActivity(EditDataActivity.class,
                Jobs.awaitStart(EditDataActivity.class)).setup();
        // Pausing the main screen mirrors it going behind the edit screen. Its later resume at the
        // end of the test makes the Mine tab reload.
        c.pause();
        EditDataActivity edit = ec.get();
        Jobs.waitUntil("my nick", () -> text(edit, R.id.et_edit_nick).equals(u.nick));
        inWindow(edit.findViewById(R.id.tv_edit_save));

        // Granting storage and camera up front lets the avatar and photo taps go on to start their
        // picker activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        edit.findViewById(R.id.iv_edit_avatar).performClick();
        // Answers the activity that the avatar tap started with RESULT_OK and a file Uri, as a
        // picker would.
        shadowOf(edit).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(edit, "head.png"))));
        edit.findViewById(R.id.tv_edit_add_photo).performClick();
        shadowOf(edit).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(edit, "p1.png"))));
        // Exactly one item means the photo reached the list.
        Jobs.waitUntil("the photo uploaded", () -> ((androidx.recyclerview.widget.RecyclerView) edit.findViewById(R.id.rv_edit_photos)).getAdapter().getItemCount() == 1);

        java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        // Moving the library's static last-click time far into the past keeps the video tap from
        // being treated as a repeat of an earlier click.
        f.setLong(null, -1_000_000L);
        edit.findViewById(R.id.tv_edit_video).performClick();
        File video = file(edit, "me.mp4");
        LocalMedia m = LocalMedia.generateLocalMedia(video.getAbsolutePath(), "video/mp4");
        m.setRealPath(video.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(m);
        // Calls the selector's result listener directly with one picked mp4, in place of user
        // picks in the library's UI.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        Jobs.waitUntil("the video on the wall", () -> !u.video.isEmpty());
        // The uploaded video is also recorded on the user's wall in the dynamics routes, under the
        // user's id.
        assertEquals(u.video, DynamicsRoutes.wall.get(u.id));

        // the blank label slot: choose 旅行
        Jobs.waitUntil("the label slot", () -> edit.findViewById(R.id.iv_label) != null && edit.findViewById(R.id.iv_label).isShown());
        edit.findViewById(R.id.iv_label).performClick();
        EditlAbelActivity labels = Jobs.nextOf(EditlAbelActivity.class);
        ((CheckBox) shown(labels, "旅行")).setChecked(true);
        labels.findViewById(R.id.tv_label_save).performClick();
        Jobs.waitUntil("the labels saved", () -> labels.isFinishing());
        // The label chosen on the label screen is stored on the server record.
        assertEquals("旅行", u.biaoqianname);
        // The pause and resume make the edit screen refresh after returning from the label screen,
        // so the new label appears.
        ec.pause().resume();
        shown(edit, "旅行");

        // the type
        edit.findViewById(R.id.tv_edit_type).performClick();
        Dialog sm = ShadowDialog.getLatestDialog();
        // The latest dialog is the type chooser opened by the tap above. Choosing tv_dom should
        // set "聊搭子" on screen and in u.definition.
        sm.findViewById(R.id.tv_dom).performClick();
        Jobs.waitUntil("the type", () -> text(edit, R.id.tv_edit_type).equals("聊搭子"));
        assertEquals("聊搭子", u.definition);

        ((EditText) edit.findViewById(R.id.et_edit_nick)).setText("新名字");
        ((EditText) edit.findViewById(R.id.et_edit_sign)).setText("今天也要开心");
        edit.findViewById(R.id.tv_edit_save).performClick();
        Jobs.waitUntil("saved and closed", edit::isFinishing);
        assertEquals("今天也要开心", u.mysign);
        // The avatar is stored as an upload path, and xingxiang holds one comma-separated entry
        // for the single photo added.
        assertTrue(u.pic, u.pic.contains("/upload/image/"));
        assertEquals(1, u.xingxiang.split(",").length);

        c.resume();
        Jobs.waitUntil("the new nick on the Mine tab", () -> text(main, R.id.tv_nicheng).equals("新名字"));
        // Once the profile is filled in, the entry label switches from "编辑资料" to "个人主页". After
        // that, the same ll_editData tap opens PersonalDetailsActivity instead of the edit screen.
        Jobs.waitUntil("the profile complete", () -> text(main, R.id.tv_profile_entry).equals("个人主页"));
        main.findViewById(R.id.ll_editData).performClick();
        PersonalDetailsActivity p = Jobs.nextOf(PersonalDetailsActivity.class);
        shown(p, "今天也要开心");
    }

    /** J83 rule: an empty nick is refused; nothing is saved. */
    @Test
    public void emptyNickIsRefused() {
        User u = Jobs.login("15300000002");
        mine(u).get().findViewById(R.id.ll_editData).performClick();
        EditDataActivity edit = Jobs.nextOf(EditDataActivity.class);
        Jobs.waitUntil("my nick", () -> text(edit, R.id.et_edit_nick).equals(u.nick));
        ((EditText) edit.findViewById(R.id.et_edit_nick)).setText(" ");
        ((EditText) edit.findViewById(R.id.et_edit_sign)).setText("签名");
        edit.findViewById(R.id.tv_edit_save).performClick();
        // The nick is a single space, so this expects whitespace alone to count as no nick.
        Jobs.waitUntil("the refusal", () -> "请输入昵称".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The signature typed alongside the bad nick stays unsaved, so mysign is still empty.
        assertEquals("", u.mysign);
    }

    /** J85: Mine → 我的动态: my own posts only; the publish button opens the publish page. */
    @Test
    public void myDynamics() {
        User u = Jobs.login("15300000003");
        // A second author's post checks that 我的动态 filters by author and doesn't list every post.
        User other = Jobs.server().store().newUser(null);
        other.nick = "别人";
        DynamicsRoutes.add(u, "我的第一条动态", 0, "", 0, "", "");
        DynamicsRoutes.add(other, "别人的动态", 0, "", 0, "", "");
        MainActivity main = mine(u).get();
        main.findViewById(R.id.rl_dongtaiMine).performClick();
        MyDynamicListActivity list = Jobs.nextOf(MyDynamicListActivity.class);
        shown(list, "我的第一条动态");
        assertFalse(Jobs.texts(list).contains("别人的动态"));
        inWindow(list.findViewById(R.id.tv_my_dynamic_release));
        list.findViewById(R.id.tv_my_dynamic_release).performClick();
        Jobs.awaitStart(com.pelrivia.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity.class);
    }

    /** J86: a woman's wallet → 等级: her level by her charm (1200: Lv2), the goddess level table and the service rules. */
    @Test
    public void goddessLevelsAndRules() {
        User w = Jobs.login("15300000004", 2);
        w.charmvalue = 1200;
        MainActivity main = mine(w).get();
        main.findViewById(R.id.ll_myWallet).performClick();
        MyWalletActivity wallet = Jobs.nextOf(MyWalletActivity.class);
        assertEquals("2", text(wallet, R.id.tv_goddess_value));
        wallet.findViewById(R.id.ll_goddess).performClick();
        GoddessLevelRuleActivity levels = Jobs.nextOf(GoddessLevelRuleActivity.class);
        // Charm of 1200 passes the 1000 mark named in the Lv2 row, which matches the "2" the
        // wallet showed.
        shown(levels, "Lv2  魅力值达到1000，视频通话收益55%");
        shown(levels, "接听视频通话");
        shown(levels, "减分");
        assertEquals("我的女神等级：Lv2", text(levels, R.id.tv_my_level));
    }

    /** J87: Mine → 任务中心: the tasks and their state; signing in there is done at once, verification opens its page. */
    @Test
    public void taskCenter() {
        User u = Jobs.login("15300000005");
        u.status = 2;   // real-name verified already
        MainActivity main = mine(u).get();
        main.findViewById(R.id.ll_taskCenter).performClick();
        TaskCenterActivity tasks = Jobs.nextOf(TaskCenterActivity.class);
        // Climbing two parents from the task title reaches its row, which holds that task's state
        // label.
        TextView sign = (TextView) ((View) shown(tasks, "每日签到").getParent().getParent()).findViewById(R.id.tv_task_state);
        TextView realName = (TextView) ((View) shown(tasks, "实名认证").getParent().getParent()).findViewById(R.id.tv_task_state);
        assertEquals("去完成", sign.getText().toString());
        assertEquals("已完成", realName.getText().toString());
        shown(tasks, "+10钻石");

        sign.performClick();
        // The tap on the sign-in state label signs in at once. Diamonds reach the first entry of
        // MineRoutes.REWARD without leaving the task centre.
        Jobs.waitUntil("signed in", () -> u.diamonds == MineRoutes.REWARD[0]);
        Jobs.waitUntil("the task done", () -> {
            View row = (View) shown(tasks, "每日签到").getParent().getParent();
            return ((TextView) row.findViewById(R.id.tv_task_state)).getText().toString().equals("已完成");
        });
        View realPerson = ((View) shown(tasks, "真人认证").getParent().getParent()).findViewById(R.id.tv_task_state);
        // A task not yet done opens its own page: real-person verification starts
        // MyAuthenticationActivity.
        realPerson.performClick();
        Jobs.awaitStart(MyAuthenticationActivity.class);
    }

    /** J88: the dress-up mall spends diamonds, refused (1002, the recharge dialog) when short; what is bought is in the backpack. */
    @Test
    public void dressUpMallAndBackpack() {
        User u = Jobs.login("15300000006");
        u.diamonds = 120;
        MainActivity main = mine(u).get();
        main.findViewById(R.id.ll_zhuangbanShop).performClick();
        DressUpMallActivity mall = Jobs.nextOf(DressUpMallActivity.class);
        shown(mall, "我的钻石：120");
        View frame = (View) shown(mall, "头像框·星光").getParent();
        inWindow(frame);
        frame.performClick();
        // 120 drops to 20, so the frame costs 100 diamonds.
        shown(mall, "我的钻石：20");
        assertEquals(20, u.diamonds);

        ((View) shown(mall, "头像框·星光").getParent()).performClick();
        // With 20 left, a second buy of the 100-diamond frame is refused with the recharge dialog,
        // and the balance stays 20.
        Jobs.waitUntil("the recharge dialog", () -> rechargeDialog() != null);
        assertEquals(20, u.diamonds);
        // The backpack count stays 1, so the refused buy added nothing.
        assertEquals(1, (int) MineRoutes.backpack.get(u.id).get(101));

        main.findViewById(R.id.ll_mybeibao).performClick();
        MyBackpackActivity pack = Jobs.nextOf(MyBackpackActivity.class);
        shown(pack, "头像框·星光");
        shown(pack, "x1");
    }

    /** J88: the exchange mall (Mine → 兑换) spends coins, not diamonds; the item lands in the backpack. */
    @Test
    public void exchangeMallSpendsCoins() {
        User u = Jobs.login("15300000007");
        u.jinbi = 15;
        u.diamonds = 500;
        MainActivity main = mine(u).get();
        main.findViewById(R.id.tv_exchange).performClick();
        ExchangeMallActivity mall = Jobs.nextOf(ExchangeMallActivity.class);
        shown(mall, "我的金币：15");
        ((View) shown(mall, "爱心").getParent()).performClick();
        // 15 coins are not enough for 爱心, so the toast refuses it.
        Jobs.waitUntil("the refusal", () -> "金币不足".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ((View) shown(mall, "玫瑰").getParent()).performClick();
        // 15 drops to 5, so 玫瑰 costs 10 coins. The untouched 500 diamonds show that this mall
        // charges only coins.
        shown(mall, "我的金币：5");
        assertEquals(500, u.diamonds);
        assertEquals(1, (int) MineRoutes.backpack.get(u.id).get(201));
    }
}
