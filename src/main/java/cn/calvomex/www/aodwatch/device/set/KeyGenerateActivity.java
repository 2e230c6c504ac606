package cn.calvomex.www.aodwatch.device.set;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Locale;

import app.callback2.ActionSheetDialog;
import app.callback2.LoadingDialog;
import app.callback2.OneButtonAlertDialog;
import app.devicesettings.DialogCreateCallback;
import app.devicesettings.KeyGenerateClickListener;
import app.devicesettings.KeyGenerateObserver;
import app.listeners.ResultDispatcher;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.databinding.ActivityKeyGenerateBinding;
import cn.calvomex.www.aodwatch.databinding.DialogGenerateBinding;
import cn.calvomex.www.aodwatch.databinding.DialogProgressBinding;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.fieldstrength.FieldStrengthOptionResult;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;
import device.DeviceInfo;

/**
 * Generates a car key for the remote picked in CarModuleActivity (CarKeySDK.remote): shows the
 * remote's details and picture, connects the key-generator box and runs the generation with a
 * progress dialog; after a generated key the car's field strength is checked. Leaving while a
 * key is generated asks first.
 */
public class KeyGenerateActivity extends DeviceActivity<ActivityKeyGenerateBinding> {
    public static final int INITIAL_MODE = 0;
    public static int loadMarker = 0;
    /** Signal strength written to the box for the car check. */
    public static final int FIELD_STRENGTH_VALUE = 0;

    public PkeRemoteWrapper remoteWrapper;
    /** The key-generator box. */
    public BluetoothDevice device;
    public ProgressDialog progressDialog;
    public Dialog currentDialog;
    /**
     * False from showProgress on; it gates the generate button and leaving by back.
     */
    public boolean canGenerate = true;

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        vb.icBack.setOnClickListener(new KeyGenerateClickListener(this, 0));
        // Taps are also dropped here while generating, not only by disabling the button.
        vb.generate.setOnClickListener(v -> {
            if (canGenerate) new KeyGenerateClickListener(this, 1).onClick(v);
        });
        CarKeySDK.remote.observe(this, new KeyGenerateObserver(this, 0));
        CarKeySDK.carKeyGenerateState.observe(this, new KeyGenerateObserver(this, 1));
        // An already connected box is used directly; otherwise the scan supplies one.
        DeviceInfo connected = BluetoothHelper.getConnectedDev();
        if (connected != null) {
            device = connected.bluetoothDevice;
        } else {
            BluetoothHelper.bluetoothScanned.observe(this, scanned -> {
                // Only the first scanned box is kept, then the scan stops; null results are
                // ignored.
                if (scanned != null && device == null) {
                    device = scanned.bluetoothDevice;
                    BluetoothHelper.stopScan();
                }
            });
            BluetoothHelper.startScan();
        }
    }

    @Override
    public boolean onHideActionBar() {
        return true;
    }

    /** Locks the button and shows the generation progress. */
    public void showProgress() {
        canGenerate = false;
        vb.generate.setSelected(true);
        vb.generate.setEnabled(false);
        vb.generate.setText(R.string.generating);
        // Made once and reused; not cancelable, so back or an outside tap cannot hide it during
        // generation.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        // After show(), since setProgress does nothing while the dialog's binding is null; resets
        // a reused dialog to 0.
        progressDialog.setProgress(0);
    }

    /** A key was generated (then the car is checked) or generation failed. */
    public void onGenerateResult(boolean success) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared so the finished state isn't delivered again to a new observer, LiveData
        // replaying its current value.
        CarKeySDK.carKeyGenerateState.setValue(null);
        if (success) {
            startFieldStrengthCheck();
        } else {
            OneButtonAlertDialog dialog = new OneButtonAlertDialog(this);
            dialog.setCallback(new DialogCreateCallback(this, 1));
            // Back and outside taps don't close the failure notice.
            dialog.setCancelable(false);
            showCurrent(dialog);
        }
    }

    /** Checks the car's field strength once the box is connected. */
    public void startFieldStrengthCheck() {
        // Dropping old observers and clearing the old result first keeps a repeated check from
        // running twice or reading the last result.
        CarKeySDK.fieldStrengthOptionResult.removeObservers(this);
        CarKeySDK.fieldStrengthOptionResult.setValue(null);
        CarKeySDK.fieldStrengthOptionResult.observe(this, new KeyGenerateObserver(this, 2));
        FieldStrengthOptionResult option = new FieldStrengthOptionResult(2);
        option.value = FIELD_STRENGTH_VALUE;
        // The check is driven from connectState; LiveData hands the current state at once, so an
        // already connected box starts it immediately.
        BluetoothHelper.connectState.removeObservers(this);
        BluetoothHelper.connectState.observe(this, new ResultDispatcher(this, option));
    }

    /** The car check has started: a progress notice stays until its result. */
    public void onFieldStrengthStart() {
        // Stop listening once started, so a later connection change doesn't start the check again.
        BluetoothHelper.connectState.removeObservers(this);
        ActionSheetDialog<DialogProgressBinding> dialog = new ActionSheetDialog<>(this);
        dialog.setVbClass(DialogProgressBinding.class);
        dialog.setCallback((d, binding) -> {
            binding.progressBar.setIndeterminate(true);
            binding.progressView.setText(R.string.car_type_check);
        });
        dialog.setCancelable(false);
        showCurrent(dialog);
    }

    private void showCurrent(Dialog dialog) {
        // Only one dialog at a time: cancel() fires the old dialog's cancel listener, then
        // dismisses it.
        if (currentDialog != null) {
            currentDialog.cancel();
        }
        currentDialog = dialog;
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Leaving is free until generation starts; after that it asks first.
        if (canGenerate) {
            super.onBackPressed();
            return;
        }
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.setCallback(new DialogCreateCallback(this, 0));
        showCurrent(dialog);
    }

    /** Sure on the leave-while-generating question: stops and leaves. */
    public static void onExitClick(KeyGenerateActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        // Generation is stopped before the screen closes.
        CarKeySDK.stopGenerate();
        activity.finish();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so no dialog window outlives the activity.
        if (currentDialog != null) currentDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /** Generation progress, 0 to 100. */
    public static final class ProgressDialog extends ActionSheetDialog<DialogGenerateBinding> {
        public ProgressDialog(@NonNull android.content.Context context) {
            super(context);
        }

        public void setProgress(int progress) {
            if (vb == null) return;
            vb.progressBar.setProgress(progress);
            // e.g. 42 shows "42%".
            vb.progressView.setText(String.format(Locale.getDefault(), "%d%%", progress));
        }
    }
}
