package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Men's match in progress: the room is created when the dialog shows; "minimise" keeps matching in a small view,
 * "cancel" disbands the room.
 */
public class ManMatchDialog {
    public interface IClickListener {
        void zoomMatch();

        void createRoom();

        void delRoom();
    }

    private final AlertDialog dialog;
    private IClickListener iClickListener;

    public ManMatchDialog(Activity act) {
        dialog = new AlertDialog.Builder(act)
                .setMessage("正在为你匹配...")
                .setCancelable(false)
                .setNegativeButton("取消匹配", (d, w) -> {
                    if (iClickListener != null) iClickListener.delRoom();
                })
                .setPositiveButton("最小化", (d, w) -> {
                    if (iClickListener != null) iClickListener.zoomMatch();
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (iClickListener != null) iClickListener.createRoom();
        });
    }

    public void setIClickListener(IClickListener l) { iClickListener = l; }

    public AlertDialog getDialog() { return dialog; }
}
