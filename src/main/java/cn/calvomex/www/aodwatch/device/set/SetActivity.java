package cn.calvomex.www.aodwatch.device.set;

import android.os.Bundle;

import app.callback2.OneButtonAlertDialog;
import app.devicesettings.SettingsFragment;
import app.screens.DeviceActivity;
import cn.calvomex.www.aodwatch.databinding.ActivitySetBinding;
import dispatch.CallbackDispatcher;

/**
 * Screen holding the watch settings fragment. When the watch disconnects a one-button notice
 * sends the user back to the main screen.
 */
public class SetActivity extends DeviceActivity<ActivitySetBinding> {
    public static final int INITIAL_MODE = 0;

    public final SettingsFragment settingsFragment = new SettingsFragment();

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and replacing would add a fresh one.
        if (savedInstanceState == null) {
            replaceFragment(vb.fl.getId(), settingsFragment).commit();
        }
    }

    @Override
    public void onDeviceDisconnected() {
        OneButtonAlertDialog dialog = new OneButtonAlertDialog(this);
        dialog.setCallback(new CallbackDispatcher(this));
        dialog.setCancelable(false);
        // The previous dialog goes first; the notice can't be cancelled, only answered.
        dismissDialog();
        this.dialog = dialog;
        dialog.show();
    }
}
