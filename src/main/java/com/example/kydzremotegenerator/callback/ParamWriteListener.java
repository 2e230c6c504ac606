/*
 * Parameter write callback: success, or failure with a message.
 */
package com.example.kydzremotegenerator.callback;

public interface ParamWriteListener {
    void onWriteSuc();
    void onWriteFail(String msg);
}
