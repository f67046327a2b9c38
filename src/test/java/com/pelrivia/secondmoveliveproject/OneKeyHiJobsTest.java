/*
 * Drives the one-key greeting screens under Robolectric, each test logging in a fresh user against
 * the stub server and reaching the screens by tapping through the app. The tests cover batch
 * greeting from the home list's dialog, text and camera-image greetings, building, picking and
 * deleting combos, and turning auto-greeting on and off. Setup mostly goes straight into the stub
 * server's store and route tables, and the results are read back from that same state. The private
 * helpers find views, dialogs and fragments, then poll with Jobs.waitUntil so that asynchronous
 * network replies can land before the checks run.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.secondmoveliveproject.activity.GreetingActivity;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupActivity;
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyHiGroupSetActivity;
import com.pelrivia.secondmoveliveproject.activity.onekeyHi.OneKeyTextEditActivity;
import com.pelrivia.secondmoveliveproject.adapter.onekeyHi.OneKeyImageAdapter;
import com.pelrivia.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean;
import com.pelrivia.secondmoveliveproject.fragment.onkeyHi.OneKeyImageFragment;
import com.pelrivia.secondmoveliveproject.fragment.onkeyHi.OneKeyTextFragment;
import com.tencent.qcloud.tuikit.tuichat.component.camera.CameraActivity;
import com.pelrivia.secondmoveliveproject.utils.helper.OneKeyHiHelper;
import com.pelrivia.stubserver.OneKeyHiRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.File;
import java.io.FileOutputStream;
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

/** One-key hi (J47-J51), each from the app's start against the stub server (J46's popup is dormant: README). */
@RunWith(RobolectricTestRunner.class)
public class OneKeyHiJobsTest {
    /**
     * Counter behind phone(). It is pre-incremented, so the first number ends in 0001.
     */
    private static int next;

    @Before
    public void freshIm() {
        // Runs before each test so that IM state from an earlier test does not carry into the next
        // one.
        V2TIMManager.reset();
    }

    private static String phone() {
        // Seven fixed digits plus the counter zero-padded to four, e.g. next=12 gives
        // "14500000012". Past 9999 the number grows to twelve digits.
        return String.format("1450000%04d", ++next);
    }

    /** A user of this sex with a complete profile, who does nothing but can be greeted. */
    private static User other(int sex, String nick) {
        // Created directly in the server store with no login. The tests give these users sex 1
        // while logged in as sex 2, and expect them among the users the one-key dialog lists.
        User u = Jobs.server().store().newUser(phone());
        u.iswanshan = 1;
        u.sex = sex;
        u.nick = nick;
        return u;
    }

