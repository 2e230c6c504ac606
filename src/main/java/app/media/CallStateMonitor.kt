package app.media

import android.content.Context
import android.os.Handler
import android.telephony.TelephonyManager

/**
 * 通话状态监控组件
 * 负责监控电话呼叫状态和通话记录变化，为上层提供通话事件回调
 */
internal open class CallStateMonitor(
    /**
     * 应用程序上下文，用于访问系统服务和资源
     */
    val context: Context,

    /**
     * 通话记录观察者使用的 Handler
     */
    val handler: Handler,

    /**
     * 通话事件监听器，用于通知上层通话状态变化
     */
    var listener: CallEventListener?
) {
    /**
     * Null if the service is absent or of another type.
     */
    val telephonyManagerLazy = lazy {
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    /**
     * this escapes during construction; callLogObserverLazy is still unset here, so the listener
     * must not read it yet.
     */
    init {
        // 创建通话状态监听器，但不保留其引用
        PhoneCallListener(this)
    }

    val callLogObserverLazy = lazy { CallLogObserver(this, handler) }

    interface CallEventListener {
        /** A missed call of the call log: its id, the number, and whether it was seen on the phone. */
        fun onSendResult(result: Int, path: String?, success: Boolean)
    }
}
