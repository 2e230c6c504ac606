/*
 * Turns a successful health data response into chart values on the shared view model. Each mode
 * casts the response to a list of one metric's day records and filters them, by unique second, by
 * unique date, or through DataListUtils.collectSeries. It sorts them with the key functions from
 * this package. It then reduces them to a min and max, plus either per-bucket values for one day
 * or per-label pairs for a date range. Results go into the view model's lists and posted fields,
 * and updateChart is the last call of every branch. The view model's pendingCount, dayOffset and
 * dateRange are read here, so they must hold the intended values before the response arrives.
 */
package health;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import cn.calvomex.watchmvm.device.data.health.bloodoxygen.UploadBloodOxygenValuesRequestData;
import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.DataRequestListener;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenRtData;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenSData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateSData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepRtData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepSData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureRtData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureSData;
import app.health.mapper.ValueMapper;
import app.bundle.OxygenFields;
import app.bundle.SeriesFields;
import health.mapper.DayDataMapper;
import datalist.DataListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

// Fills the health chart view model from a data response; the mode selects which chart is filled.
public final class ChartDataCallback implements DataRequestListener {

    /**
     * Selects the branch in onDataRequestSuccess; the mapping is listed at the top of that method,
     * and any value outside 0 to 6 takes the blood oxygen range path.
     */
    public final int mode;
    /**
     * Receives every result; each branch clears dayRecords or selectedDays first, so a later
     * response replaces what an earlier one drew.
     */
    public final HealthViewModel view;

