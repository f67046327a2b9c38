/*
 * One-to-one page. setPresenter must be called before the view is created, because initView takes
 * the presenter then and otherwise creates a default C2CChatPresenter.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/** One-to-one chat page. */
public class TUIC2CChatFragment extends TUIBaseChatFragment {
    protected C2CChatPresenter presenter;

    public void setPresenter(C2CChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected ChatPresenter getPresenter() {
        if (presenter == null) presenter = new C2CChatPresenter();
        return presenter;
    }
}
