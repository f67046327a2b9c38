package com.pelrivia.secondmoveliveproject.activity.mine;

/** Dress-up mall: decorations bought with diamonds (refused with the recharge dialog when short). */
public class DressUpMallActivity extends MallActivity {
    @Override
    protected int type() {
        return 1;
    }
}
