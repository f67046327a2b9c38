/*
 * Builds the conversation list view in code with its unreplied-only switch turned on, and asks it
 * to load conversations on every resume, so the list is fetched again each time the page comes
 * back.
 */
package com.by.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

/** Messages tab page "unreplied": conversations whose last message came from the other user. */
public class ConversationUnreadFragment extends Fragment {
    private ConversationLayout layout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = new ConversationLayout(inflater.getContext());
        layout.setUnrepliedOnly(true);
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // layout is only set in onCreateView, hence the null check.
        if (layout != null) layout.loadConversation();
    }
}
