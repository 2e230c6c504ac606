/*
 * Sends the volume value read from the session monitor to the watch only when it differs from the
 * last value sent, and records it first.
 */
package app.media

internal class VolumeSyncTask(val monitorOwner: MusicMonitorOwner) : () -> Unit {
    override fun invoke() {
        val deviceVolume = monitorOwner.serviceIntent.getVolumePercent()
        if (monitorOwner.lastVolume != deviceVolume) {
            monitorOwner.lastVolume = deviceVolume
            monitorOwner.setDeviceVolume(deviceVolume)
        }
    }
}
