/*
 * Callback that delivers the slave's basic info and config objects after reading.
 */
package com.example.kydzremotegenerator.callback;

import com.example.kydzremotegenerator.entity.slave_info.KYSlaveBasic;
import com.example.kydzremotegenerator.entity.slave_info.KYSlaveConfig;

public interface ReadInfoListener {
    void readSlaveBasic(KYSlaveBasic basic);
    void readSlaveConfig(KYSlaveConfig config);
}
