/*
 * Adapts the library's group chat page. After the base view is built, it hides the one-to-one
 * controls and sends the picture button to the system content picker; the chosen image is sent as
 * an image message.
 */
package com.by.im.ui;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

/**
 * The group chat page: text, voice and pictures; the one-to-one actions (call, gift, exchange,
 * wishes, common words) are hidden.
 */
public class MyGroupChatFragment extends TUIGroupChatFragment {
    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * created, before it starts. A message is sent only when a file path resolves from the
     * returned uri.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                String path = FileUtil.getPathFromUri(uri);
                if (path != null) chatView.sendMessage(ChatMessageBuilder.buildImageMessage(path), false);
            });

    @Override
    protected void initView() {
        // Must run first: chatView and its buttons exist only after the base setup.
        super.initView();
        for (View v : new View[]{chatView.btn_call, chatView.btn_gift, chatView.tv_exchange, chatView.iv_want_gift,
                chatView.iv_want_gift_camera, chatView.tvShortMsg, chatView.ivCommonWords, chatView.ivCommonMore,
                chatView.llSide, chatView.rvShortMsg}) {
            // GONE also removes each control from the layout, so the remaining controls close the
            // gaps.
            v.setVisibility(View.GONE);
        }
        chatView.btn_picture.setOnClickListener(v -> pickImage.launch("image/*"));
    }
}
