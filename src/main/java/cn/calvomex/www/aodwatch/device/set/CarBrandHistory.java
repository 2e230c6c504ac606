package cn.calvomex.www.aodwatch.device.set;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.kydzremotegenerator.entity.Brand;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The car brands opened last, newest first (at most {@link #MAX}), kept in the SharedPreferences
 * file SP_CAR under SP_CAR_KEY_KEY as JSON.
 */
public final class CarBrandHistory {
    public static final String SP_NAME = "SP_CAR";
    public static final String SP_KEY = "SP_CAR_KEY_KEY";
    public static final int MAX = 10;

    /** Loaded on first use; null until then. */
    public static List<CarBrandHistoryItem> history;

    private CarBrandHistory() {
    }

    /** One brand of the history; what CarModuleActivity gets under "key_brand". */
    public static final class CarBrandHistoryItem implements Serializable {
        public String enName;
        public String cnName;

        public CarBrandHistoryItem(Brand brand) {
            this.enName = brand.enName;
            this.cnName = brand.cnName;
        }

        /** The brand's name in the device language. */
        public String displayName() {
            boolean chinese = Locale.getDefault().toString().toUpperCase(Locale.ROOT).contains("ZH");
            return chinese && cnName != null && !cnName.isEmpty() ? cnName : enName;
        }
    }

    /**
     * Reads SharedPreferences only once per process; later calls return the cached list.
     * Synchronized with add() on the class.
     */
    public static synchronized List<CarBrandHistoryItem> load(Context context) {
        if (history == null) {
            history = new ArrayList<>();
            String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(SP_KEY, null);
            if (json != null) {
                List<CarBrandHistoryItem> saved = new Gson().fromJson(json,
                        new TypeToken<List<CarBrandHistoryItem>>() { }.getType());
                // Gson gives null for an empty string, which leaves the history empty.
                if (saved != null) history.addAll(saved);
            }
        }
        return history;
    }

    /** Puts the brand first (removing an older entry of it) and saves the list. */
    public static synchronized void add(Context context, CarBrandHistoryItem item) {
        List<CarBrandHistoryItem> list = load(context);
        // Walks backwards so removing an entry doesn't skip the one after it. Equal English names
        // count as the same brand; entries without one are never removed.
        for (int i = list.size() - 1; i >= 0; i--) {
            String en = list.get(i).enName;
            if (en != null && en.equals(item.enName)) list.remove(i);
        }
        list.add(0, item);
        while (list.size() > MAX) list.remove(list.size() - 1);
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // apply() writes in the background; the list in memory is already updated.
        sp.edit().putString(SP_KEY, new Gson().toJson(list)).apply();
    }
}
