/*
 * Reacts to the server's newest firmware version response. It compares that version with the
 * firmware version in the watch's current settings. When the server's version is newer, it queues
 * an update prompt on the main activity's dialog queue: a one-button alert for a forced update, a
 * LoadingDialog for an optional one. The queued dialog is shown at once only when no other dialog
 * is showing. After handling any non-null response, the observer removes itself from
 * App.fotaViewModel.newestVersionInfo, so it acts on one value only.
 */
package cn.calvomex.www.aodwatch;

import android.util.Log;

import java.math.BigInteger;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.device.update.FotaVersionResponse;
import cn.calvomex.www.aodwatch.main.MainActivity;

import app.callback2.LoadingDialog;
import app.callback2.OneButtonAlertDialog;

import maindialog.RomUpdateDialogCallback;

public class JaltaLorObserver implements Observer<FotaVersionResponse> {

    /**
     * Holds no state. Everything it reads comes from static fields of App.
     */
    public JaltaLorObserver(App app) {}

    @Override
    public void onChanged(@Nullable FotaVersionResponse fotaVersionResponse) {
        Log.d("loglog","onChanged: "+fotaVersionResponse);
        // A null response skips everything, including the removal below, so the observer stays
        // registered for the next value.
        if (fotaVersionResponse != null) {
            // With no dialog host, the response is used up without a prompt, and the observer is
            // still removed.
            if (App.mainDialogHost != null){
                MainActivity.DialogQueue dialogManager = App.mainDialogHost.dialogQueue;
                if (fotaVersionResponse.code == 0 && fotaVersionResponse.data != null) {
                    String currentVersion = null;
                    boolean forced = false;
                    boolean hasNewer = false;
                    try {
                        // If the settings are null, hasNewer stays false and no dialog is queued.
                        YFWatchSettings settings = App.deviceViewModel.devSettings.getValue();
                        if (settings != null) {
                            Log.d("MainDialog2",
                                    "checkJaltaLorFirst: " + settings.fwVersion.getFullVersion() + "," + settings.fwVersion + ","
                                    + fotaVersionResponse.data.versionEtx.trim());
                            currentVersion = settings.fwVersion.getFullVersion();
                            FotaVersionResponse.VersionInfo data = fotaVersionResponse.data;
                            // Only a value of exactly 1 is forced; any other value takes the
                            // optional path.
                            forced = data.forcedUpdate == 1;
                            // Versions are compared component by component, numerically where
                            // both components are digits, so "1.10" is newer than "1.9".
                            hasNewer = compareVersions(currentVersion, data.versionEtx.trim()) < 0;
                        }
                    } catch (Exception e) {
                        // Any exception, such as a null version string, is swallowed. hasNewer
                        // then keeps its last value, false unless the compare already finished.
                        e.printStackTrace();
                    }
                    if (hasNewer) {
                        if (forced) {
                            OneButtonAlertDialog dialog = new OneButtonAlertDialog(dialogManager.mainActivity);
                            dialog.tag = "TAG_ROM";
                            // The third argument is 0 on the forced path and 1 on the optional
                            // path below.
                            dialog.setCallback(new RomUpdateDialogCallback(dialogManager, currentVersion, 0));
                            dialog.setCancelable(false);
                            dialogManager.pendingDialogs.add(dialog);
                            Log.d("MainDialog2",
                                    "\u9700\u8981\u663e\u793a\u624b\u8868\u7248\u672c\u66f4\u65b0\u63d0\u793a(\u5f3a\u5236\u66f4\u65b0)");
                            // If a dialog is already showing, the new one waits in pendingDialogs
                            // behind it.
                            if (dialogManager.currentDialog == null) {
                                dialogManager.showNext();
                            }
                        } else {
                            LoadingDialog dialog = new LoadingDialog(dialogManager.mainActivity);
                            dialog.tag = "TAG_ROM";
                            dialog.setCallback(new RomUpdateDialogCallback(dialogManager, currentVersion, 1));
                            dialog.setCancelable(false);
                            dialogManager.pendingDialogs.add(dialog);
                            Log.d("MainDialog2",
                                    "\u9700\u8981\u663e\u793a\u624b\u8868\u7248\u672c\u66f4\u65b0\u63d0\u793a(\u53ef\u9009\u66f4\u65b0)");
                            if (dialogManager.currentDialog == null) {
                                dialogManager.showNext();
                            }
                        }
                    }
                }
            }
            // Reached for every non-null response, whatever its code, so the check runs once per
            // registration.
            App.fotaViewModel.newestVersionInfo.removeObserver(this);
        }
    }

    /**
     * Returns a negative, zero or positive result by the first component that differs, not only
     * -1, 0 or 1. A missing component counts as "0", so "2.0.1" against "2.0" compares "1" with
     * "0" and returns a positive value. A null argument throws NullPointerException.
     */
    public static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            // BigInteger keeps long digit runs from overflowing, as an int parse could.
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = new BigInteger(x).compareTo(new BigInteger(y));
            } else {
                // If either side is not all digits, the components compare as text. So "v2"
                // against "10" is positive because 'v' sorts after '1'.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
