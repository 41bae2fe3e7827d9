/*
 * Realm-persisted level record for the question game: a level number, hasPass and isPro flags, and
 * a list of DifferentDataBean questions. It sits at the top of a three-level tree, from
 * DifferentResult to DifferentDataBean to DifferentOptionsBean. Its accessors, from
 * DifferentResultRealmInterface, read and write the public fields directly.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.DifferentResultRealmInterface;

public class DifferentResult extends RealmObject implements DifferentResultRealmInterface {
    /**
     * Level number, stored as given with no range check.
     */
    public int level;
    public boolean hasPass;
    public boolean isPro;
    /**
     * Null until set; unlike in BumperResult, the typed getter spares callers a cast.
     */
    public RealmList<DifferentDataBean> data;

    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public DifferentResult() {
        // A plain new instance skips this; only a Realm proxy gets its object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The level's questions, each a
     * DifferentDataBean.
     */
    @Override
    public RealmList<DifferentDataBean> realmGet$data() {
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
    public void realmSet$data(RealmList<DifferentDataBean> data) {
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
