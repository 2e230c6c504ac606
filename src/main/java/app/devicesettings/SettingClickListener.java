/*
 * Routes clicks on the device settings screen to one of five actions, chosen by the kind fixed at
 * construction: opening the sleep-time dialog, sending a monitor switch change to the fragment's
 * session, opening the screen-on-time dialog, opening the firmware update screen, or opening the
 * car brand screen. Everything it reads or changes lives on the shared SettingsFragment: the
 * settings model, the view binding, the toggle and item helpers, and the session. For switches, a
 * click only starts the change and locks the controls. The matching re-enable calls appear in
 * SettingsResultRunnable once a result is handled.
 */
package app.devicesettings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import cn.calvomex.www.aodwatch.device.update.RomCheckUpdateActivity;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.SwitchView;

import java.util.Map;

import app.callback2.ScreenTimeDialog;
import app.callback2.SleepTimeDialog;
import model.PointRecord;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the sleep dialog, 1 a switch toggle, 2 the
     * screen-on-time dialog and 3 the firmware update screen; any other value opens the car brand
     * screen.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // 设置睡眠时间
                SettingsFragment fragment = this.fragment;
                Context context = fragment.requireContext();
                PointRecord record = fragment.settings.sleep;
                // The callback kind tells the two dialogs' callbacks apart: kind 0 here for sleep
                // time, and kind 1 below for screen-on time.
                SettingCallback callback = new SettingCallback(fragment, 0);
                new SleepTimeDialog(context, record, callback)
                        .show(fragment.getChildFragmentManager(), "sleep monitor setting");
                return;
            case 1:
                SettingsFragment fragment_2 = this.fragment;
                // This branch only works when the listener is attached to a SwitchView, because
                // the cast fails on any other view. The requested state is the inverse of what the
                // switch shows now, so a switch that is checked asks for the feature to be turned
                // off.
                SwitchView view = (SwitchView) v;
                boolean enable = !view.checked;

                // Locks every switch registered in the toggle helper, so no second change can
                // start while this one is pending. Only the clicked switch is hidden and replaced
                // by its paired loading indicator.
                for (Map.Entry<SwitchView, LoadingView> entry : fragment_2.toggleHelper.loadingViews.entrySet()) {
                    SwitchView switchView = entry.getKey();
                    switchView.setEnabled(false);
                    switchView.setClickable(false);

                    if(switchView == view) {
                        switchView.setVisibility(View.INVISIBLE);
                        entry.getValue().setVisibility(View.VISIBLE);
                    }
                }

                // Items are disabled as well, so both kinds of control stay locked until the
                // result handler re-enables them.
                SettingsFragment.ItemStateHelper.setItemsEnabled(fragment_2.itemHelper, false);

                // Switches are matched by reference against the binding fields. A registered
                // switch that is missing from this chain is still locked above but sends no
                // request.
                if(view == fragment_2.vb.heartRateToggle) { // heart rate
                    fragment_2.session.updateRtHeartRateMonitorSetting(enable);
                }else if(view == fragment_2.vb.bloodOxygenToggle) { // blood oxygen
                    fragment_2.session.updateBloodOxygenMonitorSetting(enable);
                }else if(view == fragment_2.vb.temperatureToggle) { // 体温
                    fragment_2.session.updateTemperatureMonitorSetting(enable);
                }else if(view == fragment_2.vb.longSitToggle) { // 久坐
                    fragment_2.session.updateLongSitMonitorSetting(enable);
                }else if(view == fragment_2.vb.drinkToggle) { // 喝水
                    fragment_2.session.updateDrinkWaterMonitorSetting(enable);
                }else if(view == fragment_2.vb.telephoneToggle) { // 来电
                    fragment_2.session.updateTelecomMonitorSetting(enable);
                }else if(view == fragment_2.vb.smsToggle) { // 信息
                    fragment_2.session.updateSmsMonitorSetting(enable);
                }else if(view == fragment_2.vb.wechatToggle) { // 微信
                    fragment_2.session.updateWeChatMonitorSetting(enable);
                }else if(view == fragment_2.vb.raiseHandLightToggle) { // 抬手亮屏
                    fragment_2.session.updateGestureMonitorSetting(enable);
                }else if(view == fragment_2.vb.notDisturbToggle) { // 勿扰
                    fragment_2.session.updateNotDisturbMonitorSetting(enable);
                }
                return;
            case 2: // 设置屏幕亮屏时间
                SettingsFragment fragment_3 = this.fragment;
                Context context_3 = fragment_3.requireContext();
                int time = fragment_3.settings.baseSystemSettings.screenOnTime;
                SettingCallback callback_3 = new SettingCallback(fragment_3, 1);
                // A value of 60 seconds or more is handed to the dialog as whole minutes: 120
                // becomes 2, 90 becomes 1, and 45 stays 45.
                if(time >= 60) {
                    time /= 60;
                }
                new ScreenTimeDialog(context_3, time, callback_3)
                        .show(fragment_3.getChildFragmentManager(), "screen on time setting");
                return;
            case 3: // 前往ROM检查更新界面
                SettingsFragment fragment_4 = this.fragment;
                Context context_4 = fragment_4.requireContext();
                // The version passed on is the text currently on screen, which is whatever the
                // settings observer last wrote to that label.
                String version = fragment_4.vb.romVersionValue.getText().toString();
                RomCheckUpdateActivity.start(context_4, version, false);
                return;
            default:
                SettingsFragment fragment_5 = this.fragment;
                fragment_5.startActivity(new Intent(fragment_5.requireContext(), CarBrandActivity.class));
                return;
        }
    }
}
