/*
 * Realm-persisted option holding an image string and an int code. It is the element type of the
 * lists in DifferentDataBean, BumperResult and SudokuResult, and TurnOverAdapter shows one per
 * card. Accessors read and write the public fields directly.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.DifferentOptionsBeanRealmProxyInterface;

public class DifferentOptionsBean extends RealmObject implements DifferentOptionsBeanRealmProxyInterface {
    public String img;
    /**
     * TurnOverAdapter judges two cards a pair when their codes are equal, and aims its guide at
     * cards sharing the first item's code.
     */
    public int code;
    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public DifferentOptionsBean() {
        // Only a Realm proxy subclass gets its object context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    /**
     * The image is loaded through Glide, so it can be any source Glide's load accepts.
     */
    @Override
    public String realmGet$img() {
        return img;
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
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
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
