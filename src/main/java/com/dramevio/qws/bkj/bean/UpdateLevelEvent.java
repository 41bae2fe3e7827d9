/*
 * Carries a level number and three flags (updated, passed, pro) as an EventBus message.
 * BumperActivity posts one after a level is passed or unlocked.
 */
package com.dramevio.qws.bkj.bean;

public class UpdateLevelEvent {
    public int level;
    public boolean hasUpdate;
    public boolean hasPass;
    public boolean isPro;

    public UpdateLevelEvent(int level, boolean hasUpdate, boolean hasPass, boolean isPro) {
        this.level = level;
        this.hasUpdate = hasUpdate;
        this.hasPass = hasPass;
        this.isPro = isPro;
    }
}
