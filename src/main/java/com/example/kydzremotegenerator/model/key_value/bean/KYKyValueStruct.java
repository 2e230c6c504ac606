/*
 * Pairs one raw key-value item with one slave key-value item, set once in the constructor and
 * readable through public fields or getters.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public class KYKyValueStruct {
    public KYRawKeyValueItem rawKeyValueItem;
    public KYSlaveKeyValueItem slaveKeyValueItem;

    public KYKyValueStruct(KYRawKeyValueItem rawKeyValueItem, KYSlaveKeyValueItem slaveKeyValueItem) {
        this.rawKeyValueItem = rawKeyValueItem;
        this.slaveKeyValueItem = slaveKeyValueItem;

    }

    public KYRawKeyValueItem getRawKeyValueItem() {
        return rawKeyValueItem;
    }

    public KYSlaveKeyValueItem getSlaveKeyValueItem() {
        return slaveKeyValueItem;
    }

    /**
     * Calls toString on both items, so it throws NullPointerException if either was passed as
     * null.
     */
    @Override
    public String toString() {
        return "KYKyValueStruct{" +
                "rawKeyValueItem=" + rawKeyValueItem.toString() +
                ", slaveKeyValueItem=" + slaveKeyValueItem.toString() +
                '}';
    }
}
