/*
 * Backup write callback: success, or failure with a SlaveError.
 */
package com.example.kydzremotegenerator.callback.signal;

import com.example.kydzremotegenerator.callback.SlaveError;

public interface WriteBackupCallback {
    void onFail(SlaveError error);
    void onWriteSuc();
}
