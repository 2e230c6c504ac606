/*
 * Describes one device a Bluetooth scan should report, matched by name, MAC address or both; a
 * null field matches anything. It is Parcelable: writeToParcel writes name then mac, and the
 * Parcel constructor reads them back in that order.
 */
package app.bluetooth.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanTarget implements Parcelable {

    /**
     * 目标设备的蓝牙名字
     */
    public String name = null;
    /**
     * 目标设备的蓝牙MAC地址
     */
    public String mac = null;

    public ScanTarget() {
    }

    @Override
    public String toString() {
        return "TBScanTarget{" +
                "name='" + name + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.mac);
    }

    /**
     * Reads must follow the write order exactly; swapping them would swap name and mac.
     */
    public ScanTarget(Parcel in) {
        this.name = in.readString();
        this.mac = in.readString();
    }

    public static final Creator<ScanTarget> CREATOR = new Creator<ScanTarget>() {
        @Override
        public ScanTarget createFromParcel(Parcel source) {
            return new ScanTarget(source);
        }

        @Override
        public ScanTarget[] newArray(int size) {
            return new ScanTarget[size];
        }
    };
}
