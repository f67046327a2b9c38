/*
 * Builds the settings list in code from the "data" extra: a name and ID line and a share entry for
 * every viewer, plus a management entry when the current user owns the circle. The share entry
 * sets up a fresh DialogShareNew with the circle, its name as the title and its intro as the
 * content, then shows it through showCreateImage. Without the extra the page stays an empty padded
 * layout.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogShareNew;

/**
 * A circle's settings page (extra "data": the CircleBean): its name and ID; "分享圈子" opens the share dialog (WeChat,
 * Moments, invite link, poster); the owner's "圈子管理" opens the management page.
 */
public class CircleDetailSettingActivity extends BaseActivityNew {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        setContentView(root);
        if (data == null) return;
        TextView name = new TextView(this);
        name.setText(data.minGroupName + "\nID: " + data.shortId);
        root.addView(name);
        TextView share = new TextView(this);
        share.setPadding(0, p, 0, p);
        share.setText("分享圈子");
        share.setOnClickListener(v -> {
            // A new dialog is made on each tap; nothing carries over between taps.
            DialogShareNew d = new DialogShareNew(this);
            d.setCircleData(data);
            d.setTitle(data.minGroupName);
            // A null intro is passed as an empty string so the dialog always gets text.
            d.setContent(data.content == null ? "" : data.content);
            d.showCreateImage();
        });
        root.addView(share);
        // Ownership is decided by comparing the circle's userId with the logged-in user's id; only
        // the owner gets the management entry.
        if (data.userId == getUserinfo().id) {
            TextView manage = new TextView(this);
            manage.setPadding(0, p, 0, p);
            manage.setText("圈子管理");
            // Passes the circle on under the same "data" key.
            manage.setOnClickListener(v -> startActivity(new Intent(this, CircleManageActivity.class).putExtra("data", data)));
            root.addView(manage);
        }
    }
}
