/*
 * marqueeStyle takes its parts from a message item, and tipGift takes plain strings with no gift
 * name or count. Both go through build, which colours the two names with NAME and the rest white.
 */
package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.pelrivia.secondmoveliveproject.bean.MyPPMessage;

/**
 * Lines of the gift marquee: "A 送给 B 礼物名 [picture] x n", the picture from a downloaded file.
 */
public class TipScreen {
    public static final TipScreen INSTANCE = new TipScreen();
    private static final int NAME = Color.parseColor("#FFE066");

    public CharSequence marqueeStyle(Context ctx, MyPPMessage.DataBean item, String giftFilePath) {
        return build(ctx, item.fromUserName, item.toUserName, item.giftName, giftFilePath, item.giftNum);
    }

    public SpannableStringBuilder tipGift(Context ctx, String from, String to, String giftFilePath) {
        return build(ctx, from, to, null, giftFilePath, 0);
    }

    private SpannableStringBuilder build(Context ctx, String from, String to, String giftName, String giftFilePath, int num) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        DestinyPoolMsgScreen.append(sb, from, NAME);
        DestinyPoolMsgScreen.append(sb, " 送给 ", Color.WHITE);
        DestinyPoolMsgScreen.append(sb, to, NAME);
        sb.append(' ');
        DestinyPoolMsgScreen.append(sb, giftName, Color.WHITE);
        // createFromPath returns null when the file is missing or is not an image, and then the
        // line has no picture.
        Drawable d = TextUtils.isEmpty(giftFilePath) ? null : Drawable.createFromPath(giftFilePath);
        if (d != null) {
            // This is 18 dp in pixels: at density 3 the picture is 54 px square.
            int size = (int) (18 * ctx.getResources().getDisplayMetrics().density);
            d.setBounds(0, 0, size, size);
            int start = sb.length();
            // One object-replacement character holds the place that the ImageSpan draws the
            // picture over.
            sb.append('\uFFFC');
            sb.setSpan(new ImageSpan(d), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // A count of 1 or less adds nothing, and 3 gives " x3"; tipGift passes 0, so its lines
        // never carry a count.
        if (num > 1) sb.append(" x").append(String.valueOf(num));
        return sb;
    }
}
