/*
 * Fetches the common-words list for the given sex, turns it into a list dialog and hands the
 * tapped text to a listener. The request runs first, and only its success callback parses the
 * reply, drops the entries flagged -1 and shows the dialog, so nothing appears on an error or a
 * non-zero code. A tap goes through send, which calls an OnItemListener directly or, failing that,
 * the first interface of the listener that has a public sendInfo(String).
 */
package com.by.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Picks one of the common words (for the other user's sex) to send. */
public class CommonWordsDialog {
    public interface OnItemListener {
        void sendInfo(String content);
    }

    /**
     * {@code listener} is an {@link OnItemListener} or any listener interface with the same
     * {@code sendInfo(String)} method (the chat page passes its own).
     */
    public static void createDialog(Context context, int otherSex, Object listener) {
        // The sex goes as a string form parameter, e.g. 2 is sent as "2".
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST).params("sex", String.valueOf(otherSex))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        CommonWord bean = new Gson().fromJson(s, CommonWord.class);
                        // A null bean (empty reply) or any non-zero code stops here; with a null
                        // bean the toast gets an empty string.
                        if (bean == null || bean.getCode() != 0) {
                            ToastUtil.toastShortMessage(bean == null ? "" : bean.getMsg());
                            return;
                        }
                        // The reply can arrive after the page has started closing, so no dialog is
                        // built for a finishing activity.
                        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
                        List<String> words = new ArrayList<>();
                        if (bean.getData() != null) {
                            for (CommonWord.DataDTO d : bean.getData()) if (d.getIsCommon() != -1) words.add(d.getContent());
                        }
                        // The array is captured by the click lambda, so the tapped index maps to
                        // the same text that was shown.
                        String[] items = words.toArray(new String[0]);
                        new AlertDialog.Builder(context).setTitle("常用语")
                                .setItems(items, (d, which) -> send(listener, items[which]))
                                .setNegativeButton("取消", null).show();
                    }
                });
    }

    private static void send(Object listener, String content) {
        if (listener instanceof OnItemListener) {
            ((OnItemListener) listener).sendInfo(content);
            return;
        }
        // Only interfaces declared directly by the listener's class are tried, in declared order;
        // the first whose lookup and call succeed wins, and if none does the tap does nothing.
        for (Class<?> c : listener.getClass().getInterfaces()) {
            try {
                c.getMethod("sendInfo", String.class).invoke(listener, content);
                return;
            } catch (ReflectiveOperationException ignored) {
                // not this interface
            }
        }
    }
}
