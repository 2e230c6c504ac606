/*
 * Holds the state of a sport record list over a date range. When the range changes, it posts
 * loading as true and queries sport data for sportType over dateRange through SportDataHelper,
 * with a CallbackDispatcher built on this model receiving the answer. hideLoading posts false
 * again. Each MutableLiveData source has a LiveData field that refers to the same object.
 * getRecord also records the date of the chosen record in selectedKey.
 */
package app.sport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback2.CallbackDispatcher;
import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;
import cn.calvomex.www.aodwatch.App;
import app.sport.details.SportStats;
import app.sport.details.SportTimeInfo;
import app.screens.DateRangeViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportListViewModel extends DateRangeViewModel {
    public final MutableLiveData<int[][]> statisticsSource;
    public LiveData<int[][]> statistics;

    public final MutableLiveData<int[]> timeRangeSource;
    public LiveData<int[]> timeRange;

    public final List<SportStats> records;

    public final HashMap<String, List<SportTimeInfo>> recordsByDate;

    public final MutableLiveData<sport.SportSummary> detailSource;
    public LiveData<sport.SportSummary> detail;
    public String selectedKey;

    /**
     * Default start and end texts covering a whole day.
     */
    public String[] timeRangeText = new String[]{"00:00", "23:59"};

    /**
     * Must be one of the codes in SportType.SPORT_TYPE_CODES before onDateChanged runs, since
     * toNetType throws IllegalStateException for any other value.
     */
    public int sportType;

    public final MutableLiveData<Boolean> loadingSource;
    public LiveData<Boolean> loading;

    public SportListViewModel() {
        statisticsSource = new MutableLiveData<>(null);
        statistics = statisticsSource;

        timeRangeSource = new MutableLiveData<>(null);
        timeRange = timeRangeSource;

        records = new ArrayList<>();

        recordsByDate = new HashMap<>();

        detailSource = new MutableLiveData<>(null);
        detail = detailSource;

        loadingSource = new MutableLiveData<>(false);
        loading = loadingSource;

        new MutableLiveData<>();
    }

    @Override
    public void onDateChanged() {
        // postValue lets this run from any thread; the value reaches observers later on the main
        // thread.
        loadingSource.postValue(true);
        SportDataHelper.getInstance().querySport(App.userViewModel.userToken,
                dateRange.buildSportRequest(SportType.SportTypeConverter.toNetType(sportType)),
                new CallbackDispatcher(this));
    }

    public SportStats getRecord(int position) {
        // A position past the end returns null and leaves selectedKey unchanged. A negative
        // position still reaches get and throws IndexOutOfBoundsException.
        if (position >= records.size()) return null;
        SportStats result = records.get(position);
        // A null entry clears selectedKey rather than keeping the previous key.
        if (result != null) {
            selectedKey = result.recordDate;
        } else {
            selectedKey = null;
        }
        return result;
    }

    public final void hideLoading() {
        loadingSource.postValue(false);
    }
}
