/*
 * Reacts to live data on the ROM update screen in one of two roles chosen by type. As type 0 it
 * takes the server's version response, stores it on the activity, starts download and install at
 * once when the update is mandatory, and then registers a type 1 observer on the shared update
 * status. In its other role it turns each status into screen state: a null status triggers a
 * one-time comparison of the current and newest ROM versions, and a non-null status shows
 * progress, completion or a failure dialog built with JaltaLorDialogCallback. Both roles share
 * fields on the activity, so a response must already be stored before the status observer sees
 * null.
 */
package jaltalor.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.update.FotaVersionResponse;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateOptionsStatus;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.update.RomCheckUpdateActivity;
import cn.calvomex.www.aodwatch.test.R;

import java.util.Locale;

import device.DeviceInfo;
import app.callback2.OneButtonAlertDialog;
import logging.Logger2;

/**
 * 观察者
 */
public final class JaltaLorObserver implements Observer {
    /**
     * 0 observes the version response; any other value observes the update option status.
     */
    public final int type;
    public final RomCheckUpdateActivity activity;

    public JaltaLorObserver(final RomCheckUpdateActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        switch (type) {
            case 0 -> {
                // A null response is ignored, so no status observer is registered until a non-null
                // one arrives.
                FotaVersionResponse response = (FotaVersionResponse) obj;
                if (null != response) {
                    activity.versionResponse = response;
                    // 强制更新
                    if (activity.updateMust) {
                        activity.onDownloadAndInstallBtnClicked(activity.vb.downloadInstallBtn);
                    }
                    // Registering here means versionResponse is already set when the status branch
                    // reads it; each non-null response adds one more observer.
                    App.updateManager.updateOptionStatus.observe(activity, new JaltaLorObserver(activity, 1));
                }
            }
            default -> {
                YFWatchUpdateOptionsStatus status = (YFWatchUpdateOptionsStatus) obj;
                Logger2.log(status + "");
                if (null == status) { // 还未更新rom
                    if (!activity.romChecked) {
                        activity.romChecked = true; // 仅rom检测一次
                        FotaVersionResponse versionResponse = activity.versionResponse;

                        // A code of 0 with non-null data counts as a successful lookup; anything
                        // else opens the failure dialog.
                        if (0 == versionResponse.code && null != versionResponse.data) {
                            Logger2.log("current rom version: " + activity.romVersion);
                            Logger2.log("newest rom version in server: " + activity.versionResponse.data.versionEtx);

                            // A missing current version becomes empty so the trim() calls below do
                            // not fail on null.
                            if (null == activity.romVersion) {
                                activity.romVersion = "";
                            }
                            // 如果Watch当前版本落后，则提示更新
                            boolean needUpdate = cn.calvomex.www.aodwatch.JaltaLorObserver.compareVersions(activity.romVersion.trim(), activity.versionResponse.data.versionEtx.trim()) < 0;
                            // A comparison result of 0 or more keeps the up-to-date view and shows
                            // the device name followed by the current version.
                            if (!needUpdate) {
                                activity.vb.checkUpdateProgressView.setVisibility(View.GONE);
                                activity.vb.curtIsNewestVersionView.setVisibility(View.VISIBLE);
                                activity.vb.newestVersionInfoView.setVisibility(View.GONE);

                                DeviceInfo ydi = App.deviceManager.getCurtDev();

                                activity.vb.curtVersionView.setText(String.format(Locale.getDefault(), "%s %s", ydi.name, activity.romVersion));
                            } else {
                                // 展示检测到的新版本rom信息，用户可手动点击按钮进行更新
                                activity.showNewestVersion();
                            }
                        } else { // 升级接口查询失败
                            activity.hideStatusViews();
                            OneButtonAlertDialog dialog = new OneButtonAlertDialog(activity);
                            // Type 0 gives the check-failed title; its button leaves the activity
                            // without resetting the update status.
                            dialog.setCallback(new JaltaLorDialogCallback(activity, 0));
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                } else { // 已开始进行更新
                    // Clearing the flag means a later null status runs the version check again.
                    activity.romChecked = false; // 复位
                    // 下载中
                    if (status == YFWatchUpdateOptionsStatus.downloading) {
                        activity.showNewestVersion();
                        int p = App.updateManager.downloadProgressValue; // 当前进度
                        activity.vb.downloadInstallBtnPanel.setVisibility(View.GONE);
                        activity.vb.romOptionStateView.setText(R.string.downing);
                        activity.vb.romOptionProgressView.setVisibility(View.VISIBLE);
                        activity.vb.romOptionProgressView.setPercent(p);
                    } else if (status == YFWatchUpdateOptionsStatus.downloadFailed) { // 下载失败
                        activity.hideStatusViews();
                        OneButtonAlertDialog dialog = new OneButtonAlertDialog(activity);
                        // Type 1 gives the download-failed title; its button also posts null to
                        // the update status.
                        dialog.setCallback(new JaltaLorDialogCallback(activity, 1));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else if (status == YFWatchUpdateOptionsStatus.downloadSuccess || status == YFWatchUpdateOptionsStatus.installPreparing) { // 下载成功
                        activity.showNewestVersion();
                        activity.vb.downloadInstallBtnPanel.setVisibility(View.GONE);
                        activity.vb.romOptionStateView.setText(R.string.prepare_install);
                        activity.vb.romOptionProgressView.setVisibility(View.VISIBLE);
                        // Download success and install preparation share one stage, with progress
                        // held at 0 until installing reports its own value.
                        activity.vb.romOptionProgressView.setPercent(0);
                    } else if (status == YFWatchUpdateOptionsStatus.installing) { // 正在安装
                        activity.showNewestVersion();
                        int p = App.updateManager.installProgressValue; // 当前进度
                        activity.vb.downloadInstallBtnPanel.setVisibility(View.GONE);
                        activity.vb.romOptionStateView.setText(R.string.installing_wait);
                        activity.vb.romOptionProgressView.setVisibility(View.VISIBLE);
                        activity.vb.romOptionProgressView.setPercent(p);
                    } else if (status == YFWatchUpdateOptionsStatus.installFailed) { // 安装失败
                        activity.hideStatusViews();
                        OneButtonAlertDialog dialog = new OneButtonAlertDialog(activity);
                        // Type 2 gives the install-failed title; its button also posts null to the
                        // update status.
                        dialog.setCallback(new JaltaLorDialogCallback(activity, 2));
                        dialog.setCancelable(false);
                        dialog.show();
                    } else if (status == YFWatchUpdateOptionsStatus.installSuccess) { // 安装完成（不代表新rom生效，请重新启动Watch）
                        activity.showNewestVersion();
                        activity.vb.downloadInstallBtnPanel.setVisibility(View.GONE);
                        activity.vb.romOptionStateView.setText(R.string.update_complete_then_restart_and_wait);
                        // INVISIBLE rather than GONE hides the progress bar while keeping its
                        // space in the layout.
                        activity.vb.romOptionProgressView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
