package bluetooth;

import java.util.Arrays;
import java.util.Locale;

/** A six-byte Bluetooth device address, most significant byte first. */
public final class DeviceAddress {
    public final byte[] bytes;

    public DeviceAddress(byte[] bytes) {
        // The array is kept as given, not copied, so changing it afterwards changes this address.
        this.bytes = bytes;
    }

    /** The six bytes from offset on. */
    public static DeviceAddress fromBytes(byte[] bytes, int offset) {
        // Past the array's end, copyOfRange pads with zero bytes. An offset beyond the length
        // throws.
        return new DeviceAddress(Arrays.copyOfRange(bytes, offset, offset + 6));
    }

    /** As "AA:BB:CC:DD:EE:FF". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) sb.append(':');
            // Masking with 0xFF gives 0..255, so byte -1 prints as FF.
            sb.append(String.format(Locale.US, "%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeviceAddress && Arrays.equals(bytes, ((DeviceAddress) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
