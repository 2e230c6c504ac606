/*
 * Callback for data read back from the slave, or a SlaveError.
 */
package com.example.kydzremotegenerator.callback.signal;

import com.example.kydzremotegenerator.callback.SlaveError;

/**
 * 读取从机返回数据
 */
public interface ReadSlaveCallback {
    void onFail(SlaveError error);
    void onReadSlave(byte[] data);
}
