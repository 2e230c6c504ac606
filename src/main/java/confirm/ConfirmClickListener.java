package confirm;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;

import app.callback2.LoadingDialog;
import app.screens.DeviceActivity;
import app.screens.DialogActionClickListener;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.connect.ScanQrCodeActivity;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The confirm button of a two-button alert; the constructor fixes what it confirms: 0 reconnect
 * after a connect timeout, 1 connect the watch read from a QR code, 2 open an app update's
 * download page (main-screen queue), 3 grant GPS (main-screen queue).
 */
public final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Set by the constructor used, and it picks the branch in onClick.
     */
    public final int kind;
    public final Object target;
    public final Dialog dialog;
    public final Object arg;

    public ConfirmClickListener(ConnectDevActivity activity, Dialog dialog, LoadingDialog loading) {
        this.kind = 0;
        this.target = activity;
        this.dialog = dialog;
        this.arg = loading;
    }

    /**
     * scanned needs at least two entries, which are passed to connect as its first and second
     * arguments.
     */
    public ConfirmClickListener(ScanQrCodeActivity activity, Dialog dialog, String[] scanned) {
        this.kind = 1;
        this.target = activity;
        this.dialog = dialog;
        this.arg = scanned;
    }

    public ConfirmClickListener(MainActivity.DialogQueue queue, Dialog dialog, AppNewestVersionInfoResponseData data) {
        this.kind = 2;
        this.target = queue;
        this.dialog = dialog;
        this.arg = data;
    }

    public ConfirmClickListener(MainActivity.DialogQueue queue, Dialog dialog, DeviceActivity.GpsCallback callback) {
        this.kind = 3;
        this.target = queue;
        this.dialog = dialog;
        this.arg = callback;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The dialog closes before the new scan starts.
                dialog.dismiss();
                ((ConnectDevActivity) target).startScan();
                return;
            case 1: {
                dialog.dismiss();
                String[] scanned = (String[]) arg;
                ((ScanQrCodeActivity) target).connect(scanned[0], scanned[1]);
                return;
            }
            case 2: {
                MainActivity.DialogQueue queue = (MainActivity.DialogQueue) target;
                AppNewestVersionInfoResponseData data = (AppNewestVersionInfoResponseData) arg;
                dialog.dismiss();
                // Any exception while opening the page is only printed, so the queue still moves
                // on.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.appVersionInfo.downloadUrl));
                    queue.mainActivity.startActivity(Intent.createChooser(intent,
                            queue.mainActivity.getString(R.string.chose_browser)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                queue.showNext();
                return;
            }
            // Also reached by kind 3, the GPS prompt.
            default: {
                MainActivity.DialogQueue queue = (MainActivity.DialogQueue) target;
                // The static slot is the one DialogItemClickListener's code 6 reads and clears.
                DeviceActivity.gpsCallback = (DeviceActivity.GpsCallback) arg;
                // Opens the permission screen for a result; the GPS state is answered on return.
                new DialogActionClickListener(queue.mainActivity, dialog, 1).onClick(v);
                // Moves on as soon as the screen is started, without waiting for its result.
                queue.showNext();
            }
        }
    }
}
