// Stand-in for the Tencent IM SDK (in memory, see V2TIMManager): every message received by the logged-in user, posted to
// the main looper. onRecvMessageModified is for changes made elsewhere; nothing in this process makes one.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageModified(V2TIMMessage msg) {
    }
}
