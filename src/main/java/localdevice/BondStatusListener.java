package localdevice;

/** Told when the bond state of a Bluetooth device changes (a {@code BluetoothDevice.BOND_*} value). */
public interface BondStatusListener {
    /**
     * The device is given by its address; state holds the new bond value.
     */
    void onBondStatusChanged(String address, int state);
}
