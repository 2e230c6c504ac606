/*
 * Receives a key-value read's progress reports, its result lists or a failure status.
 */
package com.example.kydzremotegenerator.model.key_value.callback;

import com.example.kydzremotegenerator.model.key_value.bean.KYConfigurableKeyValue;
import com.example.kydzremotegenerator.model.key_value.bean.KYKeyValueIOPort;
import com.example.kydzremotegenerator.model.key_value.bean.KYRawKeyValueItem;
import com.example.kydzremotegenerator.model.key_value.bean.KYSlaveKeyValueItem;
import com.example.kydzremotegenerator.model.key_value.bean.KyValueErrorStatus;

import java.util.List;

public interface ReadKeyValueCallback {

    /**
     * Delivers the slave items, raw items, configurable key values and available I/O ports
     * together in one call.
     */
    void readKeyValuesComplete( List<KYSlaveKeyValueItem> slaveKeyValues,
                                List<KYRawKeyValueItem> rawKeyValues,
                                KYConfigurableKeyValue[] configurableKeyValues,
                                List<KYKeyValueIOPort> allKeyValueIOPorts);

    /**
     * Reports progress as current out of total with a message.
     */
    void didFetch(int current, int total, String msg);

    void didFail(KyValueErrorStatus errorStatus);
}
