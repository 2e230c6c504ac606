package app.devicesettings;

import java.util.Date;

import log.LogRecord;
import transfer.FileSender;
import transfer.PathHelper;

/**
 * Reports file-send results back to the owning session.
 */
public class FieldStrengthResultCallback implements FileSender.Callback {
    public final FileSendSession owner;

    public FieldStrengthResultCallback(FileSendSession owner) {
        this.owner = owner;
    }

    @Override
    public void onSendResult(int result, String path, boolean success) {
        if (success) {
            // A successful send finishes the session with level 4.
            this.owner.finish(result, 4);
        } else {
            LogRecord record = new LogRecord();
            // A failure is recorded as a level-4 log entry instead of finishing the session. A
            // null path leaves the tag unset, and the result code is stored in processId.
            if (path != null) {
                record.tag = PathHelper.nameOf(this.owner.root, path);
            }

            record.level = 4;
            record.timestamp = new Date();

            record.processId = result;

            this.owner.addRecord(record);
        }
    }
}
