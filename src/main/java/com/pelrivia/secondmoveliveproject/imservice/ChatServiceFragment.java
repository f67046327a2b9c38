/*
 * Adapts the chat kit's C2C chat fragment. initView hides title-bar extras, sizes the title bar
 * under the status bar, and then branches on the id in the "chatInfo" argument. The fixed id that
 * ImClientServiceHelper.jumpService(Activity) opens gets a reduced input bar with an image button.
 * Any other id gets no input bar and resets the main screen's online-notification count. Picking
 * an image goes from the picker through Luban compression to an image message sent through
 * chatView.
 */
package com.pelrivia.secondmoveliveproject.imservice;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.pelrivia.secondmoveliveproject.R;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.event.OnlineNotifyEvent;
import com.pelrivia.secondmoveliveproject.utils.GlideEngine;
import com.pelrivia.secondmoveliveproject.utils.StatusBarKt;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ChatServiceFragment extends TUIC2CChatFragment {

    @Override
    protected void initView() {
        super.initView();

        chatView.getTitleBar().getRightGroup().setVisibility(View.GONE);
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);
        setupChatTopHeader();

        chatView.ivCommonWords.setVisibility(View.GONE);
        chatView.llSide.setVisibility(View.GONE);

        // Any exception here, such as from null arguments, is printed and setup carries on to wire
        // btn_picture.
        try {
            ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
            // TextUtils.equals returns false for a null id, so such a chat takes the read-only
            // branch.
            boolean isCustomerServiceChat = TextUtils.equals(chatInfo.getId(), "156442417");
            if (!isCustomerServiceChat) {
                // Resets MainActivity.onlineNotifyNum, then posts OnlineNotifyEvent so that
                // subscribers can react to the new count.
                MainActivity.onlineNotifyNum = 0; // 消除小红点
                EventBus.getDefault().post(new OnlineNotifyEvent());
                chatView.getInputLayout().setVisibility(View.GONE);
                chatView.ll_bottom_more.setVisibility(View.GONE);
            } else {
                // The image-picker action is added first, then the built-in input actions are
                // turned off one by one.
                setupCustomerServiceInputAction();
                chatView.getInputLayout().disableVideoRecordAction(true);
                chatView.getInputLayout().disableSendFileAction(true);
                chatView.getInputLayout().disableShowCustomFace(true);
                chatView.getInputLayout().disableCaptureAction(true);
                chatView.getInputLayout().disableSendPhotoAction(true);
                chatView.getInputLayout().disableMoreInput(true);
                chatView.btn_gift.setVisibility(View.GONE);
                chatView.btn_call.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Wired in both branches, including the one whose input bar is hidden.
        chatView.btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picPhoto();
            }
        });

    }

    /**
     * Turns the view white, hides the more panel, and adds the picker icon as a custom left
     * action.
     */
    private void setupCustomerServiceInputAction() {
        chatView.setBackgroundColor(Color.parseColor("#ffffff"));

        chatView.ll_bottom_more.setVisibility(View.GONE);
        // 插入左 2 点击事件
        chatView.getInputLayout().enableCustomLeftAction(R.drawable.ico_tp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picPhoto();
            }
        });

        // 修复左一Icon被隐藏
        View voiceInputView = chatView.getInputLayout().findViewById(R.id.voice_input_switch);
        if (voiceInputView instanceof ImageView) {
            ((ImageView) voiceInputView).setColorFilter(Color.parseColor("#00000000"));
        }
    }

    /**
     * Example: at density 3, 50dp is 150px; with a 72px status bar the title bar is 222px tall
     * with 72px of top padding.
     */
    private void setupChatTopHeader() {
        if (chatView == null || chatView.getTitleBar() == null || getActivity() == null) {
            return;
        }

        int statusBarHeight = StatusBarKt.getStatusBarHeight(requireActivity());
        ViewGroup.LayoutParams layoutParams = chatView.getTitleBar().getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = SizeUtils.dp2px(50) + statusBarHeight;
            chatView.getTitleBar().setLayoutParams(layoutParams);
        }
        chatView.getTitleBar().setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Restyles to a white screen with a gray input area and grows the title bar by the status bar
     * height plus 6dp. For example, at density 2 with a 48px status bar, newTop is 48 + 12 = 60. A
     * height of 100px becomes 160px, and a non-positive height starts from 50dp.
     */
    private void applyCustomerServiceStyle() {
        int white = Color.parseColor("#FFFFFF");
        int backgroundGray = Color.parseColor("#F5F6F8");

        // 1. 整体背景改白
        chatView.setBackgroundColor(white);
        View iv = chatView.findViewById(R.id.iv_chat_background);
        if (iv != null) iv.setBackgroundColor(white);
        View mask = chatView.findViewById(R.id.v_chat_background_mask);
        if (mask != null) mask.setVisibility(View.GONE);
        chatView.getMessageLayout().setBackgroundColor(white);

        // 2. 顶部导航栏白色
        chatView.getTitleBar().setBackgroundColor(white);
        chatView.getTitleBar().getMiddleTitle().setTextColor(Color.BLACK);
        ImageView leftIcon = chatView.getTitleBar().getLeftIcon();
        if (leftIcon != null) leftIcon.setImageTintList(ColorStateList.valueOf(Color.BLACK));
        TextView leftTxt = chatView.getTitleBar().getLeftTitle();
        if (leftTxt != null) leftTxt.setTextColor(Color.BLACK);

        // 3. 底部工具条灰色
        chatView.getInputLayout().setBackgroundColor(backgroundGray);
        chatView.ll_bottom_more.setBackgroundColor(backgroundGray);
        if (chatView.ll_input_top != null) chatView.ll_input_top.setBackgroundColor(backgroundGray);

        // 4. 系统内容向下及增高
        int statusH = getStatusBarHeight();
        int extra = dp(6);
        int newTop = statusH + extra;

        View titleBar = chatView.getTitleBar();
        ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
        int originH = (lp.height > 0) ? lp.height : dp(50);
        lp.height = originH + newTop;
        titleBar.setLayoutParams(lp);
        titleBar.setPadding(
                titleBar.getPaddingLeft(),
                newTop,
                titleBar.getPaddingRight(),
                titleBar.getPaddingBottom()
        );

    }

    /**
     * Receives the path to send: the compressed file, or the original when compression fails.
     */
    public interface ICompressResult {
        void compressResult(String absolutePath);
    }

    // 获取系统状态栏高度
    private int getStatusBarHeight() {
        // getIdentifier returns 0 when the system dimen is absent, and the method then falls back
        // to 24dp.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : dp(24);
    }

    private int dp(int dp) {
        // Adding 0.5 rounds to the nearest pixel, so 6dp at density 2.625 gives 15.75 + 0.5, which
        // truncates to 16.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void picPhoto(){
        // Stops when the host activity's requestStoragePermission returns false. The cast assumes
        // the fragment is hosted by ChatServiceActivity.
        if(!((ChatServiceActivity)getActivity()).requestStoragePermission()){
            return;
        }

        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.isEmpty()) {
                            return;
                        }
                        LocalMedia localMedia = result.get(0);
                        String imagePath = "";
                        // Prefers the picker's compressed path and otherwise uses the real path.
                        // An empty result means nothing is sent.
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            imagePath = localMedia.getCompressPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            imagePath = localMedia.getRealPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            imagePath = localMedia.getRealPath();
                        }
                        if (!TextUtils.isEmpty(imagePath)) {
                            compressImageCallback(imagePath, new ICompressResult() {
                                @Override
                                public void compressResult(String absolutePath) {
                                    TUIMessageBean photoMessage = ChatMessageBuilder.buildImageMessage(absolutePath);
                                    chatView.sendMessage(photoMessage, false);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {}
                });
    }

    /**
     * Files below Luban's ignoreBy threshold of 200 KB are not compressed. Success and error each
     * call the callback once, and an error falls back to the original path, so the picked image is
     * still sent.
     */
    private void compressImageCallback(String path, ICompressResult compressResult) {
        Luban.with(requireContext())
                .load(new File(path))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File file) {
                        compressResult.compressResult(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        compressResult.compressResult(path);
                    }
                })
                .launch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the notification-count reset on teardown, but only for chats whose id is not the
        // fixed one.
        ChatInfo chatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        boolean isCustomerServiceChat = TextUtils.equals(chatInfo.getId(), "156442417");
        if (!isCustomerServiceChat) {
            MainActivity.onlineNotifyNum = 0; // 消除小红点
            EventBus.getDefault().post(new OnlineNotifyEvent());
        }
    }
}
