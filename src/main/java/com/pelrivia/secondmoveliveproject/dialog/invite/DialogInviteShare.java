/*
 * A bottom dialog whose two share areas run the same action. It reads the user's invite code and
 * invite URL from the stored user profile, copies them as one plain-text clip, shows a toast and
 * closes. The dialog is built hidden and shown by a caller through getDialog().
 */
package com.pelrivia.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelrivia.secondmoveliveproject.bean.InviteBean;
import com.pelrivia.secondmoveliveproject.databinding.DialogInviteShareBinding;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

/** Share the invitation (dialog_invite_share): either side copies the invitation text with the user's invite code. */
public class DialogInviteShare {
    private final Dialog dialog;

    public DialogInviteShare(Activity act, InviteBean bean) {
        DialogInviteShareBinding binding = DialogInviteShareBinding.inflate(act.getLayoutInflater());
        dialog = DialogUtils.showBottomDialog(binding.getRoot());
        dialog.dismiss();
        View.OnClickListener copy = v -> {
            String code = UserBeanHelper.getUserBean(act).getData().getCode();
            String url = UserBeanHelper.getUserBean(act).getData().inviteUrl;
            ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            // The URL is appended after a space only when it is present. With code AB12 and no
            // URL, the clip is the label followed by AB12 alone.
            cm.setPrimaryClip(ClipData.newPlainText("invite", "邀请码：" + code + (url == null ? "" : " " + url)));
            ToastshowUtils.showToastSafe("已复制，快去分享吧");
            dialog.dismiss();
        };
        binding.rlLeft.setOnClickListener(copy);
        binding.rlRight.setOnClickListener(copy);
    }

    public Dialog getDialog() { return dialog; }
}
