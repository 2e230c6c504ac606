package app.sport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.p_2;

import app.screens.DateRangeViewModel;

/**
 * Chart data starts as a 10×2 grid of zeros, held in one array that is published through the live
 * data below.
 */
public class SportChartViewModel extends DateRangeViewModel {
    public final p_2<int[][]> mutableChartData;

    public int[][] chartData = new int[10][2];

    public LiveData<int[][]> chartDataLive;

    public SportChartViewModel() {
        mutableChartData = new p_2<>(chartData);
        chartDataLive = mutableChartData;
        new p_2<>(null);
    }

}
