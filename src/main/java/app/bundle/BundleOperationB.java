/*
 * Works as a second multi-purpose adapter whose integer kind picks the branch in each switching
 * method. It ranks codecs by name, forwards save failures to the goods view model and releases
 * source-event holders. It also maps goods and address records to UI models and builds container
 * extractors. It derives grouping keys for temperature and sport-time records, and rebuilds media
 * entries, command sets, timeline windows and track-override entries from Bundles. Methods without
 * a switch behave the same for every kind, and each switch sends unmatched kinds to its default
 * branch.
 */
package app.bundle;

import android.os.Bundle;
import android.util.SparseBooleanArray;

import address.AddressInfo2;

import app.goods.ui.RecommendItem;
import app.sport.details.SportTimeInfo;

import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureDayData;
import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.watchmvm.goods.data.AddressInfo;
import cn.calvomex.watchmvm.goods.data.GoodsInfo;
import cn.calvomex.www.aodwatch.weight.chart.SportChartView;

import codec.CodecEntry;
import codec.CodecLookup;

import datalist.DataListUtils;

import extraction.ContainerExtractor;
import extraction.ContainerExtractorFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import player.BundleItem;
import player.MediaDetails;
import player.MediaEntry;
import player.MediaTimeline;
import player.PlayerControls;

import playerutil.Defaults;
import playerutil.FlagBits;
import playerutil.ReleaseAction;

import primitives.IntLists;

import chain.ChainNode;
import chain.DialCallbackHost;

import selection.TrackOverrideList;

import source.MediaTrackGroup;
import source.SourceEvents;

import streamextractor.FrameExtractor;

import timedextractor.TimedExtractor;

public final class BundleOperationB implements DialCallbackHost.FailureListener, DataListUtils.ItemMapper, DataListUtils.KeySelector, BundleItem.Creator, ContainerExtractorFactory, CodecLookup.Scorer, ReleaseAction {
    /**
     * Fixed at construction. Kinds 2 and 6 have cases below but no prebuilt constant, so only the
     * public constructor can create them.
     */
    public final int kind;
    public static final BundleOperationB KIND_0 = new BundleOperationB(0);
    public static final BundleOperationB KIND_1 = new BundleOperationB(1);
    public static final BundleOperationB KIND_3 = new BundleOperationB(3);
    public static final BundleOperationB KIND_5 = new BundleOperationB(5);
    public static final BundleOperationB KIND_7 = new BundleOperationB(7);
    public static final BundleOperationB KIND_8 = new BundleOperationB(8);
    public static final BundleOperationB KIND_9 = new BundleOperationB(9);
    public static final BundleOperationB KIND_10 = new BundleOperationB(10);
    public static final BundleOperationB KIND_11 = new BundleOperationB(11);
    public static final BundleOperationB KIND_12 = new BundleOperationB(12);

    @Override
    public int getPriority(Object item) {
        // A codec is scored by name. Names starting with OMX.google or c2.android get 1, the exact
        // name OMX.MTK.AUDIO.DECODER.RAW gets -1 only below SDK 26, and all others get 0. For
        // example, OMX.MTK.AUDIO.DECODER.RAW scores -1 on SDK 25 but 0 on SDK 26.
        CodecEntry codec = (CodecEntry) item;
        Pattern pattern = CodecLookup.PATTERN;
        String name = codec.name;
        boolean isGoogle = name.startsWith("OMX.google");
        int priority = 0;
        if (isGoogle || name.startsWith("c2.android")) {
            priority = 1;
        } else if (Defaults.sdkVersion < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            priority = -1;
        }

        return priority;
    }

    @Override
    public void onFailure(DialCallbackHost dialCallbackHost, ChainNode node1, Exception e) {
        // Every kind sends failures to the save-error handler, whereas BundleOperation uses the
        // load-error handler.
        GoodsInfoViewModel.handleSaveError(dialCallbackHost, node1, e);
    }

    /**
     * Expects a SourceEvents.Holder and tells its target it was released; any other object makes
     * the cast throw.
     */
    @Override
    public void release(Object item) {
        ((SourceEvents.Holder) item).target.onReleased();
    }

