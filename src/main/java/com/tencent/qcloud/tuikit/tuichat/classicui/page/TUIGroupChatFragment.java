/*
 * Group chat page. setPresenter must be called before the view is created, because initView takes
 * the presenter then and otherwise creates a default GroupChatPresenter.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

/** Group chat page. */
public class TUIGroupChatFragment extends TUIBaseChatFragment {
    protected GroupChatPresenter presenter;

    public void setPresenter(GroupChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected ChatPresenter getPresenter() {
        if (presenter == null) presenter = new GroupChatPresenter();
        return presenter;
    }
}
