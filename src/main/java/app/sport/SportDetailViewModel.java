/*
 * Holds the state of a sport session detail screen as plain fields plus three MutableLiveData
 * sources: a summary paired with list nodes, an array of time values, and heart rate stats. Each
 * source is also exposed through a LiveData field that refers to the same object, so setting the
 * source notifies observers of that field. The two nested classes are plain data holders with
 * defaults that mark values not yet set.
 */
package app.sport;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.entity.node.BaseNode;
import sport.history.SportRecordItem;
import app.screens.DateRangeViewModel;

import java.util.List;

public class SportDetailViewModel extends DateRangeViewModel {
    /**
     * Plain flag with no LiveData behind it; callers read and set it directly.
     */
    public boolean initialized = false;

    public final MutableLiveData<Pair<sport.history.SportSummary, List<BaseNode>>> summarySource;
    public LiveData<Pair<sport.history.SportSummary, List<BaseNode>>> summary;

    public SportRecordItem selectedSport = null;

    public final MutableLiveData<Integer[]> timeValues;
    public LiveData<Integer[]> timeValuesLive;

    public final MutableLiveData<HeartRateStats> stateSource;
    public final LiveData<HeartRateStats> state2;

    /** The heart rate of one session: readings of 0 are left out; min stays -1 while none came. */
    public static class HeartRateStats {
        public int sum;
        public int count;
        public int max;
        public int min = -1;
        public int average;
    }

    /**
     * A type of -1 means no sport type has been set yet, and hours and minutes start at 0.
     */
    public static class SportSummary {
        public int type = -1;
        public int hours = 0;
        public int minutes = 0;
        public int steps;

        public int calories;
    }

    public SportDetailViewModel() {
        super();

        // The no-argument constructors hold no value at all, so observers receive nothing until a
        // value is set or posted.
        summarySource = new MutableLiveData<>();
        summary = summarySource;

        timeValues = new MutableLiveData<>();
        timeValuesLive = timeValues;

        stateSource = new MutableLiveData<>();
        state2 = stateSource;
    }
}
