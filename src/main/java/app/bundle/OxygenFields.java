/*
 * Gathers many unrelated callback interfaces behind one class whose int kind, fixed at
 * construction, picks what a shared method does. The static block builds one shared instance per
 * kind. restoreState rebuilds a value from a Bundle: kinds 5, 6 and 7 each read their own keys,
 * and every other kind reads a SportDay list. getSortKey and createModules also branch on kind,
 * while the remaining methods ignore it and forward or act on their cast argument.
 */
package app.bundle;

import android.os.Bundle;

import collect.Defaults;

import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenRtData;
import cn.calvomex.watchmvm.goods.MultiCallback;
import cn.calvomex.watchmvm.goods.OrderViewModel;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

import formats.EmptyModule;

import streams.GroupModule;

import java.util.Collections;
import java.util.Objects;

import util.Lists;
import util.Sink;
import util.DateRecordCallback;

import media.FirstRatingSource;
import media.RatingResult;
import media.SecondRatingSource;
import media.SportDays;
import media.SportQuery;
import media.ThirdRatingSource;
import media.UploadCallback;
import media.WorkoutRecord;
import media.FourthRatingSource;

import track.SportDay;
import track.SportDayGroup;

import extract.Module;
import extract.ModuleProvider;

import items.ListItemCallback;

import chain.DialCallbackHost;
import chain.ChainNode;

import datalist.DataListUtils;

import events.Event;
import events.SubscriptionListener;

import session.Session;

import app.sport.details.SportTimeInfo;
import app.watch.DispatchCallbacks;

public final class OxygenFields implements DialCallbackHost.FailureListener, DataListUtils.Callback, SubscriptionListener, DateRecordCallback.Key, UploadCallback.Key, Sink, ModuleProvider, ListItemCallback.Key {
    public static final OxygenFields kindEleven;
    public static final OxygenFields kindFive;
    public static final OxygenFields kindFour;
    public static final OxygenFields kindOne;
    public static final OxygenFields kindSeven;
    public static final OxygenFields kindSix;
    public static final OxygenFields kindThirteen;
    public static final OxygenFields kindThree;
    public static final OxygenFields kindTwelve;
    public static final OxygenFields kindTwo;
    public static final OxygenFields kindZero;
    // selects which of the callbacks this instance performs
    public final int kind;

    public OxygenFields(int i) {
        this.kind = i;
    }

