/*
 * Base screen for device pages: it builds a centred custom title in the action bar, reports watch
 * disconnects, and offers shared message, location and GPS prompts. onCreate starts observing the
 * connector status and onDestroy stops it. onResume installs this screen as the token-invalid
 * handler and, when a device is current, wires the message sender to it for config updates;
 * onPause detaches that listener. The GPS flow stores its callback in a static field so that the
 * result launcher registered in the constructor can answer it.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import cn.calvomex.watchmvm.network.RequestHelper;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.LaunchActivity;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.TActivity;

import app.callback2.ActionSheetDialog;
import app.callback2.LoadingDialog;
import app.callback2.OneButtonAlertDialog;
import app.dispatch.CallbackDispatcher;
import app.listeners.ObserverDispatcher;
import launcher.LauncherResultCallback;
import watchconfig.ConfigUpdateListener;
import androidx.viewbinding.ViewBinding;
import logging.Logger2;
import af.WatchMsgSender;
import device.DeviceInfo;
import app.watch.dispatch.BluetoothHelper2;

public class DeviceActivity<VB extends ViewBinding> extends TActivity<VB> implements ConfigUpdateListener {
    /**
     * Cached context used only by getResources, created on the first call.
     */
    public Context context;
    public ActionSheetDialog dialog;
    public AppCompatTextView titleView;

    public void onReady() {

    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * Closes any open action sheet, then shows the disconnect message on the UI thread.
     */
    public void onDeviceDisconnected() {
        Logger2.warn("called");
        dismissDialog();
        showMessage(R.string.device_had_disconnected);
    }

    @Override
    public Resources getResources() {
        // Resources come from the application context with a default Configuration applied; that
        // context is built once and reused on later calls.
        if (context == null) {
            Configuration c = new Configuration();
            c.setToDefaults();
            context = App.instance.createConfigurationContext(c);
        }
        return context.getResources();
    }

    /**
     * Can be called from any thread, since the message is posted to the UI thread.
     */
    public void showMessageOnUi(final String message) {
        runOnUiThread(new MessageRunnable(message, 0));
    }

    public void showMessage(int res) {
        showMessageOnUi(getString(res));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setActionBarTitle(String title, int bkRes) {
        Logger2.info("" + title);
        // Without an action bar nothing changes, and titleView keeps its previous value.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Logger2.warn("getSupportActionBar() return null");
            return;
        }
        // Screens where onHideActionBar returns true get a hidden bar and no title view.
        if (onHideActionBar()) {
            actionBar.hide();
            return;
        }
        androidx.appcompat.app.ActionBar.LayoutParams layoutParams = new androidx.appcompat.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Each call replaces any earlier title view; a null title shows as empty text.
        titleView = new androidx.appcompat.widget.AppCompatTextView(this);
        titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_ActionBar_Title);
        titleView.setText(title == null ? "" : title);
        actionBar.setCustomView(titleView, layoutParams);
        // 16: show the custom title view
        actionBar.setDisplayOptions(16);
        actionBar.setBackgroundDrawable(getDrawable(bkRes));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        actionBar.setElevation(0);
    }

    /**
     * Subclasses may override this; by default only the launch screen hides its bar.
     */
    public boolean onHideActionBar() {
        return this instanceof LaunchActivity;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the activity's own title and uses the main action bar background.
        String title = getTitle().toString();
        setActionBarTitle(title, R.drawable.action_bar_bk_main);
        // The observer is bound to this lifecycle; onDestroy also removes it explicitly.
        App.watchManager.leConnectorStatus.observe(this, new ObserverDispatcher(this));
    }

    public void showLocationDialog() {
        Logger2.info("called");
        // The dialog is not cancelable, so it closes only through its callback.
        OneButtonAlertDialog dialog = new OneButtonAlertDialog(this);
        dialog.setCallback(new TokenInvalidDialogHelper(this, 1));
        dialog.setCancelable(false);
        dialog.show();
    }

    public interface GpsCallback {
        void onLocationResult(boolean enable);
    }

    /**
     * Static, so every DeviceActivity instance shares it; a later requestGps call replaces a
     * callback that is still waiting.
     */
    public static GpsCallback gpsCallback;

    public void requestGps(GpsCallback callback) {
        // When location is already ready, the callback answers at once on this thread and no
        // dialog is shown.
        if (App.instance.isLocationReady()) {
            callback.onLocationResult(true);
            return;
        }
        // Stored before the dialog shows, so gpsLauncher's result can reach it.
        gpsCallback = callback;
        Log.d("App", "requestGPS: " + Thread.currentThread().getName());
        LoadingDialog loadingDialog = new LoadingDialog(this);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, callback);
        loadingDialog.setCallback(callbackDispatcher);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Fullscreen lays content under the status bar with dark status icons. Otherwise the content
     * keeps a stable layout while still extending under the bar.
     */
    public void setFullscreen(boolean fullscreen) {
        View decorView = getWindow().getDecorView();
        if (fullscreen) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            0x80000000);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the action sheet from staying attached to a destroyed window.
        dismissDialog();
        App.watchManager.leConnectorStatus.removeObservers(this);
        // The screen shown next has set its own handler by now; only a screen still holding its
        // own clears the slot.
        if (RequestHelper.getOnTokenInvalidListener() instanceof TokenInvalidDialogHelper
                && ((TokenInvalidDialogHelper) RequestHelper.getOnTokenInvalidListener()).activity == this) {
            RequestHelper.setOnTokenInvalid(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen, and returning false after finish leaves the item
        // unconsumed.
        if (id == android.R.id.home) {
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared every time, even when onResume set no listener because no device was current.
        WatchMsgSender.getInstance().configListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token-invalid handler is a single global slot, held by the screen in front.
        RequestHelper.setOnTokenInvalid(new TokenInvalidDialogHelper(this, 0));
        // With no current device, the sender is neither attached nor given a config listener.
        DeviceInfo dev = App.watchManager.getCurtDev();
        Logger2.debug("registerConfigUpdate: " + (dev == null));
        if (dev != null) {
            WatchMsgSender msg = WatchMsgSender.getInstance();
            BluetoothHelper2 bt = BluetoothHelper2.getInstance();
            bt.addDataListener(dev, msg);
            msg.configListener = this;
        }
    }

    public final androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher;
    /** Opens the permissions screen from the GPS prompt; its result answers the stored gpsCallback. */
    public final androidx.activity.result.ActivityResultLauncher<Intent> gpsLauncher;

    /**
     * Both launchers are registered during construction, because the Activity Result API needs
     * registration before the activity starts.
     */
    public DeviceActivity() {
        // The returned result is ignored; the answer is whether GPS is enabled once the user comes
        // back.
        gpsLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            if (gpsCallback != null) {
                boolean enable = App.instance.isGpsEnabled();
                gpsCallback.onLocationResult(enable);
            }
        });
        resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), LauncherResultCallback.INSTANCE);
    }
}
