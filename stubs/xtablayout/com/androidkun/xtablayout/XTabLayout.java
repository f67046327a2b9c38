// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served): hands on to Material's TabLayout, whose API
// (setupWithViewPager, getTabAt, Tab.setCustomView/getCustomView) is the one the app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
