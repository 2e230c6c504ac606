package cn.calvomex.www.aodwatch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Locale;
import java.util.Stack;

import app.home.DialogCallback;
import app.listeners.ResultDispatcher;
import app.listeners.SettingsChangeHandler;
import app.media.MusicMonitorOwner;
import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import cn.calvomex.watchmvm.device.push.YFMsgPusherViewModel;
import cn.calvomex.watchmvm.device.settings.YFWatchSettings;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;
import cn.calvomex.watchmvm.gps.GpsDataSyncHelper;
import cn.calvomex.watchmvm.network.AppIds;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothDataExchangerImp;
import cn.calvomex.www.carkeygenerator.bluetooth.BluetoothHelper;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.db.CarKeyDbHelper;
import com.google.gson.Gson;
import com.telravio.www.tview.app.toast.TToast;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.YFAppVersionViewModel;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import config.Urls;
import logging.Logger2;
import wechat.WxApiHolder;

/**
 * The application: it owns the app-wide view models (each stands under several names that the
 * screens use), tracks the activity stack and starts the watch, car-key and WeChat parts.
 */
public class App extends Application {

    /**
     * Both names hold the same Application, set first in onCreate. They are null before that.
     */
    public static App instance, app;
    public static Context context;

    /** The one watch view model. */
    public static YFWatchViewModel watchVM, deviceViewModel, deviceManager, watchManager, watch,
            syncManager, healthViewModel, sportData, sportRepository;
    /** The one user view model. */
    public static YFUserViewModel userViewModel, userVM, userInfo, user, account;
    /** Made anew on every watch connect (ResultDispatcher kind 0); null before the first. */
    public static YFDialMangerViewModel dialManager, dialManagerVM;
    /** Made anew on every watch connect (ResultDispatcher kind 0); null before the first. */
    public static YFWatchUpdateManagerViewModel updateManager, updateManagerVM, fotaViewModel;
    public static YFMsgPusherViewModel pusherManager;
    /**
     * Two names share one holder. The view model itself is made only when get() is first called.
     */
    public static VersionHolder versionHolder, appClient;
    /** The main screen, set when it is created; it queues the firmware-update prompt. */
    public static MainActivity mainDialogHost;
    public static DialogCallback dialogCallback;
    /**
     * Fixed once in onCreate from the default locale, so a later language change isn't seen.
     */
    public static boolean isChinese, isEnglish;

    /**
     * A main-looper handler, so tasks posted through it run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityStack activityStack = new ActivityStack();
    /** The watch's settings, the same object as watchVM.devSettings. */
    public MutableLiveData<YFWatchSettings> devSettings;
    /** Created on the first watch connect (ResultDispatcher kind 0). */
    public GpsDataSyncHelper gpsDataSyncHelper;
    /** The music monitors, made once the watch link is watched; the notification listener refreshes through it. */
    public MusicMonitorOwner musicMonitorOwner;
    /** Posted 30 s after a location prompt; a prompt left unanswered counts as refused. */
    public final Runnable locationTimeoutTask = () -> gpsDataSyncHelper.onPermissionAndGPSResult(false);

    /** Gives the app-version view model, made and set up (urls, app id, gson) on first use. */
    public static final class VersionHolder {
        private YFAppVersionViewModel viewModel;

        /**
         * synchronized, so callers on two threads get the same view model.
         */
        public synchronized YFAppVersionViewModel get() {
            if (viewModel == null) {
                viewModel = new YFAppVersionViewModel(instance);
                viewModel.urls = new Urls();
                viewModel.appId = AppIds.appIdForUser;
                viewModel.isDebug = 0;
                viewModel.gson = new Gson();
            }
            return viewModel;
        }
    }

    /** The live activities, the newest on top. */
    public static final class ActivityStack implements ActivityLifecycleCallbacks {
        public final Stack<WeakReference<Activity>> activities = new Stack<>();

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Weak references, so the stack never keeps a destroyed activity alive.
            activities.push(new WeakReference<>(activity));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Removes the destroyed activity and any entries already collected, wherever they
            // stand in the stack.
            for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
                Activity a = it.next().get();
                if (a == null || a == activity) {
                    it.remove();
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because VersionHolder.get and the code below read these statics.
        instance = app = this;
        context = this;
        String language = Locale.getDefault().getLanguage();
        // Only the "zh" language counts as Chinese. Every other language, not just English, sets
        // isEnglish.
        isChinese = "zh".equals(language);
        isEnglish = !isChinese;
        HttpPostJsonClient.initLanguage(isEnglish);
        Logger2.context = this;
        TToast.init(this);
        // Registered before any activity is created, so the stack holds every activity the app
        // creates.
        registerActivityLifecycleCallbacks(activityStack);

        // One instance under all five names. Assigning one name later does not change the others.
        userViewModel = userVM = userInfo = user = account = new YFUserViewModel(this);
        watchVM = deviceViewModel = deviceManager = watchManager = watch = syncManager = healthViewModel
                = sportData = sportRepository = new YFWatchViewModel(this);
        // The user model must already exist here, since the watch model keeps a reference to it.
        watchVM.userVM = userViewModel;
        // the newest sessions from the cloud become list rows through this class
        watchVM.sportItemStatisticsOtherInfoClass = sport.info.SportItemOtherInfoImpl.class;
        // The same LiveData object, so observers here and on watchVM see the same values.
        devSettings = watchVM.devSettings;
        pusherManager = new YFMsgPusherViewModel(this);
        versionHolder = appClient = new VersionHolder();
        // musicMonitorOwner is assigned before the dispatcher is built. Observers added with
        // observeForever stay registered until removed.
        watchVM.leConnectorStatus.observeForever(new ResultDispatcher(this, musicMonitorOwner = new MusicMonitorOwner(this)));
        watchVM.devSettings.observeForever(SettingsChangeHandler.INSTANCE);

        CarKeySDK.init(this);
        BluetoothHelper.init(this);
        BluetoothHelper.setBlueDataExchangerListener(BluetoothDataExchangerImp.getInstance());
        // ctx and the raw resource must be set before init reads them.
        CarKeyDbHelper.ctx = this;
        CarKeyDbHelper.innerDbRawResId = R.raw.car_key_db;
        CarKeyDbHelper.init(true);

        // WxApiHolder.api is null until here, so isWxInstalled reports false before this line.
        WxApiHolder.api = WXAPIFactory.createWXAPI(this, WxApiHolder.APP_ID, true);
        WxApiHolder.api.registerApp(WxApiHolder.APP_ID);
    }

    /** The installed version name, e.g. "1.0"; empty if the package can't be read. */
    public static String getVersionName() {
        try {
            // versionName may be null when the manifest sets none.
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The GPS provider is on. */
    public boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Location can be used now: fine-location permission granted and GPS on. */
    public boolean isLocationReady() {
        // Only fine location counts. Coarse permission alone gives false.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && isGpsEnabled();
    }
}
