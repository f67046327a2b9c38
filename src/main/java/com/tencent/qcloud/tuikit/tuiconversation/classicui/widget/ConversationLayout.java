/*
 * Attaching the view registers a conversation listener and loads the list; detaching removes the
 * listener, so updates arrive only while the view is in a window. Each load fetches one page of up
 * to 100 conversations, rebuilds the shared list in place, refreshes the adapter and posts an
 * EventBus event. A new or changed conversation triggers a full reload rather than a merge. Rows
 * are plain TextViews built in code, and a tap starts the chat screen by class name.
 */
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-to-one conversation list of the logged-in user (newest first, unread counts), kept up
 * to date while shown; a tap opens the chat. With {@link #setUnrepliedOnly(boolean)} only the
 * conversations whose last message came from the other side are listed.
 */
public class ConversationLayout extends FrameLayout {
    /**
     * The chat activity's class name, resolved at tap time against the tapping context's package.
     */
    private static final String CHAT = "com.pelrivia.secondmoveliveproject.TXKit.chat.ChatActivity";
    /**
     * The one list shared by the loader, the adapter and getConversations. It is cleared and
     * refilled on each successful load.
     */
    private final List<V2TIMConversation> list = new ArrayList<>();
    private final RecyclerView recyclerView;
    private boolean unrepliedOnly;
    /**
     * Kept as a single final instance so the object removed on detach is the same one added on
     * attach.
     */
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Adapter());
        addView(recyclerView, new LayoutParams(-1, -1));
    }

    /**
     * Reloads at once so the filter applies without waiting for a conversation change.
     */
    public void setUnrepliedOnly(boolean unrepliedOnly) {
        this.unrepliedOnly = unrepliedOnly;
        loadConversation();
    }

    /**
     * Returns the live list, not a copy; callers see it emptied and refilled by later loads.
     */
    public List<V2TIMConversation> getConversations() {
        return list;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getConversationManager().addConversationListener(listener);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDetachedFromWindow();
    }

    public void loadConversation() {
        // With no logged-in user nothing is fetched, and the list keeps its previous contents.
        if (V2TIMManager.getInstance().getLoginUser() == null) return;
        // Starts at index 0 with a count of 100, so conversations past the first 100 are never
        // listed.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                list.clear();
                for (V2TIMConversation c : result.getConversationList()) {
                    if (c.getType() != V2TIMConversation.V2TIM_C2C) continue;
                    // In unreplied mode a conversation is skipped when it has no last message or
                    // the last message is the user's own. For example, a conversation whose peer
                    // sent last is kept.
                    if (unrepliedOnly && (c.getLastMessage() == null || c.getLastMessage().isSelf())) continue;
                    list.add(c);
                }
                // Redraws every row, because the list was rebuilt as a whole.
                if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
                // Posted after every successful load, even when nothing in the list changed.
                EventBus.getDefault().post(new MessageListUpdataEvent());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Summarises a message for a row. Text is shown as is, image and sound get fixed labels, and
     * other types are read as custom JSON. A null message gives an empty line.
     */
    static String lastText(V2TIMMessage m) {
        if (m == null) return "";
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return m.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            default:
                try {
                    JSONObject o = new JSONObject(new String(m.getCustomElem().getData()));
                    // The gift check runs first, so JSON with both a non-empty giftsName and text
                    // shows the gift label.
                    if (!o.optString("giftsName").isEmpty()) return "[礼物]";
                    if (!o.optString("text").isEmpty()) return o.optString("text");
                } catch (Exception ignored) {
                }
                // Reached when the JSON has neither field, or when reading or parsing the data
                // throws.
                return "[消息]";
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            // Twelve density-independent pixels in device pixels, truncated by the cast; at
            // density 2.0 the padding is 24 px.
            int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(p, p, p, p);
            tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            V2TIMConversation c = list.get(position);
            // Falls back to the peer's user ID when the shown name is null or empty.
            String name = TextUtils.isEmpty(c.getShowName()) ? c.getUserID() : c.getShowName();
            // Only a positive count adds a suffix; 3 unread gives "name (3)", and 0 adds nothing.
            String unread = c.getUnreadCount() > 0 ? " (" + c.getUnreadCount() + ")" : "";
            ((TextView) holder.itemView).setText(name + unread + "\n" + lastText(c.getLastMessage()));
            // The listener is set again on every bind, so a recycled row always opens the
            // conversation it currently shows.
            holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent().setClassName(v.getContext(), CHAT)
                    .putExtra("chatType", 1).putExtra("chatId", c.getUserID()).putExtra("chatName", name)));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
