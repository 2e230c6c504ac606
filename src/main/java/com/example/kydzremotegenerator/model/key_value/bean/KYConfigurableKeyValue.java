/*
 * Lists the key actions that can be configured, each tied to an integer code.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public enum KYConfigurableKeyValue{
    none,
    lock,
    unlock,
    trunk,
    panic,
    engine,
    reserved1,
    reserved2,
    reserved3;

    public static KYConfigurableKeyValue[] getAllConfigurableKeyValues() {
        return KYConfigurableKeyValue.values();
    }

    /**
     * Gives none 0 and each later constant the next power of two, lock 1 up to reserved3 128, so
     * codes are distinct bits; lock combined with trunk gives 5.
     */
    public int getValue() {
        switch (this)
        {
            case none:
                return 0;

            case lock:
                return 1;

            case unlock:
                return 2;

            case trunk:
                return 4;

            case panic:
                return 8;

            case engine:
                return 16;

            case reserved1:
                return 32;
            case reserved2:
                return 64;
            case reserved3:
                return 128;
        }
        return 0;
    }
}
