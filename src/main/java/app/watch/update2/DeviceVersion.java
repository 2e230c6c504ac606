/*
 * Holds a device's version reply: three type fields plus a four-byte version. The version string
 * prints each byte unsigned, while rawBytes keeps the sign-extended values. For example, byte 0xC8
 * shows as 200 in version but is stored as -56 in rawBytes.
 */
package app.watch.update2;

import java.util.Locale;

public class DeviceVersion {
    
    public int type;
    public int clipType;
    public int watchType;
    public final int[] rawBytes = new int[4];
    public String version;
    
    public DeviceVersion(int type, int clipType, int watchType, byte[] versionBytes) {
        this.type = type;
        this.clipType = clipType;
        this.watchType = watchType;
        // versionBytes needs at least four entries for this format call, and the loop below stores
        // into a four-slot array, so exactly four fit both.
        this.version = String.format(Locale.getDefault(), "%d.%d.%d.%d",
                0xFF&versionBytes[0], 0xFF&versionBytes[1],
                0xFF&versionBytes[2], 0xFF&versionBytes[3]);
        for (int i = 0; i < versionBytes.length; i++) {
            rawBytes[i] = versionBytes[i];
        }
    }

    @Override
    public String toString() {
        return "{" +
                "type=" + type +
                ", clipType=" + clipType +
                ", watchType=" + watchType +
                ", version='" + version +
                '}';
    }
}
