/*
 * Owns the three message pushers (YFTelecomPusher, YFSmsPusher, YFWeChatPusher) and a background
 * HandlerThread that runs their work. updateAllPusherState starts or stops each pusher from the
 * watch settings' push flags. A start creates or obtains the pusher, gives it the current device
 * from watchVM and a reference back to this view model, and registers it. A stop unregisters the
 * pusher and drops it. setWatchVM must come before any start has an effect. The pusher fields,
 * watchVM and handler are guarded by the instance lock, and onCleared stops every pusher before
 * shutting the thread down.
 */
package cn.calvomex.watchmvm.device.push;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.lifecycle.AndroidViewModel;

import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;

import logging.Logger2;

import device.DeviceInfo;

public class YFMsgPusherViewModel extends AndroidViewModel {

    /**
     * Stays null until setWatchVM is called, and while it is null every start method does nothing.
     */
    private YFWatchViewModel watchVM = null;

    private YFTelecomPusher telecomPusher = null;

    private YFSmsPusher smsPusher = null;

    private YFWeChatPusher weChatPusher = null;

    /**
     * Created and started in the constructor. The SMS and telecom pushers and every posted
     * runnable run on its looper.
     */
    private HandlerThread handlerThread;

    private Handler handler;

    public YFMsgPusherViewModel (Application application){
        super(application);
        handlerThread = new HandlerThread("YFMsgPusherViewModel-Thread");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onCleared() {
        super.onCleared();

        Logger2.debug(this.toString());

        stopAll();

        // Teardown happens under the lock, so a concurrent postRunnable either posts before it or
        // sees a null handler and drops its work.
        synchronized (this) {
            // Passing null removes every pending runnable, so queued pushes are discarded rather
            // than sent.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * Pushers post their send tasks here, and the tasks run one at a time in order on the
     * background thread. After onCleared they are silently dropped.
     */
    public void postRunnable(Runnable runnable){
        synchronized (this) {
            if(handler != null) {
                handler.post(runnable);
            }
        }
    }

    public void setWatchVM(YFWatchViewModel watchVM){
        synchronized (this) {
            this.watchVM = watchVM;
        }
    }

    public void updateAllPusherState(YFWatchSettings settings){

        // A null pushSet leaves every pusher in its current state.
        if(settings.pushSet == null){
            return;
        }

        Logger2.debug("--------------------------------------");

        // Each flag starts or stops one pusher: calls, SMS, WeChat.
        if(settings.pushSet.telecom){
            // Start skips a pusher that already exists and stop skips a null one. So calling this
            // again with the same settings changes nothing, and toggling a flag only starts or
            // stops that one pusher.
            startTelecomPushDaemon();
        }
        else {
            stopTelecomPushDaemon();
        }

        if(settings.pushSet.sms){
            startSmsPushDaemon();
        }
        else {
            stopSmsPushDaemon();
        }

        if(settings.pushSet.weChat){
            startWeChatPushDaemon();
        }
        else {
            stopWeChatPushDaemon();
        }
    }

    public void stopAll(){
        stopTelecomPushDaemon();
        stopSmsPushDaemon();
        stopWeChatPushDaemon();
    }

    public void startSmsPushDaemon(){

        synchronized (this) {
            if (smsPusher == null && watchVM != null) {

                Logger2.debug("start");

                // Passing the shared handler makes the SMS observer's onChange run on the
                // background thread.
                smsPusher = new YFSmsPusher(getApplication(), handler);
                // The device is captured once at start. A running pusher keeps the old device
                // until it is stopped and started again.
                DeviceInfo deviceInfo = watchVM.getCurtDev();
                smsPusher.setDevice(deviceInfo);
                smsPusher.setMsgPusherVM(this);
                smsPusher.register();
            }
        }
    }

    public void stopSmsPushDaemon(){
        synchronized (this) {
            if (smsPusher != null) {

                Logger2.debug("stop");

                smsPusher.unregister();
                smsPusher = null;
            }
        }
    }

    public void startTelecomPushDaemon(){

        synchronized (this) {
            if (telecomPusher == null && watchVM != null) {

                Logger2.debug("start");

                telecomPusher = new YFTelecomPusher(getApplication(), handler);
                DeviceInfo deviceInfo = watchVM.getCurtDev();
                telecomPusher.setDevice(deviceInfo);
                telecomPusher.setMsgPusherVM(this);
                telecomPusher.register();
            }
        }
    }

    public void stopTelecomPushDaemon(){
        synchronized (this) {
            if (telecomPusher != null) {

                Logger2.debug("stop");

                telecomPusher.unregister();
                telecomPusher = null;
            }
        }
    }

    public void startWeChatPushDaemon(){

        synchronized (this) {
            if (weChatPusher == null && watchVM != null) {

                Logger2.debug("start");

                // Unlike the other two pushers, this one is obtained through getInstance rather
                // than constructed, and it receives no handler.
                weChatPusher = YFWeChatPusher.getInstance(getApplication());
                DeviceInfo deviceInfo = watchVM.getCurtDev();
                weChatPusher.setDevice(deviceInfo);
                weChatPusher.setMsgPusherVM(this);
                weChatPusher.register();
            }
        }
    }

    public void stopWeChatPushDaemon(){
        synchronized (this) {
            if (weChatPusher != null) {

                Logger2.debug("stop");

                weChatPusher.unregister();
                weChatPusher = null;
            }
        }
    }
}
