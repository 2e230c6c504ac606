package app.media

import android.content.Context
import android.os.Handler

open class CallStateBase(
    val context: Context,
    val handler: Handler,
    var listener: CallStateListener?
) {
    /**
     * TrackerProvider is built with this on first access, not at construction.
     */
    val tracker = lazy {
        TrackerProvider(this)
    }

    interface CallStateListener {
        /** A new unread message: its id, the sender's number and the text. */
        fun onCallEvent(processId: Int, number: String?, msg: String?)
    }
}
