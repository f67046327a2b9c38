package com.galsabex.common.event;

/** Result of a recharge: status "No" means not paid (the page then opens recharge again). */
public class RechargeEvent {
    public String status;

    public RechargeEvent(String status) {
        this.status = status;
    }
}
