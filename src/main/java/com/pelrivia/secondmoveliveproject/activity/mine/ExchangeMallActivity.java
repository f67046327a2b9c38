package com.pelrivia.secondmoveliveproject.activity.mine;

/** Exchange mall: items exchanged for coins (jinbi). */
public class ExchangeMallActivity extends MallActivity {
    @Override
    protected int type() {
        return 2;
    }
}
