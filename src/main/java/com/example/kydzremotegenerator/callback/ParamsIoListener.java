/*
 * Parameter transfer callbacks: done flags, stage progress, and per-offset data or write results.
 */
package com.example.kydzremotegenerator.callback;

public interface ParamsIoListener {

    void OnReadParamsDone(boolean ok);

    void OnWriteParamsDone(boolean ok);

    void OnWriteParamsProcess(int stage);

    void OnReadParamsProcess(int stage);


    void OnReadParams(int offset, byte[] data);

    void OnWriteParams(int offset, boolean ok);

}
