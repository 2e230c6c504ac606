/*
 * Forwards phone call events to the currently selected watch. One shared instance, obtained
 * through getInstance, starts a background handler thread and hands its handler to the call
 * watchers. Those watchers turn call events into log records, and reportCall sends them to the
 * current device through WatchMsgSender. When no device is selected, commands and records are
 * dropped.
 */
package app.devicesettings

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import af.WatchMsgSender
import app.screens.PathConstants
import cn.calvomex.www.aodwatch.App
import log.LogRecord
import device.DeviceInfo
import app.media.CallStateBase
import app.media.CallStateMonitor
import app.media.ContactNames
import app.media.DoNotDisturbHelper
import java.util.Date

class CallReminder constructor(val app: Application) {
    val handler: Handler
    val receiver: CallLogReceiver

        companion object {
        var instance: CallReminder? = null

        /**
         * The outer null test skips the lock once the instance exists; the inner test stops two
         * threads that both saw null from each building an instance.
         */
        fun getInstance(context: Application): CallReminder {
            if (instance == null) {
                synchronized(CallReminder::class.java) {
                    if (instance == null) {
                        instance = CallReminder(context)
                    }
                }
            }
            return instance!!
        }
    }

    init {
        val ht = HandlerThread("REMIND")
        ht.start()
        // The handler must be assigned before CallRecordMonitor is constructed below, because that
        // inner class passes it to its superclass constructor.
        handler = Handler(ht.looper)
        val monitor = CallStateMonitor(app, handler, FieldStrengthResultCallback(this))
        val dndHelper = DoNotDisturbHelper(app)

        // The permission list is built here but not used further
        val needed = mutableListOf("android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS")
            .plus(listOf("android.permission.READ_CALL_LOG"))
            .toTypedArray()

        CallRecordMonitor()
        receiver = CallLogReceiver()
    }

    fun sendCommand(command: Int, value: Int) {
        val dev = this.currentDevice
        if (dev != null) {
            WatchMsgSender.getInstance().sendCommand(dev, command, value, null)
        }
    }

    /**
     * This is read from App.watchVM on every access, so a change of device applies to the next
     * send.
     */
    val currentDevice: DeviceInfo?
        get() {
            return App.watchVM.getCurtDev()
        }

    fun reportCall(rec: LogRecord) {
        val device = currentDevice
        if (device != null) {
            // A processId of 0 goes out as a plain log record; any other value, such as 3, uses
            // sendProcessLogRecord.
            if (rec.processId == 0) {
                WatchMsgSender.getInstance().sendLogRecord(device, rec, null)
            } else {
                WatchMsgSender.getInstance().sendProcessLogRecord(device, rec, null)
            }
        }
    }

    inner class CallLogReceiver : PathConstants()

    inner class CallRecordMonitor : CallStateBase(app, handler, object :
        CallStateBase.CallStateListener {
        /**
         * Builds a level-1 record stamped with the current time, with the contact name looked up
         * from the number as its tag; a null number leaves the tag unset.
         */
        override fun onCallEvent(processId: Int, number: String?, msg: String?) {
            val rec = LogRecord()
            if (number != null) {
                rec.tag = ContactNames.lookupContactName(app, number)
            }
            rec.message = msg
            rec.level = 1
            rec.timestamp = Date()
            rec.processId = processId
            reportCall(rec)
        }
    })
}
