package app.devicesettings;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import app.screens.TitleFragment;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.device.settings.YFWatchSettingsSender;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentSetBinding;
import cn.calvomex.www.aodwatch.weight.LoadingView;
import cn.calvomex.www.aodwatch.weight.SwitchView;

/**
 * The watch settings: sleep window, screen-on time, the monitor and push switches, the firmware
 * version (opens the ROM check) and the car-key entry. Values come from the watch view model's
 * settings; each change goes to the watch through {@link #session} and its result comes back as
 * a map of setting keys (SettingsObserver kind 0, SettingsResultRunnable).
 */
public class SettingsFragment extends TitleFragment<FragmentSetBinding> {
    /**
     * An empty settings object until the first values arrive.
     */
    public YFWatchSettings settings = new YFWatchSettings();
    public YFWatchSettingsSender session;
    /** Set after a local change is published, so the snapshot it triggers is skipped once. */
    public boolean ignoreUpdate = false;
    public final ToggleStateHelper toggleHelper = new ToggleStateHelper();
    public final ItemStateHelper itemHelper = new ItemStateHelper();

    @Override
    public void onAfterViewBinding(Bundle savedInstanceState) {
        super.onAfterViewBinding(savedInstanceState);
        // This map is also the list setTogglesEnabled walks and the click loop below reads, so a
        // switch left out is never locked, unlocked or given a listener.
        toggleHelper.loadingViews.put(vb.heartRateToggle, vb.heartRateProgress);
        toggleHelper.loadingViews.put(vb.bloodOxygenToggle, vb.bloodOxygenProgress);
        toggleHelper.loadingViews.put(vb.temperatureToggle, vb.temperatureProgress);
        toggleHelper.loadingViews.put(vb.longSitToggle, vb.longSitProgress);
        toggleHelper.loadingViews.put(vb.drinkToggle, vb.drinkProgress);
        toggleHelper.loadingViews.put(vb.telephoneToggle, vb.telephoneProgress);
        toggleHelper.loadingViews.put(vb.smsToggle, vb.smsProgress);
        toggleHelper.loadingViews.put(vb.wechatToggle, vb.wechatProgress);
        toggleHelper.loadingViews.put(vb.raiseHandLightToggle, vb.raiseHandLightProgress);
        toggleHelper.loadingViews.put(vb.notDisturbToggle, vb.notDisturbProgress);
        // Only rows put here are locked, unlocked or get a progress view; cardGenerateBtn is not
        // among them.
        itemHelper.progressViews.put(vb.sleepSettingBtn, vb.sleepSettingProgress);
        itemHelper.progressViews.put(vb.screenOnTimeSettingBtn, vb.screenOnTimeSettingProgress);
        itemHelper.progressViews.put(vb.romVersionCheckUpdateBtn, vb.romVersionProgress);

        vb.sleepSettingBtn.setOnClickListener(new SettingClickListener(this, 0));
        // Runs after the map is filled, since the listeners are set from its keys; all switches
        // share kind 1.
        for (SwitchView toggle : toggleHelper.loadingViews.keySet()) {
            toggle.setOnClickListener(new SettingClickListener(this, 1));
        }
        vb.screenOnTimeSettingBtn.setOnClickListener(new SettingClickListener(this, 2));
        vb.romVersionCheckUpdateBtn.setOnClickListener(new SettingClickListener(this, 3));
        vb.cardGenerateBtn.setOnClickListener(new SettingClickListener(this, 4));

        // Scoped to this fragment; onViewCreated observes session, so it must be assigned before
        // that runs.
        session = new ViewModelProvider(this).get(YFWatchSettingsSender.class);
        session.watchVM = App.watchVM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle, so observers stop with the view and are not doubled when
        // it is recreated.
        session.settingResult.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
        App.instance.devSettings.observe(getViewLifecycleOwner(), new SettingsObserver(this, 1));
    }

    public void showToast(String message) {
        showMessage(message);
    }

    /** The switches and the loading view shown in a switch's place while its change is sent. */
    public static final class ToggleStateHelper {
        public final Map<SwitchView, LoadingView> loadingViews = new LinkedHashMap<>();

        /** noData: the watch sent no value for it, so the switch stays disabled. */
        public static void updateToggle(ToggleStateHelper helper, boolean noData, SwitchView toggle) {
            // Shown again in case a pending send had replaced it with its loading view.
            toggle.setVisibility(View.VISIBLE);
            toggle.setEnabled(!noData);
            toggle.setClickable(!noData);
            // A switch not in the map has no loading view, and nothing is hidden.
            LoadingView loading = helper.loadingViews.get(toggle);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }

        /** Unlocks every switch and shows the given one again in place of its loading view. */
        public static void restoreToggle(ToggleStateHelper helper, SwitchView toggle) {
            // Re-enables every switch, including ones updateToggle disabled for missing data.
            setTogglesEnabled(helper, true);
            toggle.setVisibility(View.VISIBLE);
            LoadingView loading = helper.loadingViews.get(toggle);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
        }

        /**
         * Touches only switches registered in loadingViews.
         */
        public static void setTogglesEnabled(ToggleStateHelper helper, boolean enabled) {
            for (SwitchView toggle : helper.loadingViews.keySet()) {
                toggle.setEnabled(enabled);
                toggle.setClickable(enabled);
            }
        }
    }

    /** The clickable rows and the progress view shown over a row while its change is sent. */
    public static final class ItemStateHelper {
        public final Map<View, View> progressViews = new LinkedHashMap<>();

        /** noData: the watch sent no value for it, so the row stays disabled. */
        public static void updateItem(ItemStateHelper helper, boolean noData, View item) {
            item.setEnabled(!noData);
            item.setClickable(!noData);
            View progress = helper.progressViews.get(item);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }

        /** Hides the row's progress view and unlocks every row. */
        public static void showItem(ItemStateHelper helper, View item) {
            // Re-enables every registered row, whatever updateItem set before.
            setItemsEnabled(helper, true);
            View progress = helper.progressViews.get(item);
            if (progress != null) {
                progress.setVisibility(View.GONE);
            }
        }

        /** Shows the row's progress view while its change is sent. */
        public static void showProgress(ItemStateHelper helper, View item) {
            View progress = helper.progressViews.get(item);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Touches only rows registered in progressViews.
         */
        public static void setItemsEnabled(ItemStateHelper helper, boolean enabled) {
            for (View item : helper.progressViews.keySet()) {
                item.setEnabled(enabled);
                item.setClickable(enabled);
            }
        }
    }
}
