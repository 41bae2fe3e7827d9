/*
 * Realm-persisted Sudoku level: a level number, hasPass and isPro flags, an int topic, and two
 * DifferentOptionsBean lists, options and data. Each accessor of SudokuResultRealmProxyInterface
 * reads or writes the matching public field directly. The constructor links the object to Realm
 * only for a proxy instance.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.SudokuResultRealmProxyInterface;

public class SudokuResult extends RealmObject implements SudokuResultRealmProxyInterface {
    public int level;
    public boolean hasPass;
    public boolean isPro;
    /**
     * topic is an int here, unlike the String topic of DifferentDataBean.
     */
    public int topic;
    /**
     * options and data are separate lists, and each setter keeps the caller's reference.
     */
    public RealmList<DifferentOptionsBean> options;
    public RealmList<DifferentOptionsBean> data;

    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public SudokuResult() {
        // Injects the Realm object context for a proxy instance; a plain new one skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Both data and options hold
     * DifferentOptionsBean.
     */
    @Override
    public RealmList<DifferentOptionsBean> realmGet$data() {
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
    public int realmGet$topic() {
        return topic;
    }

    @Override
    public void realmSet$data(RealmList<DifferentOptionsBean> data) {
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
    public void realmSet$options(RealmList<DifferentOptionsBean> options) {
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

    @Override
    public void realmSet$topic(int topic) {
        this.topic = topic;
    }
}
