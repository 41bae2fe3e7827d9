package io.realm;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

/**
 * Accessors that a proxy would override to read and write TurnOverResult fields through its Realm
 * row; each field has one getter and one setter.
 */
public interface TurnOverResultRealmProxyInterface {
    int realmGet$level();

    void realmSet$level(int value);

    boolean realmGet$isPro();

    void realmSet$isPro(boolean value);

    boolean realmGet$hasPass();

    void realmSet$hasPass(boolean value);

    RealmList<DifferentOptionsBean> realmGet$data();

    void realmSet$data(RealmList<DifferentOptionsBean> realmList);

    int realmGet$spareInt();

    void realmSet$spareInt(int value);

    float realmGet$spareFloat();

    void realmSet$spareFloat(float value);

    String realmGet$spareStr();

    void realmSet$spareStr(String value);

    boolean realmGet$spareBool();

    void realmSet$spareBool(boolean value);
}
