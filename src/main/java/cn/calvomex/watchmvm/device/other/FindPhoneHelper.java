/*
 * Makes the phone ring or vibrate when a watch asks to find it, and stops when asked. register
 * connects PhoneFindManager to the Bluetooth data of one device and installs a callback whose two
 * methods call the private start and stop helpers. The audio service, the vibrator and the alarm
 * ringtone are fetched once in the constructor and reused.
 */
package cn.calvomex.watchmvm.device.other;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.VibrationEffect;
import android.os.Vibrator;

import app.watch.dispatch.BluetoothHelper2;

import device.DeviceInfo;

import findphone.PhoneFindCallback;

import findphone.PhoneFindManager;

public class FindPhoneHelper {
    private AudioManager am;
    private Vibrator vb;
    private Ringtone ring;

    public FindPhoneHelper(Application application) {
        am = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        vb = (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);

        // If the lookup throws, ring stays null and the helpers skip ringing.
        try {
            ring = RingtoneManager.getRingtone(
                    application,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("MissingPermission")
    private void needRingOrVibrate() {
        if (am == null) return;
        try {
            // In silent or vibrate mode the phone only vibrates. Otherwise it plays the alarm
            // ringtone, unless the ringtone is already playing.
            int mRingerMode = am.getRingerMode();
            if (mRingerMode == AudioManager.RINGER_MODE_SILENT
                    || mRingerMode == AudioManager.RINGER_MODE_VIBRATE) {
                if (vb != null) {
                    //震动20秒，振幅100
                    vb.vibrate(VibrationEffect.createOneShot(20000, 100));
                }
            } else {
                if (ring != null && !ring.isPlaying()) {
                    ring.play();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    private void stopRingOrVibrate() {
        try {
            //停止响铃和震动
            if (ring != null && ring.isPlaying()) {
                ring.stop();
            }
            // cancel runs even after ringing, so whichever of the two was started gets stopped.
            if (vb != null) {
                vb.cancel();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void register(DeviceInfo deviceInfo) {
        PhoneFindManager manager = PhoneFindManager.getInstance();
        PhoneFindCallback callback = new PhoneFindCallback() {
            @Override public void onPhoneBeFound() {
                // Exceptions are swallowed so nothing thrown here reaches the manager.
                try {
                    needRingOrVibrate();
                } catch (Exception ignore) {
                }
            }

            @Override public void onPhoneBeFoundStop() {
                try {
                    stopRingOrVibrate();
                } catch (Exception ignore) {
                }
            }
        };
        BluetoothHelper2.getInstance().addDataListener(deviceInfo, manager);
        // The callback is assigned while holding the manager's lock. Each register call replaces
        // the previous callback.
        synchronized (manager) {
            manager.callback = callback;
        }
    }
}
