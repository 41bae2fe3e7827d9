/*
 * Realm-persisted card with an image path, a numeric code, two speaker strings (speaker_zh and
 * speaker_en) and four spare fields. Each realmGet$/realmSet$ method reads or writes its public
 * field directly. Unlike the level records, it holds no lists.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.CardSortResultRealmProxyInterface;

public class CardSortResult extends RealmObject implements CardSortResultRealmProxyInterface {
    public String img;
    /**
     * code is an int and defaults to 0 when never set.
     */
    public int code;
    public String speaker_zh;
    public String speaker_en;

    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public CardSortResult() {
        // Only a Realm proxy subclass has its object context injected; a plain new instance skips
        // this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$code() {
        return code;
    }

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
    public String realmGet$speaker_en() {
        return speaker_en;
    }

    @Override
    public String realmGet$speaker_zh() {
        return speaker_zh;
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

    @Override
    public void realmSet$speaker_en(String speaker_en) {
        this.speaker_en = speaker_en;
    }

    @Override
    public void realmSet$speaker_zh(String speaker_zh) {
        this.speaker_zh = speaker_zh;
    }
}
