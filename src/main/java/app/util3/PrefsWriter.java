/*
 * Stores every map entry as a string in the named SharedPreferences file in mode 0 (MODE_PRIVATE).
 * It commits once, synchronously, after all puts; an empty map still commits.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsWriter {

    public static void writePrefs(Context context, String name, Map<String, String> map) {
        SharedPreferences sp = context.getSharedPreferences(name, 0);
        SharedPreferences.Editor editor = sp.edit();
        if (editor != null) {
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }
            editor.commit();
        }
    }
}
