/*
 * Handles the voice and video choices of ImCallDialog for the chat in the fragment reached through
 * clickListener. Each choice reads getSex of the first userInfos entry. Any value other than "2"
 * hands the media type to the fragment's getUserChatStatus. A value of "2" writes MainActivity's
 * static ids, packs the current user's video URL into the call's userData JSON and starts a
 * TUICallKit call to the chat id. The two methods differ only in media type.
 */
package com.by.im.ui;

import android.text.TextUtils;

import com.by.im.ImCallDialog;
import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.pelrivia.secondmoveliveproject.activity.MainActivity;
import com.pelrivia.secondmoveliveproject.base.BaseAppLication;
import com.pelrivia.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import java.util.HashMap;
import java.util.List;

class CallItemListener implements ImCallDialog.OnItemListener {
    final ChatCallClickListener clickListener;
    /**
     * Raw List whose entry 0 is cast to UserDataBean. An empty list throws
     * IndexOutOfBoundsException, and another element type throws ClassCastException.
     */
    final List userInfos;

    CallItemListener(ChatCallClickListener clickListener, List list) {
        this.clickListener = clickListener;
        userInfos = list;
    }

    @Override
    public void voiceCall() {
        if (!TextUtils.equals(((UserDataBean)userInfos.get(0)).getSex(), "2")) {
            clickListener.fragment.getUserChatStatus(TUICallDefine.MediaType.Audio);
        } else {
            // These are static fields shared across the app, overwritten by every call placed from
            // this branch before the call starts.
            MainActivity.sendUserId=clickListener.fragment.userId;
            MainActivity.txCode=clickListener.fragment.chatInfo.getId();
            // Prints the top activity's class name to standard output; the call does not depend on
            // it.
            System.out.println("-----> " + BaseAppLication.getTopActivity().getLocalClassName());
            TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
            HashMap<String, Object> map = new HashMap<>();
            map.put("videoUrl", UserBeanHelper.getUserBean(clickListener.fragment.requireActivity()).getData().video);
            // Produces {"videoUrl":"<url>"}. Gson drops null values by default, so a missing video
            // gives {}.
            String userDataString = new Gson().toJson(map);
            callParams.userData = userDataString;
            TUICallKit.createInstance(clickListener.fragment.requireActivity()).call(clickListener.fragment.chatInfo.getId()
                    , TUICallDefine.MediaType.Audio
                    , callParams
                    , null);
        }
    }

    @Override
    public void videoCall() {
        if (!TextUtils.equals(((UserDataBean)userInfos.get(0)).getSex(), "2")) {
            clickListener.fragment.getUserChatStatus(TUICallDefine.MediaType.Video);
        } else {
            MainActivity.sendUserId=clickListener.fragment.userId;
            MainActivity.txCode=clickListener.fragment.chatInfo.getId();
            TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
            HashMap<String, Object> map = new HashMap<>();
            map.put("videoUrl", UserBeanHelper.getUserBean(clickListener.fragment.requireActivity()).getData().video);
            String userDataString = new Gson().toJson(map);
            callParams.userData = userDataString;
            TUICallKit.createInstance(clickListener.fragment.requireActivity()).call(clickListener.fragment.chatInfo.getId(), TUICallDefine.MediaType.Video, callParams, null);
        }
    }
}
