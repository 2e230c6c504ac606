package cn.calvomex.watchmvm.device.push;

import af.MsgSendCallback;
import af.WatchMsgSender;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.CallLog;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import bf.CallActionListener;
import bf.CallStateSender;

import log.LogRecord;

import cn.calvomex.watchmvm.device.WatchCompatHelper;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.Date;

import logging.Logger2;

import device.DeviceInfo;

import app.watch.dispatch.BluetoothHelper2;

/**
 * Bridges phone call events on this handset to the watch in `device`: incoming rings, off-hook and
 * hang-up states, and missed calls from the call log, plus handling answer, refuse and mute
 * commands sent back from the watch.
 */
public class YFTelecomPusher {

    private final Application application;
    private TelephonyManager telephonyManager;
    private MyPhoneStateListener phoneStateListener;
    private ContentObserver callObserver;
    private DeviceInfo device;
    private YFMsgPusherViewModel msgPusherVM;
    private volatile int savedRingerMode = -1;

    public YFTelecomPusher(Application application, Handler hda) {
        this.application = application;
        telephonyManager = (TelephonyManager)this.application.getSystemService(Context.TELEPHONY_SERVICE);
        callObserver = new ContentObserver(hda){
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                if(uri==null) {
                    return;
                }
                Logger2.debug("call observer onchange:" + uri);
                // Only the exact call log URI is handled; since the observer is registered with
                // descendants, changes to single-row URIs also arrive here and are ignored.
                if(uri.toString().equals(CallLog.Calls.CONTENT_URI.toString())){

                    try {
                        // The newest entry comes first under the default sort order, so only that
                        // row is read; a change that does not add a missed call on top pushes
                        // nothing.
                        Cursor cursor = application.getApplicationContext().getContentResolver().query(
                                CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DEFAULT_SORT_ORDER); //读取通话记录，按日期降序排序

                        if (cursor.moveToFirst() == true) {

                            int idx = -1;
                            int id = -1;
                            int callType = -1;
                            String number = null;
                            int duration = -1;
                            int isRead = -1;

                            idx = cursor.getColumnIndexOrThrow(CallLog.Calls._ID);
                            id = cursor.getInt(idx);

                            idx = cursor.getColumnIndexOrThrow(CallLog.Calls.TYPE);
                            callType = cursor.getInt(idx);

                            idx = cursor.getColumnIndexOrThrow(CallLog.Calls.NUMBER);
                            number = cursor.getString(idx);

                            idx = cursor.getColumnIndexOrThrow(CallLog.Calls.DURATION);
                            duration = cursor.getInt(idx);

                            idx = cursor.getColumnIndexOrThrow(CallLog.Calls.IS_READ);
                            isRead = cursor.getInt(idx);

                            if (callType == CallLog.Calls.MISSED_TYPE) {
                                Logger2.debug("MISSED cal: " + number + "," + id + "," + isRead);

                                // Missed call entries are pushed only to watches with the new
                                // message support; the cursor is closed before this early return,
                                // because the later close is skipped.
                                if(!WatchCompatHelper.isMsgNewSupport(device)){
                                    cursor.close();
                                    return;
                                }

                                // `isRead` set to 1 means the missed call was seen on the phone,
                                // which turns this push into a delete of the watch entry with the
                                // same call log id.
                                if(msgPusherVM!=null) {
                                    msgPusherVM.postRunnable(
                                            new PushCallMsgMsg().setCallWithId(id, number, isRead==1)
                                    );
                                }

                            }

                        }
                        cursor.close();
                    } catch (Exception e) {
                        // An exception from the query or the column lookups skips the close at the
                        // end, so the cursor stays open in that case.
                        e.printStackTrace();
                    }
                }

            }
        };
    }

    @SuppressLint("MissingPermission")
    private void answerCall(){
        TelecomManager telecomManager = (TelecomManager) application.getSystemService(Context.TELECOM_SERVICE);
        try {
            telecomManager.acceptRingingCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    private void endCall(){
        // Below API 28 `TelecomManager.endCall` is not available, so the hidden phone service is
        // reached through reflection; failures on either path are only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager telecomManager = (TelecomManager) application.getSystemService(Context.TELECOM_SERVICE);
            try {
                telecomManager.endCall();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //小于28版本
            try {
                //获取ServiceManager的class
                @SuppressLint("PrivateApi") Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                //获取方法
                Method method = serviceManagerClass.getMethod("getService", String.class);
                //调用getService获取RemoteService
                IBinder binder = (IBinder) method.invoke(null, "phone");
                //呼叫end call
                // endCall is gone from the interface of later releases: reached by name
                Object telephony = ITelephony.Stub.asInterface(binder);
                telephony.getClass().getMethod("endCall").invoke(telephony);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void muteCall(){
        AudioManager mAudioManager =(AudioManager)application.getSystemService(Context.AUDIO_SERVICE) ;
        try {
            // Sets the whole ringer to silent; the earlier mode is kept and restored when the
            // call ends.
            if(savedRingerMode == -1){
                savedRingerMode = mAudioManager.getRingerMode();
            }
            mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void restoreRingerMode(){
        int mode = savedRingerMode;
        if(mode == -1){
            return;
        }
        savedRingerMode = -1;
        AudioManager mAudioManager =(AudioManager)application.getSystemService(Context.AUDIO_SERVICE) ;
        try {
            mAudioManager.setRingerMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no device set, no watch commands are wired up; `setDevice` must come before `register`.
     * The shared sender is locked so its device and listener are changed together.
     */
    private void registerCallHandle(){
        if(device==null){
            return;
        }
        CallStateSender sender = CallStateSender.getInstance();
        CallActionListener listener = new CallActionListener() {
            @Override
            public void onAnswerCall() {
                answerCall();
            }

            @Override
            public void onRefuseCall() {
                endCall();
            }

            @Override
            public void onMuteCall() {
                muteCall();
            }
        };
        synchronized (sender) {
            sender.device = device;
            sender.callListener = listener;
            BluetoothHelper2.getInstance().addDataListener(device, sender);
        }
    }

    public void register(){
        Logger2.info("called");
        try {
            // The listener field is set here, so calling `unregister` before `register` passes
            // null to `listen`; the exception is caught and logged.
            telephonyManager.listen(phoneStateListener = new MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
            application.getApplicationContext().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callObserver);

            registerCallHandle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDevice(DeviceInfo mDevice) {
        this.device = mDevice;
    }

    public void setMsgPusherVM(YFMsgPusherViewModel msgPusherVM) {
        this.msgPusherVM = msgPusherVM;
    }

    public void unregister(){
        Logger2.info("called");
        try {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            application.getApplicationContext().getContentResolver().unregisterContentObserver(callObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runnable that pushes a missed call record to the watch, or deletes it there when the call
     * was already read.
     */
    public class PushCallMsgMsg implements Runnable {
        public LogRecord msgInfo;
        public boolean isRead = false;

        private PushCallMsgMsg() {}

        @Override
        public void run() {
            if (msgInfo == null) {
                return;
            }
            if (device == null) {
                return;
            }

            Logger2.debug("pushmsg: " + msgInfo.timestamp.getTime());

            if(WatchCompatHelper.isMsgNewSupport(device)){
                if(isRead) {
                    // `processId` holds the call log id and `level` 4 marks a call, so the pair
                    // must match what was sent earlier for the watch to find the entry to delete.
                    WatchMsgSender.getInstance().deleteMsg(device, msgInfo.processId, msgInfo.level, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.info("PushCallMsgMsg del: success");
                        }
                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.info("PushCallMsgMsg del: fail");
                        }
                    });
                }else {
                    WatchMsgSender.getInstance().sendMsg(device, msgInfo, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.info("PushCallMsgMsg send: success");
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.info("PushCallMsgMsg send: fail");
                        }
                    });
                }
            }else{
                // Legacy watches have no delete, so a read call is sent again as a new message.
                WatchMsgSender.getInstance().sendLegacyMsg(device, msgInfo, new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean result) {
                        Logger2.info("PushCallMsgMsg send: success");
                    }
                    @Override
                    public void onMsgSendTimeout() {
                        Logger2.info("PushCallMsgMsg send: fail");
                    }
                });
            }

        }

        public PushCallMsgMsg setMsgInfo(LogRecord msgInfo) {
            this.msgInfo = msgInfo;
            return this;
        }

        /**
         * Builds the record from a call log row; the timestamp is the time of pushing, not of the
         * call.
         */
        public PushCallMsgMsg setCallWithId(int id, String number, boolean isRead) {
            LogRecord log = new LogRecord();
            log.processId = id;
            log.timestamp = new Date();
            log.tag = PhoneNumberHelper.getContactByNumber(application, number);
            log.level = 4;
            log.message = number;

            this.isRead = isRead;

            Logger2.debug("send cal msg: " + log.tag + "," + log.message + "," + log.processId + "," + isRead);

            return setMsgInfo(log);
        }

    }

    /**
     * Runnable that tells the watch about an incoming ring; unlike the other pushes, it has no
     * null check on `device`.
     */
    public class PushRingMsg implements Runnable{
        private String phoneNumber;

        private PushRingMsg() {}

        @Override
        public void run() {
            LogRecord log = new LogRecord();
            log.timestamp = new Date();
            log.level = 4;
            log.tag = PhoneNumberHelper.getContactByNumber(application, phoneNumber);
            log.message = phoneNumber;

            if(WatchCompatHelper.isMsgNewSupport(device)){
                    WatchMsgSender.getInstance().sendMsg(device, log, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.info("YFWatchCommonMsgType.TYPE_CALL: success");
                        }
                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.error("YFWatchCommonMsgType.TYPE_CALL: failed");
                        }
                    });

            }else {
                // The legacy format expects the number in `tag` and the contact name in `message`,
                // so the two are swapped here; the new format keeps the name in `tag`.
                String tempName = log.message;
                log.message = log.tag;
                log.tag = tempName;

                WatchMsgSender.getInstance().sendLegacyMsg(device, log, new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean result) {
                        Logger2.info("YFWatchCommonMsgType.TYPE_CALL: success");
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        Logger2.error("YFWatchCommonMsgType.TYPE_CALL: failed");
                    }
                });
            }
        }

        public PushRingMsg setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }
    }

    public class PushOffHookMsg implements Runnable{
        private PushOffHookMsg() {}

        @Override
        public void run() {
            CallStateSender.getInstance().sendCallState(device, true, new MsgSendCallback() {
                @Override
                public void onMsgSendResult(boolean result) {
                    Logger2.info("PushOffHookMsg: success");
                }

                @Override
                public void onMsgSendTimeout() {
                    Logger2.error("PushOffHookMsg: failed");
                }
            });
        }
    }

    public class PushIdleMsg implements Runnable{
        private PushIdleMsg() {}

        @Override
        public void run() {
            CallStateSender.getInstance().sendCallState(device, false, new MsgSendCallback() {
                @Override
                public void onMsgSendResult(boolean result) {
                    Logger2.info("PushIdleMsg: success");
                }

                @Override
                public void onMsgSendTimeout() {
                    Logger2.error("PushIdleMsg: failed");
                }
            });
        }
    }

    public class MyPhoneStateListener extends PhoneStateListener {

        private boolean ring = false;

        private MyPhoneStateListener() {}

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            if(state==TelephonyManager.CALL_STATE_RINGING){
                Logger2.info("----------------监听到电话呼入----------------");
                ring = true;
                // Ringing, off-hook and idle all post through `msgPusherVM` without a null check,
                // so `setMsgPusherVM` must be called before `register`, or the first call state
                // change throws here.
                msgPusherVM.postRunnable(
                        new PushRingMsg().setPhoneNumber(incomingNumber)
                );
            }else if(state==TelephonyManager.CALL_STATE_OFFHOOK){
                Logger2.info("----------------监听到电话接听----------------");
                ring = true;
                msgPusherVM.postRunnable(
                        new PushOffHookMsg()
                );
            }else if(state==TelephonyManager.CALL_STATE_IDLE&&ring){
                Logger2.info("----------------监听到电话挂断----------------");
                ring = false;
                restoreRingerMode();
                msgPusherVM.postRunnable(
                        new PushIdleMsg()
                );
            }else {
                Logger2.info("----------------监听到电话未处理的状态----------------");
            }
        }
    }
}
