/*
 * Describes one slave key by its function, index and locked flag, all taken from the constructor.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public class KYSlaveKeyValueItem {
    public KYKeyFunc keyValue;
    public int index;
    /**
     * The false initializer is always replaced by the argument of the only constructor.
     */
    public boolean isLocked = false;

    public KYSlaveKeyValueItem(KYKeyFunc keyValue, int index, boolean isLocked) {
        this.keyValue = keyValue;
        this.index = index;
        this.isLocked = isLocked;
    }


    public int getIndex() {
        return index;
    }

    public KYKeyFunc getKeyValue() {
        return keyValue;
    }

    public boolean isLocked() {
        return isLocked;
    }

    /**
     * Tolerates a null keyValue.
     */
    @Override
    public String toString() {
        return "KYSlaveKeyValueItem{" +
                "keyValue=" + keyValue +
                ", index=" + index +
                ", isLocked=" + isLocked +
                '}';
    }
}
