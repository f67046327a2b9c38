package com.pelrivia.secondmoveliveproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.CheckBox;
import android.widget.EditText;

import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.activity.login.GetCodeActivity;
import com.pelrivia.stubserver.User;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;

import java.time.Duration;

import org.robolectric.android.controller.ActivityController;
import com.pelrivia.secondmoveliveproject.activity.login.PhoneCodeLoginActivity;
import com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.pelrivia.stubserver.StubServer;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test support: the stub server, the app's start as a user sees it, and waiting for the server's answers. */
public final class Jobs {
    private static StubServer server;

    private Jobs() {}

    /** The stub server of this sandbox; the app's one setting (app.server) points at it. */
    public static StubServer server() {
        try {
            if (server == null) server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.server", server.baseUrl());
        BaseNetWorkAllApi.reload();
        return server;
    }

    /** Runs the main looper until the condition holds (answers come from another thread). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, letting the server's answers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Launches the manifest's launcher activity, as the app icon does. */
    public static Activity launch() {
        freshProcess();
        server();
        Intent i = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(i);
    }

    /** From the app's start with no session: the launcher sends the user to the login screen. */
    public static QuickLoginActivity loginScreen() {
        launch();
        return nextOf(QuickLoginActivity.class);
    }

    /** The login screen's phone button: the phone number login. */
    public static PhoneCodeLoginActivity phoneLogin() {
        loginScreen().findViewById(R.id.tvLogin).performClick();
        return nextOf(PhoneCodeLoginActivity.class);
    }

    /** Builds the activity the intent names, through its whole start. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent i) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
            return Robolectric.buildActivity(c, i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app started last (null if none), opened. */
    public static Activity next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : open(i);
    }

    /** Waits until the app starts an activity of this class (other starts are passed over), and gives its intent. */
    public static Intent awaitStart(Class<? extends Activity> c) {
        Intent[] found = new Intent[1];
        waitUntil("start of " + c.getSimpleName(), () -> {
            Intent i;
            while (found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits until the app starts an activity of this class, and opens it. */
    public static <T extends Activity> T nextOf(Class<T> c) {
        return c.cast(open(awaitStart(c)));
    }

    /** The texts a user sees on the activity's screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
        }
    }

    /** Saves a PNG of the activity's screen under target/screenshots. */
    public static File screenshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** The texts a user sees in the dialog. */
    public static List<String> texts(android.app.Dialog d) {
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return out;
    }

    /** J02's steps: the SIM holds this number; on the login screen's one-key auth page the user ticks the terms and taps login. */
    public static QuickLoginActivity oneKeyLogin(String phone) {
        server().simNumber(phone);
        QuickLoginActivity a = loginScreen();
        View button = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            View b = d.isShowing() ? d.getWindow().getDecorView().findViewWithTag(
                    com.mobile.auth.gatewayauth.PhoneNumberAuthHelper.TAG_LOGIN_BUTTON) : null;
            if (b != null) button = b;
        }
        ViewGroup page = (ViewGroup) button.getParent();
        for (int k = 0; k < page.getChildCount(); k++) {
            if (page.getChildAt(k) instanceof android.widget.CheckBox) ((android.widget.CheckBox) page.getChildAt(k)).setChecked(true);
        }
        button.performClick();
        return a;
    }

    /** A new start is a new process: activities left from an earlier test no longer hear the app's EventBus events. */
    static void freshProcess() {
        // and the click guards (ButterKnife's, the app's, the picker's) start open, as in a new process
        reset(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        reset(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        reset(com.tencent.RxRetrofitHttp.utils.DoubleUtils.class, "lastClick", -10_000L);
        reset(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        reset(com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper.class, "bean", null);   // read again from storage
    }

    private static void reset(Class<?> c, String field, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in with phone + SMS code (J05) as a man whose profile is complete; the app opens the main screen. */
    public static User login(String phone) {
        return login(phone, 1);
    }

    /** The same for a user of this sex (1 man, 2 woman). */
    public static User login(String phone, int sex) {
        StubServer server = server();
        User u = server.store().newUser(phone);
        u.iswanshan = 1;
        u.sex = sex;
        u.nick = sex == 2 ? "小美" : "阿明";
        Activity login = phoneLogin();
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((CheckBox) login.findViewById(R.id.chckBox)).setChecked(true);
        login.findViewById(R.id.tvGetCode).performClick();
        GetCodeActivity code = nextOf(GetCodeActivity.class);
        waitUntil("the SMS code", () -> server.smsCode(phone) != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        code.findViewById(R.id.tv_login).performClick();
        awaitStart(MainActivity.class);
        return u;
    }

    /** A new launch (the app icon) as a logged-in user; waits until the IM login is done. */
    public static ActivityController<MainActivity> launchMain(User u) {
        server();
        // Robolectric does not destroy finished activities: what earlier screens of the test left in the IM
        // stays, which their onDestroy removes on a device. Nobody is logged in to the IM yet.
        assertEquals(null, V2TIMManager.getInstance().getLoginUser());
        V2TIMManager.reset();
        Intent i = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, i).setup();
        String im = String.valueOf(u.tengxuncode);
        waitUntil("the IM login", () -> TUILogin.isUserLogined() && im.equals(TUILogin.getUserId()));
        // the unread count is subscribed 200 ms after the IM login
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return c;
    }
    /** A woman with a complete profile, known to the server (and, once logged in elsewhere, to the IM). */
    public static User woman(String phone, String nick) {
        User w = server().store().newUser(phone);
        w.sex = 2;
        w.iswanshan = 1;
        w.nick = nick;
        return w;
    }

    /** The first view under root (itself included) that matches. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Predicate<View> p) {
        if (p.test(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View v = find(((ViewGroup) root).getChildAt(k), p);
                if (v != null) return (T) v;
            }
        }
        return null;
    }

    /** The dialog shown last that is still showing. */
    public static android.app.Dialog shownDialog() {
        List<android.app.Dialog> all = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = all.size() - 1; k >= 0; k--) if (all.get(k).isShowing()) return all.get(k);
        throw new AssertionError("no dialog showing");
    }

    /** Waits for the toast with this text. */
    public static void awaitToast(String text) {
        waitUntil("toast " + text, () -> org.robolectric.shadows.ShadowToast.showedToast(text));
    }
}
