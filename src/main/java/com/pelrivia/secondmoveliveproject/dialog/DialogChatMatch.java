/*
 * Inflates the chat-match layout and shows the relation gift's name and price on its confirm text.
 * It then obtains the dialog from DialogUtils.showNormalDialog, with the binding root as content.
 * Callers reach the views through getBinding to attach the send action.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelrivia.secondmoveliveproject.bean.IMGifsListDataBean;
import com.pelrivia.secondmoveliveproject.databinding.DialogChatMatchBinding;

/** Asks to send the relation gift (name and price shown) before chatting; the caller wires tvOk. */
public class DialogChatMatch {
    private final DialogChatMatchBinding binding;
    private final AlertDialog dialog;

    public DialogChatMatch(Activity act, IMGifsListDataBean.DataBean.GiftListBean gift) {
        binding = DialogChatMatchBinding.inflate(act.getLayoutInflater());
        // gift must be non-null; giftname "rose" with goldmoney 10 reads "送rose（10钻石）".
        binding.tvOk.setText("送" + gift.getGiftname() + "（" + gift.getGoldmoney() + "钻石）");
        dialog = DialogUtils.showNormalDialog(act, binding.getRoot(), true);
    }

    public DialogChatMatchBinding getBinding() { return binding; }

    public AlertDialog getDialog() { return dialog; }
}
