/*
 * Shows the newest firmware available for the connected watch and lets the user download and
 * install it. onCreate reads the ROM version and the must-update flag from the launching intent,
 * shows the progress view, and observes the shared update manager's newestVersionInfo. It then
 * gives the manager the current device, user token and user id, and asks it for the newest
 * version. A valid response is stored in versionResponse and drawn by showNewestVersion. The
 * download button passes that same response to downloadAndInstall, and onDestroy detaches this
 * screen's observers and clears the shared value.
 */
package cn.calvomex.www.aodwatch.device.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.screens.DeviceActivity;
import cn.calvomex.watchmvm.device.update.FotaVersionResponse;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.ActivityRomCheckUpdateBinding;
import cn.calvomex.www.aodwatch.test.R;
import device.DeviceInfo;
import image.ImageLoader;
import jaltalor.callback.JaltaLorObserver;

import java.util.Locale;

public class RomCheckUpdateActivity extends DeviceActivity<ActivityRomCheckUpdateBinding> {
    public String romVersion = "";
    public boolean updateMust = false;
    public static final int DEFAULT_VALUE = 0;
    public boolean romChecked = false;
    public FotaVersionResponse versionResponse;

    /**
     * The extra keys written here must match the ones onCreate reads, or the screen finishes at
     * once because the version is empty.
     */
    public static void start(Context context, String romVer, boolean updateMust) {
        Intent intent = new Intent(context, RomCheckUpdateActivity.class);
        intent.putExtra("ROM_VERSION", romVer);
        intent.putExtra("UPDATE_MUST", updateMust);
        context.startActivity(intent);
    }

    @Override
    public void onDeviceDisconnected() {
        showLocationDialog();
    }

    @Override
    public void setActionBarTitle(String text, int resId) {
        // The resId passed in is ignored, so the action bar always uses action_bar_bk_main.
        super.setActionBarTitle(text, R.drawable.action_bar_bk_main);
    }
    public final void hideStatusViews() {
        vb.checkUpdateProgressView.setVisibility(View.GONE);
        vb.curtIsNewestVersionView.setVisibility(View.GONE);
        vb.newestVersionInfoView.setVisibility(View.GONE);
    }

    /**
     * This needs versionResponse to be non-null, which the observer ensures by setting it before
     * the call. When data is null, the info panel and version view become visible but keep their
     * old content.
     */
    public final void showNewestVersion() {
        vb.checkUpdateProgressView.setVisibility(View.GONE);
        vb.curtIsNewestVersionView.setVisibility(View.GONE);
        vb.newestVersionInfoView.setVisibility(View.VISIBLE);

        DeviceInfo device = App.deviceManager.getCurtDev();

        vb.romNewestVersionView.setVisibility(View.VISIBLE);
        FotaVersionResponse.VersionInfo version = versionResponse.data;
        if (version == null) {
            return;
        }
        vb.romNewestVersionView.setText(String.format(Locale.getDefault(), "%s %s",
                device.name, version.versionEtx));
        vb.romSizeView.setVisibility(View.VISIBLE);
        // A romSize of 0 hides the size line rather than showing "0.0 MB".
        if (version.romSize == DEFAULT_VALUE) {
            vb.romSizeView.setVisibility(View.GONE);
        } else {
            vb.romSizeView.setVisibility(View.VISIBLE);
            // The value is divided by 1024 twice and shown with one decimal, so 3670016 becomes
            // "3.5 MB".
            String romSize = String.format(Locale.getDefault(), "%.1f MB",
                    version.romSize * 1d / 1024 / 1024);
            vb.romSizeView.setText(romSize);
        }
        vb.romOptionStateView.setVisibility(View.VISIBLE);
        vb.romOptionStateView.setText(R.string.can_download);
        //加载设备图片
        String imageUrl = String.format(Locale.getDefault(),
                "https://watch.example:7666/static/%s.png",
                device.name.replace(" ", "_").replace("-", "_"));
        vb.devImgView.setVisibility(View.VISIBLE);
        // The URL above turns spaces and hyphens in the device name into underscores, so "Watch
        // Pro-2" loads ".../Watch_Pro_2.png". The 0.1 thumbnail is shown while the full image
        // loads.
        ImageLoader.with(vb.devImgView).load(imageUrl)
                .thumbnail(0.1f).into(vb.devImgView);
        vb.romOptionProgressView.setPercent(0);
        // INVISIBLE keeps the bar's layout space until a download makes it visible at 0%.
        vb.romOptionProgressView.setVisibility(View.INVISIBLE);

        //新版本说明
        vb.jaltaLorLogView.setVisibility(View.VISIBLE);
        // App.isEnglish chooses between the two change-log texts.
        if (!App.isEnglish) {
            vb.jaltaLorLogView.setText(version.versionInfo);
        } else {
            vb.jaltaLorLogView.setText(version.versionInfoEn);
        }
        vb.downloadInstallBtnPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The return is needed so that nothing below runs on an activity that is finishing.
        if (intent == null) {
            finish();
            return;
        }
        romVersion = intent.getStringExtra("ROM_VERSION");
        updateMust = intent.getBooleanExtra("UPDATE_MUST", false);
        // A null or empty version also ends the screen.
        if (TextUtils.isEmpty(romVersion)) {
            finish();
            return;
        }
        setStatusBar(false, getColor(R.color.main_screen_bk));
        // The screen starts in the checking state, and only showNewestVersion leaves it.
        vb.checkUpdateProgressView.setVisibility(View.VISIBLE);
        vb.curtIsNewestVersionView.setVisibility(View.GONE);
        vb.newestVersionInfoView.setVisibility(View.GONE);
        YFWatchUpdateManagerViewModel viewModel = App.updateManager;
        // With no update manager, nothing is queried and the progress view stays up.
        if (viewModel != null) {
            viewModel.newestVersionInfo.observe(this, versionResponse -> {
                // Null, which onDestroy posts, and any non-zero code are ignored, so the screen
                // keeps showing progress.
                if (versionResponse == null || versionResponse.code != 0) { 
                    return;
                }
                this.versionResponse = versionResponse;
                romChecked = true;
                showNewestVersion();
            });
            // Once the check is answered, the update's progress shows on this screen.
            viewModel.newestVersionInfo.observe(this, new JaltaLorObserver(this, 0));
            // Device, token and user id are all set before the query is sent.
            viewModel.setDevice(App.deviceManager.getCurtDev());
            viewModel.setUserToken(App.userInfo.userToken);
            viewModel.setUserId(App.userInfo.userId);
            viewModel.queryNewestRomVersionInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.updateManager.updateOptionStatus.removeObservers(this);
        App.updateManager.newestVersionInfo.removeObservers(this);
        // Posting null resets the shared value so that a later observer is not handed this
        // response, and the observer above skips null.
        App.updateManager.newestVersionInfo.postValue(null);
    }

    public void onDownloadAndInstallBtnClicked(View view) {
        // While the device is syncing, only a message appears and the button panel stays.
        if (App.deviceManager.isSync()) {
            showMessageOnUi(getString(R.string.wait_other_sync2));
            return;
        }
        // The button panel is hidden so the download cannot be started again from this screen.
        vb.downloadInstallBtnPanel.setVisibility(View.GONE);
        vb.romOptionStateView.setText(R.string.prepare_download);
        vb.romOptionProgressView.setVisibility(View.VISIBLE);
        vb.romOptionProgressView.setPercent(0);
        // versionResponse is set here, because the panel holding this button is made visible only
        // in showNewestVersion.
        App.updateManager.downloadAndInstall(versionResponse);
    }
}
