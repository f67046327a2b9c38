/*
 * Forwards a phrase chosen in CommonWordsDialog to the fragment's recordMsgContent as
 * msg_text_short with 1, dropping taps that DoubleUtils reports as a fast double click.
 */
package com.by.im.ui;

import com.by.im.CommonWordsDialog;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;

class CommonWordsItemListener implements CommonWordsDialog.OnItemListener {
    final MyChatFragment fragment;

    CommonWordsItemListener(MyChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sendInfo(String str) {
        if (!DoubleUtils.isFastDoubleClick()) {
            fragment.recordMsgContent("msg_text_short", 1, str);
        }
    }
}
