package io.realm;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

/**
 * Accessors that a proxy would override to read and write BumperResult fields through its Realm
 * row; each field has one getter and one setter.
 */
public interface BumperResultRealmProxyInterface {
    int realmGet$level();

    void realmSet$level(int value);

    boolean realmGet$hasPass();

    void realmSet$hasPass(boolean value);

    boolean realmGet$isPro();

    void realmSet$isPro(boolean value);

    RealmList<DifferentOptionsBean> realmGet$options();

    void realmSet$options(RealmList<DifferentOptionsBean> realmList);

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
