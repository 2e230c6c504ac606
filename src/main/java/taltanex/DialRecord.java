/*
 * Holds one dial entry decoded from a six-byte device record.
 */
package taltanex;

/** 设备内置的表盘信息 */
public class DialRecord {
    public byte status;
    public long timestamp;
    public byte index;
    public boolean valid;
}
