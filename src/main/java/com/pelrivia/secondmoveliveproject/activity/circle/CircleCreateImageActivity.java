/*
 * Builds the poster in code as a white vertical layout holding the circle's name, an ID line with
 * the intro when there is one, a QR bitmap of the invite link and a scan hint, with a save button
 * below it. The poster view is kept in a field so that save() can render what is on screen into a
 * bitmap and insert it as a PNG through the MediaStore content resolver. With no "data" extra,
 * only the empty padded root is shown, poster stays null and no save button is created.
 */
package com.pelrivia.secondmoveliveproject.activity.circle;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.base.BaseActivityNew;
import com.pelrivia.secondmoveliveproject.bean.circle.CircleBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.pelrivia.secondmoveliveproject.utils.zx.QRCodeUtil;

import java.io.OutputStream;

/**
 * A circle's share poster (extra "data": the circle, from the share dialog): its name, ID and intro with a QR code of the
 * same invite link the dialog shares; "保存到相册" saves the poster to the gallery.
 */
public class CircleCreateImageActivity extends BaseActivityNew {
    /**
     * Set only when the circle is present; save() reads its size and draws it into the bitmap.
     */
    private LinearLayout poster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CircleBean data = (CircleBean) getIntent().getSerializableExtra("data");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels, so a density of 2.0 gives 32 px; the same value pads both the
        // root and the poster.
        int p = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(p, p, p, p);
        setContentView(root);
        setTopPadding(root);
        if (data == null) return;
        poster = new LinearLayout(this);
        poster.setOrientation(LinearLayout.VERTICAL);
        poster.setGravity(Gravity.CENTER_HORIZONTAL);
        poster.setBackgroundColor(Color.WHITE);
        poster.setPadding(p, p, p, p);
        TextView name = new TextView(this);
        name.setTextSize(18);
        name.setText(data.minGroupName);
        TextView info = new TextView(this);
        // A null or empty intro leaves only the ID line; otherwise the intro follows on a new
        // line, e.g. "ID: 1234\nhello".
        info.setText("ID: " + data.shortId + (data.content == null || data.content.isEmpty() ? "" : "\n" + data.content));
        // The link is the mini circle invite base followed by two query parameters: groupId, the
        // circle's id, and inviteCode, the current user's own code.
        String link = UserBeanHelper.getMiniCircleInviteCode() + "?groupId=" + data.id + "&inviteCode="
                + UserBeanHelper.getUserBean(this).getData().getCode();
        ImageView qr = new ImageView(this);
        qr.setImageBitmap(QRCodeUtil.encodeAsBitmap(link, getResources().getColor(R.color.black), getResources().getColor(R.color.white)));
        // A 200 dp square for the QR image, so a density of 3.0 gives 600 px on each side.
        int s = (int) (200 * getResources().getDisplayMetrics().density);
        TextView tip = new TextView(this);
        tip.setText("扫码加入圈子");
        poster.addView(name);
        poster.addView(info);
        poster.addView(qr, new LinearLayout.LayoutParams(s, s));
        poster.addView(tip);
        Button save = new Button(this);
        save.setText("保存到相册");
        save.setOnClickListener(v -> save());
        root.addView(poster);
        root.addView(save);
    }

    /** Draws the poster into a picture and adds it to the gallery. */
    private void save() {
        // A poster that has not been laid out has width 0. It is then measured at most the
        // screen's width wide, with unbounded height, so that it can still be drawn.
        if (poster.getWidth() == 0) poster.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
                View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Uses the laid-out size when there is one and the measured size otherwise. Math.max keeps
        // both at least 1 because Bitmap.createBitmap rejects a zero width or height.
        int w = Math.max(1, poster.getWidth() > 0 ? poster.getWidth() : poster.getMeasuredWidth()),
                h = Math.max(1, poster.getHeight() > 0 ? poster.getHeight() : poster.getMeasuredHeight());
        // Lays out the poster at the measured size only when it had no layout, so that draw()
        // finds its children in place.
        if (poster.getWidth() == 0) poster.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        poster.draw(new Canvas(bmp));
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "circle_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns null when the provider refuses the row; the try then opens no stream, and
        // the null check below turns that into a failure.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream os = uri == null ? null : getContentResolver().openOutputStream(uri)) {
            // A missing stream and a failed compress both raise the same IOException, so one
            // failure toast covers every path.
            if (os == null || !bmp.compress(Bitmap.CompressFormat.PNG, 100, os)) throw new java.io.IOException("no gallery");
            ToastshowUtils.showToastSafe("已保存到相册");
        } catch (java.io.IOException | RuntimeException e) {
            ToastshowUtils.showToastSafe("保存失败");
        }
    }
}
