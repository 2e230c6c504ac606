/*
 * Callback giving the slave signal strength after reset, or a failure type.
 */
package com.example.kydzremotegenerator.callback;

public interface RestoreParamCallback {
    void didResetSlaveSignalStrengthValue(float value);

    void didFail(int failType);
}
