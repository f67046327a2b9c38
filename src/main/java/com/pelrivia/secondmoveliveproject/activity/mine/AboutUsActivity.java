/*
 * Builds the about screen in code without a layout file: a centred column holding the launcher
 * icon, the app name and a version line.
 */
package com.pelrivia.secondmoveliveproject.activity.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galsabex.common.QyCommon;
import com.pelrivia.secondmoveliveproject.R;

/** About us (settings 关于我们, help 关于): the app's icon and name, and the version as settings shows it. */
public class AboutUsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");
        // 16 dp in pixels; at density 2.0 this is 32 px, which makes the icon 160 px square and
        // the top padding 96 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad * 3, pad, pad);
        ImageView icon = new ImageView(this);
        icon.setImageResource(R.mipmap.ic_launcher);
        root.addView(icon, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        TextView name = new TextView(this);
        name.setPadding(0, pad, 0, 0);
        name.setText(R.string.app_name);
        root.addView(name);
        TextView version = new TextView(this);
        // The version text is fixed here; only the QyCommon.comeFrom suffix varies.
        version.setText("V3.0.0_" + QyCommon.comeFrom);
        root.addView(version);
        setContentView(root);
    }
}
