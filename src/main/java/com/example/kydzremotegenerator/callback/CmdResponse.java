/*
 * Callback for a command reply: response command byte, version and payload.
 */
package com.example.kydzremotegenerator.callback;

/**
 * 命令反馈
 */
public interface CmdResponse {
    void onResponse(byte respCmd, byte version, byte[] data);//命令反馈
}
