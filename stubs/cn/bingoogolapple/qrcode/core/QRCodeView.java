/*
 * Stand-in for the QR-scanner view library (BGAQRCode) that the watch-connect screen uses: it is not served
 * by any registry here. Only the members the app calls. The camera is a device: frames come from
 * android.hardware.Camera's preview callback (fed by Robolectric's camera shadow in tests) and are decoded
 * for real with ZXing, using the library's own decode hints that the first commit holds (barcode.hints).
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    /** What the scanning screen is told. */
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        /**
         * Never called in this stub, unlike the library.
         */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    protected Camera camera;
    protected boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
            camera.startPreview();
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void startSpot() {
        spotting = true;
        if (camera != null) camera.setPreviewCallback(this);
    }

    /**
     * Shows no scan box here, unlike the library's, which draws one.
     */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopCamera() {
        spotting = false;
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!spotting || data == null || cam == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = processData(data, size.width, size.height);
        if (text != null && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(text);
        }
    }

    /** The code's text in one preview frame (NV21), or null. */
    protected abstract String processData(byte[] data, int width, int height);
}
