package com.pelrivia.secondmoveliveproject.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelrivia.secondmoveliveproject.bean.MinePersonalBean;
import com.pelrivia.secondmoveliveproject.dialog.LoadingUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

/**
 * Base of the view-binding screens: they set their own content; this gives a transparent status bar
 * (setTopPadding makes room for it), a loading dialog, permission checks and the current user.
 */
public class BaseActivityNew extends AppCompatActivity {
    private LoadingUtils loadingUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isTranslucentBar()) return;
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** false keeps the system status bar (no transparent bar drawn under the content) */
    protected boolean isTranslucentBar() {
        return true;
    }

    /** the current user's profile */
    public MinePersonalBean.DataBean getUserinfo() {
        return UserBeanHelper.getUserBean(this).getData();
    }

    /** adds the status bar height to the view's top padding */
    public void setTopPadding(View v) {
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop() + statusBarHeight(this), v.getPaddingRight(), v.getPaddingBottom());
    }

    static int statusBarHeight(android.content.Context c) {
        int id = c.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? c.getResources().getDimensionPixelSize(id) : 0;
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String msg) {
        if (isFinishing()) return;
        if (loadingUtils == null) loadingUtils = new LoadingUtils(this);
        loadingUtils.setTitle(msg);
        loadingUtils.showLoadingDialog();
    }

    public void hideLoading() {
        if (loadingUtils != null) loadingUtils.dismissLoadingDialog();
    }

    public boolean requestCameraPermission() {
        return check(Manifest.permission.CAMERA);
    }

    public boolean requestAudioPermission() {
        return check(Manifest.permission.RECORD_AUDIO);
    }

    public boolean requestStoragePermission() {
        return check(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** true when all are granted; else asks for them (request code 10) and returns false */
    private boolean check(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 10);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