    private static boolean greeted(User from, User to) {
        // The key is directional, "fromId>toId": ids 3 and 7 give "3>7", which does not match a
        // greeting from 7 to 3.
        return OneKeyHiRoutes.greeted.contains(from.id + ">" + to.id);
    }

    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null for a dialog that was dismissed, so that polling conditions only see the
        // live one.
        return d != null && d.isShowing() ? d : null;
    }

    /** The one-key dialog, once it lists this many users to greet (it shows their avatars). */
    private static Dialog oneKeyDialog(int users) {
        // Uses at least, not exactly, so users already in the store besides the ones a test
        // created do not stall the wait.
        Jobs.waitUntil("the one-key dialog", () -> shown() != null
                && ((RecyclerView) shown().findViewById(R.id.rv_user)).getAdapter().getItemCount() >= users);
        return shown();
    }

    /** The items of the combo the dialog shows (one text item: 1). */
    private static int comboItems(Dialog d) {
        return ((RecyclerView) d.findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    private static void waitToast(String text) {
        // Calling equals on the expected text keeps the check false rather than throwing while no
        // toast exists yet.
        Jobs.waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The women's home tab (HomePageAnchorFragment): its 新人 page, the list of type 4 with the one-key bar. */
    private static Fragment womensList(MainActivity main) {
        // The home fragment sits in R.id.container. The one-key bar is only on the pager's second
        // page, so that page is selected and allowed to settle before the fragment is fetched.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        ViewPager vp = home.requireView().findViewById(R.id.vp_friend);
        vp.setCurrentItem(1);
        Jobs.settle(50);
        // instantiateItem is called on the same pager and position to get that page's fragment
        // object, whose view is read next.
        Fragment f = (Fragment) vp.getAdapter().instantiateItem(vp, 1);
        assertEquals(View.VISIBLE, f.requireView().findViewById(R.id.ll_one_key_send).getVisibility());
        return f;
    }

    private static MainActivity mainAs(int sex, User[] out) {
        // The user is handed back through out[0] because the tests read it inside lambdas, which
        // can only capture effectively final locals.
        User u = Jobs.login(phone(), sex);
        out[0] = u;
        return Jobs.launchMain(u).get();
    }

    private static void clickRow(RecyclerView rv, int pos, int id) {
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null. A 1080x1920 frame gives room for the
        // first rows.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // An id of 0 clicks the whole row; any other id clicks that child view of the row.
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** J47: a woman greets the listed men at once with her greeting combo. */
    @Test
    public void j47WomanGreetsBatchWithCombo() {
        // Two men to greet; the woman logs in next.
        User a = other(1, "阿杰"), b = other(1, "阿龙");
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        // The combo is stored on the server before the dialog opens, so the dialog's load finds
        // it.
        OneKeyHiRoutes.addCombo(me[0], "你好呀，交个朋友吧");
        womensList(main).getView().findViewById(R.id.tv_send).performClick();
        Dialog d = oneKeyDialog(2);
        // Confirming before the combo is listed would hit the no-combo refusal that the next test
        // checks.
        Jobs.waitUntil("the combo", () -> comboItems(d) == 1);
        d.findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil("the greetings", () -> greeted(me[0], a) && greeted(me[0], b));
        Jobs.waitUntil("the dialog closes", () -> !d.isShowing());
        // Only the message shape is checked, because the count depends on how many users the
        // dialog listed.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).matches("已向\\d+位用户打招呼"));
    }

    /** J47 rule: without a combo the batch greeting is refused. */
    @Test
    public void batchGreetingNeedsCombo() {
        // One man so that the dialog has someone to list.
        other(1, "阿飞");
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        womensList(main).getView().findViewById(R.id.tv_send).performClick();
        oneKeyDialog(1).findViewById(R.id.tv_confirm).performClick();
        waitToast("请选择搭讪组合");
        // A refusal leaves the dialog open.
        assertTrue(shown().isShowing());
    }

    private static OneKeyTextFragment textPage(FragmentActivity edit) {
        Jobs.waitUntil("the text page", () -> {
            // The fragment must have a view, since callers read its widgets right away.
            for (Fragment f : edit.getSupportFragmentManager().getFragments()) if (f instanceof OneKeyTextFragment && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) if (f instanceof OneKeyTextFragment) return (OneKeyTextFragment) f;
        // Reached only if the text fragment left the manager between the wait and this loop.
        throw new AssertionError();
    }

    /** J48: a woman writes a text greeting: add page, save, the list shows it with the count. */
    @Test
    public void j48WriteTextGreeting() {
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        womensList(main).getView().findViewById(R.id.tv_send_edit).performClick();
        OneKeyHiEditActivity edit = Jobs.nextOf(OneKeyHiEditActivity.class);
        View page = textPage(edit).getView();
        TextView add = page.findViewById(R.id.tv_add);
        // The add button's label carries the count against the limit of five.
        Jobs.waitUntil("the empty list", () -> add.getText().toString().contains("0/5"));
        add.performClick();
        Intent request = Jobs.awaitStart(OneKeyTextEditActivity.class);
        // Robolectric does not launch started activities by itself, so the captured intent is
        // opened by hand.
        Activity write = Jobs.open(request);
        ((EditText) write.findViewById(R.id.et_content)).setText("  今天天气真好  ");
        write.findViewById(R.id.tv_save).performClick();
        assertTrue(write.isFinishing());
        // The editor's result is passed back to the list activity by hand, which reloads and bumps
        // the count.
        shadowOf(edit).receiveResult(request, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        Jobs.waitUntil("the new greeting", () -> add.getText().toString().contains("1/5"));
        Jobs.settle(100);
        assertTrue(Jobs.texts(edit).contains("今天天气真好"));
    }

    /** J48 rules: an empty text is refused; five texts at most; a deleted text drops the combo using it. */
    @Test
    public void textGreetingRules() {
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        // The editor is built on its own, since the empty-text check needs no list behind it.
        Activity write = Robolectric.buildActivity(OneKeyTextEditActivity.class).setup().get();
        ((EditText) write.findViewById(R.id.et_content)).setText("   ");
        write.findViewById(R.id.tv_save).performClick();
        waitToast("请填写内容");
        assertFalse(write.isFinishing());

        // Each stored combo adds a text to the list, as the 5/5 wait below shows.
        for (int k = 0; k < 5; k++) OneKeyHiRoutes.addCombo(me[0], "招呼" + k);
        womensList(main).getView().findViewById(R.id.tv_send_edit).performClick();
        OneKeyHiEditActivity edit = Jobs.nextOf(OneKeyHiEditActivity.class);
        View page = textPage(edit).getView();
        TextView add = page.findViewById(R.id.tv_add);
        Jobs.waitUntil("five greetings", () -> add.getText().toString().contains("5/5"));
        add.performClick();
        Jobs.settle(100);
        // At the limit, tapping add starts no editor.
        assertNull("no add page past five", shadowOf(edit).getNextStartedActivity());

        // Tapping the first row's delete icon removes that text, so the count falls to four.
        clickRow(page.findViewById(R.id.rv_text), 0, R.id.iv_del);
        Jobs.waitUntil("four greetings", () -> add.getText().toString().contains("4/5"));
    }

    /** J48: a photo taken with the camera is uploaded and kept as an image greeting marked as shot. */
    @Test
    public void cameraImageGreetingIsMarkedShot() throws Exception {
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        // Camera permission is granted before tv_camera is tapped, so the tap goes on to start the
        // camera activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        womensList(main).requireView().findViewById(R.id.tv_send_edit).performClick();
        OneKeyHiEditActivity edit = Jobs.nextOf(OneKeyHiEditActivity.class);
        edit.findViewById(R.id.ll_menu_image).performClick();
        Fragment[] page = new Fragment[1];
        // The loop keeps the last image fragment that has a view.
        Jobs.waitUntil("the image page", () -> {
            for (Fragment f : edit.getSupportFragmentManager().getFragments()) if (f instanceof OneKeyImageFragment && f.getView() != null) page[0] = f;
            return page[0] != null;
        });
        page[0].requireView().findViewById(R.id.tv_camera).performClick();
        Intent request = Jobs.awaitStart(CameraActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        // A real 64x64 JPEG is written so the upload has decodable bytes to send.
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // The result is delivered to the hosting activity, which routes it to the image page.
        shadowOf(edit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView images = page[0].requireView().findViewById(R.id.rv_image);
        Jobs.waitUntil("the image greeting", () -> images.getAdapter().getItemCount() == 1);
        TextView add = page[0].requireView().findViewById(R.id.tv_add);
        assertEquals("添加图片（1/5）", add.getText().toString());
        OneKeyHiBean shot = ((OneKeyImageAdapter) images.getAdapter()).getList().get(0);
        // imageShoot 1 marks a greeting taken with the camera; the content must be a URL on the
        // stub server, and the assertion message shows it if not.
        assertEquals(1, shot.imageShoot);
        assertTrue(shot.content, shot.content.startsWith(Jobs.server().baseUrl()));
    }

    /** J49: build a combo (text step, skip voice and image), pick it for the one-key dialog, then delete it. */
    @Test
    public void j49BuildSelectDeleteCombo() {
        other(1, "阿诚");
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        OneKeyHiRoutes.addCombo(me[0], "旧的组合");
        womensList(main).getView().findViewById(R.id.tv_send).performClick();
        Dialog dialog = oneKeyDialog(1);
        Jobs.waitUntil("the combo", () -> comboItems(dialog) == 1);
        dialog.findViewById(R.id.iv_more).performClick();
        // The group activity is built from the intent the dialog's more button started.
        ActivityController<OneKeyHiGroupActivity> groups =
                Robolectric.buildActivity(OneKeyHiGroupActivity.class, Jobs.awaitStart(OneKeyHiGroupActivity.class)).setup();
        groups.get().findViewById(R.id.tv_confirm).performClick();
        // Pausing and stopping mimics leaving the groups screen while the combo is built over it.
        groups.pause().stop();
        OneKeyHiGroupSetActivity set = Jobs.nextOf(OneKeyHiGroupSetActivity.class);
        RecyclerView texts = set.findViewById(R.id.rv_text);
        Jobs.waitUntil("the texts", () -> texts.getAdapter().getItemCount() == 1);
        // Moving on with no text chosen is refused.
        set.findViewById(R.id.tv_next).performClick();
        waitToast("请选择内容");
        // After this tap on the row's iv_del, tv_next moves on to the voice step.
        clickRow(texts, 0, R.id.iv_del);
        set.findViewById(R.id.tv_next).performClick();   // to voice
        set.findViewById(R.id.tv_jump).performClick();   // to image
        set.findViewById(R.id.tv_jump).performClick();   // save
        Jobs.waitUntil("the combo saved", () -> set.isFinishing());

        // Returning to the groups screen reloads it with the new combo.
        groups.restart().start().resume();
        RecyclerView list = groups.get().findViewById(R.id.rv_group);
        Jobs.waitUntil("two combos", () -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1, 0);                              // pick the new one
        assertTrue(groups.get().isFinishing());
        Jobs.settle(100);
        assertEquals("旧的组合", OneKeyHiHelper.getSelectGroup().txt);   // the new combo, of the same text
        // The open dialog now shows the new combo's single text item.
        assertEquals(1, comboItems(dialog));

        // A second groups screen is built without an intent to test deletion.
        ActivityController<OneKeyHiGroupActivity> again = Robolectric.buildActivity(OneKeyHiGroupActivity.class).setup();
        RecyclerView list2 = again.get().findViewById(R.id.rv_group);
        Jobs.waitUntil("two combos", () -> list2.getAdapter().getItemCount() == 2);
        // tv_set switches the screen into the mode where a row tap followed by confirm deletes.
        again.get().findViewById(R.id.tv_set).performClick();
        clickRow(list2, 1, 0);
        again.get().findViewById(R.id.tv_confirm).performClick();
        Jobs.waitUntil("one combo left", () -> list2.getAdapter().getItemCount() == 1);
        assertNull("the deleted combo is no longer selected", OneKeyHiHelper.getSelectGroup());
        assertEquals("the dialog shows no combo", 0, comboItems(dialog));
    }

    /** J51: a woman with an image greeting template turns AI auto-greeting on, then off. */
    @Test
    public void j51AutoGreetingOnOff() {
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        // Type 2 marks an image template, the kind auto-greeting requires.
        OneKeyHiRoutes.Template t = new OneKeyHiRoutes.Template();
        t.sayType = 2;
        t.content = "https://example.invalid/hi.jpg";
        OneKeyHiRoutes.templates.put(me[0].id, List.of(t));
        // The third tab holds the auto-greeting switch.
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.settle(200);
        View auto = main.findViewById(R.id.ll_auto_hi);
        assertEquals(View.VISIBLE, auto.getVisibility());
        auto.performClick();
        waitToast("自动匹配已打开");
        // The stub server changes the same User object the test holds, so its field shows the
        // saved state.
        assertEquals(1, me[0].matchingoff);
        auto.performClick();
        waitToast("自动匹配已关闭");
        assertEquals(0, me[0].matchingoff);
    }

    /** J51 rule: without an image template first, the greeting set-up opens instead and nothing changes. */
    @Test
    public void autoGreetingNeedsImageTemplate() {
        User[] me = new User[1];
        MainActivity main = mainAs(2, me);
        main.findViewById(R.id.ll_tab3).performClick();
        Jobs.settle(200);
        main.findViewById(R.id.ll_auto_hi).performClick();
        // Without an image template, the switch opens the greeting setup page instead of toggling.
        Jobs.awaitStart(GreetingActivity.class);
        assertEquals(0, me[0].matchingoff);
    }
}
