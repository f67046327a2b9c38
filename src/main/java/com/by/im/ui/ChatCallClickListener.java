/*
 * Click handler that gates opening the call-type dialog. A true result from
 * CheckoutWomanInfoUtils.checkout ends the click. Otherwise, a non-null otherBean whose isCanSay
 * and isCanVideo pass chatCheckout leads to the fragment's permission check labelled 音视频. Only a
 * granted result opens ImCallDialog, with a CallItemListener sharing this listener's user list.
 */
package com.by.im.ui;

import android.view.View;

import com.by.im.ImCallDialog;
import com.pelrivia.secondmoveliveproject.utils.CheckoutWomanInfoUtils;

import java.util.List;

// Dormant: nothing creates this listener.
class ChatCallClickListener implements View.OnClickListener {
    final MyChatFragment fragment;
    final List userInfos;

    ChatCallClickListener(MyChatFragment fragment, List list) {
        this.fragment = fragment;
        userInfos = list;
    }

    @Override
    public void onClick(View p1) {
        if(CheckoutWomanInfoUtils.checkout(fragment.requireActivity())){
            return;
        }
        if(fragment.otherBean != null
                && CheckoutWomanInfoUtils.chatCheckout(fragment.requireActivity(),fragment.otherBean.isCanSay,fragment.otherBean.isCanVideo,true)){
            fragment.checkoutActionPermission(b -> {
                if(b){
                    ImCallDialog.createDialog(fragment.requireActivity(), new CallItemListener(this, userInfos));
                }
            }, "音视频");
        }
    }
}
