package com.galsabex.common.event;

/** Result of a recharge: status "No" means not paid (the page then opens recharge again). */
public class RechargeEvent {
    public String status;

    public RechargeEvent(String status) {
        this.status = status;
    }

    /** Compares the status with a string, as subscribers do: event.equals("No"). */
    @Override
    public boolean equals(Object o) {
        if (o instanceof String) return o.equals(status);
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return status == null ? 0 : status.hashCode();
    }
}
