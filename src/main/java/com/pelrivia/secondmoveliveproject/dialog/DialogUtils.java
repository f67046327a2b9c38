package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Builds the app's dialogs around a content view: centred (not shown yet) or at the bottom (shown).
 */
public class DialogUtils {

    public static AlertDialog showNormalDialog(Activity act, View view, boolean cancelable) {
        return showNormalDialog(act, view, 40, cancelable);
    }

    /** a centred dialog as wide as the screen less marginDp on each side; the caller shows it */
    public static AlertDialog showNormalDialog(Activity act, View view, int marginDp, boolean cancelable) {
        detach(view);
        AlertDialog dialog = new AlertDialog.Builder(act).setView(view).setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnShowListener(d -> {
            Window w = dialog.getWindow();
            if (w == null) return;
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int margin = (int) (marginDp * act.getResources().getDisplayMetrics().density);
            w.setLayout(act.getResources().getDisplayMetrics().widthPixels - 2 * margin, WindowManager.LayoutParams.WRAP_CONTENT);
        });
        return dialog;
    }

    /** a full-width dialog at the bottom of the screen, shown at once */
    public static Dialog showBottomDialog(View view) {
        detach(view);
        Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(view);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
