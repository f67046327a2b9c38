// Stand-in for MarqueeView (com.sunfusheng:marqueeview, not served): a ViewFlipper that shows one TextView per
// notice and flips between them; getNotices() is the live list that startWithList was given.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    private List<CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public List<CharSequence> getNotices() {
        return notices;
    }

    public void startWithList(List<CharSequence> list) {
        notices = list == null ? new ArrayList<>() : list;
        // as the library, the views are built on the UI thread (callers may run on a worker)
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            List<CharSequence> l = notices;
            post(() -> startWithList(l));
            return;
        }
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView tv = new TextView(getContext());
            tv.setText(notice);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            addView(tv, new LayoutParams(-1, -1));
        }
        if (notices.size() > 1) startFlipping();
    }
}
