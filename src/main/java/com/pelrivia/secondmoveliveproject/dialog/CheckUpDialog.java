package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;

/** Plain Dialog with a theme; callers set the content view and wire its buttons. */
public class CheckUpDialog extends Dialog {
    public CheckUpDialog(Context context) {
        super(context);
    }

    public CheckUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
