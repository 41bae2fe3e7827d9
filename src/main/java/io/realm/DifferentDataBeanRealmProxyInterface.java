/*
 * Getter and setter contract for DifferentDataBean's eight persisted fields, which the proxy
 * implements by reading and writing table row columns.
 */
package io.realm;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

public interface DifferentDataBeanRealmProxyInterface {
    int realmGet$answer();
    void realmSet$answer(int value);
    String realmGet$topic();
    void realmSet$topic(String value);
    String realmGet$correct_img();
    void realmSet$correct_img(String value);
    /**
     * options is a list of links to DifferentOptionsBean objects rather than a scalar value.
     */
    RealmList<DifferentOptionsBean> realmGet$options();
    void realmSet$options(RealmList<DifferentOptionsBean> value);
    String realmGet$spareStr();
    void realmSet$spareStr(String value);
    int realmGet$spareInt();
    void realmSet$spareInt(int value);
    boolean realmGet$spareBool();
    void realmSet$spareBool(boolean value);
    float realmGet$spareFloat();
    void realmSet$spareFloat(float value);
}
