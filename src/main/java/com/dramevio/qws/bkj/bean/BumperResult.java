/*
 * Realm-persisted record of one level: its number, hasPass and isPro flags, and two lists of
 * DifferentOptionsBean, options and data. Each realmGet$/realmSet$ method of
 * BumperResultRealmProxyInterface reads or writes the matching public field directly. The
 * constructor links an instance to Realm only when it is a proxy subclass.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.BumperResultRealmProxyInterface;

public class BumperResult extends RealmObject implements BumperResultRealmProxyInterface {
    /**
     * Level number; nothing here checks its range.
     */
    public int level;
    public boolean hasPass;
    public boolean isPro;
    /**
     * options and data are separate lists of the same element type.
     */
    public RealmList<DifferentOptionsBean> options;
    public RealmList<DifferentOptionsBean> data;

    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public BumperResult() {
        // Plain instances skip this; a Realm proxy instance gets its object context injected
        // before use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The list is returned as a raw RealmList, so callers cast to the
     * element type themselves.
     */
    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public boolean realmGet$hasPass() {
        return hasPass;
    }

    @Override
    public boolean realmGet$isPro() {
        return isPro;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public RealmList realmGet$options() {
        return options;
    }

    @Override
    public boolean realmGet$spareBool() {
        return spareBool;
    }

    @Override
    public float realmGet$spareFloat() {
        return spareFloat;
    }

    @Override
    public int realmGet$spareInt() {
        return spareInt;
    }

    @Override
    public String realmGet$spareStr() {
        return spareStr;
    }

    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public void realmSet$hasPass(boolean hasPass) {
        this.hasPass = hasPass;
    }

    @Override
    public void realmSet$isPro(boolean isPro) {
        this.isPro = isPro;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void realmSet$options(RealmList options) {
        this.options = options;
    }

    @Override
    public void realmSet$spareBool(boolean spareBool) {
        this.spareBool = spareBool;
    }

    @Override
    public void realmSet$spareFloat(float spareFloat) {
        this.spareFloat = spareFloat;
    }

    @Override
    public void realmSet$spareInt(int spareInt) {
        this.spareInt = spareInt;
    }

    @Override
    public void realmSet$spareStr(String spareStr) {
        this.spareStr = spareStr;
    }
}
