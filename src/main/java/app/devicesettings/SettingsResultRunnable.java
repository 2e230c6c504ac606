/*
 * Runs deferred work in one of two modes, fixed by the constructor used. The fragment constructor
 * (kind 0) handles one batch of device setting results. It takes the first known key present in
 * the map, unlocks the settings controls, and on failure shows a toast and rolls the switch back.
 * It then copies the final state into the settings model, sets the fragment's ignoreUpdate flag
 * and posts the model to App.instance.devSettings. The TaskHolder constructor (kind 1) only
 * forwards its payload and timestamp to the holder's TaskRunner.
 */
package app.devicesettings;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.test.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import logging.Logger2;
import runner.TaskRunner;

public final class SettingsResultRunnable implements Runnable {
    /**
     * The value is 0 when built for the settings fragment and 1 when built for a TaskHolder. run
     * casts owner and payload according to it.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    /**
     * For kind 0, this is the moment the observer scheduled the task, used only in the
     * elapsed-time log. For kind 1, it is passed to the runner unchanged.
     */
    public final long startTime;

    public SettingsResultRunnable(SettingsFragment fragment, long startTime, HashMap payload) {
        kind = 0;
        owner = fragment;
        this.startTime = startTime;
        this.payload = payload;
    }

    public SettingsResultRunnable(TaskRunner.TaskHolder owner, Object payload, long startTime) {
        kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SettingsFragment fragment = (SettingsFragment) owner;
                long startTime = this.startTime;
                HashMap<String, Boolean> results = (HashMap<String, Boolean>) payload;
                Objects.requireNonNull(fragment);
                // Logs the milliseconds between scheduling and running, which include the 500 ms
                // posting delay set by the observer.
                Logger2.debug("" + (System.currentTimeMillis() - startTime));

                // Keys are tried in a fixed order, and the first one found is removed and handled
                // before run returns. If the map holds several keys, the others stay in the same
                // map object that the observer received.
                Boolean sleepResult = results.remove("SLEEP_TIME_SETTING");
                if (sleepResult != null) {
                    // Sleep and screen-on-time results come from dialogs and restore controls
                    // differently from switch results: all toggles are re-enabled and the
                    // setting's button is shown again via showItem.
                    SettingsFragment.ToggleStateHelper.setTogglesEnabled(fragment.toggleHelper, true);
                    SettingsFragment.ItemStateHelper.showItem(fragment.itemHelper, fragment.vb.sleepSettingBtn);
                    if (sleepResult) {
                        // On success, the sleep time the session cached for this request replaces
                        // the model's sleep entry, and the label is redrawn from it. For example,
                        // 23:00 to 6:30 shows "23:00 ~ 06:30". On failure, the model and label
                        // keep their old values.
                        fragment.settings.sleep = fragment.session.removeCachedSleepTime();
                        fragment.vb.sleepSettingValue.setText(String.format(Locale.getDefault(),
                                "%02d:%02d ~ %02d:%02d", fragment.settings.sleep.startHour,
                                fragment.settings.sleep.startMinute, fragment.settings.sleep.endHour, fragment.settings.sleep.endMinute));
                    } else {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_sleep_time));
                    }
                    // Set before posting, so that SettingsObserver stores the next snapshot
                    // without redrawing and the views updated here are kept.
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean heartRateResult = results.remove("HEART_RATE_SETTING");
                // Switch results undo the lock applied by the click listener: items are
                // re-enabled, and the toggle helper restores the heart rate switch.
                if (heartRateResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.heartRateToggle);
                    // On failure, the switch's checked state is inverted back, so a switch that
                    // showed on after the tap returns to off. The model then copies whatever the
                    // switch shows, which means a success keeps the tapped state.
                    if (!heartRateResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_hreat));
                        fragment.vb.heartRateToggle.setChecked(!fragment.vb.heartRateToggle.checked);
                    }
                    // The section object is written to directly, so rtHeartRate must not be null
                    // when a heart rate result arrives. The same holds for each section written in
                    // the branches below.
                    fragment.settings.rtHeartRate.enabled = fragment.vb.heartRateToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean bloodOxygenResult = results.remove("BLOOD_OXYGEN_SETTING");
                if (bloodOxygenResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.bloodOxygenToggle);
                    if (!bloodOxygenResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_blood_oxygen));
                        fragment.vb.bloodOxygenToggle.setChecked(!fragment.vb.bloodOxygenToggle.checked);
                    }
                    fragment.settings.bloodOxygen.enabled = fragment.vb.bloodOxygenToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                // Temperature, long-sit and drink-water results follow the heart rate pattern,
                // each with its own failure message and model section.
                Boolean temperatureResult = results.remove("TEMPERATURE_SETTING");
                if (temperatureResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.temperatureToggle);
                    if (!temperatureResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_temperature));
                        fragment.vb.temperatureToggle.setChecked(!fragment.vb.temperatureToggle.checked);
                    }
                    fragment.settings.temperature.enabled = fragment.vb.temperatureToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean longSitResult = results.remove("LONG_SIT_SETTING");
                if (longSitResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.longSitToggle);
                    if (!longSitResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_long_sit));
                        fragment.vb.longSitToggle.setChecked(!fragment.vb.longSitToggle.checked);
                    }
                    fragment.settings.longSit.enabled = fragment.vb.longSitToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean drinkWaterResult = results.remove("DRINK_WATER_SETTING");
                if (drinkWaterResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.drinkToggle);
                    if (!drinkWaterResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_drink_remind));
                        fragment.vb.drinkToggle.setChecked(!fragment.vb.drinkToggle.checked);
                    }
                    fragment.settings.drinkWater.enabled = fragment.vb.drinkToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean telecomResult = results.remove("TELECOM_SETTING");
                if (telecomResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.telephoneToggle);
                    if (!telecomResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_call_remind));
                        fragment.vb.telephoneToggle.setChecked(!fragment.vb.telephoneToggle.checked);
                    }
                    // Call, SMS and WeChat results all write into the one shared pushSet object,
                    // which must not be null when they arrive.
                    fragment.settings.pushSet.telecom = fragment.vb.telephoneToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean smsResult = results.remove("SMS_SETTING");
                if (smsResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.smsToggle);
                    if (!smsResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_sms_remind));
                        fragment.vb.smsToggle.setChecked(!fragment.vb.smsToggle.checked);
                    }
                    fragment.settings.pushSet.sms = fragment.vb.smsToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean weChatResult = results.remove("WECHAT_SETTING");
                if (weChatResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.wechatToggle);
                    if (!weChatResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_wx_remind));
                        fragment.vb.wechatToggle.setChecked(!fragment.vb.wechatToggle.checked);
                    }
                    fragment.settings.pushSet.weChat = fragment.vb.wechatToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                // Screen-on-time results unlock controls the same way as sleep results, rather
                // than the way switch results do.
                Boolean screenOnTimeResult = results.remove("SCREEN_ON_TIME_SETTING");
                if (screenOnTimeResult != null) {
                    SettingsFragment.ToggleStateHelper.setTogglesEnabled(fragment.toggleHelper, true);
                    SettingsFragment.ItemStateHelper.showItem(fragment.itemHelper, fragment.vb.screenOnTimeSettingBtn);
                    if (screenOnTimeResult) {
                        // On success, the seconds value cached by the session becomes the model's
                        // screen-on time. On failure, the model keeps its old value and no label
                        // changes.
                        fragment.settings.baseSystemSettings.screenOnTime = fragment.session.removeScreenOnTimeSeconds();
                        int time = fragment.settings.baseSystemSettings.screenOnTime;
                        // Negative seconds are displayed as 10 seconds, while the model keeps the
                        // negative value.
                        if (time < 0) {
                            time = 10;
                        }
                        // Here 60 already counts as minutes. For example, 60 shows "1" and 150
                        // shows "2" in the minute format, while 45 shows "45" in the seconds
                        // format.
                        if (time >= 60) {
                            fragment.vb.screenOnTimeSetting.setText(String.format(Locale.getDefault(),
                                    fragment.getString(R.string.fmt_mintue), String.valueOf(time / 60)));
                        } else {
                            fragment.vb.screenOnTimeSetting.setText(String.format(Locale.getDefault(),
                                    fragment.getString(R.string.fmt_sec), String.valueOf(time)));
                        }
                    } else {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_light_time));
                    }
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean gestureResult = results.remove("GESTURE_SETTING");
                if (gestureResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.raiseHandLightToggle);
                    if (!gestureResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_rise));
                        fragment.vb.raiseHandLightToggle.setChecked(!fragment.vb.raiseHandLightToggle.checked);
                    }
                    // The gesture section is assigned without a null check, so it must exist
                    // whenever a gesture result arrives.
                    fragment.settings.gesture.enabled = fragment.vb.raiseHandLightToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                Boolean notDisturbResult = results.remove("NOT_DISTURB_SETTING");
                if (notDisturbResult != null) {
                    SettingsFragment.ItemStateHelper.setItemsEnabled(fragment.itemHelper, true);
                    SettingsFragment.ToggleStateHelper.restoreToggle(fragment.toggleHelper, fragment.vb.notDisturbToggle);
                    if (!notDisturbResult) {
                        fragment.showToast(fragment.getString(R.string.fail_2_set_not_disturb));
                        fragment.vb.notDisturbToggle.setChecked(!fragment.vb.notDisturbToggle.checked);
                    }
                    // The do-not-disturb branch is tried last. Its key is handled only when none
                    // of the earlier keys are in the map.
                    fragment.settings.notDisturbMode.enabled = fragment.vb.notDisturbToggle.checked;
                    fragment.ignoreUpdate = true;
                    App.instance.devSettings.postValue(fragment.settings);
                    return;
                }

                // Reached when the map is empty or holds only keys not listed above. Nothing is
                // unlocked and nothing is posted in that case.
                Logger2.warn("undefined");
                return;
            }
            default:
                // Kind 1 only relays: the payload and startTime are handed to the holder's runner
                // as the result and the pump time.
                TaskRunner.TaskHolder taskHolder = (TaskRunner.TaskHolder) owner;
                Object result = payload;
                long pumpTime = startTime;
                TaskRunner runner = taskHolder.runner;
                runner.deliver(result, pumpTime);
                return;
        }
    }
}