    /**
     * Both fields are final, so one instance always handles responses of the same mode for the
     * same view model.
     */
    public ChartDataCallback(HealthViewModel view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    /**
     * The cast to BaseDataResponse checks only the raw type; if the record type does not match the
     * mode, ClassCastException is thrown when the elements are read.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onDataRequestSuccess(BaseResponse response) {
        // 0 sleep day, 1 heart rate day, 2 temperature day, 3 sleep range,
        // 4 heart rate range, 5 blood oxygen day, 6 temperature range, other blood oxygen range
        switch (mode) {

            case 0: {
                BaseDataResponse<List<SleepDayData>> r = (BaseDataResponse<List<SleepDayData>>) response;
                // Cleared before anything is read, so an empty response leaves no old points in
                // dayRecords.
                view.dayRecords.clear();
                List<SleepDayData> days = r.getData();
                // Span in minutes from the first to the last sorted point; it stays 0 when there
                // are no points, which skips the awake calculation below.
                int minutes = 0;
                if (days != null && !days.isEmpty()) {
                    // Only the first day record is used; any further days in the response are
                    // ignored.
                    SleepDayData day = days.get(0);
                    List<SleepRtData> rt = day.rtData;
                    if (rt != null && !rt.isEmpty()) {
                        // Samples are filtered with SeriesFields.typeThree, then ordered by
                        // seconds via SleepSecondsKey so the first and last points bound the span.
                        ArrayList<SleepRtData> filtered = DataListUtils.collectSeries(rt, SeriesFields.typeThree);
                        filtered.sort(Comparator.comparingInt(SleepSecondsKey.INSTANCE));
                        ArrayList<int[]> series = new ArrayList<>();
                        for (SleepRtData v : filtered) {
                            // Each point is [minute, value]; a sample at 5430 seconds becomes
                            // minute 90, since integer division drops the remaining 30 seconds.
                            series.add(new int[]{v.seconds / 60, v.value});
                        }
                        // The 2D array holds the same int[] objects as the list, so dayRecords and
                        // the posted array share their points.
                        int[][] series2D = new int[series.size()][2];
                        for (int i = 0; i < series.size(); i++) {
                            series2D[i] = series.get(i);
                        }
                        // Example: a first point at minute 600 and a last point at minute 1080
                        // give a span of 480 minutes.
                        minutes = series2D[series2D.length - 1][0] - series2D[0][0];
                        view.dayRecords.addAll(series);
                        view.weekTemperature.postValue(series2D);
                    }
                    List<SleepSData> sData = day.sData;
                    if (sData != null && !sData.isEmpty()) {
                        // Only the first summary of the day is read; its deep and light values are
                        // seconds, converted to whole minutes.
                        SleepSData s = sData.get(0);
                        int deep = s.deep / 60;
                        int light = s.light / 60;
                        int awake = 0;
                        // Awake time is what the span leaves after deep and light sleep. A
                        // 480-minute span with deep 7200 s (120 min) and light 14400 s (240 min)
                        // gives 120. No clamping is applied.
                        if (minutes != 0) awake = minutes - deep - light;
                        view.sleepData.postValue(new int[]{deep, light, awake});
                    }
                    // Runs even when no series or summary was posted, so the chart redraws with
                    // whatever values those fields already held.
                    view.updateChart();
                } else {
                    // no data: reset the charts
                    view.weekTemperature.postValue(new int[0][0]);
                    // The zero triple stands for deep, light and awake minutes, in the same order
                    // as the posted summary above.
                    view.sleepData.postValue(new int[3]);
                    view.updateChart();
                }
                break;
            }

            case 1: {
                BaseDataResponse<List<HeartRateDayData>> r = (BaseDataResponse<List<HeartRateDayData>>) response;
                // Refilled below with the same slot values that are posted as rawHeartData.
                view.selectedDays.clear();
                // hourly buckets, or five-minute buckets
                int size = view.pendingCount == 0 ? 24 : 288;
                // The capacity equals the number of slots emitted below when any bucket has data;
                // with no data the list stays empty and an empty array is posted.
                ArrayList<Integer> list = new ArrayList<>(size);
                List<HeartRateDayData> days = r.getData();
                // Both stay 0 when the day has no nonzero sample; for min, 0 also means "not yet
                // set".
                int max = 0;
                int min = 0;
                HeartRateDayData d;
                List<HeartRateRtData> rt;
                // The assignments inside the condition bind d and rt only after the earlier checks
                // pass, so a null first day or a null sample list goes straight to posting empty
                // results.
                if (days != null && !days.isEmpty() && (d = days.get(0)) != null && (rt = d.rtData) != null) {
                    ArrayList<HeartRateRtData> unique = new ArrayList<>();
                    if (!rt.isEmpty()) {
                        HashSet<Integer> seen = new HashSet<>();
                        for (HeartRateRtData item : rt) {
                            // HashSet.add returns false for a repeated second, so only the first
                            // sample at each second is kept.
                            if (seen.add(item.seconds)) unique.add(item);
                        }
                    }
                    // Sorting by seconds via TimeExtractor.HEART_RATE_SECONDS fixes the iteration
                    // order only; min and max do not depend on it.
                    unique.sort(Comparator.comparingInt(TimeExtractor.HEART_RATE_SECONDS));
                    for (HeartRateRtData item : unique) {
                        int v = item.value;
                        // Zero readings are skipped so they cannot pull min down to 0.
                        if (v == 0) continue;
                        // The first nonzero value seeds min: readings 72, 65, 80 give min 65 and
                        // max 80.
                        if (min == 0) min = v; else min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                    // Bucket averages read the original sample list, so duplicates removed above
                    // still count here.
                    List<HeartRateRtData> rtForAvg = d.rtData;
                    SparseIntArray map;
                    if (rtForAvg != null && !rtForAvg.isEmpty()) {
                        // sum and count per bucket
                        ArrayMap<Integer, Pair<Integer, Integer>> sums = new ArrayMap<>();
                        for (HeartRateRtData item : d.rtData) {
                            if (item.value == 0) continue;
                            // Example: 45000 seconds falls in hour 12 (45000 / 3600) in hourly
                            // mode, or in slot 150 ((45000 / 60) / 5) in five-minute mode.
                            int key = view.pendingCount == 0 ? item.seconds / 3600
                                                            : (item.seconds / 60) / 5;
                            Pair<Integer, Integer> p = sums.get(key);
                            if (p == null) p = new Pair<>(0, 0);
                            // Pair is immutable, so each step stores a new pair holding the
                            // running sum and the count.
                            sums.put(key, new Pair<>(p.first + item.value, p.second + 1));
                        }
                        map = new SparseIntArray();
                        for (Map.Entry<Integer, Pair<Integer, Integer>> e : sums.entrySet()) {
                            Pair<Integer, Integer> p = e.getValue();
                            // Integer division truncates the mean: readings 70 and 75 in one
                            // bucket give 145 / 2 = 72.
                            if (p.second != 0) map.put(e.getKey(), p.first / p.second);
                        }
                    } else {
                        map = new SparseIntArray(0);
                    }
                    if (map.size() != 0) {
                        for (int idx = 0; idx < size; idx++) {
                            // Slots without readings become 0; a bucket key at or past the slot
                            // count is never read.
                            list.add(map.get(idx, 0));
                        }
                    }
                }
                int[] arr = new int[list.size()];
                for (int i = 0; i < list.size(); i++) arr[i] = list.get(i);
                view.selectedDays.addAll(list);
                view.rawHeartData.postValue(arr);
                // Passes the nonzero minimum and maximum, or 0 and 0 when there were none.
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }

            case 2: {
                BaseDataResponse<List<TemperatureDayData>> r = (BaseDataResponse<List<TemperatureDayData>>) response;
                view.selectedDays.clear();
                // Always 24 hourly slots for temperature, whatever pendingCount holds.
                ArrayList<Integer> list = new ArrayList<>(24);
                List<TemperatureDayData> days = r.getData();
                int max = 0;
                int min = 0;
                TemperatureDayData d;
                List<TemperatureRtData> rt;
                if (days != null && !days.isEmpty() && (d = days.get(0)) != null && (rt = d.rtData) != null) {
                    ArrayList<TemperatureRtData> unique = new ArrayList<>();
                    if (!rt.isEmpty()) {
                        HashSet<Integer> seen = new HashSet<>();
                        for (TemperatureRtData item : rt) {
                            // Keeps the first sample of each second, as in the heart rate branch.
                            if (seen.add(item.seconds)) unique.add(item);
                        }
                    }
                    unique.sort(Comparator.comparingInt(TemperatureSecondsKey.INSTANCE));
                    for (TemperatureRtData item : unique) {
                        // Readings are scaled by the view model's dayOffset and truncated toward
                        // zero by the int cast before min and max are taken; a product that
                        // truncates to 0 is skipped.
                        int v = (int) (item.value * view.dayOffset);
                        if (v != 0) {
                            if (min == 0) min = v; else min = Math.min(min, v);
                            max = Math.max(max, v);
                        }
                    }
                    // Hourly values read the original list, so duplicate seconds still take part
                    // in the averaging.
                    List<TemperatureRtData> rtForAvg = d.rtData;
                    SparseIntArray map;
                    if (rtForAvg != null && !rtForAvg.isEmpty()) {
                        map = new SparseIntArray();
                        for (TemperatureRtData item : d.rtData) {
                            int key = item.seconds / 3600;
                            int current = map.get(key, 0);
                            // 0 marks an empty hour, so each new reading is averaged with the
                            // stored value and later readings weigh more. For 36.0, 36.5 and 37.0
                            // the stored value goes 360, then (360 + 365) / 2 = 362, then (362 +
                            // 370) / 2 = 366.
                            if (current != 0) {
                                current = (current + (int) (item.value * 10.0f)) / 2;
                            } else {
                                // Stored in tenths of a degree, so 36.5 becomes 365.
                                current = (int) (item.value * 10.0f);
                            }
                            map.put(key, current);
                        }
                    } else {
                        map = new SparseIntArray(0);
                    }
                    if (map.size() != 0) {
                        for (int idx = 0; idx < 24; idx++) {
                            list.add(map.get(idx, 0));
                        }
                    }
                }
                view.selectedDays.addAll(list);
                int[] arr = new int[list.size()];
                for (int i = 0; i < list.size(); i++) arr[i] = list.get(i);
                view.rawHeartData.postValue(arr);
                // min and max here are scaled by dayOffset, while the posted slots are tenths of a
                // degree.
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }

            case 3: {
                BaseDataResponse<List<SleepDayData>> r = (BaseDataResponse<List<SleepDayData>>) response;
                // Rebuilt below with one [light, deep, awake] row per date label.
                view.dayRecords.clear();
                List<SleepDayData> days = r.getData();
                SparseArray<int[]> map = new SparseArray<>();
                int max = 0;
                int min = 0;
                int avg = 0;
                if (days != null && !days.isEmpty()) {
                    if (!days.isEmpty()) {
                        HashSet<String> seen = new HashSet<>();
                        ArrayList<SleepDayData> unique = new ArrayList<>();
                        for (SleepDayData item : days) {
                            // Only the first record for each date string is kept.
                            if (seen.add(item.date)) unique.add(item);
                        }
                        // SleepDateKey orders days by plain string comparison of their dates; this
                        // sets the order in which the running values are folded.
                        unique.sort(Comparator.comparing(SleepDateKey.INSTANCE));
                        for (int idx = 0; idx < unique.size(); idx++) {
                            SleepDayData d = unique.get(idx);
                            if (d != null) {
                                List<SleepSData> sData = d.sData;
                                if (sData != null && !sData.isEmpty()) {
                                    SleepSData s = sData.get(0);
                                    int light = s.light / 60;
                                    int deep = s.deep / 60;
                                    int awake = s.awake / 60;
                                    // Each running value starts at 0 and is folded through
                                    // view.midpoint with the day's minutes, in date order: min
                                    // takes light, max takes deep and avg takes awake.
                                    min = view.midpoint(min, light);
                                    max = view.midpoint(max, deep);
                                    avg = view.midpoint(avg, awake);
                                    // Days are keyed by the hash of their date string so the label
                                    // loop below can find them.
                                    map.put(d.date.hashCode(), new int[]{light, deep, awake});
                                }
                            }
                        }
                    }
                }
                // The result has dayCount rows; rows not reached by a label stay [0, 0, 0] from
                // array creation.
                int size = view.dateRange.dayCount;
                int[][] result = new int[size][3];
                String[] dates = view.dateRange.labels;
                // With null labels, every row stays zero and dayRecords stays empty.
                if (dates != null) {
                    for (int i = 0; i < dates.length; i++) {
                        // A label with no matching day gets a fresh zero row; dayRecords receives
                        // the same row objects as the posted array.
                        result[i] = map.get(dates[i].hashCode(), new int[]{0, 0, 0});
                        view.dayRecords.add(result[i]);
                    }
                }
                view.monthData.postValue(result);
                // Posted in the order max, min, avg, which hold the folded deep, light and awake
                // minutes.
                view.sleepData.postValue(new int[]{max, min, avg});
                view.updateChart();
                break;
            }

            case 4: {
                BaseDataResponse<List<HeartRateDayData>> r = (BaseDataResponse<List<HeartRateDayData>>) response;
                // Only cleared here; the range pairs go to setChartValues instead.
                view.dayRecords.clear();
                ArrayList<int[]> list = new ArrayList<>(view.dateRange.dayCount);
                List<HeartRateDayData> data = r.getData();
                int max = 0;
                int min = 0;
                if (data != null && !data.isEmpty()) {
                    SparseArray<int[]> map = new SparseArray<>();
                    // Day records are filtered with SeriesFields.typeTwo and ordered by
                    // ValueMapper.heartRateMapper before their summaries are read.
                    ArrayList<HeartRateDayData> filtered = DataListUtils.collectSeries(data, SeriesFields.typeTwo);
                    filtered.sort(Comparator.comparing(ValueMapper.heartRateMapper));
                    for (HeartRateDayData item : filtered) {
                        List<HeartRateSData> sData = item.sData;
                        if (sData != null && !sData.isEmpty()) {
                            // Only the first summary of each day supplies its min and max.
                            int currentMin = sData.get(0).min;
                            int currentMax = sData.get(0).max;
                            // 0 means "not yet set", so a day whose min is 0 resets min and the
                            // next day seeds it again: day mins 60, 0, 62 end at 62.
                            if (min == 0) min = currentMin; else min = Math.min(currentMin, min);
                            max = Math.max(currentMax, max);
                            // A later day with the same date replaces the earlier entry.
                            map.put(item.date.hashCode(), new int[]{currentMin, currentMax});
                        }
                    }
                    String[] dates = view.dateRange.labels;
                    if (dates != null) {
                        for (String date : dates) {
                            // One pair per label in label order; labels without data get [0, 0].
                            // With no data or null labels, the list stays empty.
                            list.add(map.get(date.hashCode(), new int[]{0, 0}));
                        }
                    }
                }
                view.setChartValues(list);
                // Overall min and max over the range, 0 and 0 when nothing was read.
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }

            case 5: {
                BaseDataResponse<List<BloodOxygenDayData>> r = (BaseDataResponse<List<BloodOxygenDayData>>) response;
                view.selectedDays.clear();
                // 24 hourly slots, filled only when some bucket has data.
                ArrayList<Integer> list = new ArrayList<>(24);
                List<BloodOxygenDayData> days = r.getData();
                int max = 0;
                int min = 0;
                BloodOxygenDayData d;
                List<BloodOxygenRtData> rt;
                if (days != null && !days.isEmpty() && (d = days.get(0)) != null && (rt = d.rtData) != null) {
                    // min and max come from samples filtered with OxygenFields.kindOne and sorted
                    // by seconds via BloodOxygenSecondsKey.
                    ArrayList<BloodOxygenRtData> unique = DataListUtils.collectSeries(rt, OxygenFields.kindOne);
                    unique.sort(Comparator.comparingInt(BloodOxygenSecondsKey.INSTANCE));
                    for (BloodOxygenRtData item : unique) {
                        int v = item.value;
                        if (v != 0) {
                            if (min == 0) min = v; else min = Math.min(min, v);
                            max = Math.max(max, v);
                        }
                    }
                    List<BloodOxygenRtData> rtForAvg = d.rtData;
                    SparseIntArray map;
                    if (rtForAvg != null && !rtForAvg.isEmpty()) {
                        map = new SparseIntArray();
                        // Hourly values use every sample in d.rtData, not only the filtered ones.
                        for (BloodOxygenRtData item : d.rtData) {
                            int key = item.seconds / 3600;
                            int current = map.get(key, 0);
                            // The same pairwise running average as temperature, but unscaled: 96
                            // then 98 in one hour store 96, then 97.
                            map.put(key, current != 0 ? (current + item.value) / 2 : item.value);
                        }
                    } else {
                        map = new SparseIntArray(0);
                    }
                    if (map.size() != 0) {
                        for (int idx = 0; idx < 24; idx++) {
                            list.add(map.get(idx, 0));
                        }
                    }
                }
                int[] arr = new int[list.size()];
                for (int i = 0; i < list.size(); i++) arr[i] = list.get(i);
                view.selectedDays.addAll(list);
                view.rawHeartData.postValue(arr);
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }

            case 6: {
                BaseDataResponse<List<TemperatureDayData>> r = (BaseDataResponse<List<TemperatureDayData>>) response;
                view.dayRecords.clear();
                // The capacity is only a hint; the list gets one entry per label, or none without
                // data.
                ArrayList<int[]> list = new ArrayList<>(view.dateRange.dayCount);
                List<TemperatureDayData> data = r.getData();
                int max = 0;
                int min = 0;
                if (data != null && !data.isEmpty()) {
                    SparseArray<int[]> map = new SparseArray<>();
                    HashSet<String> seen = new HashSet<>();
                    ArrayList<TemperatureDayData> unique = new ArrayList<>();
                    for (TemperatureDayData item : data) {
                        // Only the first record for each date string is kept.
                        if (seen.add(item.date)) unique.add(item);
                    }
                    // Days are ordered by DayDataMapper.temperatureMapper before their summaries
                    // are read.
                    unique.sort(Comparator.comparing(DayDataMapper.temperatureMapper));
                    for (TemperatureDayData item : unique) {
                        List<TemperatureSData> sData = item.sData;
                        if (sData != null && !sData.isEmpty()) {
                            // Summary values are turned into tenths of a degree and truncated, so
                            // 36.5 becomes 365.
                            int currentMin = (int) (sData.get(0).min * 10.0f);
                            int currentMax = (int) (sData.get(0).max * 10.0f);
                            // 0 means "not yet set" for min, the same rule as the heart rate
                            // range.
                            if (min == 0) min = currentMin; else min = Math.min(currentMin, min);
                            max = Math.max(currentMax, max);
                            map.put(item.date.hashCode(), new int[]{currentMin, currentMax});
                        }
                    }
                    String[] dates = view.dateRange.labels;
                    if (dates != null) {
                        for (String date : dates) {
                            // Pairs follow label order, with [0, 0] for labels without data.
                            list.add(map.get(date.hashCode(), new int[]{0, 0}));
                        }
                    }
                }
                view.setChartValues(list);
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }

            default: {
                // Reached by mode 7 or any other value not listed above, including negatives.
                BaseDataResponse<List<BloodOxygenDayData>> r = (BaseDataResponse<List<BloodOxygenDayData>>) response;
                view.dayRecords.clear();
                ArrayList<int[]> list = new ArrayList<>(view.dateRange.dayCount);
                List<BloodOxygenDayData> data = r.getData();
                int max = 0;
                int min = 0;
                if (data != null && !data.isEmpty()) {
                    SparseArray<int[]> map = new SparseArray<>();
                    HashSet<String> seen = new HashSet<>();
                    ArrayList<BloodOxygenDayData> unique = new ArrayList<>();
                    for (BloodOxygenDayData item : data) {
                        // Only the first record for each date string is kept.
                        if (seen.add(item.date)) unique.add(item);
                    }
                    // Days are ordered by UploadBloodOxygenValuesRequestData.dateOf before their
                    // summaries are read.
                    unique.sort(Comparator.comparing(UploadBloodOxygenValuesRequestData::dateOf));
                    for (BloodOxygenDayData item : unique) {
                        List<BloodOxygenSData> sData = item.sData;
                        if (sData != null && !sData.isEmpty()) {
                            // Summary values are used as they are, without scaling.
                            int currentMin = sData.get(0).min;
                            int currentMax = sData.get(0).max;
                            if (min == 0) min = currentMin; else min = Math.min(currentMin, min);
                            max = Math.max(currentMax, max);
                            map.put(item.date.hashCode(), new int[]{currentMin, currentMax});
                        }
                    }
                    String[] dates = view.dateRange.labels;
                    if (dates != null) {
                        for (String date : dates) {
                            // Pairs follow label order, with [0, 0] for labels without data; with
                            // no data the list stays empty.
                            list.add(map.get(date.hashCode(), new int[]{0, 0}));
                        }
                    }
                }
                view.setChartValues(list);
                // min and max over the range, with 0 meaning "not yet set" for min as in the other
                // range modes.
                view.setDayValues(min, max);
                view.updateChart();
                break;
            }
        }
    }
}
