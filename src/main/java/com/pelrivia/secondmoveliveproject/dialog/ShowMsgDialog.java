/*
 * Builds, without showing it, a one-button notice that same-sex users may not chat; the button
 * only closes it.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** Same-sex chat notice. */
public class ShowMsgDialog {
    public static AlertDialog createDialog(Activity act) {
        return new AlertDialog.Builder(act)
                .setMessage("同性之间,禁止交流")
                .setPositiveButton("知道了", null)
                .create();
    }
}
