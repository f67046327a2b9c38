/*
 * Builds a chat page around a ChatView and wires it to the presenter a subclass supplies.
 * onCreateView makes sure TUIChatService has a context, builds the view, gives its input the child
 * fragment manager and then calls initView. initView reads the ChatInfo argument, sets the title
 * and draft, then connects and starts the presenter. onDestroy removes the presenter's listeners.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

/**
 * A chat page: the {@link ChatView} for the "chatInfo" argument, fed by its presenter.
 * Subclasses extend {@link #initView()} (called once the view exists, before the first load).
 */
public abstract class TUIBaseChatFragment extends Fragment {
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    protected ChatInfo chatInfo;

    protected abstract ChatPresenter getPresenter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TUIChatService.init(requireContext());
        chatView = new ChatView(requireContext());
        titleBar = chatView.getTitleBar();
        chatView.getInputLayout().setFragmentManager(getChildFragmentManager());
        initView();
        return chatView;
    }

    protected void initView() {
        // With no arguments or no "chatInfo" entry, chatInfo stays null and the page shows an
        // empty view with no presenter attached.
        chatInfo = getArguments() == null ? null : (ChatInfo) getArguments().getSerializable("chatInfo");
        if (chatInfo == null) return;
        // The title falls back to the id when the chat name is null.
        titleBar.setTitle(chatInfo.getChatName() == null ? chatInfo.getId() : chatInfo.getChatName(), ITitleBarLayout.Position.MIDDLE);
        if (chatInfo.getDraft() != null && chatInfo.getDraft().getDraftText() != null) {
            chatView.getInputLayout().mTextInput.setText(chatInfo.getDraft().getDraftText());
        }
        ChatPresenter presenter = getPresenter();
        if (presenter != null) {
            // setChatInfo and initListener come first, then ChatView.setPresenter installs the
            // list listener, and loadMessages comes last, so loaded messages find that listener in
            // place.
            presenter.setChatInfo(chatInfo);
            presenter.initListener();
            chatView.setPresenter(presenter);
            presenter.loadMessages();
        }
    }

    @Override
    public void onDestroy() {
        // Subclasses return the same lazily created presenter that initView used.
        ChatPresenter presenter = getPresenter();
        if (presenter != null) presenter.removeListener();
        super.onDestroy();
    }
}
