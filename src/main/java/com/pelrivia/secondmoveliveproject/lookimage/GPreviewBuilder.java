/*
 * Collects pictures and options through chained setters. start() then builds a full-screen Dialog
 * that holds a ViewPager and a counter TextView in a FrameLayout. The pager adapter reads the
 * builder's data list and singleFling each time it makes a page, and a page-change listener
 * rewrites the counter. Each start() makes a new dialog.
 */
package com.pelrivia.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.pelrivia.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Big-picture preview: from(activity).setData(list)...start() shows the pictures full screen on black,
 * swipeable, starting at the current index, with a "n/total" counter (IndicatorType.Number) or none.
 * With singleFling a tap on a picture closes the preview; the back key always does.
 */
public class GPreviewBuilder {
    /**
     * Only Number shows the counter; Dot, the default, leaves it hidden.
     */
    public enum IndicatorType {Dot, Number}

    private final Activity activity;
    private final List<ImageViewInfo> data = new ArrayList<>();
    private boolean singleFling;
    private int currentIndex;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends ImageViewInfo> list) {
        // The list is copied into data but its items are shared; a null list leaves data empty.
        data.clear();
        if (list != null) data.addAll(list);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean b) {
        singleFling = b;
        return this;
    }

    /** Kept for the callers; pictures are always shown centred. */
    public GPreviewBuilder setSingleShowType(boolean b) {
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType t) {
        type = t;
        return this;
    }

    public void start() {
        if (data.isEmpty() || activity.isFinishing()) return;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        counter.setVisibility(type == IndicatorType.Number ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Glide.with(activity) ties each load to the activity's lifecycle.
                Glide.with(activity).load(data.get(position).getUrl()).into(iv);
                if (singleFling) iv.setOnClickListener(v -> dialog.dismiss());
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The ViewPager keeps only the pages near the current one; the pages it drops are
                // removed here and rebuilt by instantiateItem when needed again.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the first of 5 pictures reads 1/5.
                counter.setText((position + 1) + "/" + data.size());
            }
        });
        // Keeps the start page in range: index 7 with 3 pictures gives 2, and -1 gives 0.
        int index = Math.max(0, Math.min(currentIndex, data.size() - 1));
        pager.setCurrentItem(index);
        // Starting on page 0 is no change of page, so onPageSelected need not fire; the counter is
        // set here for every start page.
        counter.setText((index + 1) + "/" + data.size());
        root.addView(pager);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // Converts 40 dp to pixels: at density 3 the counter sits 120 px below the top.
        lp.topMargin = (int) (40 * activity.getResources().getDisplayMetrics().density);
        root.addView(counter, lp);
        dialog.setContentView(root);
        dialog.show();
    }
}
