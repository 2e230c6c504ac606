/*
 * Cuts the byte array into successive chunks of at most BLE_BUF_SIZE bytes, with sendCount
 * recording how far it has read; each getNextBytes call returns the next chunk until null.
 */
package cn.calvomex.www.carkeygenerator.bluetooth;

public class SendDataWrapper {
    public static final int BLE_BUF_SIZE = 240;
    public byte[] bytes = null;
    public int sendCount = 0;

    public byte[] getNextBytes() {
        if (bytes == null || sendCount >= bytes.length) {
            return null;
        }
        // For example, 500 bytes yield chunks of 240, 240, then 20.
        int sendCountOfThePackage = Math.min(BLE_BUF_SIZE, bytes.length - sendCount);
        byte[] nextBytes = new byte[sendCountOfThePackage];
        System.arraycopy(bytes, sendCount, nextBytes, 0, sendCountOfThePackage);
        sendCount += sendCountOfThePackage;
        return nextBytes;
    }
}
