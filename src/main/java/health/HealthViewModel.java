/*
 * Holds the state behind the health chart screen and turns date changes into downloads.
 * onDateChanged picks the download method by dataType and a callback code by single-day or range
 * mode, handing the callback this view model. setChartValues, setDayValues and updateChart post
 * results into MutableLiveData fields, and each field has a LiveData alias of the same object for
 * observers.
 */
package health;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.calvomex.watchmvm.device.data.health.HealthDataHelper;
import cn.calvomex.www.aodwatch.App;

import app.screens.DateRangeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HealthViewModel extends DateRangeViewModel {

    /**
     * -1 means no type chosen and onDateChanged then does nothing; 0 to 3 select heart rate, blood
     * oxygen, temperature and sleep downloads.
     */
    public int dataType = -1;
    public int displayMode = 1;
    /** The scale of the values: they are held as whole numbers of 1/dayOffset (temperature 10, others 1). */
    public int dayOffset = 1;
    public final HealthDataHelper healthDataHelper = new HealthDataHelper();
    public final List<Integer> selectedDays = new ArrayList<>();
    public final MutableLiveData<int[]> rawHeartData = new MutableLiveData<>(new int[0]);
    /**
     * The LiveData alias is the same object, so observers can read without being able to post.
     */
    public LiveData<int[]> heartData = rawHeartData;

    /**
     * Full rows from the last setChartValues, kept so getRecord can return every field of an entry
     * while the chart gets only two.
     */
    public final List<int[]> dayRecords = new ArrayList<>();

    public int pendingCount;

    public final MutableLiveData<int[][]> multiDayData = new MutableLiveData<>(new int[0][0]);
    public LiveData<int[][]> multiDayDataView = multiDayData;

    public final MutableLiveData<int[]> dayValues = new MutableLiveData<>(new int[] {0, 0});
    public LiveData<int[]> dayValuesView = dayValues;

    public final MutableLiveData<int[][]> weekTemperature = new MutableLiveData<>(new int[0][0]);
    public LiveData<int[][]> weekTemperatureView = weekTemperature;

    public final MutableLiveData<int[][]> monthData = new MutableLiveData<>(new int[0][0]);
    public LiveData<int[][]> monthDataView = monthData;

    public final MutableLiveData<int[]> sleepData = new MutableLiveData<>(new int[] {0, 0, 0});
    public LiveData<int[]> sleepDataView = sleepData;

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public LiveData<Boolean> loadingView = loading;

    @Override public void onDateChanged() {
        if (dataType==-1) return;
        // loading goes true before the request; updateChart posts false.
        loading.postValue(true);
        if (isSingleDay()) {
            switch (dataType) {
                case 0:
                    // Callback codes differ by type and mode: single day uses 1, 5, 2, 0 and
                    // ranges use 4, 7, 6, 3.
                    healthDataHelper.downloadHeartRate(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 1));
                    break;
                case 1:
                    healthDataHelper.downloadBloodOxygen(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 5));
                    break;
                case 2:
                    healthDataHelper.downloadTemperature(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 2));
                    break;
                case 3:
                    healthDataHelper.downloadSleep(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 0));
                    break;
            }
        } else {
            switch (dataType) {
                case 0:
                    healthDataHelper.downloadHeartRate(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 4));
                    break;
                case 1:
                    healthDataHelper.downloadBloodOxygen(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 7));
                    break;
                case 2:
                    healthDataHelper.downloadTemperature(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 6));
                    break;
                case 3:
                    healthDataHelper.downloadSleep(App.userViewModel.userToken, dateRange.buildRequest(), new ChartDataCallback(this, 3));
                    break;
            }
        }
    }

    /**
     * A zero min is treated as missing: midpoint(60, 100) gives 80, midpoint(0, 100) gives 100.
     */
    public final int midpoint(int min, int max) {
        if (min!=0) {
            return (min + max) / 2;
        }
        return max;
    }

    public final void updateChart() {
        // Only clears loading; the data fields are posted separately.
        loading.postValue(false);
    }

    /**
     * Each input row needs at least two elements; only the first two go to the chart.
     */
    public final void setChartValues(ArrayList<int[]> data) {
        dayRecords.clear();
        dayRecords.addAll(data);

        int[][] output = new int[data.size()][2];
        for (int j=0; j<data.size(); j++) {
            output[j][0] = data.get(j)[0];
            output[j][1] = data.get(j)[1];
        }

        // postValue allows calls off the main thread; observers receive the array later.
        multiDayData.postValue(output);
    }

    public final void setDayValues(int low, int high) {
        dayValues.postValue(new int[]{low, high});
    }

    public int[] getRecord(int x) {
        // An index out of range gives null instead of throwing.
        return (x>=0 && x<dayRecords.size())? dayRecords.get(x) : null;
    }

}
