/*
 * Callback returning a read signal strength as a float, or an int failure type.
 */
package com.example.kydzremotegenerator.callback;

/**
 * 读取参数回调
 */
public interface ReadParamCallback {
    void didReadSignalStrengthValue(float value);

    void didFail(int failType);
}
