/*
 * Watches the SMS content provider and forwards the newest received message to the watch. A
 * ContentObserver reads the newest row on each change and, for inbox messages, posts a PushMsg to
 * YFMsgPusherViewModel's background handler. PushMsg wraps the message in a LogRecord tagged with
 * the contact name. When run, it sends the message, or removes it from the watch if it is already
 * read. For watches without new-message support, it sends each message id only once through
 * sendMsgCompat. setDevice and setMsgPusherVM must be set before changes arrive, or nothing is
 * sent.
 */
package cn.calvomex.watchmvm.device.push;

import android.app.Application;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;

import af.MsgSendCallback;
import af.WatchMsgSender;

import log.LogRecord;

import cn.calvomex.watchmvm.device.WatchCompatHelper;

import java.util.ArrayList;
import java.util.Date;

import logging.Logger2;

import device.DeviceInfo;

public class YFSmsPusher {

    private Application application;
    private YFMsgPusherViewModel msgPusherVM;
    private ContentObserver smsObserver;
    private DeviceInfo device;

    /**
     * Holds the ids already sent on the compat path. It belongs to this pusher instance, so
     * stopping and restarting SMS pushing starts with an empty list.
     */
    private final ArrayList<Integer> mLastMsgId = new ArrayList<>();

    public YFSmsPusher(Application application, Handler handler){
        this.application = application;

        // onChange runs on the handler's thread, which is YFMsgPusherViewModel's background
        // thread.
        smsObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                Logger2.info("sms observer onchange");

                try {
                    ContentResolver cr = application.getApplicationContext().getContentResolver();
                    // Sorting by "date DESC" makes the first row the most recent message in any
                    // box. Each change notification re-reads that row, so repeated notifications
                    // post the same message again.
                    Cursor cursor = cr.query(Telephony.Sms.CONTENT_URI,null,
                            null, null, "date DESC");
                    if (cursor.moveToFirst()) {
                        int type = cursor.getInt(cursor.getColumnIndexOrThrow(Telephony.Sms.TYPE));
                        int _id = cursor.getInt(cursor.getColumnIndexOrThrow(Telephony.Sms._ID));

                        String address = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.ADDRESS));
                        // The date is read but discarded, and PushMsg stamps the record with the
                        // current time instead.
                        cursor.getInt(cursor.getColumnIndexOrThrow(Telephony.Sms.DATE));
                        int read = cursor.getInt(cursor.getColumnIndexOrThrow(Telephony.Sms.READ));

                        String body = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.BODY));

                        // Type 1 is the inbox message type, so sent messages, drafts and outbox
                        // rows are not pushed.
                        if (type == 1) {
                            // When the newest message is later marked read on the phone, the
                            // change re-posts it with isRead true. On watches with new-message
                            // support it is then removed from the watch.
                            boolean isRead = (read == 1);
                            if (msgPusherVM != null) {
                                msgPusherVM.postRunnable(new PushMsg(address, _id, body, isRead));
                            }

                        }
                        cursor.close();
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
    }

    public void register(){
        try {
            // The true argument also reports changes to descendant URIs of the SMS provider, which
            // are what usually trigger onChange for a single message.
            application.getApplicationContext().getContentResolver().registerContentObserver(Telephony.Sms.CONTENT_URI, true, smsObserver);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public void setMsgPusherVM(YFMsgPusherViewModel msgPusherVM) {
        this.msgPusherVM = msgPusherVM;
    }

    public void unregister(){
        try {
            application.getApplicationContext().getContentResolver().unregisterContentObserver(smsObserver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Built on the observer's thread and run later on the view model's handler thread, one task at
     * a time.
     */
    public class PushMsg implements Runnable{

        private LogRecord msgInfo;
        private boolean isRead;

        public PushMsg(String phoneNum, int msgId, String msgContent, boolean isRead){

            this.isRead = isRead;

            msgInfo = new LogRecord();
            msgInfo.timestamp = new Date();
            // Level 1 and processId, which holds the SMS row id, are the same pair that removeMsg
            // later uses to identify the message on the watch.
            msgInfo.level = 1;

            // The contact lookup happens here, in the constructor, so it runs on the observer's
            // thread before the task is posted.
            msgInfo.tag = PhoneNumberHelper.getContactByNumber(application, phoneNum);

            msgInfo.processId = msgId;
            msgInfo.message = msgContent;

            Logger2.info("send cal msg: " + msgInfo.tag + "," + msgInfo.message + "," + msgInfo.processId + "," + isRead);
        }

        @Override
        public void run() {

            // If no device has been set, the message is dropped without being sent.
            if(msgInfo == null || device == null){
                return;
            }

            Logger2.info("pushmsg: " + msgInfo.timestamp.getTime());

            // This path keeps no record of sent ids, so each run sends or removes the message
            // again.
            if(WatchCompatHelper.isMsgNewSupport(device)){

                if(this.isRead){
                    WatchMsgSender.getInstance().removeMsg(device, msgInfo.processId, msgInfo.level, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.debug("PushSMSMsgMsg del: success");
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.debug("PushSMSMsgMsg del: fail");
                        }
                    });
                }
                else {
                    WatchMsgSender.getInstance().sendMsg(device, msgInfo, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.debug("PushSMSMsgMsg send: success");
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.debug("PushSMSMsgMsg send: fail");
                        }
                    });
                }
            }
            else {

                int msgId = msgInfo.processId;
                // For example, message id 42 is sent once; any later change notification for id 42
                // returns here. Tasks run only on the single handler thread, so the list is never
                // checked and updated concurrently.
                if (mLastMsgId.contains(msgId)) {
                    return;
                }

                mLastMsgId.add(msgId);

                WatchMsgSender.getInstance().sendMsgCompat(device, msgInfo, new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean result) {
                        Logger2.debug("PushSMSMsgMsg send: success");
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        Logger2.debug("PushSMSMsgMsg send: fail");
                    }
                });
            }
        }
    }
}
