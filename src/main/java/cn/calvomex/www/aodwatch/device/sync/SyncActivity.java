package cn.calvomex.www.aodwatch.device.sync;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import app.callback2.OneButtonAlertDialog;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.data.SyncDataCondition;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivitySyncBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import dispatch.CallbackDispatcher;

/**
 * Syncs the watch with the phone and the cloud on demand: system settings, time, AGPS, weather,
 * heart rate, sleep, blood oxygen, temperature and sport, each row showing its progress and
 * result (state 0 running, 1 done, 2 failed).
 */
public class SyncActivity extends DeviceActivity<ActivitySyncBinding> {
    public static final int INITIAL_MODE = 0;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        YFWatchViewModel watch = App.watchVM;
        // Each sync kind drives its own progress and result views.
        bindState(watch.sysSyncState, vb.systemSettingsProgress, vb.systemSettingsResult);
        bindState(watch.timeSyncState, vb.timeSettingsProgress, vb.timeSettingsResult);
        bindState(watch.agpsSyncState, vb.agpsSyncProgress, vb.agpsSyncResult);
        bindState(watch.weatherSyncState, vb.weatherSyncProgress, vb.weatherSyncResult);
        bindState(watch.heartRateSyncState, vb.hrSyncProgress, vb.hrSyncResult);
        bindState(watch.sleepSyncState, vb.sleepSyncProgress, vb.sleepSyncResult);
        bindState(watch.bloodOxygenSyncState, vb.boSyncProgress, vb.boSyncResult);
        bindState(watch.temperatureSyncState, vb.temperatureSyncProgress, vb.temperatureSyncResult);
        bindState(watch.sportSyncState, vb.sportSyncProgress, vb.sportSyncResult);
        watch.syncProgress.observe(this, this::showProgress);
        vb.syncDataBtn.setOnClickListener(v -> startSync());
    }

    /**
     * null or 0 hides the result; 0 also shows the spinner; 1 shows the done icon; any other
     * value, 2 included, the failed icon.
     */
    private void bindState(MutableLiveData<Integer> state, LoadingView progress, ImageView result) {
        state.observe(this, value -> {
            // The null check comes first, as value == 0 unboxes the Integer.
            progress.setVisibility(value != null && value == 0 ? View.VISIBLE : View.GONE);
            if (value == null || value == 0) {
                result.setVisibility(View.GONE);
            } else {
                result.setVisibility(View.VISIBLE);
                result.setImageResource(value == 1 ? android.R.drawable.presence_online
                        : android.R.drawable.presence_busy);
            }
        });
    }

    /** 0 is a sync running; anything else leaves the button free. */
    private void showProgress(Integer progress) {
        // Null counts as not syncing.
        boolean syncing = progress != null && progress == 0;
        vb.syncingView.setVisibility(syncing ? View.VISIBLE : View.GONE);
        vb.syncDataBtn.setEnabled(!syncing);
        vb.syncStateView.setText(syncing ? R.string.syncing : R.string.sync_data);
    }

    public void startSync() {
        YFWatchViewModel watch = App.watchVM;
        Integer status = watch.leConnectorStatus.getValue();
        // Needs a current device and connector status 1; a null status counts as not connected.
        if (watch.getCurtDev() == null || status == null || status != 1) {
            showMessage(R.string.connect_watch_first);
            return;
        }
        // Only one sync at a time.
        if (watch.isSync()) {
            showMessage(R.string.wait_other_sync2);
            return;
        }
        // Old statuses are cleared before each run.
        watch.clearSyncDataStatusCache();
        SyncDataCondition condition = new SyncDataCondition();
        // Every data kind is synced. The application context is passed so the condition doesn't
        // hold this activity.
        condition.enableAll();
        condition.ctx = getApplicationContext();
        condition.userId = App.userViewModel.userId;
        condition.userToken = App.userViewModel.userToken;
        watch.syncData(condition);
    }

    @Override
    public void onDeviceDisconnected() {
        OneButtonAlertDialog dialog = new OneButtonAlertDialog(this);
        dialog.setCallback(new CallbackDispatcher(this));
        dialog.setCancelable(false);
        // Any shown dialog is dismissed first; the notice can't be cancelled, only answered.
        dismissDialog();
        this.dialog = dialog;
        dialog.show();
    }
}
