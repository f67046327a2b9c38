/*
 * Payment callback holding a MyChatFragment reference; paySuccess is empty, so a successful
 * payment triggers nothing here.
 */
package com.by.im.ui;

import com.pelrivia.secondmoveliveproject.utils.DialogChargeDiamond;

class ChargePayListener implements DialogChargeDiamond.IPayListener {
    final MyChatFragment fragment;

    ChargePayListener(MyChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void paySuccess() {
    }
}
