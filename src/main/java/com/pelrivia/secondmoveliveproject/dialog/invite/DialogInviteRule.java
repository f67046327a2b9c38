package com.pelrivia.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;

/** The invitation rules (dialog_invite_rule): the rule text and an OK button. */
public class DialogInviteRule {
    private final Dialog dialog;
    private final TextView content;

    public DialogInviteRule(Activity act) {
        View root = act.getLayoutInflater().inflate(R.layout.dialog_invite_rule, null);
        content = root.findViewById(R.id.tv_content);
        dialog = DialogUtils.showBottomDialog(root);
        dialog.dismiss();
        root.findViewById(R.id.tv_ok).setOnClickListener(v -> dialog.dismiss());
    }

    public void setData(String text) { content.setText(text); }

    public Dialog getDialog() { return dialog; }
}
