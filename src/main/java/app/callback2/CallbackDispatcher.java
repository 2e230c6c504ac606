/*
 * Wraps a single target object and forwards callbacks from many listener interfaces to it. Each
 * constructor stores a kind code next to its target. Methods shared by several kinds switch on
 * that code, and each single-purpose method casts the target straight to the one type it serves.
 * Sport data responses are turned into totals, per-day statistics and heart-rate series and posted
 * to view models. The version check, date pickers, tab labels, list clicks, BLE results and player
 * or session events are handed to their screens or listeners.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.account.cancel.MineFragment;
import app.callback.DispatchRunnable;
import app.sport.SportAccumulator;
import app.sport.SportChartViewModel;
import app.sport.SportDetailViewModel;
import app.sport.SportListViewModel;
import app.sport.SportType;
import app.sport.details.SportStats;
import app.sport.details.SportTimeInfo;
import datalist.DataListUtils;
import ble.BleConnection;
import blecallback.ToggleCallback;
import bluetooth.DeviceAddress;
import bluetooth.DeviceCallback;
import bluetooth.RawDevice;
import bluetooth.ScanResultListener;
import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.article.YFArticleViewModel;
import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.DataRequestListener;
import cn.calvomex.watchmvm.device.data.sport.QuerySportAllResponseData;
import cn.calvomex.watchmvm.device.data.sport.SportDayRes;
import cn.calvomex.watchmvm.device.data.sport.SportHrRes;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogCalendarChoseBinding;
import cn.calvomex.www.aodwatch.health.HeathSlActivity;
import cn.calvomex.www.aodwatch.information.InformationActivity;
import cn.calvomex.www.aodwatch.order.AddressListActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportOverviewDetailsActivity;
import cn.calvomex.www.aodwatch.sport.statistics.overview.SportStatisticsListActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.aodwatch.weight.chart.ChartHelper;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telravio.www.tview.picker.TViewDatePicker;
import com.telravio.www.tview.viewpager.TSimpleViewPager2Adapter;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.YFAppVersionViewModel;
import com.dalberix.www.yfbluetoothsdk.connect.le.BleConnectResult;

import dispatch.EventHub;
import drm.SessionEvents;
import events.ListenerRegistry;
import extractor.BinarySeeker;
import extractor.IndexTable;
import extractor.StreamInfo;
import health.DateRangeHelper;
import health.TimeExtractor;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import logging.Logger2;
import messaging.Transformer;
import metadata.MetadataEntries;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import sport.history.SportMonthItem;
import sport.history.SportMultiAdapter;
import sport.history.SportRecordItem;
import player.DeviceDescriptor;
import player.MediaInfo;
import player.PlayerEvents;
import player.PlayerImpl;
import render.OutputCallback;
import render.OutputSink;
import statistics.YearSportStatisticsFragment;
import ui.LoadablePage;
import update.UpdatePromptTask;
import video.FrameReleaseTimer;
import video.VideoDimensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CallbackDispatcher
        implements DataRequestListener, TViewDatePicker.Callback,
        ChartHelper.Callback,
        OnLoadMoreListener,
        YFAppVersionViewModel.OnNextListener,
        AddressListActivity.AddressActionListener,
        TabLayoutMediator.TabConfigurationStrategy,
        OnItemClickListener,
        OutputSink.Listener,
        OutputCallback,
        BinarySeeker.TimeConverter,
        ListenerRegistry.Event,
        com.google.android.exoplayer2.source.rtsp.b_2.a_2,
        EventHub.Event,
        FrameReleaseTimer.DisplayWatcher.Listener,
        ToggleCallback,
        ScanResultListener,
        Transformer.Callback {

    // 类型常量定义（可以内联为整数）
    private static final int CALENDAR_PAGE_SPORT = 0;
    private static final int CALENDAR_PICKER_PAGE = 1;
    private static final int HEATH_SL_ACTIVITY = 2;
    private static final int INFORMATION_ACTIVITY = 3;
    private static final int MINE_FRAGMENT = 4;
    private static final int ADDRESS_LIST_ACTIVITY = 5;
    private static final int SPORT_CHART_VIEW_MODEL = 6;
    private static final int SPORT_LIST_VIEW_MODEL = 7;
    private static final int SPORT_DETAIL_VIEW_MODEL = 8;
    private static final int SPORT_STATISTICS_LIST_ACTIVITY = 9;
    private static final int OVERVIEW_FRAGMENT = 10;
    private static final int MEDIA_INFO = 11;
    private static final int DEVICE_DESCRIPTOR = 12;
    private static final int PLAYER_LISTENER = 13;
    private static final int METADATA_ENTRIES = 14;
    private static final int ITEM_LIST = 15;
    private static final int VIDEO_DIMENSIONS = 16;
    private static final int STREAM_INFO = 18;
    private static final int INDEX_TABLE = 19;
    private static final int RTSP_CALLBACK = 20;
    private static final int LOADABLE_PAGE = 21;
    private static final int FRAME_RELEASE_TIMER = 22;
    private static final int TVIEW2_ADAPTER = 23;
    private static final int BLE_CONNECTION = 24;
    private static final int DEVICE_CALLBACK = 25;
    private static final int TRANSFORMER = 26;

    /**
     * Fixed by whichever constructor ran. It picks both the branch taken in the shared methods and
     * the type that target is cast to, so calling a method meant for another kind ends in a
     * ClassCastException.
     */
    public final int kind;
    /**
     * The object every callback acts on. Its runtime type must match kind, since each method casts
     * it without checking.
     */
    public final Object target;

    public CallbackDispatcher(MineFragment target) {
        kind = MINE_FRAGMENT;
        this.target = target;
    }

    @Override
    public void onNext(AppNewestVersionInfoResponseData data) {
        // Only a dispatcher built from a MineFragment may receive this callback.
        MineFragment fragment = (MineFragment) target;
        Log.d("logloglog", "judgeUpdate: ");
        // A null response, a nonzero code or a missing version record all fall through to the
        // up-to-date message in the else branch.
        if (data != null && data.code == 0 && data.appVersionInfo != null) {
            // Dots are stripped, so "1.10.0" becomes "1100"; the shorter digit string counts as
            // older, and strings of equal length compare lexically. The update prompt shows only
            // when the current version is older than the newest.
            String currentVersion = App.getVersionName().replace(".", "");
            String version = data.appVersionInfo.version;
            Logger2.write("curtVersion=" + currentVersion);
            Logger2.write("newestVersion=" + version);
            StringBuilder builder = new StringBuilder();
            builder.append("judgeUpdate: ");
            builder.append(currentVersion).append(",").append(version).append(",");
            Log.d("logloglog", builder.append(currentVersion.compareTo(version)).toString());
            // For example, current "1.9.9" becomes "199" and newest "1.10.0" becomes "1100". The
            // current string is shorter, so the prompt is posted. With "1.2.0" against "1.1.9" the
            // lengths match and "120" compares greater than "119", so the up-to-date message
            // shows.
            if (currentVersion.length() > version.length()
                    || (currentVersion.length() == version.length() && currentVersion.compareTo(version) >= 0)) {
                fragment.showMessage(fragment.getString(R.string.is_newest_version));
            } else {
                // Posting to the root view queues the prompt on that view's UI thread, so it runs
                // after the current callback returns.
                fragment.vb.getRoot().post(new UpdatePromptTask(fragment, data));
            }
        } else {
            fragment.showMessage(fragment.getString(R.string.is_newest_version));
        }
    }

    public CallbackDispatcher(HeathSlActivity target) {
        kind = HEATH_SL_ACTIVITY;
        this.target = target;
    }

    /** Kind 2: shows the touched sleep segment (start and length) on the sleep screen. */
    @Override
    public void onSleepTimeSelected(int minute, int duration, int status) {
        HeathSlActivity activity = (HeathSlActivity) target;
        activity.showDateText(ChartHelper.segmentLabel(minute, duration));
    }

    public CallbackDispatcher(InformationActivity target) {
        kind = INFORMATION_ACTIVITY;
        this.target = target;
    }

    public CallbackDispatcher(AddressListActivity target) {
        kind = ADDRESS_LIST_ACTIVITY;
        this.target = target;
    }

    public CallbackDispatcher(SportStatisticsListActivity target) {
        kind = SPORT_STATISTICS_LIST_ACTIVITY;
        this.target = target;
    }

    public CallbackDispatcher(com.google.android.exoplayer2.source.rtsp.f_2.d_2 target) {
        kind = RTSP_CALLBACK;
        this.target = target;
    }

    @Override
    public long convertTime(long time) {
        // Hands the time to the wrapped StreamInfo's time-to-sample lookup and returns its result
        // unchanged.
        return ((StreamInfo) target).timeToSample(time);
    }

    public CallbackDispatcher(TSimpleViewPager2Adapter target) {
        kind = TVIEW2_ADAPTER;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The statistics list screen inflates its own tab layout. Every other kind is read as a
        // plain adapter whose label list is indexed by tab position.
        switch (kind) {
            case SPORT_STATISTICS_LIST_ACTIVITY:
                {
                    SportStatisticsListActivity activity = (SportStatisticsListActivity) target;
                    // The custom view is set first so getCustomView returns the inflated layout.
                    // The title is applied only when that layout's root is a TextView.
                    tab.setCustomView(R.layout.tab_view);
                    View customView = tab.getCustomView();
                    if (customView instanceof TextView) {
                        ((TextView) customView).setText(activity.tabTitles[position]);
                    }
                    return;
                }
            default:
                // Position must be a valid index into tabLabels, and the same holds for tabTitles
                // above.
                tab.setText(((TSimpleViewPager2Adapter) target).tabLabels.get(position));
                return;
        }
    }

    public CallbackDispatcher(SportChartViewModel target) {
        kind = SPORT_CHART_VIEW_MODEL;
        this.target = target;
    }

    public CallbackDispatcher(SportListViewModel target) {
        kind = SPORT_LIST_VIEW_MODEL;
        this.target = target;
    }

    public CallbackDispatcher(SportDetailViewModel target) {
        kind = SPORT_DETAIL_VIEW_MODEL;
        this.target = target;
    }

    public CallbackDispatcher(LoadablePage target) {
        kind = LOADABLE_PAGE;
        this.target = target;
    }

    public CallbackDispatcher(Transformer target) {
        kind = TRANSFORMER;
        this.target = target;
    }

    @Override
    public void onVersion(boolean success, RawDevice device) {
        // The target is a device callback here. A null callback makes the whole result a no-op.
        DeviceCallback callback = (DeviceCallback) target;
        if (callback != null) {
            DeviceAddress address;
            // A missing device is still reported, with the success flag and a null address.
            if (device == null) {
                address = null;
            } else {
                byte[] bytes = new byte[6];
                int[] addressBytes = device.addressBytes;
                // 设备给出的地址字节为逆序
                for (int i = 0; i < addressBytes.length; i++) {
                    // With six entries {a, b, c, d, e, f} the buffer becomes {f, e, d, c, b, a}.
                    // Each int is narrowed to its low eight bits by the byte cast.
                    bytes[i] = (byte) addressBytes[addressBytes.length - 1 - i];
                }
                address = DeviceAddress.fromBytes(bytes, 0);
            }
            callback.onResult(success, address);
        }
    }

    public CallbackDispatcher(CalendarPage target) {
        kind = CALENDAR_PAGE_SPORT;
        this.target = target;
    }

    @Override
    public void onDataRequestSuccess(BaseResponse response) {
        // Declared outside the switch because the list-view-model branch fills it in one place and
        // stores it in another. It stays null when a day has no time entries, and that null is
        // what gets stored for the date.
        ArrayList<SportTimeInfo> distinctTimes = null;
        switch (kind) {
            case CALENDAR_PAGE_SPORT:
                {
                    CalendarPage page = (CalendarPage) target;
                    SportDayRes res = (SportDayRes) response;
                    String[] data = res.getData();
                    // The marked dates are replaced, not merged, so a response with null data
                    // leaves the calendar with no marked days.
                    page.markedDates.clear();
                    if (data != null) {
                        page.markedDates.addAll(Arrays.asList(data));
                    }
                    DialogCalendarChoseBinding binding = page.binding;
                    if (binding != null) {
                        // The refresh is queued on the dialog's view thread and skipped when the
                        // binding is already gone.
                        binding.getRoot().post(new DispatchRunnable(page));
                    }
                    return;
                }
            case SPORT_CHART_VIEW_MODEL:
                {
                    SportChartViewModel viewModel = (SportChartViewModel) target;
                    QuerySportAllResponseData data = (QuerySportAllResponseData) response;
                    if (data.isSuccess()) {
                        List<QuerySportAllResponseData.SportDayInfo> day = data.day;
                        if (day != null && !day.isEmpty()) {
                            // 按运动模式累计 {分钟, 卡路里}
                            SparseArray<int[]> totalsByMode = new SparseArray<>();
                            // Only the first day in the response is totalled; any later days are
                            // ignored for this chart.
                            QuerySportAllResponseData.SportDayInfo info = day.get(0);
                            if (info != null) {
                                List<SportInfo> sportInfos = info.info;
                                if (sportInfos != null && !sportInfos.isEmpty()) {
                                    for (SportInfo sportInfo : sportInfos) {
                                        // A mode seen for the first time starts from {0, 0}. A
                                        // fresh array is stored each time instead of mutating the
                                        // fetched one.
                                        int[] total = totalsByMode.get(sportInfo.getSportMode(), new int[]{0, 0});
                                        int sportMode = sportInfo.getSportMode();
                                        int[] updated = new int[2];
                                        int minutes = total[0];
                                        // Each record's seconds are divided before adding, so
                                        // records of 150 s and 90 s in one mode add up to 2 + 1 =
                                        // 3 minutes, not 4.
                                        updated[0] = sportInfo.getSportTime() / 60 + minutes;
                                        int calories = total[1];
                                        updated[1] = sportInfo.getCalories() + calories;
                                        totalsByMode.put(sportMode, updated);
                                    }
                                }
                            }
                            // Fills chartData in SportType.SPORT_TYPE_CODES order; modes with no record get
                            // {0, 0}. chartData must have at least as many slots as SPORT_TYPE_CODES.
                            int[] types = SportType.SPORT_TYPE_CODES;
                            int i = 0;
                            for (int type : types) {
                                // The chart uses UI type codes while the totals are keyed by
                                // network mode, so each code is converted before the lookup. Chart
                                // slot i belongs to the i-th type code.
                                viewModel.chartData[i] = totalsByMode.get(SportType.SportTypeConverter.toNetType(type), new int[]{0, 0});
                                i++;
                            }
                        }
                        // Posted even when day is null or empty, in which case chartData keeps
                        // whatever it held before. A failed response posts nothing at all.
                        viewModel.mutableChartData.postValue(viewModel.chartData);
                    }
                    return;
                }
            case SPORT_LIST_VIEW_MODEL:
                {
                    SportListViewModel viewModel = (SportListViewModel) target;
                    QuerySportAllResponseData data = (QuerySportAllResponseData) response;
                    if (!data.isSuccess()) {
                        viewModel.hideLoading();
                    } else {
                        // Both collections are cleared before parsing, so a response replaces the
                        // previous one entirely, even when it turns out empty.
                        viewModel.records.clear();
                        viewModel.recordsByDate.clear();
                        List<QuerySportAllResponseData.SportDayInfo> day = data.day;
                        if (day != null) {
                            // rangeType 0 is the single-day view: one day, a time-of-day axis and
                            // per-session ranges. Any other value builds one entry per date label.
                            if (viewModel.dateRange.rangeType == 0) {
                                // Only the first day is read in the single-day view.
                                QuerySportAllResponseData.SportDayInfo info = day.isEmpty() ? null : day.get(0);
                                if (info != null) {
                                    ArrayList<SportTimeInfo> timeInfos = new ArrayList<>();
                                    List<SportInfo> sportInfos = info.info;
                                    ArrayList<SportInfo> distinctInfos;
                                    if (sportInfos != null && !sportInfos.isEmpty()) {
                                        // Records whose date, start time, duration and mode
                                        // concatenate to the same string count as duplicates; the
                                        // first one is kept.
                                        HashSet<Object> keys = new HashSet<>();
                                        distinctInfos = new ArrayList<>();
                                        for (SportInfo sportInfo : sportInfos) {
                                            if (keys.add(sportInfo.getRecordDate() + sportInfo.getRecordTime()
                                                    + sportInfo.getSportTime() + sportInfo.getSportMode())) {
                                                distinctInfos.add(sportInfo);
                                            }
                                        }
                                    } else {
                                        distinctInfos = null;
                                    }
                                    if (distinctInfos != null && !distinctInfos.isEmpty()) {
                                        int size = distinctInfos.size();
                                        // 每条记录：{开始分钟, 结束分钟, 距离 * 100}
                                        int[][] ranges = new int[size][3];
                                        // Collects the day's totals from every non-null record and
                                        // is posted as the detail source.
                                        SportAccumulator accumulator = new SportAccumulator();
                                        for (int i = 0; i < distinctInfos.size(); i++) {
                                            SportInfo sportInfo = distinctInfos.get(i);
                                            // A null record still takes its slot in records, and
                                            // its ranges row stays the all-zero row the array was
                                            // created with, so indices stay aligned with
                                            // distinctInfos.
                                            if (sportInfo == null) {
                                                viewModel.records.add(null);
                                            } else {
                                                viewModel.records.add(SportStats.fromSportInfo(sportInfo));
                                                timeInfos.add(SportTimeInfo.fromSportInfo(sportInfo));
                                                accumulator.add(sportInfo);
                                                int[] range = new int[3];
                                                // A record starting at 3600 s, lasting 1800 s and
                                                // covering 2.5 gives {60, 90, 250}. Start and end
                                                // are whole minutes, and distance is scaled by 100
                                                // and truncated to an int.
                                                range[0] = sportInfo.getRecordTime() / 60;
                                                int recordTime = sportInfo.getRecordTime();
                                                range[1] = (sportInfo.getSportTime() + recordTime) / 60;
                                                range[2] = (int) (sportInfo.getDistance() * 100.0F);
                                                ranges[i] = range;
                                            }
                                        }
                                        // The selected key becomes this day's date and is also the
                                        // map key for its time entries.
                                        String date = viewModel.selectedKey = info.date;
                                        HashMap timeInfoByDate = viewModel.recordsByDate;
                                        // Time entries are deduplicated by date plus formatted
                                        // start and end minute, so two sessions that round to the
                                        // same minutes collapse into one.
                                        if (!timeInfos.isEmpty()) {
                                            HashSet<Object> keys = new HashSet<>();
                                            distinctTimes = new ArrayList<>();
                                            for (SportTimeInfo timeInfo : timeInfos) {
                                                if (keys.add(timeInfo.recordDate + SportChartView.formatTime(timeInfo.recordTime / 60)
                                                        + SportChartView.formatTime(timeInfo.endTime / 60))) {
                                                    distinctTimes.add(timeInfo);
                                                }
                                            }
                                        }
                                        timeInfoByDate.put(date, distinctTimes);
                                        viewModel.detailSource.postValue(accumulator);
                                        viewModel.statisticsSource.postValue(ranges);
                                        viewModel.hideLoading();
                                        // Returning here skips the empty-result fallback below.
                                        // That fallback runs only when the day, its records or its
                                        // deduplicated records are missing.
                                        return;
                                    }
                                }
                            } else {
                                // Both sparse arrays are keyed by the hash of the date string. The
                                // date labels are looked up below with the same hash.
                                SparseIntArray distanceByDate = new SparseIntArray();
                                SparseArray<SportStats> statsByDate = new SparseArray<>();
                                SportAccumulator accumulator = new SportAccumulator();
                                // selectedKey is reset so that the first non-null day in the
                                // response claims it further down.
                                viewModel.recordsByDate.clear();
                                viewModel.selectedKey = null;
                                for (QuerySportAllResponseData.SportDayInfo info : day) {
                                    if (info != null) {
                                        ArrayList<SportTimeInfo> timeInfos = new ArrayList<>();
                                        SportStats dayStats = new SportStats();
                                        // Same deduplication key as in the single-day branch,
                                        // applied through the list utility to each day.
                                        List sportInfos = DataListUtils.distinctBy(info.info, item -> ((SportInfo) item).getRecordDate() + ((SportInfo) item).getRecordTime() + ((SportInfo) item).getSportTime() + ((SportInfo) item).getSportMode());
                                        if (sportInfos != null && !sportInfos.isEmpty()) {
                                            for (int i = 0; i < sportInfos.size(); i++) {
                                                SportInfo sportInfo = (SportInfo) sportInfos.get(i);
                                                if (sportInfo != null) {
                                                    SportStats stats = SportStats.fromSportInfo(sportInfo);
                                                    dayStats.sportTime += stats.sportTime;
                                                    dayStats.calories += stats.calories;
                                                    dayStats.distance += stats.distance;
                                                    // Type and date are overwritten by each record, so
                                                    // the day keeps the last record's values, while
                                                    // time, calories and distance add up.
                                                    dayStats.sportType = stats.sportType;
                                                    dayStats.recordDate = stats.recordDate;
                                                    int count = dayStats.count + 1;
                                                    dayStats.count = count;
                                                    // Running averages over the day's records: heart
                                                    // rates 120 then 130 give sums 120 and 250 with
                                                    // counts 1 and 2, so the averages are 120 then 125.
                                                    dayStats.heartRate = (dayStats.heartRateSum += stats.heartRate) / count;
                                                    dayStats.speed = (dayStats.speedSum += stats.speed) / count;
                                                    accumulator.add(sportInfo);
                                                    timeInfos.add(SportTimeInfo.fromSportInfo(sportInfo));
                                                    // Each record adds to the date's distance, so the
                                                    // chart shows the day's total distance.
                                                    distanceByDate.put(info.date.hashCode(), distanceByDate.get(info.date.hashCode(), 0)
                                                            + (int) (sportInfo.getDistance() * 100.0F));
                                                    // The same day object is stored again after each
                                                    // record, so the entry always reflects the day's
                                                    // latest totals.
                                                    statsByDate.put(info.date.hashCode(), dayStats);
                                                }
                                            }
                                        }
                                        // Only the first non-null day in response order becomes
                                        // the selected key.
                                        if (viewModel.selectedKey == null) {
                                            viewModel.selectedKey = info.date;
                                        }
                                        // Each day's time entries are stored under its date,
                                        // deduplicated on the same formatted-minute key used for a
                                        // single day.
                                        viewModel.recordsByDate.put(info.date, DataListUtils.distinctBy(timeInfos, item -> ((SportTimeInfo) item).recordDate + SportChartView.formatTime(((SportTimeInfo) item).recordTime / 60) + SportChartView.formatTime(((SportTimeInfo) item).endTime / 60)));
                                    }
                                }
                                // The chart axis follows the requested date labels, not the
                                // response, so dates the server did not return still get a slot.
                                String[] dates = viewModel.dateRange.labels;
                                if (dates != null) {
                                    String[] labels = new String[dates.length];
                                    int[] distances = new int[dates.length];
                                    for (int i = 0; i < dates.length; i++) {
                                        String date = dates[i];
                                        try {
                                            String[] parts = date.split("-");
                                            // A "year-month-day" label keeps only "month-day". A
                                            // label without two dashes throws inside the try and
                                            // its slot stays null.
                                            labels[i] = parts[1] + "-" + parts[2];
                                        } catch (Exception ignored) {
                                            // 日期格式不符时该标签留空
                                        }
                                        int hashCode = date.hashCode();
                                        // A date with no records gets -1 as its distance and a
                                        // null stats entry, which keeps every array the same
                                        // length as the labels.
                                        distances[i] = distanceByDate.get(hashCode, -1);
                                        viewModel.records.add(statsByDate.get(hashCode, null));
                                    }
                                    viewModel.timeRangeText = labels;
                                    viewModel.detailSource.postValue(accumulator);
                                    viewModel.timeRangeSource.postValue(distances);
                                    viewModel.hideLoading();
                                    return;
                                }
                            }
                        }
                        // Reached on a successful response that yielded no usable records, or when
                        // no date labels were set. Every source is cleared so stale charts are not
                        // shown.
                        DateRangeHelper query = viewModel.dateRange;
                        if (query.rangeType == 0) {
                            // The single-day empty state shows a full-day axis with no session
                            // ranges.
                            viewModel.timeRangeText = new String[]{"00:00", "23:59"};
                            viewModel.statisticsSource.postValue(null);
                        } else {
                            String[] dates = query.labels;
                            if (dates != null) {
                                String[] labels = new String[dates.length];
                                for (int i = 0; i < dates.length; i++) {
                                    String date = dates[i];
                                    try {
                                        String[] parts = date.split("-");
                                        labels[i] = parts[1] + "-" + parts[2];
                                    } catch (Exception ignored) {
                                        // 日期格式不符时该标签留空
                                    }
                                }
                                viewModel.timeRangeText = labels;
                            }
                            // The multi-day empty state keeps the formatted axis labels but posts
                            // no distances.
                            viewModel.timeRangeSource.postValue(null);
                        }
                        viewModel.detailSource.postValue(null);
                        viewModel.hideLoading();
                    }
                    return;
                }
            default:
                {
                    // Any kind not matched above lands here and is treated as the heart-rate
                    // detail view model.
                    SportDetailViewModel viewModel = (SportDetailViewModel) target;
                    SportHrRes res = (SportHrRes) response;
                    if (res.isSuccess()) {
                        List<SportHrRes.SportHr> data = res.getData();
                        if (data != null && !data.isEmpty()) {
                            ArrayList distinct;
                            if (data.isEmpty()) {
                                distinct = null;
                            } else {
                                HashSet<Object> times = new HashSet<>();
                                distinct = new ArrayList<>();
                                // Samples with the same time keep only the first, and the rest are
                                // then sorted by time ascending.
                                for (SportHrRes.SportHr heartRate : data) {
                                    if (times.add(heartRate.time)) {
                                        distinct.add(heartRate);
                                    }
                                }
                            }
                            if (distinct != null && !distinct.isEmpty()) {
                                distinct.sort(Comparator.comparingInt(heartRate -> ((SportHrRes.SportHr) heartRate).time));
                                int size = distinct.size();
                                Integer[] heartRates = new Integer[size];
                                SportDetailViewModel.HeartRateStats stats = new SportDetailViewModel.HeartRateStats();
                                for (int i = 0; i < size; i++) {
                                    int hr = ((SportHrRes.SportHr) distinct.get(i)).hr;
                                    // Zero readings are left out of count, sum, min, max and
                                    // average but are still plotted. Samples {0, 80, 90} give
                                    // count 2, average 85, min 80, max 90 and plotted values {36,
                                    // 80, 90}.
                                    if (hr != 0) {
                                        stats.sum += hr;
                                        stats.count++;
                                        stats.max = Math.max(stats.max, hr);
                                        // A min of -1 is treated as unset, so the first nonzero
                                        // reading becomes the minimum.
                                        int min = stats.min;
                                        if (min == -1) {
                                            stats.min = hr;
                                        } else {
                                            stats.min = Math.min(min, hr);
                                        }
                                        int count = stats.count;
                                        if (count > 0) {
                                            stats.average = stats.sum / count;
                                        }
                                    }
                                    // 图表中心率最低按 36 显示
                                    if (hr < 36) {
                                        // Only the plotted value is raised. A nonzero reading
                                        // under 36 still counts at its true value in the
                                        // statistics.
                                        hr = 36;
                                    }
                                    // The array index follows the sorted, deduplicated order, so
                                    // the chart's points are in time order.
                                    heartRates[i] = hr;
                                }
                                viewModel.timeValues.postValue(heartRates);
                                viewModel.stateSource.postValue(stats);
                                return;
                            }
                        }
                    }
                    // Reached on failure or when no samples remain: the chart is cleared and stats
                    // are posted with min set to 0.
                    viewModel.timeValues.postValue(null);
                    SportDetailViewModel.HeartRateStats stats = new SportDetailViewModel.HeartRateStats();
                    stats.min = 0;
                    viewModel.stateSource.postValue(stats);
                    return;
                }
        }
    }

    public CallbackDispatcher(DateSelectDialog target) {
        kind = CALENDAR_PICKER_PAGE;
        this.target = target;
    }

    public void updateReleaseTimeFromDisplay(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) target;
        if (display != null) {
            // At 60 Hz the period is 1E9 / 60, truncated to 16666666 ns, and the offset is 80
            // percent of it, 13333332 ns. The period is stored first and then reused for the
            // offset.
            timer.releaseOffsetNs = (timer.refreshPeriodNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display both fields get Long.MIN_VALUE + 1 instead of a period.
            timer.refreshPeriodNs = -9223372036854775807L;
            timer.releaseOffsetNs = -9223372036854775807L;
        }
    }

    @Override
    public void onTViewDatePicked(int year, int month, int day) {
        DateSelectDialog page = (DateSelectDialog) target;
        page.calendar.set(Calendar.YEAR, year);
        // Calendar.MONTH counts from zero, so a picked month of 3 is stored as 2. Year and day are
        // stored as given.
        page.calendar.set(Calendar.MONTH, month - 1);
        page.calendar.set(Calendar.DAY_OF_MONTH, day);
    }

    public CallbackDispatcher(YearSportStatisticsFragment target) {
        kind = OVERVIEW_FRAGMENT;
        this.target = target;
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        YearSportStatisticsFragment fragment = (YearSportStatisticsFragment) target;
        // The clicked position indexes the adapter's flat node list, which changes as months
        // expand and collapse.
        BaseNode node = fragment.adapter.getData().get(position);
        if (node instanceof SportMonthItem) {
            SportMultiAdapter nodeAdapter = fragment.adapter;
            // A month header opens or closes its sessions, which follow it in the list.
            if (((BaseExpandNode) node).isExpanded()) {
                // Expansion state is read from the node itself, so a click always flips it.
                nodeAdapter.collapse(position);
            } else {
                nodeAdapter.expand(position);
            }
        } else if (node instanceof SportRecordItem) {
            // The choice is stored on the fragment's view model before the details activity
            // starts, so it is already set when that screen opens.
            fragment.viewModel.selectedSport = (SportRecordItem) node;
            Context context = fragment.requireContext();
            context.startActivity(new Intent(context, SportOverviewDetailsActivity.class));
        }
    }

    public CallbackDispatcher(MetadataEntries target) {
        kind = METADATA_ENTRIES;
        this.target = target;
    }

    public CallbackDispatcher(List target) {
        kind = ITEM_LIST;
        this.target = target;
    }

    @Override
    public void onLoadMore() {
        InformationActivity activity = (InformationActivity) target;
        YFArticleViewModel articleViewModel = activity.articleViewModel;
        int page = activity.page;
        YFUserViewModel userViewModel = App.userViewModel;
        // The next page is requested with the activity's current page number and the app-wide
        // user's token and id.
        articleViewModel.more(page, userViewModel.userToken, userViewModel.userId);
    }

    public CallbackDispatcher(VideoDimensions target) {
        kind = VIDEO_DIMENSIONS;
        this.target = target;
    }

    @Override
    public void onToggleResult(boolean success) {
        BleConnection connection = (BleConnection) target;
        // A successful toggle marks the connection ready; any failure is reported as a custom
        // connect error.
        if (success) {
            connection.onReady();
        } else {
            connection.onError(BleConnectResult.CustomError);
        }
    }

    public CallbackDispatcher(BleConnection target) {
        kind = BLE_CONNECTION;
        this.target = target;
    }

    public CallbackDispatcher(DeviceCallback target) {
        kind = DEVICE_CALLBACK;
        this.target = target;
    }

    public CallbackDispatcher(MediaInfo target) {
        kind = MEDIA_INFO;
        this.target = target;
    }

    public CallbackDispatcher(DeviceDescriptor target) {
        kind = DEVICE_DESCRIPTOR;
        this.target = target;
    }

    public CallbackDispatcher(PlayerImpl.InternalListener target) {
        kind = PLAYER_LISTENER;
        this.target = target;
    }

    public CallbackDispatcher(FrameReleaseTimer target) {
        kind = FRAME_RELEASE_TIMER;
        this.target = target;
    }

    public CallbackDispatcher(IndexTable target) {
        kind = INDEX_TABLE;
        this.target = target;
    }

    public CallbackDispatcher(StreamInfo target) {
        kind = STREAM_INFO;
        this.target = target;
    }

    // 分发方法
    @Override
    public void deliverResult(Object listener) {
        // Each kind maps to exactly one listener method. VIDEO_DIMENSIONS, and any kind not
        // listed, falls to the default branch.
        switch (kind) {
            case MEDIA_INFO:
                {
                    MediaInfo mediaInfo = (MediaInfo) target;
                    ((PlayerEvents.Listener) listener).onMediaInfoChanged(mediaInfo);
                    return;
                }
            case DEVICE_DESCRIPTOR:
                {
                    DeviceDescriptor descriptor = (DeviceDescriptor) target;
                    ((PlayerEvents.Listener) listener).onDeviceChanged(descriptor);
                    return;
                }
            case PLAYER_LISTENER:
                {
                    // The media info is read from the player when the event is delivered, not when
                    // the dispatcher was built, so listeners get the current value.
                    PlayerImpl.InternalListener internalListener = (PlayerImpl.InternalListener) target;
                    ((PlayerEvents.Listener) listener).onMediaInfoChanged(internalListener.player.mediaInfo);
                    return;
                }
            case METADATA_ENTRIES:
                {
                    MetadataEntries entries = (MetadataEntries) target;
                    ((PlayerEvents.Listener) listener).onMetadataReceived(entries);
                    return;
                }
            case ITEM_LIST:
                {
                    List items = (List) target;
                    ((PlayerEvents.Listener) listener).onListChanged(items);
                    return;
                }
            default:
                {
                    VideoDimensions dimensions = (VideoDimensions) target;
                    ((PlayerEvents.Listener) listener).onVideoChanged(dimensions);
                    return;
                }
        }
    }

    @Override
    public void deliverError(Object listener) {
        // The target must be an Exception, and it is passed to the session listener as the error.
        Exception error = (Exception) target;
        ((SessionEvents.Listener) listener).onSessionError(error);
    }
}
