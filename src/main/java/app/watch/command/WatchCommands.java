/*
 * Builds settings packets for the watch and sends them through BluetoothHelper2. Every send method
 * packs its fields into a byte array and hands it to sendPacket. sendPacket wraps the array with
 * BaseCommand.resultRequest, using the fixed first byte 0x22 and the given command byte, and
 * passes the result to sendData. The singleton holds no fields of its own, so callers on any
 * thread share it.
 */
package app.watch.command;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import af.MsgSendCallback;
import command.BaseCommand;
import app.common.AppUtils;
import device.DeviceInfo;
import model.AlarmItem;
import model.FeatureFlags;
import model.HeartRateSettings;
import app.watch.dispatch.BluetoothHelper2;

/**
 * 手环内部数据
 */
public class WatchCommands extends BaseCommand {

    public static WatchCommands instance;

    public WatchCommands() {
    }

    /**
     * The whole check runs under the class lock, so simultaneous first calls still yield one
     * instance.
     */
    public static WatchCommands getInstance() {
        synchronized (WatchCommands.class) {
            if (instance == null) {
                instance = new WatchCommands();
            }
            return instance;
        }
    }

    public final void sendPacket(DeviceInfo device, byte cmd, byte[] data, MsgSendCallback callback) {
        BluetoothHelper2.getInstance().sendData(device, BaseCommand.resultRequest((byte) 0x22, cmd, data, callback));
    }

    /** The name some callers use for {@link #sendPacket}. */
    public final void sendCommand(DeviceInfo device, byte cmd, byte[] data, MsgSendCallback callback) {
        sendPacket(device, cmd, data, callback);
    }

    /**
     * Sends six bytes under command 0x16: hour, minute, repeat, packed flags, snooze, and an
     * enabled byte of 2 for on or 1 for off. Each int is cut to its low 8 bits, so an hour of 300
     * goes out as 44.
     */
    public void sendAlarm(DeviceInfo device, AlarmItem item, MsgSendCallback callback) {
        // The alarm entry as the all-settings reply lists it, without the name of the 0x48 command.
        byte[] bytes = new byte[]{
                (byte) (item.hour & 0xff),
                (byte) (item.minute & 0xff),
                (byte) (item.repeat & 0xff),
                AppUtils.packFlags(item.flags),
                (byte) (item.snooze & 0xff),
                (byte) (item.enabled ? 0x02 : 0x01)
        };
        sendPacket(device, (byte) 0x16, bytes, callback);
    }

    public void sendNamedAlarm(DeviceInfo device, AlarmItem item, MsgSendCallback callback) {
        final int MaxBytes = 40;
        // The array is always 47 bytes: six fields, one length byte and a 40-byte label area.
        // Unused label bytes stay zero.
        byte[] data = new byte[7 + MaxBytes];
        data[0] = (byte) (item.hour & 0xff);
        data[1] = (byte) (item.minute & 0xff);
        data[2] = (byte) (item.repeat & 0xff);
        data[3] = AppUtils.packFlags(item.flags);
        data[4] = (byte) (item.snooze & 0xff);
        data[5] = (byte) (item.enabled ? 0x02 : 0x01);
        byte[] labelBytes = BytesHelper.toUtf16LeBytes(item.name);
        // The length byte holds the number of label bytes actually copied. A 10-byte label gives
        // data[6] = 10 and fills data[7..16], while any label over 40 bytes is cut to 40.
        data[6] = (byte) Math.min(labelBytes.length, MaxBytes);
        System.arraycopy(labelBytes, 0, data, 7, Math.min(labelBytes.length, MaxBytes));
        sendPacket(device, (byte) 0x48, data, callback);
    }

    public void sendFlags(DeviceInfo device, FeatureFlags settings, MsgSendCallback callback) {
        byte cmd = (byte) 0x42;
        // Both bytes start at 0x7f with seven low bits set. Each disabled option ANDs away one
        // bit; bit 5 of the first byte is never cleared.
        byte[] bytes = new byte[]{
                (byte) 0x7f, (byte) 0x7f
        };
        bytes[0] &= (settings.telecom ? 0x7f : 0x7e);
        bytes[0] &= (settings.sms ? 0x7f : 0x7d);
        bytes[0] &= (settings.weChat ? 0x7f : 0x7b);
        bytes[0] &= (settings.otherAppPush ? 0x7f : 0x77);
        bytes[0] &= (settings.extraAppPush ? 0x7f : 0x6f);
        // For example, with sms and customPush off, the first byte becomes 0x7f & 0x7d & 0x3f =
        // 0x3d.
        bytes[0] &= (settings.customPush ? 0x7f : 0x3f);
        // The second byte clears only bit 1, when moreAppPush is off.
        bytes[1] &= (settings.moreAppPush ? 0x7f : 0x7d);
        sendPacket(device, cmd, bytes, callback);
    }

    public void sendHeartRate(DeviceInfo device, HeartRateSettings settings, MsgSendCallback callback) {
        byte[] bytes = new byte[4];
        // Four bytes: the low byte of mode, 2 for 24-hour or 1 otherwise, and then the two bytes
        // shortToBytesLE returns for screenOnTime.
        bytes[0] = (byte) (settings.mode & 0xff);
        bytes[1] = (byte) (settings.use24Hour ? 0x02 : 0x01);
        byte[] shortBytes = BytesHelper.shortToBytesLE(settings.screenOnTime);
        System.arraycopy(shortBytes, 0, bytes, 2, 2);
        sendPacket(device, (byte) 0x10, bytes, callback);
    }
}
