/*
 * Reacts to two LiveData streams for the device settings screen, chosen by kind. Kind 0 receives a
 * map of setting keys to success flags and hands it, 500 ms later, to a SettingsResultRunnable on
 * the fragment's UI handler. Any other kind receives a full YFWatchSettings snapshot, stores it on
 * the fragment and redraws each section. A section missing from the snapshot has its control
 * passed to the helper with true; a present section is passed with false and its value is written
 * to the view. The fragment's ignoreUpdate flag, which SettingsResultRunnable sets before posting
 * settings, makes the next non-null snapshot be stored without a redraw.
 */
package app.devicesettings;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.www.aodwatch.test.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import logging.Logger2;

public final class SettingsObserver implements Observer {
    /**
     * A value of 0 selects the result-map branch; every other value selects the settings-snapshot
     * branch.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsObserver(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object x) {
        switch (kind) {
            case 0: {
                SettingsFragment fragment = this.fragment;
                // This is an unchecked cast, so the observed value must be either null or a
                // HashMap of setting keys to Boolean results.
                HashMap<String, Boolean> results = (HashMap<String, Boolean>) x;
                Objects.requireNonNull(fragment);
                Logger2.debug("" + results);
                // A null map is only logged, and nothing is scheduled for it.
                if (results != null) {
                    // The timestamp travels with the runnable so that it can log how long the
                    // posted task really waited, which is normally at least the 500 ms delay.
                    long startTime = System.currentTimeMillis();
                    Runnable mainRunnable = new SettingsResultRunnable(fragment, startTime, results);
                    // Handling is posted 500 ms later on the fragment's UI handler instead of
                    // running inline. The runnable then removes entries from this same map object.
                    fragment.tUIHandler.postDelayed(mainRunnable, 500);
                }
                return;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                YFWatchSettings settings = (YFWatchSettings) x;
                // This value is never reassigned. Every present section below is therefore passed
                // to its helper with false, and every absent section with true.
                boolean result = false;
                Objects.requireNonNull(fragment);
                Logger2.debug("called: " + (settings == null));
                if (settings != null) {
                    // The model is replaced before the ignoreUpdate check. Even when the redraw is
                    // skipped, fragment.settings stays current for later clicks and dialogs.
                    fragment.settings = settings;
                    // This flag is one-shot. SettingsResultRunnable sets it just before posting
                    // settings it edited itself, so the first snapshot after that is stored
                    // without a redraw. Clearing it here means the following snapshot redraws as
                    // usual.
                    if (fragment.ignoreUpdate) {
                        fragment.ignoreUpdate = false;
                    } else {
                        // Each section is checked on its own. A partial snapshot redraws the
                        // sections that are present, and passes the control of each missing
                        // section to its helper with true.
                        if (settings.sleep == null) {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, true,
                                    fragment.vb.sleepSettingBtn);
                        } else {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, result,
                                    fragment.vb.sleepSettingBtn);
                            // Prints the sleep window as zero-padded hours and minutes. For
                            // example, a start of 22:30 and an end of 7:05 give "22:30 ~ 07:05".
                            fragment.vb.sleepSettingValue.setText(String.format(Locale.getDefault(), "%02d:%02d ~ %02d:%02d",
                                    fragment.settings.sleep.startHour, fragment.settings.sleep.startMinute, fragment.settings.sleep.endHour, fragment.settings.sleep.endMinute));
                        }
                        if (settings.rtHeartRate == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.heartRateToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.heartRateToggle);
                            fragment.vb.heartRateToggle.setChecked(settings.rtHeartRate.enabled);
                        }
                        if (settings.bloodOxygen == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.bloodOxygenToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.bloodOxygenToggle);
                            fragment.vb.bloodOxygenToggle.setChecked(settings.bloodOxygen.enabled);
                        }
                        if (settings.temperature == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.temperatureToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.temperatureToggle);
                            fragment.vb.temperatureToggle.setChecked(settings.temperature.enabled);
                        }
                        if (settings.longSit == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.longSitToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.longSitToggle);
                            fragment.vb.longSitToggle.setChecked(settings.longSit.enabled);
                        }
                        if (settings.drinkWater == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.drinkToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.drinkToggle);
                            fragment.vb.drinkToggle.setChecked(settings.drinkWater.enabled);
                        }
                        // A single push section drives three switches: call, SMS and WeChat each
                        // take their own flag from it.
                        if (settings.pushSet == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.telephoneToggle);
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.smsToggle);
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.wechatToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.telephoneToggle);
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.smsToggle);
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.wechatToggle);
                            if (fragment.settings.pushSet != null) {
                                fragment.vb.telephoneToggle.setChecked(fragment.settings.pushSet.telecom);
                                fragment.vb.smsToggle.setChecked(fragment.settings.pushSet.sms);
                                fragment.vb.wechatToggle.setChecked(fragment.settings.pushSet.weChat);
                            } else {
                                fragment.vb.telephoneToggle.setChecked(false);
                                fragment.vb.smsToggle.setChecked(false);
                                fragment.vb.wechatToggle.setChecked(false);
                            }
                        }
                        if (settings.baseSystemSettings == null) {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, true,
                                    fragment.vb.screenOnTimeSettingBtn);
                        } else {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, result,
                                    fragment.vb.screenOnTimeSettingBtn);
                            // A negative stored time is shown as 10 seconds. Only the displayed
                            // value changes; the model keeps the negative number.
                            int time = fragment.settings.baseSystemSettings.screenOnTime;
                            if (time < 0) {
                                time = 10;
                            }
                            // Only values strictly above 60 seconds are shown in whole minutes,
                            // using integer division. For example, 150 gives "2" in the minute
                            // format, while exactly 60 falls to the seconds format and shows "60".
                            if (time > 60) {
                                fragment.vb.screenOnTimeSetting.setText(String.format(Locale.getDefault(),
                                        fragment.getString(R.string.fmt_mintue), String.valueOf(time / 60)));
                            } else {
                                fragment.vb.screenOnTimeSetting.setText(String.format(Locale.getDefault(),
                                        fragment.getString(R.string.fmt_sec), String.valueOf(time)));
                            }
                        }
                        if (settings.gesture == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.raiseHandLightToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.raiseHandLightToggle);
                            fragment.vb.raiseHandLightToggle.setChecked(settings.gesture.enabled);
                        }
                        if (settings.notDisturbMode == null) {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, true,
                                    fragment.vb.notDisturbToggle);
                        } else {
                            SettingsFragment.ToggleStateHelper.updateToggle(fragment.toggleHelper, result,
                                    fragment.vb.notDisturbToggle);
                            fragment.vb.notDisturbToggle.setChecked(settings.notDisturbMode.enabled);
                        }
                        // The version label filled in here is the text the click listener later
                        // reads and passes to the firmware update screen.
                        if (settings.fwVersion == null) {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, true,
                                    fragment.vb.romVersionCheckUpdateBtn);
                        } else {
                            SettingsFragment.ItemStateHelper.updateItem(fragment.itemHelper, result,
                                    fragment.vb.romVersionCheckUpdateBtn);
                            // The version is printed whole through "%s" as getFullVersion returns
                            // it.
                            fragment.vb.romVersionValue.setText(String.format(Locale.getDefault(), "%s",
                                    settings.fwVersion.getFullVersion()));
                        }
                    }
                }
                return;
            }
        }
    }
}
