package io.realm;

/**
 * Accessors that a proxy would override to read and write CardSortResult fields through its Realm
 * row; each field has one getter and one setter.
 */
public interface CardSortResultRealmProxyInterface {
    String realmGet$img();

    void realmSet$img(String value);

    int realmGet$code();

    void realmSet$code(int value);

    String realmGet$speaker_zh();

    void realmSet$speaker_zh(String value);

    String realmGet$speaker_en();

    void realmSet$speaker_en(String value);

    int realmGet$spareInt();

    void realmSet$spareInt(int value);

    float realmGet$spareFloat();

    void realmSet$spareFloat(float value);

    String realmGet$spareStr();

    void realmSet$spareStr(String value);

    boolean realmGet$spareBool();

    void realmSet$spareBool(boolean value);
}
