package com.pelrivia.secondmoveliveproject.bean;

/** Posted (EventBus) when a WeChat payment returns: result = paid, cancel = the user backed out. */
public class WxPayEvent {
    private final boolean result;
    private final boolean cancel;

    public WxPayEvent(boolean result, boolean cancel) {
        this.result = result;
        this.cancel = cancel;
    }

    public boolean isResult() { return result; }
    public boolean isCancel() { return cancel; }
}
