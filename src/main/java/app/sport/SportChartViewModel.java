/*
 * Holds a 10-by-2 int table for a sport chart, all zeros at first. The table is exposed through
 * LiveData, and mutableChartData and chartDataLive refer to the same object.
 */
package app.sport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.screens.DateRangeViewModel;

public class SportChartViewModel extends DateRangeViewModel {
    public final MutableLiveData<int[][]> mutableChartData;

    /**
     * This is the same array the LiveData starts with, so writing into it changes the held value
     * without notifying observers.
     */
    public int[][] chartData = new int[10][2];

    public LiveData<int[][]> chartDataLive;

    public SportChartViewModel() {
        mutableChartData = new MutableLiveData<>(chartData);
        chartDataLive = mutableChartData;
        new MutableLiveData<>(null);
    }

}
