package app.media

import android.database.ContentObserver
import android.net.Uri
import android.provider.Telephony

/**
 * Watches the SMS store for the monitor it is built with: on each change the newest message is
 * read, and an unread inbox message goes to the monitor's listener (id, sender, text).
 * Observing starts when it is built (CallStateBase.tracker, on first access).
 */
class TrackerProvider(val monitor: CallStateBase) : ContentObserver(monitor.handler) {
    init {
        try {
            // Passing true also watches descendant URIs, so a change to any single message or SMS
            // folder reaches onChange.
            monitor.context.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        try {
            // Only the first row, the newest by date, is looked at. A null cursor skips the block
            // and no call is made.
            monitor.context.contentResolver.query(Telephony.Sms.CONTENT_URI, null, null, null, "date DESC")?.use {
                // An empty SMS store ends here with no call.
                if (!it.moveToFirst()) return
                val type = it.getInt(it.getColumnIndexOrThrow(Telephony.Sms.TYPE))
                val read = it.getInt(it.getColumnIndexOrThrow(Telephony.Sms.READ))
                // only messages received (inbox) and not read yet
                if (type != Telephony.Sms.MESSAGE_TYPE_INBOX || read == 1) return
                val id = it.getInt(it.getColumnIndexOrThrow(Telephony.Sms._ID))
                val number = it.getString(it.getColumnIndexOrThrow(Telephony.Sms.ADDRESS))
                val body = it.getString(it.getColumnIndexOrThrow(Telephony.Sms.BODY))
                // With no listener set, the message is dropped, not kept for later.
                monitor.listener?.onCallEvent(id, number, body)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
