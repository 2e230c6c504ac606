/*
 * LiveData observer for the key generation screen, where the type code fixes what kind of value
 * onChanged receives. Type 0 takes a PkeRemoteWrapper, stores it on the activity and fills the
 * detail rows and the remote's picture. Type 1 takes a CarKeyGeneratorState and reports success,
 * failure or progress. Type 2 takes a FieldStrengthOptionResult, replaces the current dialog and
 * schedules a DispatchRunnable. Any other type takes an Integer connection state and starts
 * generation once it is 1. Values are cast without a check, so each instance must observe a
 * LiveData of the matching type, or a ClassCastException is thrown.
 */
package app.devicesettings;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;


import app.callback.DispatchRunnable;
import app.callback2.LoadingDialog;
import app.callback2.OneButtonAlertDialog;

import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.fieldstrength.FieldStrengthOptionResult;
import cn.calvomex.www.carkeygenerator.carkey.generate.CarKeyGeneratorState;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;

import com.bumptech.glide.Glide;

import java.util.Locale;


import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class KeyGenerateObserver implements Observer {
    public final int type;
    public final KeyGenerateActivity activity;

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                final KeyGenerateActivity keyGenerateActivity = this.activity;
                PkeRemoteWrapper pkeRemoteWrapper = (PkeRemoteWrapper) obj;
                // A null value, for example one posted before any remote is chosen, is ignored.
                if (pkeRemoteWrapper != null) {
                    try {
                        // The remote is stored before any view is touched. If a later setter
                        // throws, KeyGenerateClickListener can still see the remote and start
                        // generation.
                        keyGenerateActivity.remoteWrapper = pkeRemoteWrapper;
                        Locale locale = Locale.getDefault();
                        // The text is chosen from the default locale string. "zh_CN" becomes
                        // "ZH_CN", which contains "ZH", so the Chinese name and help are shown.
                        // "en_US" contains no "ZH", so the English ones are used.
                        if (locale.toString().toUpperCase().contains("ZH")) {
                            keyGenerateActivity.vb.carModule.setText(pkeRemoteWrapper.remote.getFullName());
                            keyGenerateActivity.vb.otherNotice.setText(pkeRemoteWrapper.remote.getCodeHelp());
                        } else {
                            keyGenerateActivity.vb.carModule.setText(pkeRemoteWrapper.remote.getEnName());
                            keyGenerateActivity.vb.otherNotice.setText(pkeRemoteWrapper.remote.getEnHelp());
                        }

                        String frequency = pkeRemoteWrapper.remote.getFrequency();
                        // Null fields are swapped for "" because formatting a null argument would
                        // print the word "null" in the row.
                        if (frequency == null) {
                            frequency = "";
                        }
                        keyGenerateActivity.vb
                                .item11
                                .setText(
                                        keyGenerateActivity.getString(
                                                R.string.fmt_frequency,
                                                frequency));

                        String immoTypeName = pkeRemoteWrapper.remote.getChipType();
                        if (immoTypeName == null) {
                            immoTypeName = "";
                        }
                        keyGenerateActivity.vb
                                .item12
                                .setText(
                                        keyGenerateActivity.getString(
                                                R.string.fmt_anti_theft_type,
                                                immoTypeName));

                        String immoVersion = pkeRemoteWrapper.remote.getImmoVersion();
                        if (immoVersion == null) {
                            immoVersion = "";
                        }
                        keyGenerateActivity.vb
                                .item13
                                .setText(
                                        keyGenerateActivity.getString(
                                                R.string.fmt_anti_theft_version,
                                                immoVersion));


                        // The sub-machine type is always the literal "PKE" and is not read from
                        // the remote.
                        keyGenerateActivity.vb
                                .item21
                                .setText(
                                        keyGenerateActivity.getString(
                                                R.string.fmt_sub_machine_type,
                                                "PKE"));

                        String pkeVersion = pkeRemoteWrapper.remote.getPkeVersion();
                        if (pkeVersion == null) {
                            pkeVersion = "";
                        }
                        // This row uses the same version format as item13 but is filled with the
                        // PKE version.
                        keyGenerateActivity.vb
                                .item22
                                .setText(
                                        keyGenerateActivity.getString(
                                                R.string.fmt_anti_theft_version,
                                                pkeVersion));

                        String updateTime = pkeRemoteWrapper.remote.getUpdateTime();
                        // The update time is shown as delivered, without a format string or the ""
                        // fallback used for the other rows.
                        keyGenerateActivity.vb.itemDate.setText(updateTime);


                        // 加载遥控器图像
                        final String url = CarKeySDK.getPictureUrlFromPkeRemote(pkeRemoteWrapper.remote);
                        // Glide shows empty_pic while the picture loads and error_pic if loading
                        // fails. DiskCacheStrategy.ALL keeps both the downloaded and the resized
                        // image on disk for later visits.
                        Glide.with(keyGenerateActivity.vb.keyImgView.getContext())
                                .load(url)
                                .placeholder(R.drawable.empty_pic)
                                .error(R.drawable.error_pic)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(keyGenerateActivity.vb.keyImgView);
                    } catch (Exception e) {
                        // An exception stops the remaining row updates, but remoteWrapper has
                        // already been set.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                final KeyGenerateActivity keyGenerateActivity = this.activity;
                CarKeyGeneratorState carKeyGeneratorState = (CarKeyGeneratorState) obj;
                if (carKeyGeneratorState != null) {
                    // 遥控器生成

                    Boolean generateSuccess = carKeyGeneratorState.generateSuccess;
                    // Success is tested first, so if both flags are true it counts as success. A
                    // null flag counts as false.
                    if (generateSuccess != null && generateSuccess.booleanValue()) {
                        keyGenerateActivity.onGenerateResult(true);
                    } else {
                        Boolean generateError = carKeyGeneratorState.generateError;
                        if (generateError != null && generateError.booleanValue()) {
                            keyGenerateActivity.onGenerateResult(false);
                        } else if (keyGenerateActivity.progressDialog != null) {
                            Integer generateProcess = carKeyGeneratorState.generateProcessInt;
                            int process = generateProcess != null ? generateProcess.intValue() : 0;
                            keyGenerateActivity.progressDialog.setProgress(process);
                        }
                    }
                }
                return;
            }
            case 2: {
                KeyGenerateActivity keyGenerateActivity = this.activity;
                FieldStrengthOptionResult fieldStrengthOptionResult = (FieldStrengthOptionResult) obj;
                if (fieldStrengthOptionResult != null) {
                    Log.d("loglog", "onCreate: " + fieldStrengthOptionResult);
                    // Only a successful option-2 result opens the one-button alert. Every other
                    // result, including a failed option 2, opens a loading dialog.
                    boolean fieldStrength = fieldStrengthOptionResult.option == 2 && fieldStrengthOptionResult.success;
                    if (fieldStrength) {
                        OneButtonAlertDialog oneBtnAlertDialog = new OneButtonAlertDialog(keyGenerateActivity);
                        oneBtnAlertDialog.setCallback(new dispatch.CallbackDispatcher(oneBtnAlertDialog));
                        oneBtnAlertDialog.setCancelable(false);
                        // The new dialog is shown before the old one is cancelled, so there is no
                        // moment without a dialog. It is made non-cancelable so Back cannot close
                        // it.
                        oneBtnAlertDialog.show();
                        Dialog dialog1 = keyGenerateActivity.currentDialog;
                        if (dialog1 != null) {
                            dialog1.cancel();
                        }
                        // currentDialog now holds the new dialog, so the next result cancels this
                        // one in turn.
                        keyGenerateActivity.currentDialog = oneBtnAlertDialog;
                    } else {
                        LoadingDialog dialog = new LoadingDialog(keyGenerateActivity);
                        dialog.setCallback(new app.dispatch.CallbackDispatcher(keyGenerateActivity, dialog));
                        dialog.setCancelable(false);
                        dialog.show();
                        Dialog dialog1 = keyGenerateActivity.currentDialog;
                        if (dialog1 != null) {
                            dialog1.cancel();
                        }
                        keyGenerateActivity.currentDialog = dialog;
                    }

                    // In both branches a DispatchRunnable is posted on the generate view to run
                    // about 800 ms later.
                    keyGenerateActivity.vb.generate.postDelayed(
                            new DispatchRunnable(keyGenerateActivity),
                            800);
                }
                return;
            }
            default: {
                final KeyGenerateActivity keyGenerateActivity = this.activity;
                Integer state = (Integer) obj;

                // remoteWrapper is read without a null check. KeyGenerateClickListener registers
                // this observer only after it has found remoteWrapper non-null.
                if (state != null && state == 1) {
                    // 处于连接状态，生成遥控器
                    keyGenerateActivity.showProgress();
                    CarKeySDK.startGenerate(
                            keyGenerateActivity.remoteWrapper.remote.getCode());
                }
            }
        }
    }


    public KeyGenerateObserver(KeyGenerateActivity keyGenerateActivity, int i) {
        this.type = i;
        this.activity = keyGenerateActivity;
    }
}
