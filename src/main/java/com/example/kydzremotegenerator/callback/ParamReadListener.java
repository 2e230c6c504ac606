/*
 * Parameter read callback: bytes with their length, or an error code and message.
 */
package com.example.kydzremotegenerator.callback;

public interface ParamReadListener {
    void onRead(byte[] data, int len);
    void error(int code, String msg);
}
