/*
 * EEPROM transfer callbacks: overall smart read and write completion with ok flags, stage progress
 * and errors. Per-address results come at byte, page, line and block size, with data for reads and
 * success flags for writes.
 */
package com.example.kydzremotegenerator.callback;

/**
 * EEPROM模式读写回调
 */
public interface EepromIoListener {

    void OnReadDoneSmart(boolean ok);

    void OnWriteDoneSmart(boolean ok);

    void OnWriteError();

    void OnReadError();

    void OnWriteSmartProcess(int stage);

    void OnReadSmartProcess(int stage);

    void OnReadByte(int addr, byte[] data);

    void OnWriteByte(int addr, boolean ok);

    void OnReadPage(int addr, byte[] data);

    void OnWritePage(int addr, boolean ok);

    void OnReadLine(int addr, byte[] data);

    void OnWriteLine(int addr, boolean ok);

    void OnReadBlock(int addr, byte[] data);

    void OnWriteBlock(int addr, boolean ok);

}
