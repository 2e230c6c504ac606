/*
 * Wraps the default Bluetooth adapter to switch it on or off and query it, and manages at most one
 * bond-state receiver and one adapter-state receiver registered in the given context. Register and
 * unregister lock this instance. A register call while a receiver is held is ignored, so changing
 * a listener needs unregister first. Bond broadcasts reach the listener on the receiving thread.
 * Each adapter-state change is handed to an AdapterStateTask on a new thread.
 */
package com.dalberix.www.yfbluetoothsdk.local;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import localdevice.BondStatusListener;
import localdevice.LocalDeviceListener;
import tasks.AdapterStateTask;

public class YFLocalBluetoothDevice {
    private final Context mContext;
    private BondStateReceiver bondReceiver;
    private AdapterStateReceiver statusReceiver;

    public YFLocalBluetoothDevice(Context context) {
        this.mContext = context;
    }

    public void disable() {
        BluetoothAdapter.getDefaultAdapter().disable();
    }

    public void enable() {
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    public Context getContext() {
        return this.mContext;
    }

    public boolean isEnable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public void registerBondStatusListener(BondStatusListener listener) {
        synchronized (this) {
            // Returning here drops the new listener and keeps the earlier one.
            if (bondReceiver != null) {
                return;
            }
            this.bondReceiver = new BondStateReceiver();
            this.bondReceiver.listener = listener;
            // The receiver's own filter limits it to ACTION_BOND_STATE_CHANGED.
            this.mContext.registerReceiver(this.bondReceiver, this.bondReceiver.filter);
        }
    }

    public void registerStatusListener(LocalDeviceListener listener) {
        synchronized (this) {
            if (statusReceiver != null) {
                return;
            }
            this.statusReceiver = new AdapterStateReceiver();
            this.statusReceiver.listener = listener;
            this.mContext.registerReceiver(this.statusReceiver, this.statusReceiver.filter);
        }
    }

    public void unregisterBondStatusListener() {
        synchronized (this) {
            if (this.bondReceiver == null) {
                return;
            }
            // The null check above makes sure only a registered receiver is passed, since
            // unregisterReceiver throws IllegalArgumentException for an unknown one.
            this.mContext.unregisterReceiver(this.bondReceiver);
            // Clearing the field lets a later register call install a new receiver.
            this.bondReceiver = null;
        }
    }

    public void unregisterStatusListener() {
        synchronized (this) {
            if (this.statusReceiver == null) {
                return;
            }
            this.mContext.unregisterReceiver(this.statusReceiver);
            this.statusReceiver = null;
        }
    }
    /**
     * Static, so it holds no link to the outer instance; its filter is filled once in the
     * constructor.
     */
    public static class BondStateReceiver extends BroadcastReceiver {
        public final IntentFilter filter = new IntentFilter();
        public BondStatusListener listener;

        public BondStateReceiver() {
            this.filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
                // -1 marks a missing extra and differs from BOND_NONE, BOND_BONDING and
                // BOND_BONDED.
                final int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                final BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // With no listener set, the event is dropped.
                if (listener != null) {
                    // A broadcast without a device is reported with an empty address instead of
                    // null.
                    listener.onBondStatusChanged((device == null ? "" : device.getAddress()), bondState);
                }
            }
        }
    }
    public static class AdapterStateReceiver extends BroadcastReceiver {
        /**
         * Used when EXTRA_STATE is missing; 0 matches none of the adapter's STATE_ constants.
         */
        public static final int DEFAULT_STATE = 0;
        public final IntentFilter filter = new IntentFilter();
        public LocalDeviceListener listener;

        public AdapterStateReceiver() {
            this.filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        }

        @Override
        public void onReceive(final Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, DEFAULT_STATE);
                // Passes the receiver itself, so the task can reach its listener. One thread per
                // broadcast means rapid changes may be handled at the same time and in any order.
                new Thread(new AdapterStateTask(this, state)).start();
            }
        }
    }
}
