/*
 * Callback giving the updated slave signal strength, or a failure type.
 */
package com.example.kydzremotegenerator.callback;

public interface WriteParamCallback {

    void updateSlaveSignalStrengthValue(float value);

    void didFail(int failType);

}
