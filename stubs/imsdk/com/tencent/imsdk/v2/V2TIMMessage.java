// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): one message. Made by V2TIMMessageManager.create*,
// given sender/peer/time when sent; isSelf() and getUserID() answer for the user logged in now.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;

    final String msgID;
    final int elemType;
    String sender;
    String nickName;
    String faceUrl;
    String receiver;
    String groupID;
    long timestamp;
    long seq;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    private String cloudCustomData;
    String localCustomData;
    private boolean needReadReceipt;

    V2TIMMessage(String msgID, int elemType) {
        this.msgID = msgID;
        this.elemType = elemType;
    }

    public String getMsgID() {
        return msgID;
    }

    public int getElemType() {
        return elemType;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** C2C: the other party as seen by the user logged in now; group: null. */
    public String getUserID() {
        if (groupID != null) return null;
        return isSelf() ? receiver : sender;
    }

    public String getGroupID() {
        return groupID;
    }

    /** Seconds since the epoch, set when sent. */
    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        String me = V2TIMManager.getInstance().getLoginUser();
        return sender == null || sender.equals(me);
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        localCustomData = data;
        V2TIMManager.keepLocalData(this);
    }

    /**
     * Only kept in a private field that nothing in this stub reads, so it has no effect here,
     * whereas the Tencent IM SDK asks the receivers of a message sent with it set for read
     * receipts.
     */
    public void setNeedReadReceipt(boolean need) {
        needReadReceipt = need;
    }

    /** Takes over what a modifyMessage may change. */
    void copyEditable(V2TIMMessage o) {
        cloudCustomData = o.cloudCustomData;
        localCustomData = o.localCustomData;
        if (o.textElem != null) textElem = o.textElem;
        if (o.customElem != null) customElem = o.customElem;
    }

    @Override
    public String toString() {
        return "V2TIMMessage{msgID=" + msgID + ", elemType=" + elemType + ", sender=" + sender + ", receiver=" + receiver
                + ", groupID=" + groupID + ", timestamp=" + timestamp + "}";
    }
}
