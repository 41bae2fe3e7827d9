package com.dramevio.qws.bkj.bean;

/**
 * Plain level state that is not stored in Realm, holding only the three common flags.
 */
public class LevelCommonBean {
    public int level;
    public boolean isPro;
    public boolean hasPass;

    public LevelCommonBean(int level, boolean isPro, boolean hasPass) {
        this.level = level;
        this.isPro = isPro;
        this.hasPass = hasPass;
    }
}
