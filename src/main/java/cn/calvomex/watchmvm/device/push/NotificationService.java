/*
 * Forwards status-bar notifications to the shared YFWeChatPusher as an Android notification
 * listener: each posted notification goes to onMsgPost and each removed one to onMsgRemove. The
 * static enable sets the component disabled and then enabled and starts the service, while disable
 * stops it. On creation and on every start command, the service asks the system to rebind it as a
 * listener.
 */
package cn.calvomex.watchmvm.device.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import logging.Logger2;

public class NotificationService extends NotificationListenerService {

    public static void enable(final Context context) {
        try {
            final PackageManager pm = context.getPackageManager();
           final ComponentName componentName = new ComponentName(context, NotificationService.class);
            // Setting the component disabled and then enabled, with DONT_KILL_APP, makes the
            // package manager record a state change for the listener without killing the app
            // process.
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            Intent intent = new Intent(context, NotificationService.class);
            context.startService(intent);
        }
        catch (Exception e){
            // Any failure is printed and swallowed, so callers never see an exception from enable.
            e.printStackTrace();
        }
    }

    public static void disable(final Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        context.stopService(intent);
    }

    private void requestBind()
    {
        try {
            ComponentName name = new ComponentName(this, NotificationService.class);

            // Exceptions from the rebind request are printed and ignored, so onCreate and
            // onStartCommand carry on either way.
            NotificationService.requestRebind(name);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.info("NotificationService: onCreate");

        requestBind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        Logger2.info("onNotificationPosted: " + sbn.getPackageName());
        try {
            // The pusher is fetched with getInstance(getApplication()) on every callback, the same
            // way YFMsgPusherViewModel obtains it, and errors are swallowed so one bad
            // notification does not stop later ones.
            YFWeChatPusher pusher = YFWeChatPusher.getInstance(getApplication());
            pusher.onMsgPost(sbn);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);

        Logger2.info("onNotificationRemoved: " + sbn.getPackageName());
        try {
            YFWeChatPusher pusher = YFWeChatPusher.getInstance(getApplication());
            pusher.onMsgRemove(sbn);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request, including the one sent by enable, repeats the rebind request before
        // the default handling.
        requestBind();
        return super.onStartCommand(intent, flags, startId);
    }
}
