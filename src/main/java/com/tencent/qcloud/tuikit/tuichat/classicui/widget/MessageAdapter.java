/*
 * Renders the presenter's message list into rows built in code. It reads each custom message's
 * JSON payload and its "businessID" to choose the layout, the text and the tap action.
 * onBindViewHolder picks a centred tip, a photo-exchange box, an image or a text bubble; display
 * turns any bean into one line of text. onCustomClick maps a tap to EventBus events, a detail
 * screen or a confirm dialog. exchange prefers the message's cloud custom data over the payload,
 * so a reply that rewrites that data changes both the rendering and the taps.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImWantGiftMessage;
import com.by.im.ui.RedPackDetailActivity;
import com.galsabex.common.event.IMUserAvatarEvent;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the chat: own messages right, the other's left. Tapping the app's custom messages
 * posts the app event of that kind (wish gift, adventure, red pack, photo exchange, zone, circle);
 * tapping the avatar mark posts {@link IMUserAvatarEvent}.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    /**
     * Set by ChatView.setPresenter; until then the list is empty.
     */
    private ChatPresenter presenter;

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    private List<TUIMessageBean> items() {
        // Uses the presenter's list directly, so the count and rows follow it; changes appear
        // after notifyDataSetChanged.
        return presenter == null ? new ArrayList<>() : presenter.getMessages();
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull Holder h, int position) {
        TUIMessageBean bean = items().get(position);
        boolean self = bean.isSelf();
        // Own messages go right and others left; tips override this below.
        h.row.setGravity(self ? Gravity.END : Gravity.START);
        // Holders are reused, so the old children are removed before the row is rebuilt.
        h.row.removeAllViews();
        JSONObject o = json(bean);
        // Without a JSON payload the kind is "", so none of the custom branches match.
        String kind = o == null ? "" : o.optString("businessID");
        if (kind.equals("im_tip_qbt") || kind.equals("im_pick_up")) {
            // tips and suggested lines: centred, no avatar; a suggested line is sent on tap
            h.row.setGravity(Gravity.CENTER_HORIZONTAL);
            h.text.setText(display(bean));
            // Only suggested lines get a tap; a tip sets null to clear a listener left by a
            // recycled holder. o is non-null here because the kind is non-empty.
            h.text.setOnClickListener(kind.equals("im_pick_up")
                    ? v -> EventBus.getDefault().post(new SendPickUpEvent(o.optString("text"))) : null);
            h.row.addView(h.text);
            return;
        }
        h.avatar.setText(self ? "我" : "TA");
        h.avatar.setOnClickListener(v -> EventBus.getDefault().post(new IMUserAvatarEvent(self)));
        View body;
        if (kind.equals("app:custom_exchangepicture")) {
            // the photo exchange: its line, the sender's photo and, once answered, the reply's photo
            LinearLayout box = new LinearLayout(h.itemView.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setBackgroundColor(Color.WHITE);
            TextView line = new TextView(h.itemView.getContext());
            line.setPadding(h.text.getPaddingLeft(), h.text.getPaddingTop(), h.text.getPaddingRight(), h.text.getPaddingBottom());
            line.setTextColor(Color.BLACK);
            line.setText(display(bean));
            box.addView(line);
            JSONObject now = exchange(bean);
            // Two candidate photos: the sender's always, the reply's only when state is 1. Empty
            // strings are skipped, e.g. state 0 with a sender URL gives one image.
            for (String url : new String[]{now.optString("sendExchangeUrl"), now.optInt("state") == 1 ? now.optString("receivedExchangeUrl") : ""}) {
                if (url.isEmpty()) continue;
                ImageView iv = new ImageView(h.itemView.getContext());
                // Same size as the holder's image view, 15 × 8dp.
                iv.setLayoutParams(new LinearLayout.LayoutParams(h.image.getLayoutParams().width, h.image.getLayoutParams().height));
                iv.setTag(url);
                Glide.with(iv).load(url).into(iv);
                box.addView(iv);
            }
            // Tapping anywhere in the box is handled like any other custom message.
            box.setOnClickListener(v -> onCustomClick(v.getContext(), bean));
            body = box;
        } else if (bean instanceof ImageMessageBean) {
            ImageView iv = h.image;
            Glide.with(iv).load(((ImageMessageBean) bean).getPath()).into(iv);
            body = iv;
        } else {
            h.text.setText(display(bean));
            body = h.text;
        }
        // Cleared first, because the holder may come from a row that had a listener.
        h.text.setOnClickListener(null);
        if (bean instanceof SoundMessageBean) {
            h.text.setOnClickListener(v -> play(((SoundMessageBean) bean).getPath()));
        } else if (!(bean instanceof TextMessageBean) && !(bean instanceof ImageMessageBean)) {
            h.text.setOnClickListener(v -> onCustomClick(v.getContext(), bean));
        }
        // For own messages the bubble comes first, so the avatar ends up at the right edge.
        if (self) {
            h.row.addView(body);
            h.row.addView(h.avatar);
        } else {
            h.row.addView(h.avatar);
            h.row.addView(body);
        }
    }

    /** Text of a row. */
    static String display(TUIMessageBean bean) {
        // Checks in this order: text, voice, no payload, the named business kinds, a gift name,
        // the first non-empty of four keys, and finally the bean's own string.
        if (bean instanceof TextMessageBean) return ((TextMessageBean) bean).getText();
        // The duration is followed by a double-quote mark, e.g. duration 5 ends in 5".
        if (bean instanceof SoundMessageBean) return "[语音] " + ((SoundMessageBean) bean).getDuration() + "\"";
        JSONObject o = json(bean);
        if (o == null) return bean.onGetDisplayString();
        if ("av_call".equals(o.optString("businessID"))) {
            // invite, accept and reject each get their own label; any other action gets the
            // call-ended label.
            String a = o.optString("action");
            return ("Video".equals(o.optString("mediaType")) ? "[视频通话] " : "[语音通话] ")
                    + ("invite".equals(a) ? "发起通话" : "accept".equals(a) ? "已接通" : "reject".equals(a) ? "已拒绝" : "通话结束");
        }
        if ("im_red_pack".equals(o.optString("businessID"))) return "[疯狂冒险红包] " + o.optString("content");
        if ("im_crazy_adventure_man".equals(o.optString("businessID"))) {
            int t = o.optInt("type");
            // Type 2 means voice, 3 means video, and any other value means picture.
            return "[冒险任务] 已完成" + (t == 2 ? "语音" : t == 3 ? "视频" : "图片") + "任务，请审核";
        }
        if ("app:custom_exchangepicture".equals(o.optString("businessID"))) {
            // The exchanged suffix is added when exchange() reports state 1.
            return "[交换照片] " + o.optString("content") + (exchange(bean).optInt("state") == 1 ? " (已交换)" : "");
        }
        if ("im_crazy_adventure".equals(o.optString("businessID"))) {
            // a wish: its text and gift; unlocked once the man has paid (state 1 in the message's cloud data)
            String cloud = bean.getV2TIMMessage().getCloudCustomData();
            // Unlocked when the payload's state is 1, or when the cloud data contains the exact
            // text "state":1; this is a plain substring test, so {"state":1} counts but {"state":
            // 1} with a space does not.
            boolean unlocked = o.optInt("state") == 1 || (cloud != null && cloud.contains("\"state\":1"));
            return "[心愿] " + o.optString("text") + " · " + o.optString("giftsName") + (unlocked ? " (已解锁)" : "");
        }
        String name = o.optString("giftsName");
        // Any payload with a non-empty giftsName is shown as a gift, whatever its businessID.
        if (!name.isEmpty()) return "[礼物] " + name + " " + o.optString("giftsNum");
        // Order matters: when both are present, "text" wins over "content".
        for (String key : new String[]{"text", "content", "circleName", "name"}) {
            if (!o.optString(key).isEmpty()) return o.optString(key);
        }
        return bean.onGetDisplayString();
    }

    /** A photo exchange as it stands: the reply rewrites it in the message's cloud data. */
    private static JSONObject exchange(TUIMessageBean bean) {
        // Any non-empty cloud data that parses as a JSON object is returned whatever its keys;
        // missing or invalid data falls back to the payload, which itself may be null.
        String cloud = bean.getV2TIMMessage().getCloudCustomData();
        try {
            if (cloud != null && !cloud.isEmpty()) return new JSONObject(cloud);
        } catch (Exception ignored) {
            // not an exchange's data
        }
        return json(bean);
    }

    private static JSONObject json(TUIMessageBean bean) {
        V2TIMMessage m = bean.getV2TIMMessage();
        // Returns null for a missing message, element or data, and for bytes that do not parse as
        // a JSON object.
        if (m == null || m.getCustomElem() == null || m.getCustomElem().getData() == null) return null;
        try {
            // Decodes the bytes with the platform default charset.
            return new JSONObject(new String(m.getCustomElem().getData()));
        } catch (Exception e) {
            return null;
        }
    }

    private void onCustomClick(Context context, TUIMessageBean bean) {
        JSONObject o = json(bean);
        // Without a payload a tap does nothing.
        if (o == null) return;
        V2TIMMessage msg = bean.getV2TIMMessage();
        String data = o.toString();
        Gson gson = new Gson();
        String from = msg.getSender();
        // This first switch covers messages from either side: circle and zone return here, while a
        // red pack falls through to the sender check below.
        switch (o.optString("businessID")) {
            case "im_mini_circle":
                EventBus.getDefault().post(new MessageMinCircleEvent(o.optString("circleId")));
                return;
            case "im_invite_zone":
                // A zone invitation reacts only when it came from the other side.
                if (!bean.isSelf()) EventBus.getDefault().post(new OpenZoneEvent());
                return;
            case "im_red_pack":
                // the sender's own red pack opens its detail
                if (bean.isSelf()) context.startActivity(new Intent(context, RedPackDetailActivity.class)
                        .putExtra("packetId", o.optString("rid")));
                break;
        }
        // Everything below handles only received messages.
        if (bean.isSelf()) return;
        switch (o.optString("businessID")) {
            case "im_want_gift":
                // Gson re-parses the payload JSON into the matching message class, which is posted
                // together with the sender id.
                EventBus.getDefault().post(new MessageSendGiftsEven(from, gson.fromJson(data, ImWantGiftMessage.class)));
                break;
            case "im_crazy_adventure":
                EventBus.getDefault().post(new MessageUnlockAdventureEvent(from, gson.fromJson(data, ImCrazyAdventureMessage.class), msg));
                break;
            case "im_red_pack": {
                ImRedPackMessage red = gson.fromJson(data, ImRedPackMessage.class);
                EventBus.getDefault().post(new CrazyAdventureEvent(red.getPlayType(), red.getRid()));
                break;
            }
            case "im_crazy_adventure_man": {
                ImCrazyAdventureManMessage man = gson.fromJson(data, ImCrazyAdventureManMessage.class);
                // The dialog shows the row's display text; its buttons post status 1 or 2 with the
                // parsed and raw messages.
                new AlertDialog.Builder(context).setMessage(display(bean))
                        .setPositiveButton("同意", (d, w) -> EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(man, 1, msg)))
                        .setNegativeButton("拒绝", (d, w) -> EventBus.getDefault().post(new CrazyAdventureModifyStatusEvent(man, 2, msg)))
                        .show();
                break;
            }
            case "app:custom_exchangepicture":
                // Acts only until the exchange is answered, that is while state, read through
                // exchange(), is not 1.
                if (exchange(bean).optInt("state") != 1) EventBus.getDefault().post(new ExchangePicEvent(msg, gson.fromJson(data, ImExchangePicMessage.class)));
                break;
        }
    }

    private void play(String path) {
        // Creates a new player for each tap; it is released on completion or on failure.
        MediaPlayer p = new MediaPlayer();
        try {
            p.setDataSource(path);
            p.setOnCompletionListener(MediaPlayer::release);
            // prepare() is synchronous, so the data source is loaded before start.
            p.prepare();
            p.start();
        } catch (Exception e) {
            p.release();
            Log.w("MessageAdapter", "voice playback failed", e);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final TextView avatar, text;
        final ImageView image;

        Holder(Context c) {
            super(new LinearLayout(c));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // p is 8dp; rows get p padding at the sides and p/2 at the top and bottom.
            int p = (int) (8 * c.getResources().getDisplayMetrics().density);
            row.setPadding(p, p / 2, p, p / 2);
            avatar = new TextView(c);
            avatar.setPadding(p, p, p, p);
            text = new TextView(c);
            text.setPadding(p, p, p, p);
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            image = new ImageView(c);
            // 15p, i.e. 120dp square, for image bubbles; exchange photos copy this size.
            image.setLayoutParams(new LinearLayout.LayoutParams(p * 15, p * 15));
            image.setAdjustViewBounds(true);
        }
    }
}
