package com.pelrivia.secondmoveliveproject.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * Builds a styled text piece by piece: each setX styles the piece appended last.
 */
public class RxTextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder sb = new SpannableStringBuilder();
        private int start;

        Builder(CharSequence text) {
            sb.append(text);
        }

        public Builder append(CharSequence text) {
            start = sb.length();
            sb.append(text);
            return this;
        }

        /** text size of the last piece relative to the view's */
        public Builder setProportion(float proportion) {
            sb.setSpan(new RelativeSizeSpan(proportion), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return sb;
        }

        public void into(TextView textView) {
            textView.setText(sb);
        }
    }
}
