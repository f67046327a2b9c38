package com.pelrivia.secondmoveliveproject.bean;

/** EventBus: a gift was sent ("refresh"), with its SVGA address and effect type. */
public class SendGiftEvent {
    private final String refreshGuard;
    private final String giftUrl;
    private final String gifteffects;

    public SendGiftEvent(String refreshGuard, String giftUrl, String gifteffects) {
        this.refreshGuard = refreshGuard;
        this.giftUrl = giftUrl;
        this.gifteffects = gifteffects;
    }

    public String getRefreshGuard() { return refreshGuard; }
    public String getGiftUrl() { return giftUrl; }
    public String getGifteffects() { return gifteffects; }
}
