/*
 * Turns phone call state changes into watch events. A ringing call is logged with the caller's
 * contact name. When that ringing ends, whether answered or hung up, a call state is sent to the
 * current device. The ringing flag links the callbacks, so only transitions out of ringing are
 * reported.
 */
package app.media

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.devicesettings.FieldStrengthResultCallback
import bf.CallStateSender
import log.LogRecord
import java.util.Date

internal class PhoneCallListener(
    val monitor: CallStateMonitor
) : PhoneStateListener() {
    // 标记是否处于响铃状态
    var ringing = false

    /**
     * 通话状态变化回调
     * @param state 当前通话状态
     * @param phoneNumber 呼入电话号码
     */
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        when (state) {
            // 空闲状态 - 电话挂断
            TelephonyManager.CALL_STATE_IDLE -> {
                // Idle without ringing first sends nothing; after ringing it sends false, since an
                // answered call would already have cleared the flag.
                if (!ringing) return
                ringing = false
                (monitor.listener as FieldStrengthResultCallback?)?.let { l ->
                    CallStateSender.getInstance().sendCallState(l.owner.currentDevice ?: return, false, null)
                }


            }
            // 响铃状态 - 来电
            TelephonyManager.CALL_STATE_RINGING -> {
                // The flag is set before the listener check, so later idle or offhook transitions
                // still see it even with no listener.
                ringing = true
                (monitor.listener as FieldStrengthResultCallback?)?.let { l ->
                    val record = LogRecord()
                    phoneNumber?.let {
                        // Without a number the record gets no tag; otherwise it gets the contact
                        // name, or the number itself.
                        record.tag = ContactNames.lookupContactName(l.owner.app, it)
                    }
                    record.level = 4
                    record.timestamp = Date()
                    l.owner.reportCall(record)
                }
            }
            // 接听状态 - 通话中
            TelephonyManager.CALL_STATE_OFFHOOK -> {
                // Offhook after ringing is reported as true; offhook with no ringing first, as for
                // a dialled call, is ignored.
                if (!ringing) return
                ringing = false
                (monitor.listener as FieldStrengthResultCallback?)?.let {
                    // ?: return leaves onCallStateChanged when no device is current, after ringing
                    // has already been cleared.
                    CallStateSender.getInstance().sendCallState(it.owner.currentDevice ?: return, true, null)
                }
            }
        }
    }
}
