/*
 * A bottom dialog showing rule text. The dialog is built and hidden at once, setData fills the
 * content view, a caller shows it through getDialog(), and the OK button dismisses it.
 */
package com.pelrivia.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.Dialog;

import com.pelrivia.secondmoveliveproject.databinding.DialogInviteRuleBinding;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/** The invitation rules (dialog_invite_rule): the rule text and an OK button. */
public class DialogInviteRule {
    private final Dialog dialog;
    private final DialogInviteRuleBinding binding;

    public DialogInviteRule(Activity act) {
        binding = DialogInviteRuleBinding.inflate(act.getLayoutInflater());
        dialog = DialogUtils.showBottomDialog(binding.getRoot());
        dialog.dismiss();
        binding.tvOk.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * The binding is kept as a field only so this method can fill the text after construction.
     */
    public void setData(String text) { binding.tvContent.setText(text); }

    public Dialog getDialog() { return dialog; }
}
