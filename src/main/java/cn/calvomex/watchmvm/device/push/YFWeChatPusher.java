package cn.calvomex.watchmvm.device.push;

import af.MsgSendCallback;
import af.WatchMsgSender;

import android.app.Application;
import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import log.LogRecord;

import cn.calvomex.watchmvm.device.WatchCompatHelper;

import java.util.Date;
import java.util.Objects;

import logging.Logger2;

import device.DeviceInfo;

/**
 * Process-wide singleton that forwards notifications from one messaging package to the watch and
 * removes them there when they are dismissed.
 */
public class YFWeChatPusher {

    private final Application application;
    private DeviceInfo device;

    private YFMsgPusherViewModel msgPusherVM;

    /**
     * Static, so the push switch is shared by the whole process; it gates only new posts, and
     * removals are forwarded even while it is off.
     */
    private static boolean needPush = false;

    private static YFWeChatPusher pusher;

    private YFWeChatPusher(Application application) {
        this.application = application;
    }

    /**
     * Double-checked lazy creation; the `application` passed on later calls is ignored.
     */
    public static YFWeChatPusher getInstance(Application application) {
        if (pusher == null) {
            synchronized (YFWeChatPusher.class) {
                if (pusher == null) {
                    pusher = new YFWeChatPusher(application);
                }
            }
        }
        return pusher;
    }

    private static boolean isNeededMsg(StatusBarNotification sbn) {
        String wxPackageName = "com.tencent.mm";
        return sbn.getPackageName().equals(wxPackageName);
    }

    /**
     * Duplicate filter against the last pushed message only: same post time, level and text. The
     * title is not compared, and any message in between resets the filter.
     */
    private boolean isSame(LogRecord a, LogRecord b) {
        if (b == null) {
            return false;
        }
        // Post time comes from `getPostTime`, so a re-post of the same notification with a new
        // time counts as new.
        return (a.timestamp.getTime() == b.timestamp.getTime())
                && (a.level == b.level)
                && (Objects.equals(a.message, b.message));
    }

    /**
     * Drops login prompts, running-status notices and download progress by fixed text; these
     * checks must match the text as the app displays it.
     */
    private static boolean notNeedMsg(String text, String title) {
        return text.contains("微信登录确认") ||
                title.contains("正在运行") ||
                text.equals("正在下载") ||
                text.equals("下载完成");
    }

    private static LogRecord sbn2WXInfo(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String title = extras.getString("android.title");
        String text = extras.getString("android.text");
        Date date = new Date(sbn.getPostTime());

        // Notifications with a missing or empty title or text yield null and are skipped for both
        // post and remove.
        if (title != null && text != null && !title.isEmpty() && !text.isEmpty()) {
            if (notNeedMsg(text, title)) {
                return null;
            }

            LogRecord info = new LogRecord();
            // The notification id becomes `processId` and `level` 2 marks this source; removal
            // sends the same pair so the watch can find the entry to delete.
            info.processId = sbn.getId();
            info.tag = title;
            info.message = text;
            info.timestamp = date;
            info.level = 2;

            return info;
        }
        return null;
    }

    private LogRecord mLastMsg = null;

    public void onMsgPost(StatusBarNotification sbn) {
        if (!needPush) {
            return;
        }
        if (sbn != null && isNeededMsg(sbn)) {
            LogRecord info = sbn2WXInfo(sbn);
            if (info != null) {
                if (msgPusherVM != null && !isSame(info, mLastMsg)) {
                    mLastMsg = info;
                    msgPusherVM.postRunnable(
                            new PushWXMsgMsg().setMsgInfo(info, false)
                    );
                }
            }
        }
    }

    public void onMsgRemove(StatusBarNotification sbn) {
        if (sbn != null && isNeededMsg(sbn)) {
            LogRecord info = sbn2WXInfo(sbn);
            // No duplicate check here, so every dismissal of a matching notification sends a
            // delete.
            if (info != null) {
                if (msgPusherVM != null) {
                    msgPusherVM.postRunnable(
                            new PushWXMsgMsg().setMsgInfo(info, true)
                    );

                }
            }
        }
    }

    public void register() {
        needPush = true;

        NotificationService.enable(application);
    }

    public void setDevice(DeviceInfo mDevice) {
        this.device = mDevice;
    }

    public void setMsgPusherVM(YFMsgPusherViewModel msgPusherVM) {
        this.msgPusherVM = msgPusherVM;
    }

    public void unregister() {
        needPush = false;
    }

    public class PushWXMsgMsg implements Runnable {
        public LogRecord msgInfo;
        private boolean isDel = false;

        private PushWXMsgMsg() {}

        @Override
        public void run() {
            if (msgInfo == null) {
                return;
            }
            if (device == null) {
                return;
            }

            Logger2.debug("pushmsg: " + msgInfo.timestamp.getTime());

            if (WatchCompatHelper.isMsgNewSupport(device)) {
                if (isDel) {
                    WatchMsgSender.getInstance().deleteMsg(device, msgInfo.processId, msgInfo.level, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.info("PushWXMsgMsg del: success");
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.info("PushWXMsgMsg del: fail");
                        }
                    });
                } else {
                    WatchMsgSender.getInstance().sendMsg(device, msgInfo, new MsgSendCallback() {
                        @Override
                        public void onMsgSendResult(boolean result) {
                            Logger2.debug("send wx msg: success");
                        }

                        @Override
                        public void onMsgSendTimeout() {
                            Logger2.debug("send wx msg: fail");
                        }
                    });
                }
            } else {
                if (isDel) {
                    return;
                }
                WatchMsgSender.getInstance().sendLegacyMsg(device, msgInfo, new MsgSendCallback() {
                    @Override
                    public void onMsgSendResult(boolean result) {
                        Logger2.debug("send wx msg: success");
                    }

                    @Override
                    public void onMsgSendTimeout() {
                        Logger2.debug("send wx msg: fail");
                    }
                });
            }
        }

        public PushWXMsgMsg setMsgInfo(LogRecord msgInfo, boolean isDel) {
            this.msgInfo = msgInfo;
            this.isDel = isDel;
            return this;
        }

    }

}