    @Override
    public final UploadCallback restoreState(Bundle bundle) {
        switch (this.kind) {
            case 5:
                // Each of the five values falls back to a fixed extreme when its key is missing:
                // -9223372036854775807L (Long.MIN_VALUE + 1) for the three longs and
                // -3.4028235E38f (the negative of Float.MAX_VALUE) for the two floats.
                return new SportQuery.Window(bundle.getLong(SportQuery.Window.key(0), -9223372036854775807L), bundle.getLong(SportQuery.Window.key(1), -9223372036854775807L), bundle.getLong(SportQuery.Window.key(2), -9223372036854775807L), bundle.getFloat(SportQuery.Window.key(3), -3.4028235E38f), bundle.getFloat(SportQuery.Window.key(4), -3.4028235E38f));
            case 6:
                UploadCallback ratingResult;
                // The rating type sits under the base-36 string of 0, that is "0"; a missing key
                // yields -1, which the switch rejects like any type outside 0 to 3.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                switch (ratingType) {
                    case 0:
                        // Each type is decoded by the CREATOR of its own source class, reached
                        // through a different interface, and the result is cast to RatingResult.
                        ratingResult = (RatingResult) ((BundleOperation) FirstRatingSource.CREATOR).fromBundle(bundle);
                        break;
                    case 1:
                        ratingResult = (RatingResult) ((DispatchCallbacks) SecondRatingSource.CREATOR).j(bundle);
                        break;
                    case 2:
                        ratingResult = (RatingResult) ((MultiCallback) ThirdRatingSource.CREATOR).createFromBundle(bundle);
                        break;
                    case 3:
                        ratingResult = (RatingResult) ((DispatchCallbacks) FourthRatingSource.CREATOR).j(bundle);
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown RatingType: ".concat(String.valueOf(ratingType)));
                }
                return ratingResult;
            case 7:
                // If fromBundle returns null, requireNonNull throws a NullPointerException here,
                // before sportDay.length is read below.
                SportDay sportDay = Lists.fromBundle(SportDay.CREATOR, bundle.getBundle(SportDays.Spec.key(0)));
                Objects.requireNonNull(sportDay);
                int[] support = bundle.getIntArray(SportDays.Spec.key(1));
                // A missing array is replaced by zeros matching the day's length, e.g. length 3
                // gives {0, 0, 0}, and missing selection flags likewise become all false; a stored
                // array is passed on as read, with no length check here.
                if (support == null) {
                    support = new int[sportDay.length];
                }
                int type = bundle.getInt(SportDays.Spec.key(2), -1);
                boolean[] selected = bundle.getBooleanArray(SportDays.Spec.key(3));
                if (selected == null) {
                    selected = new boolean[sportDay.length];
                }
                return new SportDays.Spec(sportDay, support, type, selected);
            default:
                // Kinds other than 5, 6 and 7 land here, read the SportDay list under key "0" with
                // Defaults.EMPTY as the fallback argument, and copy it into an array for
                // SportDayGroup.
                return new SportDayGroup(Lists.fromBundleList(SportDay.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), Defaults.EMPTY).toArray(new SportDay[0]));
        }
    }

    @Override
    public final Object getSortKey(Object obj) {
        // Only kind 1 treats the object as BloodOxygenRtData and sorts by its seconds; every other
        // kind casts to SportTimeInfo, so a mismatched object throws ClassCastException.
        if (this.kind != 1) {
            SportTimeInfo info = (SportTimeInfo) obj;
            // The key joins the record date with recordTime / 60 and endTime / 60, each passed
            // through SportChartView.formatTime.
            return info.recordDate + SportChartView.formatTime(info.recordTime / 60) + SportChartView.formatTime(info.endTime / 60);
        }
        return ((BloodOxygenRtData) obj).seconds;
    }

    @Override
    public final Module[] createModules() {
        // Kind 9 returns whatever ModuleProvider.emptyModules gives, kind 10 one GroupModule built
        // from 0, two nulls and an empty list, and every other kind one new EmptyModule.
        switch (this.kind) {
            case 9:
                return ModuleProvider.emptyModules();
            case 10:
                return new Module[]{new GroupModule(0, null, null, Collections.emptyList())};
            default:
                return new Module[]{new EmptyModule()};
        }
    }

    @Override
    public final void onFailure(DialCallbackHost dialCallbackHost, ChainNode node, Exception exception) {
        // Ignores kind and hands all three arguments to OrderViewModel.onDelOrderError.
        OrderViewModel.onDelOrderError(dialCallbackHost, node, exception);
    }

    @Override
    public final void refreshSportTarget(Object obj) {
        // The cast runs first, so a non-Event argument throws ClassCastException before the sport
        // target is queried again.
        Event event = (Event) obj;
        App.sportRepository.querySportTarget();
    }

    /**
     * Casts to Session.Handle and releases it, whatever the kind; stopTracking below likewise
     * casts to WorkoutRecord.Item and stops it.
     */
    @Override
    public final void release(Object obj) {
        ((Session.Handle) obj).release();
    }

    @Override
    public final void stopTracking(Object obj) {
        ((WorkoutRecord.Item) obj).stop();
    }

    static {
        // Built once at class load for kinds 0 to 7 and 11 to 13; each field name spells out the
        // kind it carries.
        OxygenFields oxygenFields = new OxygenFields(0);
        kindZero = oxygenFields;
        OxygenFields oxygenFields2 = new OxygenFields(1);
        kindOne = oxygenFields2;
        OxygenFields oxygenFields3 = new OxygenFields(2);
        kindTwo = oxygenFields3;
        OxygenFields oxygenFields4 = new OxygenFields(3);
        kindThree = oxygenFields4;
        OxygenFields oxygenFields5 = new OxygenFields(4);
        kindFour = oxygenFields5;
        OxygenFields oxygenFields6 = new OxygenFields(5);
        kindFive = oxygenFields6;
        OxygenFields oxygenFields7 = new OxygenFields(6);
        kindSix = oxygenFields7;
        OxygenFields oxygenFields8 = new OxygenFields(7);
        kindSeven = oxygenFields8;
        OxygenFields oxygenFields9 = new OxygenFields(11);
        kindEleven = oxygenFields9;
        OxygenFields oxygenFields10 = new OxygenFields(12);
        kindTwelve = oxygenFields10;
        OxygenFields oxygenFields11 = new OxygenFields(13);
        kindThirteen = oxygenFields11;
    }
}
