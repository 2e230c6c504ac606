/*
 * Watches the call log and reports the newest entry when it is a missed call. When a change
 * arrives, it queries every call sorted newest first and reads only the first row. It then passes
 * that row's id, number and read flag to the listener of the CallStateMonitor it was built with.
 * It also gets its context from that monitor, and onChange is delivered on the handler given to
 * the constructor.
 */
package app.media

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.CallLog
import app.devicesettings.FieldStrengthResultCallback

internal class CallLogObserver(
    val monitor: CallStateMonitor,
    handler: Handler
) : ContentObserver(handler) {
    /**
     * 内容变化回调方法
     *
     * 当通话记录内容发生变化时被调用，读取最新一条记录，若为未接来电则通知监听器
     * @param selfChange 标记由本身改变数据时为true
     * @param uri 通话记录内容URI
     */
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        // Only a change reported for exactly the calls table URI is handled; a URI naming a single
        // row, with an id appended, does not compare equal and is ignored.
        if (uri == CallLog.Calls.CONTENT_URI) {
            // Any failure in the query, such as lacking permission, is swallowed so the observer
            // keeps receiving later changes.
            try {
                // 查询通话记录
                val cursor = monitor.context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI,
                    null,
                    null,
                    null,
                    "${CallLog.Calls.DATE} DESC"
                )
                // use closes the cursor even when reading a column throws; a null cursor skips the
                // whole step.
                cursor?.use {
                    if (it.moveToFirst()) {
                        try {
                            // 获取记录ID
                            val id = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls._ID))
                            // 获取记录类型
                            val type = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.TYPE))
                            // 获取电话号码
                            val number = it.getString(it.getColumnIndexOrThrow(CallLog.Calls.NUMBER))
                            // 获取通话时长
                            val duration = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.DURATION))
                            // 获取已读状态
                            val read = it.getInt(it.getColumnIndexOrThrow(CallLog.Calls.IS_READ))

                            // Incoming, outgoing and other call types are read but dropped; read
                            // is passed as true only when the column holds 1.
                            if (type == CallLog.Calls.MISSED_TYPE) {
                                // 未接来电
                                (monitor.listener as FieldStrengthResultCallback?)?.onSendResult(id, number, read == 1)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
