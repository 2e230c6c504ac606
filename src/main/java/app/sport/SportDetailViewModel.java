package app.sport;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import health.HealthDataItem;
import sport.history.SportRecordItem;
import history.SportRecordSummary;
import app.screens.DateRangeViewModel;

import java.util.List;

/**
 * State for the detail page of a single sport record: its summary, chart items and derived time
 * values.
 */
public class SportDetailViewModel extends DateRangeViewModel {
    public boolean initialized = false;

    public final MutableLiveData<Pair<SportRecordSummary, List<HealthDataItem>>> summarySource;
    public LiveData<Pair<SportRecordSummary, List<HealthDataItem>>> summary;

    public SportRecordItem selectedSport = null;

    public final MutableLiveData<Integer[]> timeValues;
    public LiveData<Integer[]> timeValuesLive;

    public final MutableLiveData<SportSummary> stateSource;
    public final LiveData<SportSummary> state2;

    public static class SportSummary {
        /**
         * -1 means no sport type has been set yet.
         */
        public int type = -1;
        public int hours = 0;
        public int minutes = 0;
        public int steps;

        public int calories;
    }

    public SportDetailViewModel() {
        super();

        summarySource = new MutableLiveData<>();
        summary = summarySource;

        timeValues = new MutableLiveData<>();
        timeValuesLive = timeValues;

        stateSource = new MutableLiveData<>();
        state2 = stateSource;
    }
}
