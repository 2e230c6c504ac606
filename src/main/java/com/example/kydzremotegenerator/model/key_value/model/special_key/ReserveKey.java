/*
 * Holds one reserved-key entry, filled by Gson from the reserveKeys JSON array that
 * SpecialKeyIconModel reads.
 */
package com.example.kydzremotegenerator.model.key_value.model.special_key;

public class ReserveKey {

    /**
     * Gson matches JSON keys to field names by default, so these capitalised names must stay
     * exactly as they are or the values will not be read.
     */
    public int PressKey;
    public String PkeTypeReserveKeys;
    public int IsEnable;

    public int getIsEnable() {
        return IsEnable;
    }

    public String getPkeTypeReserveKeys() {
        return PkeTypeReserveKeys;
    }

    public int getPressKey() {
        return PressKey;
    }

    public void setIsEnable(int IsEnable) {
        this.IsEnable = IsEnable;
    }

    public void setPkeTypeReserveKeys(String PkeTypeReserveKeys) {
        this.PkeTypeReserveKeys = PkeTypeReserveKeys;
    }

    public void setPressKey(int PressKey) {
        this.PressKey = PressKey;
    }

    @Override
    public String toString() {
        return "ReserveKeys{" +
                "PressKey=" + PressKey +
                ", PkeTypeReserveKeys='" + PkeTypeReserveKeys + '\'' +
                ", IsEnable=" + IsEnable +
                '}';
    }
}
