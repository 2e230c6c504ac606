/*
 * Runs the main tab screen and sends its startup prompts through one dialog queue, so that only
 * one prompt shows at a time. onCreate selects the health tab and registers this activity on App.
 * It starts the newest-version query, whose result is observed through the queue, and it queues
 * notification and permission prompts when either is missing. requestGps queues a GPS prompt the
 * same way. The Bluetooth listener registered in onCreate is removed in onDestroy while the
 * helper's lock is held.
 */
package cn.calvomex.www.aodwatch.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.account.cancel.MineFragment;

import app.watch.dispatch.BluetoothHelper2;

import app.callback.DispatchRunnable;

import app.callback2.LoadingDialog;
import app.callback2.TextSource;

import app.dispatch.CallbackDispatcher;

import app.home.BluetoothCallback;
import app.home.DialogCallback;
import app.home.MainListener;

import app.listeners.ObserverDispatcher;

import app.notification.NotificationHelper;

import app.screens.DeviceActivity;

import app.sport.SportFragment;

import app.version.VersionBinder;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityMainBinding;
import cn.calvomex.www.aodwatch.device.permissions.PermissionChecker;
import cn.calvomex.www.aodwatch.test.R;

import health.HealthFragment;

import java.util.LinkedList;

public class MainActivity extends DeviceActivity<ActivityMainBinding> {

    /**
     * Holds the prompts in a queue: add appends to the back and pop takes from the front, so
     * dialogs appear in the order they were queued.
     */
    public class DialogQueue {
        public final LinkedList<Dialog> pendingDialogs = new LinkedList<>();

        public final MainActivity mainActivity = MainActivity.this;

        /**
         * This is the dialog most recently popped. It stays set after that dialog is dismissed,
         * until showNext runs again.
         */
        public Dialog currentDialog = null;

        /** 启动后第一次 onResume 直接跳过 */
        public boolean resumeSkip = true;

        /**
         * Set by onPause and cleared by onResume.
         */
        public boolean paused = false;

        /**
         * If the current dialog is still on screen, this does nothing. Otherwise it pops the next
         * dialog and shows it, or leaves currentDialog null when the queue is empty.
         */
        public void showNext() {
            Log.d("MainDialog2", "next: ");

            if (currentDialog != null && currentDialog.isShowing()) {
                return;
            }

            currentDialog = null;

            if (!pendingDialogs.isEmpty()) {
                currentDialog = pendingDialogs.pop();
                if (currentDialog != null) {
                    if (currentDialog instanceof TextSource) {
                        String text = ((TextSource)currentDialog).getText();

                        if ("TAG_ROM".equals(text)) {
                            // Because && binds tighter than ||, a null status with a device
                            // present does not skip. For example, a device with status 2 skips the
                            // dialog, while a device with status null shows it.
                            try {
                                // 无设备或连接状态不为 1 时跳过该弹窗
                                if (App.watchVM.getCurtDev() == null
                                        || App.watchVM.leConnectorStatus.getValue() != null
                                        && App.watchVM.leConnectorStatus.getValue() != 1) {
                                    // The dialog being skipped is popped but never shown. It is
                                    // not on screen, so the guard in the recursive call passes and
                                    // that call moves on to the next entry.
                                    showNext();
                                    return;
                                }
                            }  catch (Exception e) {
                                // An exception here is only printed, and the dialog is then shown
                                // as if the check had passed.
                                e.printStackTrace();
                            }
                        }

                        Log.d("MainDialog2", "next: " + text +
                                "," + (App.watchVM.getCurtDev() == null));
                    }

                    currentDialog.show();
                }
            }
        }

        /**
         * Unlike showNext, this returns whenever a dialog has been popped, even one that is no
         * longer showing. It therefore only starts the queue when nothing is current.
         */
        public final void showIfIdle() {
            if (currentDialog != null) {
                return;
            }

            showNext();
        }
    }