    @Override
    public Object toModel(Object item) {
        switch (kind) {
            // Kind 1 turns goods records into recommendation items; every other kind maps an
            // AddressInfo to an AddressInfo2, passing null through as null.
            case 1:
                return RecommendItem.fromGoodsInfo((GoodsInfo) item);
            default:
                AddressInfo info = (AddressInfo) item;
                AddressInfo2 model;
                if (info == null) {
                    model = null;
                } else {
                    model = new AddressInfo2();
                    model.name = info.getName();
                    model.phone = info.getPhone();
                    model.province = info.getProvince();
                    model.city = info.getCity();
                    model.district = info.getDistrict();
                    model.address = info.getAddress();
                    model.id = info.getId();
                    boolean isDefault;
                    // Only the value 1 marks an address as default, so 0 or 2 both give false;
                    // getIsDefault() must not return null, or the longValue call throws
                    // NullPointerException.
                    if (info.getIsDefault().longValue() == 1L) {
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }
                    model.isDefault = isDefault;
                }
                return model;
        }
    }

    @Override
    public ContainerExtractor[] getTasks() {
        switch (kind) {
            // Kind 8 gets a timed extractor built with 0 and -9223372036854775807; every other
            // kind gets a frame extractor, each call making a new one-element array.
            case 8:
                return new ContainerExtractor[]{new TimedExtractor(0, -9223372036854775807L)};
            default:
                return new ContainerExtractor[]{new FrameExtractor()};
        }
    }

    @Override
    public Object getKey(Object item) {
        switch (kind) {
            // Kind 2 keys temperature day records by date. Every other kind builds the key from
            // the sport record's date plus its start and end times, each divided by 60 before
            // SportChartView.formatTime formats it.
            case 2:
                return ((TemperatureDayData) item).date;
            default:
                SportTimeInfo info = (SportTimeInfo) item;
                return info.recordDate + SportChartView.formatTime(info.recordTime / 60) + SportChartView.formatTime(info.endTime / 60);
        }
    }

    public BundleOperationB(int kind) {
        this.kind = kind;
    }

