/*
 * Holds lazily looked-up telecom and audio services, each null if the service is missing or of
 * another type. It also holds an intent that opens the notification policy access settings screen.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.telecom.TelecomManager

/**
 * 免打扰模式辅助类
 * 持有电话与音频系统服务，以及打开通知策略访问设置的 Intent
 */
internal class DoNotDisturbHelper(
    val context: Context
) {
    val telecomManagerLazy = lazy {
        context.getSystemService(Context.TELECOM_SERVICE) as? TelecomManager
    }
    val audioManagerLazy = lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    }
    val policyAccessIntent = Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")
}
