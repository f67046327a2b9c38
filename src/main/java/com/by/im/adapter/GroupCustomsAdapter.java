/*
 * Shows at most ten messages of a group as one-line "sender：text" rows cut with an ellipsis at the
 * end. onBindViewHolder uses the sender's nickname or, when that is empty, the sender id, and text
 * reduces each message to a short preview chosen by its element type.
 */
package com.by.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The latest messages of a group shown on a home card: "sender: text". */
public class GroupCustomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<V2TIMMessage> list = new ArrayList<>();

    public List<V2TIMMessage> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Only the first ten list entries are shown, e.g. 25 messages give 10 rows; a shorter list
        // gives one row per message.
        return Math.min(list.size(), 10);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        tv.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        tv.setTextColor(Color.DKGRAY);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        V2TIMMessage m = list.get(position);
        String name = TextUtils.isEmpty(m.getNickName()) ? m.getSender() : m.getNickName();
        ((TextView) holder.itemView).setText(name + "：" + text(m));
    }

    static String text(V2TIMMessage m) {
        switch (m.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                return m.getTextElem().getText();
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return "[图片]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return "[语音]";
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                try {
                    // The custom data bytes are decoded with the platform charset; a gift name
                    // wins over text, and optString gives an empty string for an absent key.
                    JSONObject o = new JSONObject(new String(m.getCustomElem().getData()));
                    if (!o.optString("giftsName").isEmpty()) return "[礼物] " + o.optString("giftsName");
                    if (!o.optString("text").isEmpty()) return o.optString("text");
                } catch (Exception ignored) {
                }
                // Reached on unparsable JSON or when neither key has a value.
                return "[消息]";
            default:
                // Any other element type gives an empty preview, so the row shows only the name
                // and the colon.
                return "";
        }
    }
}
