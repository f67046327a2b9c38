package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.pelrivia.secondmoveliveproject.R;

/** "This account is banned" hint (dialog_show_hint); the caller shows tv_exit and wires it. */
public class ShowHintDialog {
    public static Dialog releaseDialog;

    public static Dialog createDialog(Activity act) {
        releaseDialog = new Dialog(act);
        releaseDialog.setContentView(R.layout.dialog_show_hint);
        releaseDialog.setCancelable(false);
        return releaseDialog;
    }
}
