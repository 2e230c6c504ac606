/*
 * Abstract Bluetooth link. Subclasses send ordinary data and special control commands, and accept
 * the listener for incoming bytes.
 */
package com.example.kydzremotegenerator.entity;

import com.example.kydzremotegenerator.callback.BlueDataExchangerListener;

public abstract class BlueExchanger{
    public abstract void sendData(final byte[] data);

    public abstract void setBluExchangerListener(BlueDataExchangerListener listener);

    public abstract void sendSpecialControlCommand(final byte[] data);
}
