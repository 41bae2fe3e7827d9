/*
 * Declares one realmGet$ and one realmSet$ accessor for each field of a sudoku result: the pro and
 * passed flags, the level and topic numbers, two RealmLists of DifferentOptionsBean named data and
 * options, and four spare values typed String, int, boolean and float.
 */
package io.realm;

import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

public interface SudokuResultRealmProxyInterface {
    boolean realmGet$isPro();

    void realmSet$isPro(boolean value);

    int realmGet$level();

    void realmSet$level(int value);

    int realmGet$topic();

    void realmSet$topic(int value);

    RealmList<DifferentOptionsBean> realmGet$data();

    void realmSet$data(RealmList<DifferentOptionsBean> realmList);

    RealmList<DifferentOptionsBean> realmGet$options();

    void realmSet$options(RealmList<DifferentOptionsBean> realmList);

    boolean realmGet$hasPass();

    void realmSet$hasPass(boolean value);

    String realmGet$spareStr();

    void realmSet$spareStr(String value);

    int realmGet$spareInt();

    void realmSet$spareInt(int value);

    boolean realmGet$spareBool();

    void realmSet$spareBool(boolean value);

    float realmGet$spareFloat();

    void realmSet$spareFloat(float value);
}
