package app.devicesettings;

import app.callback2.DialogFactory;
import model.PointRecord;

/**
 * Takes a value picked in a settings dialog and sends it to the watch: kind 0 the sleep window
 * (PointRecord), kind 1 the screen-on time in seconds. The row shows its progress and every
 * control is locked until SettingsResultRunnable applies the result.
 */
public final class SettingCallback implements DialogFactory.ValueCallback {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingCallback(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object value) {
        // Every switch and row is locked before sending, so no second change can start until the
        // result unlocks them.
        SettingsFragment.ToggleStateHelper.setTogglesEnabled(fragment.toggleHelper, false);
        SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, false);
        // Any kind other than 0 is taken as screen-on time; the value must then be an Integer or
        // the cast throws.
        if (kind == 0) {
            SettingsFragment.ItemStateHelper.showProgress(fragment.itemHelper, fragment.vb.sleepSettingBtn);
            fragment.session.updateSleepMonitorTimeSetting((PointRecord) value);
        } else {
            SettingsFragment.ItemStateHelper.showProgress(fragment.itemHelper, fragment.vb.screenOnTimeSettingBtn);
            fragment.session.updateScreenOnTimeSetting((Integer) value);
        }
    }
}
