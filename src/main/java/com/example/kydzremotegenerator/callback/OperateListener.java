/*
 * Callbacks that report result bytes for opening, closing and reading PKE and IMMO. They also
 * report operation errors with the original command byte, and key events.
 */
package com.example.kydzremotegenerator.callback;

/**
 * 操作监听
 */
public interface OperateListener {
    void OnOpenPkeResult(byte Result);

    void OnClosePkeResult(byte Result);

    void OnOpenImmoResult(byte Result);

    void OnCloseImmoResult(byte Result);

    void OnReadPkeResult(byte Result);

    void OnReadImmoResult(byte Result);

    void OnOperateError(byte command_Orig, byte errorCode);

    void OnKeyEvent(byte keyCode, byte keyAction);
}
