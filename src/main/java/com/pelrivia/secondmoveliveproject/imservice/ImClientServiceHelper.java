/*
 * Starts ChatServiceActivity as a C2C chat, either with a fixed id and name or with a
 * conversation's id and title. Only chatType, chatId and chatName are set, so getChatInfo fills
 * every other field with its defaults.
 */
package com.pelrivia.secondmoveliveproject.imservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class ImClientServiceHelper {

    public static void jumpService(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", "156442417");
        bundle.putString("chatName", "客服");


        Intent intent = new Intent(activity, ChatServiceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * A null or empty conversation id makes the activity toast and finish.
     */
    public static void jumpService(Activity activity, ConversationInfo mTailSource) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", mTailSource.getId());
        bundle.putString("chatName", mTailSource.getTitle());


        Intent intent = new Intent(activity, ChatServiceActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
