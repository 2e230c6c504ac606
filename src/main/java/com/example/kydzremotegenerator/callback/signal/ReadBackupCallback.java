/*
 * Backup read callback: raw data on success, a SlaveError on failure.
 */
package com.example.kydzremotegenerator.callback.signal;

import com.example.kydzremotegenerator.callback.SlaveError;

public interface ReadBackupCallback {
    void onFail(SlaveError error);
    void onReadBackup(byte[] data);
}
