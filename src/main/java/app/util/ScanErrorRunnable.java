package app.util;

import cn.calvomex.www.aodwatch.device.connect.ScanQrCodeActivity;

/**
 * After a read QR code was declined (kind 0), forgets it and lets the camera look for the next.
 */
public final class ScanErrorRunnable implements Runnable {
    public final ScanQrCodeActivity activity;
    public final int kind;

    public ScanErrorRunnable(ScanQrCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The result is cleared before spotting again, so the next code read is not taken for the
        // declined one.
        ScanQrCodeActivity.scannedResult = null;
        activity.startSpot();
    }
}
