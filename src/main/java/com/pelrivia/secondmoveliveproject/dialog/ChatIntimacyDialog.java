package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/** The intimacy with the chat partner: text and voice intimacy, and the free minutes it gives. */
public class ChatIntimacyDialog {
    public static AlertDialog createDialog(Activity act, String intimacy, String intimacyvoice, String pic, String free) {
        AlertDialog d = new AlertDialog.Builder(act)
                .setTitle("亲密度")
                .setMessage("聊天亲密度：" + (intimacy == null ? "0" : intimacy) + "\n语音亲密度：" + (intimacyvoice == null ? "0" : intimacyvoice)
                        + (free == null || free.isEmpty() ? "" : "\n" + free))
                .setPositiveButton("知道了", null)
                .create();
        d.show();
        return d;
    }
}
