package com.tencent.qcloud.tuikit.tuichat.presenter;

/** Messages of a group chat. */
public class GroupChatPresenter extends ChatPresenter {
}
