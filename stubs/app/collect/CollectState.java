// Stand-in for the AMap location SDK's stored privacy-consent state (shown / contained / agreed, with the version,
// name and times of each), which cn.calvomex.watchmvm.device.weather.LocationHelper sets before locating. It is
// kept in the app's shared preferences.
package app.collect;

import android.content.Context;
import android.content.SharedPreferences;

public final class CollectState {
    public enum ShowState { NotShow, DidShow }

    public enum ContainState { NotContain, DidContain }

    public enum AgreeState { NotAgree, DidAgree }

    private static final String PREFS = "location_privacy";

    public static boolean loaded;
    public static ShowState showState = ShowState.NotShow;
    public static ContainState containState = ContainState.NotContain;
    public static AgreeState agreeState = AgreeState.NotAgree;
    public static String showVersion;
    public static String showName;
    public static String agreeVersion;
    public static String agreeName;
    public static long showTime;
    public static long agreeTime;
    public static long updateTime;

    private CollectState() {
    }

    public static void load(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        showState = ShowState.valueOf(p.getString("showState", ShowState.NotShow.name()));
        containState = ContainState.valueOf(p.getString("containState", ContainState.NotContain.name()));
        agreeState = AgreeState.valueOf(p.getString("agreeState", AgreeState.NotAgree.name()));
        showVersion = p.getString("showVersion", null);
        showName = p.getString("showName", null);
        agreeVersion = p.getString("agreeVersion", null);
        agreeName = p.getString("agreeName", null);
        showTime = p.getLong("showTime", 0);
        agreeTime = p.getLong("agreeTime", 0);
        updateTime = p.getLong("updateTime", 0);
    }

    public static void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("showState", showState.name())
                .putString("containState", containState.name())
                .putString("agreeState", agreeState.name())
                .putString("showVersion", showVersion)
                .putString("showName", showName)
                .putString("agreeVersion", agreeVersion)
                .putString("agreeName", agreeName)
                .putLong("showTime", showTime)
                .putLong("agreeTime", agreeTime)
                .putLong("updateTime", updateTime)
                .apply();
    }
}
