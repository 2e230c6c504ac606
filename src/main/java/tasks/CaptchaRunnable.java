package tasks;

import android.app.Activity;

import app.account.cancel.CaptchaCountDownTimer;
import app.callback2.LoadingDialog;
import app.listeners.GpsPermissionChecker;
import app.screens.DeviceActivity;
import app.ui.login.RegisterCaptchaTimer;
import app.ui.login.RegisterDialogCreateCallback;
import cn.calvomex.watchmvm.account.mobile.captcha.SmsCaptchaResponseData;
import cn.calvomex.watchmvm.account.mobile.login.LoginResponseData;
import cn.calvomex.watchmvm.account.mobile.pwd.UpdatePwdResponseData;
import cn.calvomex.watchmvm.account.mobile.register.RegisterResponseData;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.device.alarm.AlarmActivity;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.login.RegisterAndModifyActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.mine.AccountCancelSureActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The step that follows an answer a screen waited for (server replies to login, register, password
 * change and captcha requests; the watch's answer to an alarm switch; the car re-check; the GPS
 * prompt). Each constructor fixes the kind from its argument types; run() handles that kind on the
 * UI thread. A server reply counts as success when its code is 0.
 */
public final class CaptchaRunnable implements Runnable {
    /**
     * The kinds; each public constructor picks one, so kind always matches the types of target and
     * arg that run() casts to.
     */
    private static final int REGISTER = 0;
    private static final int UPDATE_PWD = 1;
    private static final int REGISTER_CAPTCHA = 2;
    private static final int LOGIN = 3;
    private static final int CANCEL_CAPTCHA = 4;
    private static final int ALARM_SWITCH = 5;
    private static final int GPS_PROMPT = 6;
    private static final int CAR_RECHECK = 7;

    /** The captcha request button stays disabled this long after a code was sent. */
    private static final long CAPTCHA_WAIT_MILLIS = 60000;

    public final int kind;
    public final Object target;
    public final Object arg;

    public CaptchaRunnable(RegisterAndModifyActivity target, RegisterResponseData arg) {
        this(REGISTER, target, arg);
    }

    public CaptchaRunnable(RegisterAndModifyActivity target, UpdatePwdResponseData arg) {
        this(UPDATE_PWD, target, arg);
    }

    public CaptchaRunnable(RegisterAndModifyActivity target, SmsCaptchaResponseData arg) {
        this(REGISTER_CAPTCHA, target, arg);
    }

    /** Login from the login screen or, after registering, from the register screen. */
    public CaptchaRunnable(DeviceActivity<?> target, LoginResponseData arg) {
        this(LOGIN, target, arg);
    }

    public CaptchaRunnable(AccountCancelSureActivity target, SmsCaptchaResponseData arg) {
        this(CANCEL_CAPTCHA, target, arg);
    }

    public CaptchaRunnable(AlarmActivity target, Boolean arg) {
        this(ALARM_SWITCH, target, arg);
    }

    public CaptchaRunnable(App target, Activity arg) {
        this(GPS_PROMPT, target, arg);
    }

    public CaptchaRunnable(KeyGenerateActivity target, LoadingDialog arg) {
        this(CAR_RECHECK, target, arg);
    }

