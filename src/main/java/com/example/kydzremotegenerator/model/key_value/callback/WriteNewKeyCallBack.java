/*
 * Signals whether a key-value write finished or failed, and why it failed.
 */
package com.example.kydzremotegenerator.model.key_value.callback;

import com.example.kydzremotegenerator.model.key_value.bean.KyValueErrorStatus;

public interface WriteNewKeyCallBack {
    void writeKeyValuesComplete();

    void didFail(KyValueErrorStatus errorStatus);
}
