package app.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.calvomex.watchmvm.device.push.NotificationService
import cn.calvomex.www.aodwatch.App
import music.MusicInfo
import af.WatchMsgSender

/**
 * 音乐监控持有者类
 * 负责管理音乐播放状态的监控和音量同步
 */
class MusicMonitorOwner(
    /**
     * 应用程序上下文
     */
    @JvmField val context: Context
) {
    @JvmField var deviceState: MusicInfo? = null

    /**
     * 上次同步到设备的音量值
     */
    var lastVolume = 0

    @JvmField var started = false

    /**
     * 音乐会话监控服务
     */
    val serviceIntent by lazy { MusicSessionMonitor(context, NotificationService::class.java) }

    /**
     * 音乐状态
     */
    @JvmField val stateHolder = lazy { MusicInfo() }

    /**
     * 音乐会话监听器
     */
    @JvmField val sessionListener = lazy { MusicInfoUpdater(this) }

    /**
     * 音量变化广播接收器
     */
    val volumeReceiver by lazy {
        // onVolumeChanged starts null, so broadcasts do nothing until it is set.
        VolumeReceiver()
    }

    /**
     * 设置设备音量
     * @param volume 音量值
     */
    fun setDeviceVolume(volume: Int) {
        val curtDev = App.watchVM.getCurtDev()
        // With no current device the volume is dropped; the caller has already updated lastVolume,
        // so it is not resent until it changes.
        if (curtDev != null) {
            WatchMsgSender.getInstance().send(
                curtDev,
                50.toByte(),
                byteArrayOf(volume.toByte()),
                null,
                false
            )
        }
    }

    /**
     * Keeps the phone's play state for when no media session can be read, and forgets the last
     * snapshot sent, so the next refresh goes to the (newly connected) watch in full.
     */
    fun syncStateToWatch(state: Int) {
        stateHolder.value.playState = state
        deviceState = null
    }

    /**
     * 音量变化广播接收器内部类
     * 监听系统音量变化并触发回调
     */
    class VolumeReceiver : BroadcastReceiver() {
        /**
         * 音量变化回调函数
         */
        var onVolumeChanged: (() -> Unit)? = null

        /**
         * 接收广播消息并处理音量变化事件
         * @param broadcastContext 广播上下文
         * @param intent 广播意图
         */
        override fun onReceive(broadcastContext: Context?, intent: Intent?) {
            // Exact match on the action; a null or other intent is ignored.
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") {
                onVolumeChanged?.invoke()
            }
        }
    }
}
