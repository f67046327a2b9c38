package com.pelrivia.secondmoveliveproject.dialog.invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.bean.InviteBean;
import com.pelrivia.secondmoveliveproject.dialog.DialogUtils;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;

/** Share the invitation (dialog_invite_share): either side copies the invitation text with the user's invite code. */
public class DialogInviteShare {
    private final Dialog dialog;

    public DialogInviteShare(Activity act, InviteBean bean) {
        View root = act.getLayoutInflater().inflate(R.layout.dialog_invite_share, null);
        dialog = DialogUtils.showBottomDialog(root);
        dialog.dismiss();
        View.OnClickListener copy = v -> {
            String code = UserBeanHelper.getUserBean(act).getData().getCode();
            String url = UserBeanHelper.getUserBean(act).getData().inviteUrl;
            ClipboardManager cm = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("invite", "邀请码：" + code + (url == null ? "" : " " + url)));
            ToastshowUtils.showToastSafe("已复制，快去分享吧");
            dialog.dismiss();
        };
        root.findViewById(R.id.rl_left).setOnClickListener(copy);
        root.findViewById(R.id.rl_right).setOnClickListener(copy);
    }

    public Dialog getDialog() { return dialog; }
}
