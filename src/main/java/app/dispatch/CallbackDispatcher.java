/*
 * Routes many unrelated UI, health, sport, dialog and player callbacks through one final class.
 * Each constructor stores a target object, an extra argument and a kind code, and the interface
 * method that fires casts target and arg back to the types that constructor took. Methods with
 * several behaviours switch on kind and send the remaining codes to a default branch, while the
 * others assume a single kind. Because the fields are final, one instance serves one callback, and
 * firing a method whose casts don't match the stored objects throws ClassCastException. The
 * heaviest path, onDataRequestSuccess, groups queried sport records into month items with totals
 * and top sport types, then posts the result to a view model.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;

import cn.calvomex.watchmvm.device.YFWatchViewModel;
import cn.calvomex.watchmvm.device.data.BaseResponse;
import cn.calvomex.watchmvm.device.data.DataRequestListener;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.device.data.sport.QuerySportAllResponseData;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.SportItemStatisticsInfo;
import cn.calvomex.watchmvm.device.data.sport.statistics.YFSportType;
import cn.calvomex.watchmvm.device.dial.YFDialMangerViewModel;
import cn.calvomex.watchmvm.device.dial.YFWatchDialInfoOptions;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateHelper;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateManagerViewModel;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.databinding.FragmentHealthBinding;
import cn.calvomex.www.aodwatch.device.connect.ConnectDevActivity;
import cn.calvomex.www.aodwatch.device.connect.ScanQrCodeActivity;
import cn.calvomex.www.aodwatch.device.set.CarBrandActivity;
import cn.calvomex.www.aodwatch.device.set.CarBrandHistory;
import cn.calvomex.www.aodwatch.device.set.CarBrandSearchActivity;
import cn.calvomex.www.aodwatch.device.set.CarModuleActivity;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.information.GoodsInfoActivity;
import cn.calvomex.www.aodwatch.information.RecommendActivity;
import cn.calvomex.www.aodwatch.information.RecommendMoreAdapter;
import cn.calvomex.www.aodwatch.main.MainActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.carkey.CarKeySDK;
import cn.calvomex.www.carkeygenerator.carkey.generate.PkeRemoteWrapper;

import com.example.kydzremotegenerator.entity.Brand;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telravio.www.tview.app.TFragment;
import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;
import com.telravio.www.yfnetworklibcarkeygenerator.appversion.AppNewestVersionInfoResponseData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.account.cancel.MineFragment;
import app.callback2.AddressDialog;
import app.callback2.DialogFactory;
import app.callback2.LoadingDialog;
import app.devicesettings.DialogDismissClickListener;
import app.goods.ui.RecommendItem;
import app.screens.ActionClickListener;
import app.screens.DeviceActivity;
import app.screens.DialogActionClickListener;
import app.sport.SportDetailViewModel;
import app.watch.update.TaskComparator;
import app.watch.update2.DeviceVersion;
import app.watch.update2.VersionCallback;
import app.watch.update2.VersionInfo;
import app.watch.update2.VersionInfoCallback;
import app.watch.update2.WatchUpdateManager;
import chart.ChartView;
import common.CloseClickListener;
import confirm.ConfirmClickListener;
import events.DispatchListener;
import events.RequestDispatcher;
import health.BaseHealthActivity;
import health.HealthFragment;
import health.HealthViewModel;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import listeners.EventFlags;
import listeners.ListenerRegistry;
import com.chad.library.adapter.base.entity.node.BaseNode;
import metadata.MetadataBundle;
import player.MediaEntry;
import player.OutputDeviceInfo;
import player.PlaybackSettings;
import player.PlaybackSnapshot;
import player.PlayerController;
import player.TrackList;
import selection.TrackSelections;
import sport.history.ItemComparator;
import sport.history.ItemOrderComparator;
import sport.history.SportMonthItem;
import sport.history.SportRecordItem;
import sport.history.SportSummary;
import sport.info.SportItemOtherInfoImpl;
import androidx.viewbinding.ViewBinding;
import watch.data.ResultCallback;
import device.DeviceInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDispatcher
        implements
        ResultCallback,
        VersionInfoCallback,
        VersionCallback,
        OnTDialogCreateCallback,
        OnItemClickListener,
        DialogFactory.ValueCallback,
        ChartView.ValueListener,
        DataRequestListener,
        ListenerRegistry.ListenerEvent,
        ListenerRegistry.FlagsEvent
{
    // Selects which callback body runs; set by the constructor.
    public final int kind;
    /**
     * Object the active callback body acts on; each branch casts it back to the type its
     * constructor accepted.
     */
    public final Object target;
    /**
     * Companion value for the target, such as an adapter, a parsed-data holder or a loading
     * dialog, cast back the same way as target.
     */
    public final Object arg;

    @Override
    public void run(Object value) {
        // Kinds 21 to 27 each have a case; every other kind, including 29 from the
        // AvailableCommands constructor, reaches the default and must carry an EventInfo target
        // and an AvailableCommands arg.
        switch (kind) {
            case 21: {
                PlaybackSnapshot snapshot = (PlaybackSnapshot) target;
                TrackSelections selections = (TrackSelections) arg;
                PlayerController.Listener listener = (PlayerController.Listener) value;
                // Kind 21 forwards the snapshot's current tracks together with the stored
                // selections, so the listener sees both from the moment the callback was built.
                listener.onTracksChanged(snapshot.tracks, selections);
                return;
            }
            case 22: {
                // The casts of target and arg in cases 22 to 27 still check the stored types, so a
                // mismatch throws ClassCastException before the listener is called.
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                TrackList trackList = (TrackList) arg;
                ((DispatchListener) value).onTrackListChanged();
                return;
            }
            case 23: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                MediaEntry mediaEntry = (MediaEntry) arg;
                ((DispatchListener) value).onMediaEntryChanged();
                return;
            }
            case 24: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                OutputDeviceInfo outputDeviceInfo = (OutputDeviceInfo) arg;
                ((DispatchListener) value).onOutputDeviceInfoChanged();
                return;
            }
            case 25: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                PlaybackSettings playbackSettings = (PlaybackSettings) arg;
                ((DispatchListener) value).onPlaybackSettingsChanged();
                return;
            }
            case 26: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                MetadataBundle metadataBundle = (MetadataBundle) arg;
                ((DispatchListener) value).onMetadata();
                return;
            }
            case 27: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                List funcS = (List) arg;
                ((DispatchListener) value).onListUpdate();
                return;
            }
            default: {
                DispatchListener.EventInfo eventInfo = (DispatchListener.EventInfo) target;
                PlayerController.AvailableCommands commands = (PlayerController.AvailableCommands) arg;
                ((DispatchListener) value).onAvailableCommandsChanged();
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        // Serves kind 12: parses the picked date text with the stored format and moves the health
        // view model to that date.
        BaseHealthActivity healthActivity = (BaseHealthActivity) target;
        SimpleDateFormat yyyyMMdd = (SimpleDateFormat) arg;
        String parsedData = (String) value;
        try {
            Date date = yyyyMMdd.parse(parsedData);
            HealthViewModel viewModel = healthActivity.viewModel;
            // The date range is updated first, so updateText and onDateChanged both read the newly
            // selected date.
            viewModel.dateRange.select(date, false, true);
            viewModel.updateText();
            viewModel.onDateChanged();
        } catch (ParseException e) {
            // On a ParseException only the stack trace is printed, and the view model keeps its
            // previous date.
            e.printStackTrace();
        }
    }

    @Override
    public void onChartValue(float value) {
        // Kinds 13 and 14 pick the blood oxygen and temperature views; kind 15 and any other kind
        // use the default heart-rate branch.
        switch (kind) {
            case 13: {
                TFragment healthFragment = (HealthFragment) target;
                // The oxygen value is cast to int, which truncates toward zero, so 97.9 is shown
                // as "97".
                BloodOxygenDayData bloodOxygenDayData = (BloodOxygenDayData) arg;
                ((FragmentHealthBinding) healthFragment.vb).healthBloodOxygen
                        .showValue(bloodOxygenDayData.date, String.valueOf((int) value));
                return;
            }
            case 14: {
                TFragment healthFragment = (HealthFragment) target;
                // Temperature keeps one decimal in the device locale, so 36.64 shows as "36.6", or
                // "36,6" where a comma is the decimal separator.
                TemperatureDayData temperatureDayData = (TemperatureDayData) arg;
                ((FragmentHealthBinding) healthFragment.vb).healthTemperature
                        .showValue(temperatureDayData.date, String.format(Locale.getDefault(), "%.1f", value));
                return;
            }
            default: {
                TFragment healthFragment = (HealthFragment) target;
                // Heart rate is truncated like oxygen, so 72.6 is shown as "72".
                HeartRateDayData heartRateDayData = (HeartRateDayData) arg;
                ((FragmentHealthBinding) healthFragment.vb).healthHeartRate
                        .showValue(heartRateDayData.date, String.valueOf((int) value));
                return;
            }
        }
    }

    @Override
    public void applySelection(Object value, EventFlags selection) {
        // Serves kind 28, where the target is the dispatcher holding the registered event infos.
        RequestDispatcher requestDispatcher = (RequestDispatcher) target;
        PlayerController controller = (PlayerController) arg;
        DispatchListener selectedDispatcher = (DispatchListener) value;
        SparseArray<DispatchListener.EventInfo> listeners = requestDispatcher.eventInfos;
        // Collects the event info for each flag in the selection
        SparseArray<DispatchListener.EventInfo> listenersToBeAdded = new SparseArray<>(selection.size());
        // Each flag id in the selection is looked up in eventInfos; requireNonNull throws
        // NullPointerException for any id with no registered info, so onEvents only runs once
        // every id resolves.
        for (int i = 0; i < selection.size(); i++) {
            int id = selection.get(i);
            DispatchListener.EventInfo listener = listeners.get(id);
            Objects.requireNonNull(listener);
            listenersToBeAdded.append(id, listener);
        }
        selectedDispatcher.onEvents();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 7, 8, 9 and 11 have cases; kind 16 from the RecommendActivity constructor reaches
        // the default.
        switch (kind) {
            case 7: {
                final Context context = (CarBrandActivity) target;
                final BaseQuickAdapter self = (CarBrandActivity.CarBrandAdapter) arg;
                // The clicked Brand is wrapped in a history item and passed under "key_brand";
                // position must be a valid index into the adapter's data or get throws.
                CarBrandHistory.CarBrandHistoryItem history = new CarBrandHistory.CarBrandHistoryItem((Brand) self.getData().get(position));
                Intent next = new Intent(context, CarModuleActivity.class);
                next.putExtra("key_brand", history);
                context.startActivity(next);
                return;
            }
            case 8: {
                final Context context = (CarBrandSearchActivity) target;
                final BaseQuickAdapter self = (CarBrandSearchActivity.CarBrandSearchAdapter) arg;
                // Search results are handled exactly like the full brand list, so both screens
                // open the model screen with the same extra.
                CarBrandHistory.CarBrandHistoryItem history = new CarBrandHistory.CarBrandHistoryItem((Brand) self.getData().get(position));
                Intent next = new Intent(context, CarModuleActivity.class);
                next.putExtra("key_brand", history);
                context.startActivity(next);
                return;
            }
            case 9: {
                final Context context = (CarModuleActivity) target;
                final BaseQuickAdapter self = (CarModuleActivity.CarModuleAdapter) arg;
                PkeRemoteWrapper wrapper = (PkeRemoteWrapper) self.getData().get(position);
                // The chosen wrapper is published through CarKeySDK.remote rather than an Intent
                // extra, and this happens before the key screen is started.
                CarKeySDK.remote.postValue(wrapper);
                context.startActivity(new Intent(context, KeyGenerateActivity.class));
                return;
            }
            case 11: {
                AddressDialog dialog = (AddressDialog) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) arg;
                // The address comes from the dialog's own adapter, not from the adapter parameter.
                AddressInfo address = dialog.adapter.getData().get(position);
                dialog.viewModel.choseAddress(address);
                DialogFactory.ValueCallback<AddressInfo> callback = dialog.callback;
                if (callback != null) {
                    callback.accept(address);
                }
                // The choice is stored in the view model and the optional callback is notified
                // before the sheet is cancelled.
                bottomSheetDialog.cancel();
                return;
            }
            default: {
                final Context context = (RecommendActivity) target;
                final BaseQuickAdapter self = (RecommendMoreAdapter) arg;
                RecommendItem item = (RecommendItem) self.getData().get(position);
                // A null item at the clicked position starts nothing.
                if (null != item) {
                    long goodsId = item.id;
                    Intent intent = new Intent(context, GoodsInfoActivity.class);
                    intent.putExtra("key_goods_id", goodsId);
                    context.startActivity(intent);
                }
                return;
            }
        }
    }

    @Override
    public void onDataRequestSuccess(BaseResponse response) {
        // Serves kind 20; the Calendar in arg is reused for every record and is left holding the
        // last record's time.
        SportDetailViewModel object = (SportDetailViewModel) target;
        Calendar calendar = (Calendar) arg;
        QuerySportAllResponseData qs = (QuerySportAllResponseData) response;
        // A failed response, or a missing or empty day list, skips the grouping and falls through
        // to the final null post.
        if (qs.isSuccess()) {
            List<QuerySportAllResponseData.SportDayInfo> days = qs.day;
            if (days != null && !days.isEmpty()) {
                // Groups the sport records by month
                ArrayMap<String, SportMonthItem> tmpMap = new ArrayMap<>();
                // recordDate is parsed in the default time zone, so its millis mark local midnight
                // of that day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                for (QuerySportAllResponseData.SportDayInfo dayInfo : days) {
                    // Null day entries are skipped and contribute neither records nor a month key.
                    if (null == dayInfo) {
                        continue;
                    }
                    List<BaseNode> children = new ArrayList<>();
                    for (SportInfo sportInfo : dayInfo.info) {
                        SportItemStatisticsInfo sportItem;
                        if (null != sportInfo) {
                            // A record is dropped when it is null or when building its extra info
                            // throws.
                            try {
                                sportItem = new SportItemStatisticsInfo();
                                sportItem.sportInfo = sportInfo;
                                SportItemOtherInfoImpl sportOtherInfo = new SportItemOtherInfoImpl();
                                sportOtherInfo.buildFrom(App.instance, sportInfo);
                                sportItem.otherInfo = sportOtherInfo;
                            } catch (Exception e) {
                                e.printStackTrace();
                                sportItem = null;
                            }
                        } else {
                            sportItem = null;
                        }
                        if (null == sportItem) {
                            continue;
                        }
                        try {
                            Date date = sdf.parse(sportInfo.recordDate);
                            if (date != null) {
                                long datetime = date.getTime();
                                // The timestamp is local midnight plus recordTime seconds; a
                                // recordTime of 5400 lands 90 minutes after midnight, and the long
                                // literal keeps the product in long arithmetic.
                                calendar.setTimeInMillis(sportInfo.getRecordTime() * 1000L + datetime);
                                // Only the calendar's millis value is stored, so reusing the
                                // calendar for the next record doesn't change earlier items.
                                children.add(new SportRecordItem(sportItem, calendar.getTimeInMillis()));
                            }
                        } catch (Exception e) {
                            // A record whose recordDate can't be parsed is dropped, but the rest
                            // of the day still counts.
                            e.printStackTrace();
                        }
                    }
                    String day;
                    try {
                        // The date is split on "-", and only the first two parts are used, joined
                        // with the year and suffix labels, so the day part is ignored and every
                        // day of a month gets the same key.
                        String[] split = dayInfo.date.split("-");
                        day = String.format(
                                "%s%s%s%s",
                                split[0],
                                App.instance.getString(R.string.fmt_year),
                                split[1],
                                App.instance.getString(R.string.fmt_day_)
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure, such as a null date or fewer than two parts, puts the day
                        // under one shared fallback key.
                        day = "";
                    }
                    // An existing month item gains this day's records; otherwise a new one is
                    // created, and put stores it either way.
                    SportMonthItem sportMonthItem = tmpMap.get(day);
                    if (null == sportMonthItem) {
                        sportMonthItem = new SportMonthItem(day);
                    }
                    sportMonthItem.children.addAll(children);
                    tmpMap.put(day, sportMonthItem);
                }
                SportSummary summary = new SportSummary();
                // Second pass: sorts each month's records, sums its totals, builds per-sport-type
                // entries and adds everything to the overall summary.
                for (String key : tmpMap.keySet()) {
                    SportMonthItem monthItem = tmpMap.get(key);
                    if (null == monthItem) {
                        continue;
                    }
                    List<BaseNode> children = monthItem.children;
                    if (null != children) {
                        // Sorting by time happens before the last child is marked, so the mark
                        // lands on the record BY_TIME orders last.
                        children.sort(ItemComparator.BY_TIME);
                        ArrayMap<YFSportType, SportMonthItem.SportEntry> calendarTmpMap = new ArrayMap<>();
                        for (BaseNode it : monthItem.children) {
                            if (!(it instanceof SportRecordItem)) {
                                continue;
                            }
                            SportRecordItem item = (SportRecordItem) it;
                            monthItem.duration += item.duration;
                            // Calories are summed and then cast to long, which drops any fraction
                            // on each addition.
                            monthItem.calories = (long) (monthItem.calories + item.calories);
                            YFSportType sportType = item.sportType;
                            if (null != sportType) {
                                SportMonthItem.SportEntry calendarEntry = calendarTmpMap.get(sportType);
                                if (null == calendarEntry) {
                                    // The first record of a type seeds the entry; later ones raise
                                    // count, add distance and keep the larger time, so distances 2
                                    // and 3 with times 10 and 25 give distance 5 and time 25.
                                    calendarEntry = new SportMonthItem.SportEntry(sportType, item.distance, item.time);
                                } else {
                                    calendarEntry.count++;
                                    calendarEntry.distance += item.distance;
                                    if (calendarEntry.time < item.time) {
                                        calendarEntry.time = item.time;
                                    }
                                }
                                calendarTmpMap.put(sportType, calendarEntry);
                            }
                        }
                        int monthChildrenSize = monthItem.children.size();
                        // A month with a single record leaves it unmarked; only months with two or
                        // more mark their last record.
                        if (monthChildrenSize > 1) {
                            // marks the last record of the month
                            ((SportRecordItem) monthItem.children.get(monthChildrenSize - 1)).selected = true;
                        }
                        List<SportMonthItem.SportEntry> entries0 = new ArrayList<>(calendarTmpMap.values());
                        entries0.sort(ItemOrderComparator.BY_ENTRY);
                        // After BY_ENTRY ordering at most three entries are kept; with five sport
                        // types only the first three remain, and subList is a view of entries0.
                        if (entries0.size() < 3) {
                            monthItem.entries = entries0;
                        } else {
                            monthItem.entries = entries0.subList(0, 3);
                        }
                    }
                    summary.duration += monthItem.duration;
                    // The summary adds each month's duration and calories, casting calories to
                    // int, and counts every record, with a null children list counting as zero.
                    summary.calories = (int) (summary.calories + monthItem.calories);
                    List<BaseNode> monthChildren = monthItem.children;
                    summary.count = summary.count + (monthChildren == null ? 0 : monthChildren.size());
                }
                List<SportMonthItem> sportDays = new ArrayList<>(tmpMap.values());
                // Months are ordered by TaskComparator.SPORT_ORDER, because ArrayMap iteration
                // follows its key hashes, not dates.
                sportDays.sort(TaskComparator.SPORT_ORDER);
                // The posted pair holds the summary and a fresh copy of the sorted month list.
                object.summarySource.postValue(new Pair<>(summary, new ArrayList<>(sportDays)));
                // initialized is cleared on both the success and the null path, so another query
                // can start either way.
                object.initialized = false;
                return;
            }
        }
        object.summarySource.postValue(null);
        object.initialized = false;
    }

    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        // Kinds 4, 5, 6, 10, 17 and 18 have cases; kind 19 from the MineFragment constructor
        // reaches the default.
        switch (kind) {
            case 4: {
                DeviceActivity deviceActivity = (DeviceActivity) target;
                DeviceActivity.GpsCallback gpsCallback = (DeviceActivity.GpsCallback) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                binding.titleView.setText(R.string.sport_gps);
                binding.msgView.setText(R.string.using_gps_need_permission);
                binding.cancelBtn.setText(R.string.cancel);
                binding.sureBtn.setText(R.string.grant_permission);
                // Kind 4 binds the GPS permission prompt; confirm goes back to the activity and
                // cancel goes to the GPS callback.
                binding.sureBtn.setOnClickListener(new DialogActionClickListener(deviceActivity, dialog, 1));
                binding.cancelBtn.setOnClickListener(new ActionClickListener(dialog, gpsCallback));
                return;
            }
            case 5: {
                ConnectDevActivity activity = (ConnectDevActivity) target;
                LoadingDialog loading = (LoadingDialog) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                // Kind 5 hides the message, the cancel button and the divider, so only the timeout
                // title and the confirm button remain.
                binding.msgView.setVisibility(View.GONE);
                binding.cancelBtn.setVisibility(View.GONE);
                binding.split.setVisibility(View.GONE);
                binding.titleView.setText(R.string.connect_timeout_reconnect);
                binding.sureBtn.setOnClickListener(new ConfirmClickListener(activity, dialog, loading));
                binding.cancelBtn.setOnClickListener(new CloseClickListener(dialog, 3));
                return;
            }
            case 6: {
                ScanQrCodeActivity activity = (ScanQrCodeActivity) target;
                String[] scannedResult = (String[]) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                binding.titleView.setText(R.string.connect_notice);
                // The scanned result needs at least two elements, shown on two lines; a shorter
                // array throws ArrayIndexOutOfBoundsException.
                binding.msgView.setText(String.format(Locale.getDefault(), "%s\n%s", scannedResult[0], scannedResult[1]));
                binding.sureBtn.setOnClickListener(new ConfirmClickListener(activity, dialog, scannedResult));
                binding.cancelBtn.setOnClickListener(new ActionClickListener(activity, dialog));
                return;
            }
            case 10: {
                KeyGenerateActivity activity = (KeyGenerateActivity) target;
                LoadingDialog loading = (LoadingDialog) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                binding.titleView.setText(R.string.check_fail);
                binding.msgView.setText(R.string.recheck);
                binding.cancelBtn.setText(R.string.cancel);
                binding.sureBtn.setText(R.string.check_car);
                // Kind 10 ties both buttons to the loading dialog instead of the alert dialog
                // passed in.
                binding.cancelBtn.setOnClickListener(new DialogDismissClickListener(loading, 0));
                binding.sureBtn.setOnClickListener(new ActionClickListener(activity, loading));
                return;
            }
            case 17: {
                MainActivity.DialogQueue dialogQueue = (MainActivity.DialogQueue) target;
                AppNewestVersionInfoResponseData data = (AppNewestVersionInfoResponseData) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                binding.titleView.setText(R.string.version_update_notice);
                binding.msgView.setText(R.string.new_version_can_update);
                binding.sureBtn.setText(R.string.update);
                binding.sureBtn.setOnClickListener(new ConfirmClickListener(dialogQueue, dialog, data));
                // The cancel button for kind 17 is wired through DialogClickBinder rather than a
                // listener set here.
                DialogClickBinder.bindClickListener(dialogQueue, dialog, 4, binding.cancelBtn);
                return;
            }
            case 18: {
                MainActivity.DialogQueue dialogQueue = (MainActivity.DialogQueue) target;
                DeviceActivity.GpsCallback gpsCallback = (DeviceActivity.GpsCallback) arg;
                DialogTwoBtnAlertBinding binding = (DialogTwoBtnAlertBinding) viewBinding;
                binding.titleView.setText(R.string.sport_gps);
                binding.msgView.setText(R.string.using_gps_need_permission);
                binding.cancelBtn.setText(R.string.cancel);
                binding.sureBtn.setText(R.string.grant_permission);
                // Kind 18 shows the same GPS texts as kind 4, but routes confirm through the
                // dialog queue instead of the device activity.
                binding.sureBtn.setOnClickListener(new ConfirmClickListener(dialogQueue, dialog, gpsCallback));
                DialogClickBinder.bindClickListener(dialogQueue, dialog, 6, binding.cancelBtn);
                return;
            }
            default: {
                MineFragment fragment = (MineFragment) target;
                AppNewestVersionInfoResponseData data = (AppNewestVersionInfoResponseData) arg;
                DialogTwoBtnAlertBinding b = (DialogTwoBtnAlertBinding) viewBinding;
                b.titleView.setText(R.string.version_update_notice);
                b.msgView.setText(R.string.new_version_can_update);
                b.sureBtn.setText(R.string.update);
                // The default branch starts the update from the fragment with the version data,
                // and cancel only closes the dialog.
                b.sureBtn.setOnClickListener(new ActionClickListener(fragment, data));
                b.cancelBtn.setOnClickListener(new CloseClickListener(dialog, 5));
                return;
            }
        }
    }

    /**
     * Kind 19 is handled by the default branch of onTDialogCreate.
     */
    public CallbackDispatcher(MineFragment target, AppNewestVersionInfoResponseData arg) {
        this.kind = 19;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(YFWatchViewModel target, DeviceInfo arg) {
        this.kind = 0;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 1 is consumed by onResult.
     */
    public CallbackDispatcher(YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery target, YFWatchDialInfoOptions arg) {
        this.kind = 1;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 2 is consumed by onVersionInfo.
     */
    public CallbackDispatcher(YFWatchUpdateHelper target, DeviceInfo arg) {
        this.kind = 2;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(ConnectDevActivity target, LoadingDialog arg) {
        this.kind = 5;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(ScanQrCodeActivity target, String[] arg) {
        this.kind = 6;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(CarBrandActivity target, CarBrandActivity.CarBrandAdapter arg) {
        this.kind = 7;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(CarBrandSearchActivity target, CarBrandSearchActivity.CarBrandSearchAdapter arg) {
        this.kind = 8;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(CarModuleActivity target, CarModuleActivity.CarModuleAdapter arg) {
        this.kind = 9;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(KeyGenerateActivity target, LoadingDialog arg) {
        this.kind = 10;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(RecommendActivity target, RecommendMoreAdapter arg) {
        this.kind = 16;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(MainActivity.DialogQueue target, AppNewestVersionInfoResponseData arg) {
        this.kind = 17;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(MainActivity.DialogQueue target, DeviceActivity.GpsCallback arg) {
        this.kind = 18;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 20 is consumed by onDataRequestSuccess, which overwrites the calendar's time while it
     * builds records.
     */
    public CallbackDispatcher(SportDetailViewModel target, Calendar arg) {
        this.kind = 20;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 3 is consumed by onVersion; the raw AtomicReference is passed on unchanged.
     */
    public CallbackDispatcher(AtomicReference target, WatchUpdateManager.DataUpdateBean arg) {
        this.kind = 3;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DeviceActivity target, DeviceActivity.GpsCallback arg) {
        this.kind = 4;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(PlaybackSnapshot target, TrackSelections arg) {
        this.kind = 21;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, MetadataBundle arg) {
        this.kind = 26;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, List arg) {
        this.kind = 27;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, TrackList arg) {
        this.kind = 22;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, MediaEntry arg) {
        this.kind = 23;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, OutputDeviceInfo arg) {
        this.kind = 24;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(DispatchListener.EventInfo target, PlaybackSettings arg) {
        this.kind = 25;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 29 has no case of its own in run and is served by that method's default branch.
     */
    public CallbackDispatcher(DispatchListener.EventInfo target, PlayerController.AvailableCommands arg) {
        this.kind = 29;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 28 is consumed by applySelection.
     */
    public CallbackDispatcher(RequestDispatcher target, PlayerController arg) {
        this.kind = 28;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(AddressDialog target, BottomSheetDialog arg) {
        this.kind = 11;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 12 is consumed by accept.
     */
    public CallbackDispatcher(BaseHealthActivity target, SimpleDateFormat arg) {
        this.kind = 12;
        this.target = target;
        this.arg = arg;
    }

    public CallbackDispatcher(HealthFragment target, BloodOxygenDayData arg) {
        this.kind = 13;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 15 is served by the default heart-rate branch of onChartValue.
     */
    public CallbackDispatcher(HealthFragment target, HeartRateDayData arg) {
        this.kind = 15;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 14 selects the temperature case in onChartValue.
     */
    public CallbackDispatcher(HealthFragment target, TemperatureDayData arg) {
        this.kind = 14;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void onResult(boolean succeeded, Object response) {
        ((YFDialMangerViewModel.DialFreeNumberPayloadLengthQuery) target).setPayloadLength(
                (YFWatchDialInfoOptions) arg, succeeded, (Integer) response);
    }

    @Override
    public void onVersionInfo(boolean succeeded, VersionInfo versionInfo) {
        // Hands the helper and the stored device info to the static handler together with the
        // reply, so the handler knows which device the version belongs to.
        YFWatchUpdateHelper.handleWatchVersionReply((YFWatchUpdateHelper) target, (DeviceInfo) arg, succeeded, versionInfo);
    }

    @Override
    public void onVersion(boolean succeeded, DeviceVersion deviceVersion) {
        // Passes the stored reference and update bean along with the device version, so the static
        // handler can decide whether a ROM install is needed.
        YFWatchUpdateManagerViewModel.InstallRomTask.onJudgeNeedUpdateResult(
                (AtomicReference) target, (WatchUpdateManager.DataUpdateBean) arg, succeeded, deviceVersion);
    }
}
