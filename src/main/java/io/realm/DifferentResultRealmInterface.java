/*
 * Declares getter and setter pairs for eight persisted properties, each named realmGet$ or
 * realmSet$ plus the property name. DifferentResultRealmProxy implements them by reading and
 * writing a bound row, and data holds a list of DifferentDataBean links.
 */
package io.realm;

import com.dramevio.qws.bkj.bean.DifferentDataBean;

import io.realm.RealmList;

public interface DifferentResultRealmInterface {

    public boolean realmGet$isPro();
    public void realmSet$isPro(boolean value);
    public int realmGet$level();
    public void realmSet$level(int value);
    public RealmList<DifferentDataBean> realmGet$data();
    public void realmSet$data(RealmList<DifferentDataBean> value);
    public boolean realmGet$hasPass();
    public void realmSet$hasPass(boolean value);
    public String realmGet$spareStr();
    public void realmSet$spareStr(String value);
    public int realmGet$spareInt();
    public void realmSet$spareInt(int value);
    public boolean realmGet$spareBool();
    public void realmSet$spareBool(boolean value);
    public float realmGet$spareFloat();
    public void realmSet$spareFloat(float value);
}
