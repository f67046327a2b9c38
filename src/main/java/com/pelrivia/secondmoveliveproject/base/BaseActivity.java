/*
 * Base for screens that bind their views with ButterKnife. onCreate sets the layout, binds the
 * views, adds the screen to ActivityCollor, registers it on EventBus and loads the stored current
 * user, then calls initData before initView, so initView can use what initData prepares. onDestroy
 * takes these steps back. Subclasses also get loading dialogs, status bar and title bar setup,
 * HTTP client headers, permission checks with an explanation dialog, one gift animation view per
 * screen, gift downloads and a static logout that clears the session and opens the login screen.
 */
package com.pelrivia.secondmoveliveproject.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.pelrivia.secondmoveliveproject.animation.GiftSvagPlayView;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;
import com.pelrivia.secondmoveliveproject.dialog.PermissionRequestTipDialog;
import com.pelrivia.secondmoveliveproject.utils.FileUtils;
import com.pelrivia.secondmoveliveproject.utils.OAIDUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the ButterKnife screens: sets the layout, binds the views, registers on EventBus, loads the
 * current user (greenDAO row with states 1), then initData() and initView().
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate; when no stored row has states 1 it is a new empty bean, so subclasses can
     * read it without a null check.
     */
    protected UserDataBean userDataBean;
    private Unbinder unbinder;
    private LoadingUtils loadingUtils;
    private GiftSvagPlayView giftTopView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) return;   // a screen that leaves in its own start builds nothing
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        ActivityCollor.addActivity(this);
        // The check avoids the exception EventBus throws when an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Loaded before initData, so subclasses can already use userDataBean there.
        userDataBean = loadUser(this);
        initData();
        initView();
    }

    /** the stored current user, or an empty one */
    static UserDataBean loadUser(Context context) {
        // Opens a session on the USER_DATA_BEAN database on every call; the finally closes the
        // database even when the query throws.
        UserDataBeanDao dao = DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao();
        List<UserDataBean> list;
        try {
            list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        } finally {
            dao.getDatabase().close();
        }
        // Only the first row with states 1 is used, and any others are ignored.
        return list.isEmpty() ? new UserDataBean() : list.get(0);
    }

    @Override
    protected void onDestroy() {
        // Dismisses a loading dialog that is still showing before the window goes away.
        hideLoading();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Null when onCreate returned early for a finishing screen, so unbinding is skipped then.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityCollor.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Declared not-null for Kotlin subclasses: android-all marks Activity.findViewById @Nullable,
     * which the SDK's android.jar does not, so findViewById<T>(id).x would not compile there.
     */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Gives every subclass a subscriber method, which EventBus requires of any registered object;
     * it receives every posted event on the main thread and does nothing unless overridden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        // No dialog is shown for a finishing screen; one LoadingUtils is created on first use and
        // then reused, with each call changing only its title.
        if (isFinishing()) return;
        if (loadingUtils == null) loadingUtils = new LoadingUtils(this);
        loadingUtils.setTitle(msg);
        loadingUtils.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingUtils != null) loadingUtils.dismissLoadingDialog();
    }

    /** transparent status bar over the content; dark icons on a light bar when lightBar is true */
    public void statusbar(boolean lightBar) {
        Window window = getWindow();
        // Clearing the translucent flag lets the colour set below take effect; LAYOUT_FULLSCREEN
        // with LAYOUT_STABLE draws the content under the bar without shifting it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightBar) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Replaces any UI visibility flags set earlier with these.
        window.getDecorView().setSystemUiVisibility(flags);
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** the common title bar: title, right text (hidden when empty), back closes the screen */
    protected void initTitle(String title, String rightText, boolean showBack) {
        // Each view is looked up by id and skipped when the layout lacks it, so screens without
        // the full title bar still work.
        TextView tvTitle = findViewById(com.wuyuxx.xxul.R.id.tv_title);
        if (tvTitle != null) tvTitle.setText(title);
        TextView tvRight = findViewById(com.pelrivia.secondmoveliveproject.R.id.tilt_right_tv);
        if (tvRight != null) {
            // An empty or null right text hides the view.
            tvRight.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
            tvRight.setText(rightText);
        }
        View back = findViewById(com.wuyuxx.xxul.R.id.rl_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            back.setOnClickListener(v -> finish());
        }
    }

    /** the screen draws under a transparent status bar with dark icons */
    protected void columnTitle() {
        statusbar(true);
    }

    /** the HTTP client on the API server, with the common headers and the session token */
    protected void initNetwork() {
        // The token is read from preferences at the moment this runs.
        HttpHeaders headers = new HttpHeaders();
        headers.put("platform", "Android");
        headers.put("appName", "com.wuyuxx.xxul");
        headers.put("version", "300");
        headers.put("oaid", OAIDUtils.getOAID(this));
        headers.put("token", SharedPreferencesUtils.getString(this, "token", ""));
        // Sets the base URL and adds these headers on the shared client instance, so they apply to
        // later requests made through it.
        EasyHttp.getInstance().setBaseUrl(BaseNetWorkAllApi.baseUrlIP).addCommonHeaders(headers);
    }

    /** storage + camera: true when granted, else explains and asks */
    public boolean requestPermission() {
        return ask(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                "存储空间/相机权限使用说明", "用于添加头像，照片，视频等场景中读取/拍照和写入相册文件");
    }

    public boolean requestAudioPermission() {
        return ask(new String[]{Manifest.permission.RECORD_AUDIO}, "语音权限使用说明", "语音录制需要以下权限，便于后续使用录制相关功能");
    }

    public boolean requestCameraPermission() {
        return ask(new String[]{Manifest.permission.CAMERA}, "相机权限使用说明", "用于拍照、视频等场景");
    }

    public boolean requestStoragePermission() {
        return ask(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "存储空间权限使用说明", "用于读取和保存图片、视频等文件");
    }

    private boolean ask(String[] permissions, String title, String content) {
        // granted stays true only if every listed permission is held; a single missing one leads
        // to the dialog.
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) return true;
        // Returns false at once, and the system request starts only when the user confirms the
        // dialog. All four request methods use code 10, so the result alone does not tell which of
        // them asked.
        PermissionRequestTipDialog dialog = new PermissionRequestTipDialog(this);
        dialog.setTitle(title).setContent(content);
        dialog.getDialog().show();
        dialog.getBinding().tvConfirm.setOnClickListener(v -> {
            dialog.getDialog().dismiss();
            ActivityCompat.requestPermissions(this, permissions, 10);
        });
        return false;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    /** the one gift animation view of this screen */
    public GiftSvagPlayView getGiftTopViewNew() {
        // Created on the first call, after which the same instance is returned; it is not added to
        // any view here.
        if (giftTopView == null) giftTopView = new GiftSvagPlayView(this);
        return giftTopView;
    }

    /** downloads a gift animation into BaseConstants.Save_gift_path */
    public void onDownloadGifsFile(String url) {
        // The file name is taken from the URL; only errors are handled, by logging them, so the
        // caller is not told when the download ends.
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        e.printStackTrace();
                    }
                });
    }

    public static boolean isWeiboInstalled(Context context) {
        try {
            // Flag 0 asks only for basic package info; NameNotFoundException means the package is
            // not installed.
            context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** ends the session: local user, preferences, IM, call service; then the login screen */
    public static void logout(Context ctx) {
        // Clears the token and the auto-login flag in the kit's user info.
        com.pelrivia.secondmoveliveproject.TXKit.UserInfo.getInstance().setToken("");
        com.pelrivia.secondmoveliveproject.TXKit.UserInfo.getInstance().setAutoLogin(false);
        // Deletes every stored user row, so loadUser returns an empty user afterwards.
        DaoMaster.newDevSession(ctx, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        SharedPreferencesUtils.saveString(ctx, "token", "");
        SharedPreferencesUtils.SharedPreRemove(ctx);
        // The IM logout result is ignored, and the remaining steps run without waiting for it.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        UserBeanHelper.clearUserInfo(ctx);
        com.pelrivia.secondmoveliveproject.TXLive.service.CallService.stop(ctx);
        // by name: the login screen depends on MainActivity, which depends on this class
        Intent intent = new Intent().setClassName(ctx, "com.pelrivia.secondmoveliveproject.activity.login.QuickLoginActivity");
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(ctx instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
