package bluetooth;

/** A device as a scan or version answer reports it: its address bytes in the order the device sends them. */
public class RawDevice {
    /**
     * One int per address byte, kept in the order the device sent them.
     */
    public int[] addressBytes;
}
