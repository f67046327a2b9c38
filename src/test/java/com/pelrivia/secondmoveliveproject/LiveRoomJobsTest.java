/*
 * Drives the live-room job end to end under Robolectric, on the screen size set in @Config. Each
 * test logs a user in through the stub server's phone-and-SMS flow, then relaunches into
 * MainActivity with the IM logged in, and clicks through real screens. The first test follows one
 * voice room through creation, minimising to MainActivity's float, reopening and closing. At each
 * stage it checks the server's room record from LiveRoutes, the TRTC room and local audio, and the
 * application's isOnline flag. The second test seeds rooms and favourites directly in the stub
 * server, then checks the Mine tab's count, the favourites list and the profile that a row opens.
 */
package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.pelrivia.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.pelrivia.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.pelrivia.secondmoveliveproject.activity.videolive.CreationRoomActivity;
import com.pelrivia.stubserver.LiveRoutes;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloudnew.tim.uikit.base.TXAppLication;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Live rooms (J114), from the app's start against the stub server, on the README's screen size. Phones 1390114xxxx. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class LiveRoomJobsTest {
    /**
     * Clears the in-memory IM before every test, because Jobs.launchMain asserts that nobody is
     * logged in to it before it relaunches.
     */
    @Before
    public void freshIm() {
        V2TIMManager.reset();
    }

    /** Each view is laid out and lies inside the window (lists, inputs and buttons a user must reach). */
    private static void assertInWindow(Activity a, int... ids) {
        View root = a.getWindow().getDecorView();
        for (int id : ids) {
            View v = a.findViewById(id);
            int[] xy = new int[2];
            // Fills xy with the view's top-left corner relative to the window; only the vertical
            // coordinate is checked below.
            v.getLocationInWindow(xy);
            String name = a.getResources().getResourceEntryName(id);
            // A view that was never laid out, or is GONE, has zero width or height and fails here,
            // before the position check.
            assertTrue(name + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            // The view must fit between the top and bottom of the decor view: one at y 1700 with
            // height 200 fails in a 1800-pixel-high root, since 1900 exceeds 1800.
            assertTrue(name + " inside the window", xy[1] >= 0 && xy[1] + v.getHeight() <= root.getHeight());
        }
    }

    private static View withDescription(Activity a, String description) {
        ArrayList<View> out = new ArrayList<>();
        // Matches views whose content description contains the text; the first in traversal order
        // is returned, or null, so a caller that clicks it fails with a NullPointerException when
        // nothing matches.
        a.getWindow().getDecorView().findViewsWithText(out, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out.isEmpty() ? null : out.get(0);
    }

    // J114: a man creates a voice room from the home page, minimises it (MainActivity's float shows), reopens it
    // from the float and closes it: the server's room ends, isOnline is false, the TRTC room is left.
    @Test
    public void j114_createMinimiseReopenCloseVoiceRoom() {
        User u = Jobs.login("13901140001");
        // launchMain builds a fresh MainActivity and returns only after TUILogin reports this
        // user's tengxuncode as logged in.
        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.iv_creationRoom).performClick();
        CreationRoomActivity create = Jobs.nextOf(CreationRoomActivity.class);
        // Checks that the form's fields and its create button are reachable at this screen size
        // before the test types into them.
        assertInWindow(create, R.id.et_roomName, R.id.et_roomNotice, R.id.ll_roomType, R.id.tv_create);
        ((EditText) create.findViewById(R.id.et_roomName)).setText("阿明的电台");
        ((EditText) create.findViewById(R.id.et_roomNotice)).setText("欢迎来聊天");
        ((ViewGroup) create.findViewById(R.id.ll_roomType)).getChildAt(0).performClick();   // 语音房
        create.findViewById(R.id.tv_create).performClick();

        VoiceRoomMasterActivity room = Jobs.nextOf(VoiceRoomMasterActivity.class);
        // The server-side record of this user's room; the test keeps the same object, so the wait
        // further down can watch roomstatus change as the server handles the close.
        LiveRoutes.Room r = LiveRoutes.roomOf(u);
        // Status 1 while the room is open; closing it below is expected to set it to 0.
        assertEquals(1, r.roomstatus);
        assertEquals(1, r.roomtypeid);
        // The member list fills only after a server answer on another thread, so the other texts
        // are read after the host's nick appears.
        Jobs.waitUntil("who is in the room", () -> Jobs.texts(room).contains(u.nick));
        assertTrue(Jobs.texts(room).containsAll(java.util.Arrays.asList("阿明的电台", "欢迎来聊天", "在线 1")));
        assertInWindow(room, R.id.rv_roomUsers, R.id.tv_recharge, R.id.tv_minimize, R.id.tv_closeRoom);
        TRTCCloud trtc = TRTCCloud.sharedInstance(room);
        // The TRTC room the activity entered uses the room code the server assigned.
        assertEquals(r.roomcode, trtc.getRoom().roomId);
        assertTrue(trtc.isLocalAudioOn());
        assertTrue(TXAppLication.getInstanceTX().isOnline);

        // Minimising returns to MainActivity and shows its float, while the server room, TRTC and
        // isOnline stay live.
        room.findViewById(R.id.tv_minimize).performClick();
        assertTrue(main.roomFloatView.isShowing());
        withDescription(main, "进入房间").performClick();
        Intent again = Jobs.awaitStart(VoiceRoomMasterActivity.class);
        // The restart carries no extras, so the room name checked next does not come from the
        // intent.
        assertNull(again.getExtras());
        Activity reopened = Jobs.open(again);
        assertTrue(Jobs.texts(reopened).contains("阿明的电台"));
        assertTrue(TXAppLication.getInstanceTX().isOnline);

        reopened.findViewById(R.id.tv_closeRoom).performClick();
        // The close reaches the server asynchronously, so the test polls the shared room record
        // instead of asserting at once.
        Jobs.waitUntil("the room ended on the server", () -> r.roomstatus == 0);
        assertFalse(TXAppLication.getInstanceTX().isOnline);
        // After the close, MainActivity's float reference is null, and TRTC has left the room and
        // turned off local audio.
        assertNull(main.roomFloatView);
        assertNull(trtc.getRoom());
        assertFalse(trtc.isLocalAudioOn());
    }

    // J114: the rooms the server keeps as my favourites (seeded: the app has no button that adds one) are listed, as
    // many as the Mine tab counts; a row of another's room opens its host's profile.
    @Test
    public void j114_roomFavourites() {
        User host = Jobs.server().store().newUser("13901140002");
        host.nick = "小美";
        LiveRoutes.Room radio = LiveRoutes.newRoom(host, "深夜电台", 1);
        // Only the host's room is opened; the other user's room is created but not opened.
        LiveRoutes.open(radio, host);
        User other = Jobs.server().store().newUser("13901140003");
        LiveRoutes.Room show = LiveRoutes.newRoom(other, "唱歌房", 2);
        User u = Jobs.login("13901140004");
        LiveRoutes.collect(u, radio);
        LiveRoutes.collect(u, show);

        MainActivity main = Jobs.launchMain(u).get();
        main.findViewById(R.id.ll_tab4).performClick();
        // The count view may not exist until the Mine tab's content is built, so both a null view
        // and an old text keep the wait going.
        Jobs.waitUntil("the favourites count", () -> {
            TextView count = main.findViewById(R.id.tv_RoomSCNum);
            return count != null && count.getText().toString().equals("2");
        });
        main.findViewById(R.id.rl_RoomShoucang).performClick();
        MineRoomCollectActivity list = Jobs.nextOf(MineRoomCollectActivity.class);
        Jobs.waitUntil("the list", () -> Jobs.texts(list).contains("深夜电台") && Jobs.texts(list).contains("唱歌房"));
        RecyclerView rv = list.findViewById(R.id.rv_roomCollect);
        // Exactly two rows, the same number as the Mine tab's count.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertInWindow(list, R.id.rv_roomCollect);

        // The first laid-out row is expected to be the host's room; its click starts
        // PersonalDetailsActivity with the host's id as the "userid" string extra.
        rv.getChildAt(0).performClick();
        Intent profile = Jobs.awaitStart(PersonalDetailsActivity.class);
        assertEquals(String.valueOf(host.id), profile.getStringExtra("userid"));
    }
}
