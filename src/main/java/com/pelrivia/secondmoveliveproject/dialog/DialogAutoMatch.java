/*
 * Wraps an AlertDialog that presents a server match notice. setData stores the message and shows
 * its nick and text; the positive button later reads that stored data to open the matched user's
 * PersonalDetailsActivity. The dialog is created here but not shown, so callers show it through
 * getDialog after setData.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;

import com.by.im.message.ImAutoMatchMessage;
import com.pelrivia.secondmoveliveproject.activity.PersonalDetailsActivity;

/** Server auto-match offer ("custom_matching"): shows who was matched; "去看看" opens that user's profile. */
public class DialogAutoMatch {
    private final Activity act;
    private final AlertDialog dialog;
    /**
     * Read at click time, so the data set last before the tap decides where the positive button
     * goes.
     */
    private ImAutoMatchMessage data;

    public DialogAutoMatch(Activity act) {
        this.act = act;
        dialog = new AlertDialog.Builder(act)
                .setTitle("为你匹配到一位有缘人")
                .setMessage("")
                .setNegativeButton("忽略", (d, w) -> d.dismiss())
                .setPositiveButton("去看看", (d, w) -> {
                    d.dismiss();
                    // No screen opens when no data is set or the user id is empty; the dialog
                    // still closes.
                    if (data != null && !TextUtils.isEmpty(data.getUserId())) {
                        act.startActivity(new Intent(act, PersonalDetailsActivity.class)
                                .putExtra("userid", data.getUserId()).putExtra("isSelfOrOther", "other"));
                    }
                })
                .create();
    }

    public void setData(ImAutoMatchMessage bean) {
        this.data = bean;
        // A null bean clears data but leaves the previous message on screen.
        if (bean == null) {
            return;
        }
        String nick = TextUtils.isEmpty(bean.getNick()) ? "" : bean.getNick();
        String text = TextUtils.isEmpty(bean.getText()) ? "" : bean.getText();
        // Message rules: nick "A" with text "hi" gives "A：hi"; an empty text gives just the nick,
        // and an empty nick gives just the text.
        dialog.setMessage(TextUtils.isEmpty(text) ? nick : (nick.isEmpty() ? text : nick + "：" + text));
    }

    public ImAutoMatchMessage getData() {
        return data;
    }

    public AlertDialog getDialog() {
        return dialog;
    }
}
