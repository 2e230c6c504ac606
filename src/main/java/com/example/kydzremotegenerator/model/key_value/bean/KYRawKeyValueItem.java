/*
 * Describes one raw key by function, index, I/O port and icon name, all assigned in the
 * constructor and kept in public fields.
 */
package com.example.kydzremotegenerator.model.key_value.bean;

public class KYRawKeyValueItem {
    public KYKeyFunc kyKeyFunc;
    public int index;
    public KYKeyValueIOPort ioPort;
    public String iconName;
    public KYRawKeyValueItem(KYKeyFunc kyKeyFunc, int index,   KYKeyValueIOPort ioPort, String iconName) {
       this.kyKeyFunc = kyKeyFunc;
       this.index = index;
       this.ioPort = ioPort;
       this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIndex() {
        return index;
    }

    public KYKeyValueIOPort getIoPort() {
        return ioPort;
    }

    public KYKeyFunc getKyKeyFunc() {
        return kyKeyFunc;
    }

    /**
     * Uses name() on kyKeyFunc and ioPort, so both must be non-null or this throws
     * NullPointerException; a null iconName prints as the text null.
     */
    @Override
    public String toString() {
        return "KYRawKeyValueItem{" +
                "kyKeyFunc=" + kyKeyFunc.name() +
                ", index=" + index +
                ", ioPort=" + ioPort.name() +
                ", iconName='" + iconName + '\'' +
                '}';
    }
}
