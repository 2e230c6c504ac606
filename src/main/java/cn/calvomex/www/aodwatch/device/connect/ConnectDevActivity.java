package cn.calvomex.www.aodwatch.device.connect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callback.DispatchRunnable;
import app.callback2.LoadingDialog;
import app.screens.ActionClickListener;
import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityConnectDevBinding;
import cn.calvomex.www.aodwatch.databinding.CellScannedBluetoothDeviceBinding;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.test.R;
import device.DeviceInfo;

/**
 * Finds and connects a watch: scans for watches (the button starts and stops it), lists them,
 * connects the tapped one and shows the connected watch with a disconnect button. A connect that
 * does not finish within {@link #CONNECT_TIMEOUT_MS} is given up with a reconnect prompt. The menu
 * opens the QR-code scan.
 */
public class ConnectDevActivity extends DeviceActivity<ActivityConnectDevBinding> {
    public static final int DEFAULT_VALUE = 0;
    public static final long CONNECT_TIMEOUT_MS = 30000L;
    public static final int MENU_QR = 1;

    public boolean scanning = false;
    public boolean connecting = false;
    public LoadingDialog loadingDialog;
    public final DeviceAdapter adapter = new DeviceAdapter(this);
    /**
     * A single instance, so removeCallbacks can cancel the timeout that was posted.
     */
    public final Runnable connectTimeout = new DispatchRunnable(this);

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.rv.setLayoutManager(new LinearLayoutManager(this));
        vb.rv.setAdapter(adapter);
        vb.scanControlBtn.setOnClickListener(v -> {
            if (scanning) {
                stopScanning();
            } else {
                startScan();
            }
        });
        vb.disconnectDev.setOnClickListener(v -> showDisconnectDialog());
        YFWatchViewModel watch = App.deviceViewModel;
        watch.scannedDev.observe(this, dev -> {
            if (dev != null) adapter.add(dev);
        });
        watch.leConnectorStatus.observe(this, this::showConnectState);
        // Scanning starts as soon as the screen is built.
        startScan();
    }

    public void startScan() {
        loadingDialog = null;
        // A new scan drops the listed watches; the scannedDev observer adds back each one found
        // again.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        scanning = true;
        vb.scanningView.setVisibility(View.VISIBLE);
        vb.scanControlBtn.setText(R.string.stop_scan);
        App.deviceViewModel.startScanWithoutTargets();
    }

    public void stopScanning() {
        scanning = false;
        vb.scanningView.setVisibility(View.GONE);
        vb.scanControlBtn.setText(R.string.start_scan);
        App.deviceViewModel.stopScan();
    }

    /** 0 connecting, 1 connected, other values disconnected. */
    public void showConnectState(Integer status) {
        DeviceInfo dev = App.deviceViewModel.getCurtDev();
        // Every status update cancels the queued timeout first, so at most one is pending. Only
        // status 0 posts a new one, so a connect still pending after 30000 ms (30 s) runs
        // connectTimeout.
        tUIHandler.removeCallbacks(connectTimeout);
        // A null status counts as disconnected.
        if (status != null && status == 0) {
            connecting = true;
            vb.devConnectingProgressBar.setVisibility(View.VISIBLE);
            tUIHandler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
        } else {
            connecting = false;
            vb.devConnectingProgressBar.setVisibility(View.GONE);
        }
        // With no current watch the panel is hidden; the progress bar above is still updated.
        if (dev == null) {
            vb.curtConnectedDevPanel.setVisibility(View.GONE);
            return;
        }
        vb.curtConnectedDevPanel.setVisibility(View.VISIBLE);
        vb.devNameView.setText(dev.name);
        vb.devMacView.setText(dev.address);
        // Status 0 shows the offline icon next to the progress bar.
        boolean connected = status != null && status == 1;
        vb.devConnectStateImgView.setImageResource(connected ? android.R.drawable.presence_online
                : android.R.drawable.presence_offline);
    }

    /** Asks before unbinding the current watch; sure unbinds it (ActionClickListener kind 3). */
    public void showDisconnectDialog() {
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCallback((d, binding) -> {
            binding.titleView.setText(R.string.sure_disconnect_device);
            binding.msgView.setVisibility(View.GONE);
            binding.cancelBtn.setText(R.string.cancel);
            binding.sureBtn.setText(R.string.sure);
            binding.sureBtn.setOnClickListener(new ActionClickListener(this, d));
        });
        // dismissDialog runs before the field is replaced, so it acts on the earlier dialog.
        dismissDialog();
        this.dialog = dialog;
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_QR, Menu.NONE, R.string.scan_qr_code)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_QR) {
            // The Bluetooth scan is stopped before the camera scan opens.
            if (scanning) stopScanning();
            startActivity(new Intent(this, ScanQrCodeActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // The timeout is removed so it cannot run after the screen is gone, and scanning is
        // stopped so it does not outlive it.
        tUIHandler.removeCallbacks(connectTimeout);
        if (scanning) stopScanning();
        super.onDestroy();
    }

    public static final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
        public final ConnectDevActivity activity;
        public final List<DeviceInfo> items = new ArrayList<>();

        public DeviceAdapter(ConnectDevActivity activity) {
            this.activity = activity;
        }

        /** Adds a scanned watch once; a watch seen again keeps its place. */
        public void add(DeviceInfo dev) {
            // Matches by address. A watch with a null address never matches, so each report of it
            // adds a new row.
            for (DeviceInfo known : items) {
                if (known.address != null && known.address.equals(dev.address)) return;
            }
            items.add(dev);
            // Only the new row is announced, so existing rows keep their place.
            notifyItemInserted(items.size() - 1);
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DeviceViewHolder(this, CellScannedBluetoothDeviceBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            DeviceInfo dev = items.get(position);
            holder.binding.devNameView.setText(dev.name);
            holder.binding.devMacView.setText(dev.address);
            DeviceInfo curt = App.deviceViewModel.getCurtDev();
            // Worked out at bind time: rows bound earlier keep their tick until they are bound
            // again.
            boolean current = curt != null && curt.address != null && curt.address.equals(dev.address);
            holder.binding.devConnectStateImgView.setVisibility(current ? View.VISIBLE : View.INVISIBLE);
            // Set again on each bind, so a recycled row acts on the watch it now shows.
            holder.itemView.setOnClickListener(new ActionClickListener(holder, dev));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
            public final DeviceAdapter adapter;
            public final CellScannedBluetoothDeviceBinding binding;

            public DeviceViewHolder(DeviceAdapter adapter, CellScannedBluetoothDeviceBinding binding) {
                super(binding.getRoot());
                this.adapter = adapter;
                this.binding = binding;
            }
        }
    }
}
