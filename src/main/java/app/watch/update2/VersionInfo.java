/*
 * Wraps the six-byte version reply from a device. Bytes 0–3 are the base version, printed in
 * reverse order with byte 3 first. Bytes 4–5 are a little-endian build number. The full version
 * adds the build, padded to three digits, only when the build is non-zero. Equality and hashing
 * use the content of all six bytes.
 */
package app.watch.update2;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import java.util.Arrays;

public class VersionInfo {

    public final byte[] bytes = new byte[6];
    
    public VersionInfo() {}
    
    public static VersionInfo fromBytes(byte[] bytes, int start) {
        
        // Exactly six bytes must remain after start; a longer or shorter array, or null, yields
        // null.
        if (bytes == null || bytes.length - start !=  6) return null;
        
        VersionInfo info = new VersionInfo();
        System.arraycopy(bytes, start, info.bytes, 0, 6);
        return info;
    }
    
    public String getFullVersion() {
        if (BytesHelper.readShortLE(bytes, 4) == 0)
            return getBaseVersion();
        StringBuilder sb = new StringBuilder()
                .append(getBaseVersion()).append(".");
        int build = BytesHelper.readShortLE(bytes, 4);
        // Pads the build to three digits: 7 becomes "007", 42 becomes "042", 123 stays "123".
        sb.append(build < 10 ? "00" + build :
                (build < 100 ? "0" + build : build));
        return sb.toString();
    }
    
    public String getBaseVersion() {
        // The bytes are not masked, so values of 0x80 and above print as negative numbers.
        return bytes[3]+"." + bytes[2] + "." + bytes[1] + "." + bytes[0];
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VersionInfo.class != o.getClass()) {
            return false;
        }
        VersionInfo that = (VersionInfo) o;
        return Arrays.equals(bytes, that.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return getFullVersion();
    }
    
}
