/*
 * Edits a text greeting in an input dialog and posts the result as a new GreetingBean on the
 * default EventBus rather than returning it. Callers set index, and data for an existing greeting,
 * before calling show(). Each show() builds a fresh EditText and dialog.
 */
package com.pelrivia.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelrivia.secondmoveliveproject.bean.GreetingBean;
import com.pelrivia.secondmoveliveproject.utils.ToastshowUtils;

import org.greenrobot.eventbus.EventBus;

/** Edits a text greeting; on confirm posts the row (sayType 1, its index) on EventBus. */
public class GreetingModelTextDialog {
    private final Activity activity;
    /**
     * Copied unchanged into the posted bean so that the subscriber can tell which row was edited.
     */
    private int index;
    private GreetingBean data;

    public GreetingModelTextDialog(Activity activity) {
        this.activity = activity;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(GreetingBean data) {
        this.data = data;
    }

    public void show() {
        EditText editText = new EditText(activity);
        // The field is filled in only when the existing row is a text greeting, so a voice or
        // image row starts empty.
        if (data != null && data.sayType == 1 && data.content != null) editText.setText(data.content);
        new AlertDialog.Builder(activity)
                .setTitle("打招呼文字")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    String text = editText.getText().toString().trim();
                    // A blank entry posts nothing, and the AlertDialog button still closes the
                    // dialog after the toast.
                    if (TextUtils.isEmpty(text)) {
                        ToastshowUtils.showToastSafe("请输入内容");
                        return;
                    }
                    GreetingBean bean = new GreetingBean();
                    // Keeping the id ties the post to the existing greeting; with no data the id
                    // keeps its default value.
                    if (data != null) bean.id = data.id;
                    bean.sayType = 1;
                    bean.content = text;
                    bean.index = index;
                    EventBus.getDefault().post(bean);
                })
                .show();
    }
}