    /**
     * Only the typed constructors call this, which keeps the casts in run() valid.
     */
    private CaptchaRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Each branch casts target and arg to the types its constructor took.
        switch (kind) {
            case REGISTER: {
                RegisterAndModifyActivity activity = (RegisterAndModifyActivity) target;
                // The wait dialog is closed before either outcome is shown.
                activity.dismissDialog();
                int code = ((RegisterResponseData) arg).code;
                if (code == 0) {
                    // Registered: the dialog offers to log in with the typed phone and password.
                    showResultDialog(activity, 1);
                } else {
                    showFailure(activity, code);
                }
                return;
            }
            case UPDATE_PWD: {
                RegisterAndModifyActivity activity = (RegisterAndModifyActivity) target;
                activity.dismissDialog();
                int code = ((UpdatePwdResponseData) arg).code;
                if (code == 0) {
                    // The same dialog as after registering, in mode 0.
                    showResultDialog(activity, 0);
                } else {
                    showFailure(activity, code);
                }
                return;
            }
            case REGISTER_CAPTCHA: {
                RegisterAndModifyActivity activity = (RegisterAndModifyActivity) target;
                activity.dismissDialog();
                SmsCaptchaResponseData data = (SmsCaptchaResponseData) arg;
                if (data.code == 0) {
                    // The receipt pairs the typed captcha with this request on commit.
                    activity.receipt = data.receipt;
                    // Any running countdown is stopped before a new one starts, so two timers
                    // never drive the button.
                    activity.cancelCountDown();
                    // Disabled now; the timer runs 60000 ms in 1000 ms ticks, which is 60 ticks.
                    activity.vb.requestCaptchaView.setEnabled(false);
                    activity.countDownTimer = new RegisterCaptchaTimer(activity, CAPTCHA_WAIT_MILLIS, 1000).start();
                } else {
                    showFailure(activity, data.code);
                }
                return;
            }
            case LOGIN: {
                DeviceActivity<?> activity = (DeviceActivity<?>) target;
                activity.dismissDialog();
                LoginResponseData data = (LoginResponseData) arg;
                // Code 0 without user info counts as a failure and shows "(0)".
                if (data.code == 0 && data.userBaseInfo != null) {
                    App.userViewModel.saveUserLoginInfo(data.token, data.userBaseInfo);
                    // NEW_TASK with CLEAR_TASK removes every screen below, so Back from the main
                    // screen does not lead back to login.
                    activity.startActivity(new android.content.Intent(activity, MainActivity.class)
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK
                                    | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                } else {
                    showFailure(activity, data.code);
                }
                return;
            }
            case CANCEL_CAPTCHA: {
                AccountCancelSureActivity activity = (AccountCancelSureActivity) target;
                activity.dismissDialog();
                SmsCaptchaResponseData data = (SmsCaptchaResponseData) arg;
                if (data.code == 0) {
                    // On this screen the receipt is kept in captchaCode, where the register screen
                    // keeps it in receipt.
                    activity.captchaCode = data.receipt;
                    // As for registering: the old countdown stops before the new 60-second one
                    // starts.
                    activity.stopCountDown();
                    activity.vb.requestCaptchaView.setEnabled(false);
                    activity.countDownTimer = new CaptchaCountDownTimer(activity, CAPTCHA_WAIT_MILLIS, 1000).start();
                } else {
                    showFailure(activity, data.code);
                }
                return;
            }
            case ALARM_SWITCH: {
                AlarmActivity activity = (AlarmActivity) target;
                // The edited entry is taken and cleared first, so a second reply finds none and
                // only refreshes.
                AlarmActivity.AlarmEntry entry = activity.editingEntry;
                activity.editingEntry = null;
                if (entry != null) {
                    entry.editing = false;
                    if (!(Boolean) arg) {
                        // The watch refused the switch: the row shows the old state again.
                        entry.alarm.enabled = !entry.alarm.enabled;
                        activity.showMessage(R.string.fail_to_save_alarm);
                    }
                }
                // Refresh is turned back on whether or not an entry was being edited.
                AlarmActivity.AlarmAdapter.setRefreshEnabled(activity.adapter, true);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case GPS_PROMPT: {
                // The top screen asks for the location permission and GPS; the checker hands the
                // answer to the GPS helper.
                ((DeviceActivity<?>) arg).requestGps(new GpsPermissionChecker((App) target, 0));
                return;
            }
            // Every kind not named above lands here; only CAR_RECHECK does.
            default: {
                KeyGenerateActivity activity = (KeyGenerateActivity) target;
                ((LoadingDialog) arg).dismiss();
                activity.startFieldStrengthCheck();
            }
        }
    }

    private static void showResultDialog(RegisterAndModifyActivity activity, int mode) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCallback(new RegisterDialogCreateCallback(activity, mode));
        // Not cancelable: Back does not close the dialog, so the user must answer it.
        dialog.setCancelable(false);
        dialog.show();
    }

    private static void showFailure(DeviceActivity<?> activity, int code) {
        // The server code is appended: code 1003 shows the failure text followed by "(1003)".
        activity.showMessageOnUi(activity.getString(R.string.op_fail_str) + " (" + code + ")");
    }
}
