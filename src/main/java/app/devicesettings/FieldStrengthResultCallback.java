package app.devicesettings;

import java.util.Date;

import log.LogRecord;
import app.media.CallStateMonitor;
import app.media.ContactNames;

/**
 * Reports the missed calls of the call log to the watch through the call reminder.
 */
public class FieldStrengthResultCallback implements CallStateMonitor.CallEventListener {
    public final CallReminder owner;

    public FieldStrengthResultCallback(CallReminder owner) {
        this.owner = owner;
    }

    @Override
    public void onSendResult(int result, String path, boolean success) {
        if (success) {
            // A call seen on the phone removes the watch's entry of that call (level 4).
            this.owner.sendCommand(result, 4);
        } else {
            LogRecord record = new LogRecord();
            // An unseen call is sent as a level-4 record under its call-log id (processId). A
            // null number leaves the tag unset.
            if (path != null) {
                record.tag = ContactNames.INSTANCE.lookupContactName(this.owner.getApp(), path);
            }

            record.level = 4;
            record.timestamp = new Date();

            record.processId = result;

            this.owner.reportCall(record);
        }
    }
}
