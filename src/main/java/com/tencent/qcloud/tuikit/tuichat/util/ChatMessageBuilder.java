/*
 * Each build method asks the IM SDK's message manager for a new message, sets its read-receipt
 * flag from the chat configuration, and passes it to buildMessage. buildMessage picks a bean by
 * element type, fills it from the message and returns it. Custom messages are matched through one
 * static table that maps a businessID to a bean class name. The table starts with two entries and
 * can be extended at runtime. The class is loaded by reflection each time a custom message is
 * built, so a missing or unusable class falls back quietly.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.SoundMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes chat messages: IM message plus its bean. Custom messages get the bean registered for
 * their JSON "businessID" (the app's own message kinds), else {@link CustomMessageBean}.
 */
public class ChatMessageBuilder {
    /**
     * Holds class names rather than Class objects, so the two seeded entries can name classes that
     * are looked up only when a message needs them.
     */
    private static final Map<String, String> CUSTOM_BEANS = new HashMap<>();

    static {
        CUSTOM_BEANS.put("im_tip_qbt", "com.by.im.message.IMTipMessageBean");
        CUSTOM_BEANS.put("im_want_gift", "com.by.im.message.IMWantGiftMessageBean");
    }

    /**
     * Registering an existing businessID replaces the earlier class. The class needs an accessible
     * no-argument constructor; otherwise customBean falls back to the plain custom bean.
     */
    public static void registerCustomMessageBean(String businessID, Class<? extends TUIMessageBean> beanClass) {
        CUSTOM_BEANS.put(businessID, beanClass.getName());
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return buildMessage(readReceipt(V2TIMManager.getMessageManager().createTextMessage(text)));
    }

    public static TUIMessageBean buildImageMessage(String localPath) {
        return buildMessage(readReceipt(V2TIMManager.getMessageManager().createImageMessage(localPath)));
    }

    public static TUIMessageBean buildSoundMessage(String localPath, int durationSeconds) {
        return buildMessage(readReceipt(V2TIMManager.getMessageManager().createSoundMessage(localPath, durationSeconds)));
    }

    /**
     * A null data string becomes an empty byte array, so the SDK always receives a payload. Such a
     * message has no JSON and gets the plain custom bean.
     */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(readReceipt(V2TIMManager.getMessageManager()
                .createCustomMessage(data == null ? new byte[0] : data.getBytes(), description, extension)));
    }

    /**
     * All four builders pass through here, so every outgoing message asks for read receipts only
     * when the general config shows read state.
     */
    private static V2TIMMessage readReceipt(V2TIMMessage message) {
        message.setNeedReadReceipt(TUIChatConfigs.getConfigs().getGeneralConfig().isShowRead());
        return message;
    }

    /** The bean of an IM message; null for null. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        // A null message yields null without touching the switch.
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                bean = new SoundMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = customBean(message);
                break;
            default:
                // Any element type other than text, image, sound or custom gets no bean, and
                // callers receive null.
                return null;
        }
        // The common attributes are copied from the message first, then the bean processes the
        // message's own element.
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /**
     * The data must parse as a JSON object whose businessID is in the table. Otherwise, or on any
     * exception, a CustomMessageBean is returned.
     */
    private static TUIMessageBean customBean(V2TIMMessage message) {
        try {
            byte[] data = message.getCustomElem().getData();
            String cls = CUSTOM_BEANS.get(new JSONObject(new String(data)).optString("businessID"));
            // A new instance is created for every message through the no-argument constructor,
            // then cast to TUIMessageBean.
            if (cls != null) return (TUIMessageBean) Class.forName(cls).getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {
            // not JSON, or the bean class is not there: shown as a plain custom message
        }
        return new CustomMessageBean();
    }
}
