/*
 * Shows the user's one-to-one IM conversations in a two-page pager whose second page hosts the
 * contacts fragment. onCreateView builds a plain RecyclerView for page one, registers a
 * conversation listener and starts the first load. Each new or changed conversation runs
 * catchDynamic again, which refills the shared list and redraws the adapter. Rows read that list
 * by position when bound, so it changes only inside the SDK success callback, followed by a
 * notify. The listener added in onCreateView is removed in onDestroyView, so each view lifetime
 * holds exactly one registration.
 */
package com.pelrivia.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrivia.secondmoveliveproject.databinding.FragmentMessageConversationBinding;
import com.pelrivia.secondmoveliveproject.fragment.message.MessageLinkmanFragment;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the messages tab: a pager of the IM conversation list (c2c), newest first, with unread counts,
 * and the contacts (MessageLinkmanFragment). Tapping a row opens the chat. catchDynamic() reloads the list (refresh button of ThreeFragmentCS).
 */
public class MessageConversationFragment extends Fragment {
    /**
     * Class name of the chat screen, started by name through Intent.setClassName rather than by a
     * class reference.
     */
    private static final String CHAT = "com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity";
    private FragmentMessageConversationBinding binding;
    private RecyclerView recyclerView;
    /**
     * Conversations now shown: filled only with c2c entries by catchDynamic and read by
     * ConversationAdapter by position.
     */
    private final List<V2TIMConversation> list = new ArrayList<>();
    /**
     * Any new or changed conversation triggers a full reload rather than merging the given
     * conversationList into the list.
     */
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            catchDynamic();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            catchDynamic();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageConversationBinding.inflate(inflater, container, false);
        // Page one is built in code rather than from the binding's layout, and kept in a field so
        // catchDynamic can notify its adapter.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new ConversationAdapter());
        // the pager's second page: the contacts (recent and followed, with the intimacy), hosted in a container
        FrameLayout contacts = new FrameLayout(inflater.getContext());
        // A generated id is needed because the child fragment transaction and the lookup below
        // find the container by id.
        contacts.setId(View.generateViewId());
        binding.vpFriend.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup c, int position) {
                // Both pages are single view instances made once per onCreateView; destroyItem
                // only detaches them, so instantiateItem re-adds the same view.
                View page = position == 0 ? recyclerView : contacts;
                c.addView(page);
                // The contacts fragment is added only when none is found in the container, so
                // re-instantiating page two keeps the existing fragment instead of stacking a
                // second copy.
                if (position == 1 && getChildFragmentManager().findFragmentById(contacts.getId()) == null) {
                    getChildFragmentManager().beginTransaction().replace(contacts.getId(), new MessageLinkmanFragment()).commitAllowingStateLoss();
                }
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup c, int position, @NonNull Object object) {
                c.removeView((View) object);
            }
        });
        // Paired with the removal in onDestroyView; the load right after fills the list for the
        // first time.
        V2TIMManager.getConversationManager().addConversationListener(listener);
        catchDynamic();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroyView();
    }

    /** Reloads the conversation list from IM. */
    public void catchDynamic() {
        // Only the first page is requested (start 0, count 100); the result's next sequence is not
        // followed.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                list.clear();
                for (V2TIMConversation c : result.getConversationList()) {
                    // Conversations of any other type are dropped, e.g. 3 one-to-one and 2 group
                    // conversations leave 3 rows.
                    if (c.getType() == V2TIMConversation.V2TIM_C2C) list.add(c);
                }
                // The null checks cover a callback arriving before onCreateView has set
                // recyclerView.
                if (recyclerView != null && recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            }

            // On failure the current list and rows stay as they are.
            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Row preview: empty when there is no last message, the text for a text message, otherwise a
     * fixed placeholder label.
     */
    private static String lastText(V2TIMConversation c) {
        V2TIMMessage m = c.getLastMessage();
        if (m == null) return "";
        return m.getTextElem() != null ? m.getTextElem().getText() : "[消息]";
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // 12dp converted to pixels, e.g. 24px at a density of 2.0.
            int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            V2TIMConversation c = list.get(position);
            // Falls back to the user id when the show name is null or empty.
            String name = TextUtils.isEmpty(c.getShowName()) ? c.getUserID() : c.getShowName();
            // The suffix appears only for a positive count, e.g. 3 unread gives "name (3)", and 0
            // gives plain "name".
            String unread = c.getUnreadCount() > 0 ? " (" + c.getUnreadCount() + ")" : "";
            ((TextView) holder.itemView).setText(name + unread + "\n" + lastText(c));
            // Same extras as ChatActivity.jumpC2CChatActivity (chatType 1 = one-to-one).
            holder.itemView.setOnClickListener(v -> startActivity(new Intent().setClassName(v.getContext(), CHAT)
                    .putExtra("chatType", V2TIMConversation.V2TIM_C2C).putExtra("chatId", c.getUserID()).putExtra("chatName", name)));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
