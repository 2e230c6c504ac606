package cn.calvomex.www.aodwatch.device.connect;

import android.os.Bundle;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback2.LoadingDialog;
import app.dispatch.CallbackDispatcher;
import app.screens.DeviceActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityScanQrCodeBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Reads a watch's QR code (its name and Bluetooth address) with the camera, asks whether to
 * connect it and, on sure, connects it and returns. A code without an address is reported and
 * the scan goes on.
 */
public class ScanQrCodeActivity extends DeviceActivity<ActivityScanQrCodeBinding> implements QRCodeView.Delegate {
    /** The last code read: name, address. */
    public static String[] scannedResult;

    /**
     * Six hex pairs joined by colons or hyphens, which may be mixed, e.g. "aa-bb:cc-dd-ee-ff". Not
     * anchored, so it is found anywhere in the text.
     */
    public static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.zXingView.setDelegate(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        startSpot();
    }

    @Override
    public void onStop() {
        // The camera is stopped here and started again in onStart.
        vb.zXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        vb.zXingView.onDestroy();
        super.onDestroy();
    }

    public void startSpot() {
        vb.zXingView.startCamera();
        vb.zXingView.startSpotAndShowRect();
    }

    /** Splits a code into {name, address}; null when it holds no Bluetooth address. */
    public static String[] parse(String text) {
        if (text == null) return null;
        Matcher m = MAC.matcher(text);
        // Only the first address in the text is used.
        if (!m.find()) return null;
        // For example, "aa-bb-cc-dd-ee-ff" becomes "AA:BB:CC:DD:EE:FF"; Locale.ROOT keeps the case
        // mapping independent of the device locale.
        String mac = m.group().replace('-', ':').toUpperCase(Locale.ROOT);
        // The name is the text around the address, with runs of spaces, commas, semicolons and
        // bars turned into one space. "Watch,AA:BB:CC:DD:EE:FF" gives "Watch", and a code holding
        // only the address gives "".
        String name = (text.substring(0, m.start()) + " " + text.substring(m.end()))
                .replaceAll("[\\s,;|]+", " ").trim();
        return new String[]{name, mac};
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        String[] parsed = parse(result);
        if (parsed == null) {
            showMessage(R.string.qr_code_invalid);
            // After a bad code, spotting resumes with the camera still open.
            vb.zXingView.startSpot();
            return;
        }
        scannedResult = parsed;
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCallback(new CallbackDispatcher(this, parsed));
        // Back and outside touches do not close it, so it must be answered with its buttons.
        dialog.setCancelable(false);
        dismissDialog();
        this.dialog = dialog;
        dialog.show();
    }

    /** Connects the watch read from the code and closes the scan. */
    public void connect(String name, String mac) {
        App.deviceViewModel.connectBLE(mac, name);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showMessage(R.string.open_camera_fail);
    }
}
