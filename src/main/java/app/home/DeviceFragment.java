package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import app.screens.TitleFragment;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentDeviceBinding;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.dial.DialActivity;
import cn.calvomex.www.aodwatch.device.set.SetActivity;
import cn.calvomex.www.aodwatch.device.sync.SyncActivity;
import cn.calvomex.www.aodwatch.information.RecommendActivity;
import cn.calvomex.www.aodwatch.test.R;
import device.DeviceInfo;
import recommend.RecommendFragment;
import watch.battery.BatteryInfo;

/**
 * The main screen's device tab: the watch (name, link state, battery) with connect, and the
 * watch's functions (alarms, dials, more settings, sync), which need a connected watch; below, the
 * shop's recommended goods with "more".
 */
public class DeviceFragment extends TitleFragment<FragmentDeviceBinding> {

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.layoutTitle.titleTitle.setText(R.string.device);
        vb.devTitle.setText(R.string.device);
        setupScrollTitle(vb.layoutTitle, vb.nsv, vb.devTitle);
        // The device list is always hidden on this tab.
        vb.devRv.setVisibility(View.GONE);
        // Connecting and the shop list do not need a linked watch; the other entries do.
        vb.devConnectControlBtn.setOnClickListener(v -> open(ConnectDevActivity.class, false));
        vb.dev.alarmManagerBtn.setOnClickListener(v -> open(AlarmActivity.class, true));
        vb.dev.dialCenterBtn.setOnClickListener(v -> open(DialActivity.class, true));
        vb.dev.moreSettingsBtn.setOnClickListener(v -> open(SetActivity.class, true));
        vb.dev.syncDataBtn.setOnClickListener(v -> open(SyncActivity.class, true));
        vb.devMore.setOnClickListener(v -> open(RecommendActivity.class, false));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YFWatchViewModel watch = App.watchVM;
        // Both observers redraw from the view model's current values, not from the value they
        // receive.
        watch.leConnectorStatus.observe(getViewLifecycleOwner(), status -> showDevice());
        watch.batteryInfo.observe(getViewLifecycleOwner(), battery -> showDevice());
        watch.syncProgress.observe(getViewLifecycleOwner(), progress -> {
            // Only a progress of exactly 0 counts as syncing; null or any other value shows the
            // idle text.
            boolean syncing = progress != null && progress == 0;
            vb.dev.syncDataLoading.setVisibility(syncing ? View.VISIBLE : View.GONE);
            vb.dev.syncDataText.setText(syncing ? R.string.syncing : R.string.sync_data);
        });
        // Added only on first creation; after recreation the child is restored, and adding again
        // would stack two.
        if (getChildFragmentManager().findFragmentById(vb.recommendContainer.getId()) == null) {
            replaceFragment(vb.recommendContainer.getId(), new RecommendFragment()).commit();
        }
    }

    public boolean isConnected() {
        Integer status = App.watchVM.leConnectorStatus.getValue();
        // Status 1 means connected; a null status or no current device counts as not connected.
        return App.watchVM.getCurtDev() != null && status != null && status == 1;
    }

    public void showDevice() {
        DeviceInfo dev = App.watchVM.getCurtDev();
        boolean hasDevice = dev != null;
        vb.dev.noConnectView.setVisibility(hasDevice ? View.GONE : View.VISIBLE);
        vb.dev.devInfoSubPanel.setVisibility(hasDevice ? View.VISIBLE : View.GONE);
        // A device can be shown while its function panels stay disabled, when it is not connected.
        vb.dev.devFunctionsPanel0.setEnabled(isConnected());
        vb.dev.devFunctionsPanel1.setEnabled(isConnected());
        if (!hasDevice) return;
        vb.dev.devName.setText(dev.name);
        Integer status = App.watchVM.leConnectorStatus.getValue();
        // 1 connected, 0 connecting; null and every other value show disconnected.
        int state = status == null ? R.string.disconnected
                : status == 1 ? R.string.connected
                : status == 0 ? R.string.connecting : R.string.disconnected;
        vb.dev.devConnectState.setText(state);
        BatteryInfo battery = App.watchVM.batteryInfo.getValue();
        // Shows "--" unless connected, even when a level is stored; level 85 gives "85%", "%%"
        // printing the percent sign.
        vb.dev.devBattery.setText(battery == null || !isConnected() ? "--"
                : String.format(Locale.getDefault(), "%d%%", battery.level));
    }

    private void open(Class<?> screen, boolean needsWatch) {
        // The link is checked at click time, not when the tab was drawn.
        if (needsWatch && !isConnected()) {
            showMessage(getString(R.string.connect_watch_first));
            return;
        }
        startActivity(new Intent(requireContext(), screen));
    }
}
