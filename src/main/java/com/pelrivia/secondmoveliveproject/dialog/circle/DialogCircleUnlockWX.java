/*
 * Inflates the unlock layout into a centred dialog that is created but not shown, and that back or
 * outside taps close.
 */
package com.pelrivia.secondmoveliveproject.dialog.circle;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrivia.secondmoveliveproject.databinding.DialogCircleUnlockWxBinding;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/** Unlocking a circle owner's WeChat: price text and confirm, wired by the caller. */
public class DialogCircleUnlockWX {
    private final DialogCircleUnlockWxBinding binding;
    private final AlertDialog dialog;

    public DialogCircleUnlockWX(Activity act) {
        binding = DialogCircleUnlockWxBinding.inflate(act.getLayoutInflater());
        // Uses showNormalDialog's default 40dp margin, so on a 1080 px screen at density 3 the
        // dialog is 840 px wide.
        dialog = DialogUtils.showNormalDialog(act, binding.getRoot(), true);
    }

    public DialogCircleUnlockWxBinding getBinding() { return binding; }

    public AlertDialog getDialog() { return dialog; }
}
