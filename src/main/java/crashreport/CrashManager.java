/*
 * Builds the crash-reporting components in a fixed order and keeps them in final fields. One
 * CrashDatabase and one LineChartView are shared by the uploader and both handlers. Existing
 * NativeCrashHandler and UserCrashHandler instances are reused rather than replaced. getInstance
 * only reads the static instance field, which this constructor does not assign, so it returns null
 * until that field is set.
 */
package crashreport;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class CrashManager {
    public static int sdkVersion;
    public static CrashManager instance = null;
    public final NativeCrashHandler nativeHandler;
    public final UserCrashHandler crashHandler;
    public final CrashDatabase recordManager;
    public final CrashUploader uploadManager;
    public int hashSeed = 31;
    public final Context context;

    public CrashManager(Context context, CrashCallback crashCallback, boolean nativeEnabled) {
        // sdkVersion is static, so every construction overwrites the value that all readers see.
        sdkVersion = 1004;
        this.context = FileUtils2.getAppContext(context);
        StrategyManager strategyManager = StrategyManager.getInstance();
        DeviceManager deviceInfoManager = DeviceManager.getInstance();
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        this.recordManager = new CrashDatabase(this.context, deviceInfoManager, databaseManager, strategyManager);
        LineChartView lineChartView = LineChartView.createInstance(this.context);
        this.uploadManager = new CrashUploader(this.context, this.recordManager, strategyManager, lineChartView);
        NativeCrashHandler handler;
        // Locking on NativeCrashHandler.class means concurrent constructions create at most one
        // native handler. If one already exists, the callback, flag and database given here are
        // not applied to it.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.j == null) {
                NativeCrashHandler.j = new NativeCrashHandler(this.context, lineChartView, this.recordManager, crashCallback, nativeEnabled, null);
            }
            handler = NativeCrashHandler.j;
        }
        this.nativeHandler = handler;
        // The back-reference can only be set after the handler exists, so this step must follow
        // the block above.
        lineChartView.nativeCrashHandler = this.nativeHandler;
        // An existing UserCrashHandler is reused as is, so this call's strategy, callback and
        // database reach it only when it is created here.
        if (UserCrashHandler.instance == null) {
            UserCrashHandler.instance = new UserCrashHandler(this.context, strategyManager, lineChartView, crashCallback, this.recordManager);
        }
        this.crashHandler = UserCrashHandler.instance;
    }

    public static synchronized CrashManager getInstance() {
        CrashManager crashManager;
        synchronized (CrashManager.class) {
            crashManager = instance;
        }
        return crashManager;
    }
}
