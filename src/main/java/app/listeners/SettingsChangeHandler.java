/*
 * On each non-null watch settings value, passes the settings to updateAllPusherState. When the
 * update view model exists, it also rebinds that model to the current device and user and queries
 * the newest ROM version. A null value does nothing.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.www.aodwatch.App;

/**
 * 设置变化时更新推送状态，并查询最新固件版本
 */
public final class SettingsChangeHandler implements Observer {

    /**
     * Stateless, so one shared instance can serve every registration.
     */
    public static final SettingsChangeHandler INSTANCE = new SettingsChangeHandler();

    @Override
    public final void onChanged(Object result) {
        YFWatchSettings settings = (YFWatchSettings) result;
        App app = App.instance;
        if (settings != null) {
            App.pusherManager.updateAllPusherState(settings);
            if (App.updateManagerVM != null) {
                App.updateManagerVM.setDevice(App.watchVM.getCurtDev());
                App.updateManagerVM.setUserToken(App.userInfo.userToken);
                App.updateManagerVM.setUserId(App.userInfo.userId);
                App.updateManagerVM.queryNewestRomVersionInfo();
            }
        }
    }
}
