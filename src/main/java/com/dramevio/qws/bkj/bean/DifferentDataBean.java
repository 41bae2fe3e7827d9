/*
 * Realm-persisted question: a topic string, a correct_img string, an int answer and a list of
 * DifferentOptionsBean options. DifferentResult holds a list of these per level. Each
 * realmGet$/realmSet$ accessor reads or writes the public field directly.
 */
package com.dramevio.qws.bkj.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.DifferentDataBeanRealmProxyInterface;

public class DifferentDataBean extends RealmObject implements DifferentDataBeanRealmProxyInterface {
    public String topic;
    public String correct_img;
    /**
     * answer is stored as given; nothing here compares it with the options' codes.
     */
    public int answer;
    /**
     * options is null until set; the getter returns the field as is.
     */
    public RealmList<DifferentOptionsBean> options;
    public int spareInt;
    public float spareFloat;
    public String spareStr;
    public boolean spareBool;

    public DifferentDataBean() {
        // Injects the Realm object context only for a proxy instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$answer() {
        return answer;
    }

    @Override
    public String realmGet$correct_img() {
        return correct_img;
    }

    /**
     * The question's options, each a
     * DifferentOptionsBean.
     */
    @Override
    public RealmList<DifferentOptionsBean> realmGet$options() {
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
    public String realmGet$topic() {
        return topic;
    }

    @Override
    public void realmSet$answer(int answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$correct_img(String correct_img) {
        this.correct_img = correct_img;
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
    public void realmSet$topic(String topic) {
        this.topic = topic;
    }
}