    /**
     * Registering in a field initializer makes the launcher exist before the activity starts,
     * which the result API requires.
     */
    public final ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainListener(this, 1));

    public DialogQueue dialogQueue;

    public VersionBinder versionBinder;

    public MineFragment watchService;
    public SportFragment deviceHelper;
    public HealthFragment navigationHelper;
    /** Set while this screen listens for the phone's Bluetooth being switched on; removed at destroy. */
    public BluetoothCallback bluetoothCallback;

    @Override
    public void onReady() {
        App.watchVM.queryDeviceAllConfigs(null);
    }

    /**
     * Reports true at once when GPS is on. Otherwise it stores the callback in the static
     * DeviceActivity.gpsCallback and queues a non-cancelable prompt behind any pending ones. It
     * uses dialogQueue, so it must run after onCreate.
     */
    @Override
    public void requestGps(GpsCallback callback) {
        if (App.instance.isGpsEnabled()) {
            callback.onLocationResult(true);
            return;
        }

        Log.d("MainDialog2", "requestGPS: " + Thread.currentThread().getName());
        DeviceActivity.gpsCallback = callback;
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCallback(new CallbackDispatcher(dialogQueue, callback));
        dialog.setCancelable(false);
        dialogQueue.pendingDialogs.add(dialog);
        Log.d("MainDialog2", "\u9700\u8981\u663e\u793aGPS\u6253\u5f00\u63d0\u793a");
        dialogQueue.showIfIdle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        vb.bottomNavi.setOnItemSelectedListener(new MainListener(this, 0));
        vb.bottomNavi.setSelectedItemId(R.id.tab_health);

        // Must be created before any prompt is queued below. requestGps, onPause and onResume also
        // dereference it.
        dialogQueue = new DialogQueue();
        App.mainDialogHost = this;

        App.versionHolder.get().newestVersionInfo.observe(this, new ObserverDispatcher(dialogQueue));
        App.versionHolder.get().queryNewest(null);

        App.dialogCallback = new DialogCallback(dialogQueue, 2);

        // The notification prompt is queued before the permission prompt. If both are missing, the
        // notification prompt is shown and the permission prompt waits in the queue.
        if (!new NotificationHelper(App.instance).notificationManager.areNotificationsEnabled()) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.setCallback(new DialogCallback(dialogQueue, 1));
            dialog.setCancelable(false);
            dialogQueue.pendingDialogs.add(dialog);
            Log.d("MainDialog2", "\u9700\u8981\u663e\u793aNotification\u6253\u5f00\u63d0\u793a");
            dialogQueue.showIfIdle();
        }

        if (!PermissionChecker.hasAllPermissions(this)) {
            LoadingDialog dialog = new LoadingDialog(this);
            dialog.setCallback(new DialogCallback(dialogQueue, 0));
            dialog.setCancelable(false);
            dialogQueue.pendingDialogs.add(dialog);
            Log.d("MainDialog2", "\u9700\u8981\u663e\u793a\u6743\u9650\u6253\u5f00\u63d0\u793a");
            dialogQueue.showIfIdle();
        } else {
            // The Bluetooth listener is registered only when all permissions are already granted
            // at creation.
            bluetoothCallback = new BluetoothCallback(this);
            BluetoothHelper2.getInstance().addLocalDeviceListener(bluetoothCallback);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BluetoothHelper2 helper = BluetoothHelper2.getInstance();
        helper.localListenerLock.lock();
        helper.localStatusListeners.remove(bluetoothCallback);
        helper.localListenerLock.unlock();
    }

    @Override
    public void onStart() {
        super.onStart();

        new Thread(new DispatchRunnable(this)).start();
    }

    @Override
    public void onPause() {
        super.onPause();

        dialogQueue.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        dialogQueue.paused = false;

        // The first resume after creation only clears resumeSkip. Each later resume posts a
        // DispatchRunnable over the queue to the app handler with a 500 ms delay.
        if (!dialogQueue.resumeSkip) {
            App.instance.handler.postDelayed(new DispatchRunnable(dialogQueue), 500L);
        } else {
            dialogQueue.resumeSkip = false;
        }
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }
}
