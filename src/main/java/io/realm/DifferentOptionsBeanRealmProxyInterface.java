package io.realm;

/**
 * Accessors that the proxy overrides to read and write DifferentOptionsBean fields through its
 * Realm row; each field has one getter and one setter.
 */
public interface DifferentOptionsBeanRealmProxyInterface {
    String realmGet$img();

    void realmSet$img(String value);

    int realmGet$code();

    void realmSet$code(int value);

    int realmGet$spareInt();

    void realmSet$spareInt(int value);

    float realmGet$spareFloat();

    void realmSet$spareFloat(float value);

    String realmGet$spareStr();

    void realmSet$spareStr(String value);

    boolean realmGet$spareBool();

    void realmSet$spareBool(boolean value);
}
