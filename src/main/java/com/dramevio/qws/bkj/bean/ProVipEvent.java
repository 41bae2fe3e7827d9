package com.dramevio.qws.bkj.bean;

/**
 * Carries the new VIP flag as a plain value object.
 */
public class ProVipEvent {
    public boolean isVip;

    public ProVipEvent(boolean isVip) {
        this.isVip = isVip;
    }
}
