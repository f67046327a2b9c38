/*
 * Builds one coloured line from up to six parts, appended in a fixed order and alternating white
 * with a single yellow highlight. Empty or null parts are skipped entirely, so callers can leave
 * out the object and unit without leaving gaps or empty spans. The act parameter is not used in
 * building the text.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * A line of the scrolling screen: prefix, user, action, (object, unit,) highlight; names and
 * amounts in colour.
 */
public class DestinyPoolMsgScreen {
    public static final DestinyPoolMsgScreen INSTANCE = new DestinyPoolMsgScreen();
    private static final int HIGHLIGHT = Color.parseColor("#FFE066");

    public SpannableStringBuilder scrollScreenMsg(Activity act, String prefix, String user, String action,
                                                  String object, String unit, String highlight) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(sb, prefix, Color.WHITE);
        append(sb, user, HIGHLIGHT);
        append(sb, action, Color.WHITE);
        append(sb, object, HIGHLIGHT);
        append(sb, unit, Color.WHITE);
        append(sb, highlight, HIGHLIGHT);
        return sb;
    }

    static void append(SpannableStringBuilder sb, String text, int color) {
        if (TextUtils.isEmpty(text)) return;
        int start = sb.length();
        sb.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from taking this part's colour, so
        // each span covers only the text just added.
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