    @Override
    public BundleItem fromBundle(Bundle bundle) {
        switch (kind) {
            case 5: {
                // getString supplies the default when the key is absent, so requireNonNull fails
                // only for an id stored as null.
                String mediaId = bundle.getString(MediaEntry.keyForField(0), "");
                Objects.requireNonNull(mediaId);
                Bundle liveBundle = bundle.getBundle(MediaEntry.keyForField(1));
                MediaEntry.LiveSettings live;
                // Each optional sub-bundle for live settings, details and clipping falls back to a
                // shared constant (UNSET, EMPTY, UNSET) rather than null.
                if (liveBundle == null) {
                    live = MediaEntry.LiveSettings.UNSET;
                } else {
                    live = (MediaEntry.LiveSettings) MediaEntry.LiveSettings.CREATOR.fromBundle(liveBundle);
                }

                Bundle detailsBundle = bundle.getBundle(MediaEntry.keyForField(2));

                MediaDetails details;
                if (detailsBundle == null) {
                    details = MediaDetails.EMPTY;
                } else {
                    details = (MediaDetails) MediaDetails.CREATOR.fromBundle(detailsBundle);
                }

                Bundle clippingBundle = bundle.getBundle(MediaEntry.keyForField(3));
                MediaEntry.Clipping clipping;
                if (clippingBundle == null) {
                    clipping = MediaEntry.Clipping.UNSET;
                } else {
                    // Clipping is decoded by the ClippingConfig creator, and the cast requires the
                    // result to be a Clipping.
                    clipping = (MediaEntry.Clipping) MediaEntry.ClippingConfig.CREATOR.fromBundle(clippingBundle);
                }

                // The third constructor argument is passed as null because the bundle carries no
                // value for it.
                MediaEntry entry = new MediaEntry(mediaId, clipping, null, live, details);
                return entry;
            }
            case 6: {
                PlayerControls.CommandSet empty = PlayerControls.CommandSet.EMPTY;
                // Commands are stored as an integer list under key "0"; an absent list gives the
                // shared empty set.
                ArrayList<Integer> commands = bundle.getIntegerArrayList(Integer.toString(0, 36));
                PlayerControls.CommandSet commandSet;
                if (commands == null) {
                    commandSet = PlayerControls.CommandSet.EMPTY;
                } else {
                    SparseBooleanArray flags = new SparseBooleanArray();

                    // Each command number becomes a true flag. SparseBooleanArray.append also
                    // copes with unsorted or repeated keys, so [3, 1, 3] yields flags 1 and 3.
                    for (int index = 0; index < commands.size(); ++index) {
                        flags.append(commands.get(index).intValue(), true);
                    }

                    commandSet = new PlayerControls.CommandSet(new FlagBits(flags, null), null);
                }

                return commandSet;
            }
            case 7: {
                // Unlike kind 5, a missing media entry or live settings sub-bundle becomes null
                // here rather than a shared default.
                Bundle entryBundle = bundle.getBundle(MediaTimeline.WindowInfo.keyForField(1));
                MediaEntry entry;
                if (entryBundle != null) {
                    entry = (MediaEntry) MediaEntry.CREATOR.fromBundle(entryBundle);
                } else {
                    entry = null;
                }

                // Start times, epoch offset and duration default to -9223372036854775807 when
                // missing, while default position, period indices and first-period offset default
                // to 0.
                long presentationStartTime = bundle.getLong(MediaTimeline.WindowInfo.keyForField(2), -9223372036854775807L);
                long windowStartTime = bundle.getLong(MediaTimeline.WindowInfo.keyForField(3), -9223372036854775807L);
                long epochOffset = bundle.getLong(MediaTimeline.WindowInfo.keyForField(4), -9223372036854775807L);
                boolean seekable = bundle.getBoolean(MediaTimeline.WindowInfo.keyForField(5), false);
                boolean dynamic = bundle.getBoolean(MediaTimeline.WindowInfo.keyForField(6), false);
                Bundle liveBundle = bundle.getBundle(MediaTimeline.WindowInfo.keyForField(7));
                MediaEntry.LiveSettings live;
                if (liveBundle != null) {
                    live = (MediaEntry.LiveSettings) MediaEntry.LiveSettings.CREATOR.fromBundle(liveBundle);
                } else {
                    live = null;
                }

                boolean placeholder = bundle.getBoolean(MediaTimeline.WindowInfo.keyForField(8), false);
                long defaultPosition = bundle.getLong(MediaTimeline.WindowInfo.keyForField(9), 0L);
                long duration = bundle.getLong(MediaTimeline.WindowInfo.keyForField(10), -9223372036854775807L);
                int firstPeriodIndex = bundle.getInt(MediaTimeline.WindowInfo.keyForField(11), 0);
                int lastPeriodIndex = bundle.getInt(MediaTimeline.WindowInfo.keyForField(12), 0);
                long positionInFirstPeriod = bundle.getLong(MediaTimeline.WindowInfo.keyForField(13), 0L);
                MediaTimeline.WindowInfo windowInfo = new MediaTimeline.WindowInfo();
                // Every decoded window gets the shared SINGLE_UID and a null third argument;
                // placeholder is not a parameter of set, so it is assigned afterwards.
                windowInfo.set(MediaTimeline.WindowInfo.SINGLE_UID, entry, null, presentationStartTime, windowStartTime, epochOffset, seekable, dynamic, live, defaultPosition, duration, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriod);
                windowInfo.placeholder = placeholder;
                return windowInfo;
            }
            default: {
                // The track group is required: a missing group bundle makes requireNonNull throw
                // NullPointerException before any decoding.
                Bundle groupBundle = bundle.getBundle(TrackOverrideList.Entry.keyForField(0));
                Objects.requireNonNull(groupBundle);
                MediaTrackGroup trackGroup = (MediaTrackGroup) MediaTrackGroup.CREATOR.fromBundle(groupBundle);
                int[] tracks = bundle.getIntArray(TrackOverrideList.Entry.keyForField(1));
                // A missing track array selects the one-argument constructor; an empty array
                // becomes an empty list, and a non-empty one is wrapped in IntLists.ArrayView.
                if (tracks == null) {
                    return new TrackOverrideList.Entry(trackGroup);
                }

                List trackList;
                if (tracks.length == 0) {
                    trackList = Collections.emptyList();
                } else {
                    trackList = new IntLists.ArrayView(tracks);
                }

                return new TrackOverrideList.Entry(trackGroup, trackList);
            }
        }
    }
}
