/*
 * Stores one turn-over level in Realm: its number, whether it is locked behind the paid tier,
 * whether it has been passed, and its list of option beans, plus four spare typed columns. Realm's
 * generated proxy subclass routes field access through the realmGet$/realmSet$ accessors. On the
 * plain class those accessors just read and write the fields.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

import io.realm.internal.RealmObjectProxy;
import io.realm.TurnOverResultRealmProxyInterface;

/**
 * Realm model for one level; the realmGet$/realmSet$ pairs implement TurnOverResultRealmProxyInterface and only read or write the
 * public fields directly.
 */
public class TurnOverResult extends RealmObject implements TurnOverResultRealmProxyInterface {

    public int level;
    public boolean isPro;
    public boolean hasPass;
    /**
     * Option beans for this level. The accessors below take and return a raw RealmList, so the
     * element type is not checked where they are called.
     */
    public RealmList<DifferentOptionsBean> data;

    /**
     * Spare columns, one of each primitive kind plus a String. Nothing here touches them beyond
     * their accessors.
     */
    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public TurnOverResult() {
        // Realm proxies need their object context injected when constructed
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public boolean realmGet$isPro() {
        return isPro;
    }

    @Override
    public void realmSet$isPro(boolean isPro) {
        this.isPro = isPro;
    }

    @Override
    public boolean realmGet$hasPass() {
        return hasPass;
    }

    @Override
    public void realmSet$hasPass(boolean hasPass) {
        this.hasPass = hasPass;
    }

    @Override
    public RealmList realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList data) {
        this.data = data;
    }

    @Override
    public int realmGet$spareInt() {
        return spareInt;
    }

    @Override
    public void realmSet$spareInt(int spareInt) {
        this.spareInt = spareInt;
    }

    @Override
    public float realmGet$spareFloat() {
        return spareFloat;
    }

    @Override
    public void realmSet$spareFloat(float spareFloat) {
        this.spareFloat = spareFloat;
    }

    @Override
    public String realmGet$spareStr() {
        return spareStr;
    }

    @Override
    public void realmSet$spareStr(String spareStr) {
        this.spareStr = spareStr;
    }

    @Override
    public boolean realmGet$spareBool() {
        return spareBool;
    }

    @Override
    public void realmSet$spareBool(boolean spareBool) {
        this.spareBool = spareBool;
    }
}
