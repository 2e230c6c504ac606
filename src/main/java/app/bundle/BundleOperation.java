/*
 * Acts as one adapter for several callback interfaces, choosing its behaviour from the integer
 * kind given at construction. An instance can report load failures and tell the GPS callback
 * registered on DeviceActivity whether GPS is on. It can also supply content extractors, derive
 * grouping keys from health or sport records, map article lists to list items, and rebuild player
 * objects from a Bundle. Each switching method checks kind on its own, so one kind value picks a
 * separate branch in every method, and kinds with no matching case fall to that method's default
 * branch. The static constants are prebuilt instances for ten kinds.
 */
package app.bundle;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;

import ads.AdPlaybackInfo;

import app.callback2.DialogFactory;
import app.listeners.GpsPermissionChecker;
import app.screens.DeviceActivity;

import article.list.ArticleItem;

import cn.calvomex.watchmvm.article.ArticleList;
import cn.calvomex.watchmvm.device.data.health.bloodoxygen.BloodOxygenDayData;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.goods.GoodsInfoViewModel;
import cn.calvomex.www.aodwatch.App;

import collect.ArrayItemList;
import collect.ArrayItemMap;
import collect.EntryChecks;
import collect.ItemCollection;
import collect.ItemIterator;
import collect.ItemList;

import datalist.DataListUtils;

import extraction.ContainerExtractor;
import extraction.ContainerExtractorFactory;

import flagextractor.FlagExtractor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import player.BundleItem;
import player.LikeRating;
import player.MediaTimeline;
import player.PlaybackSpeed;
import player.PlayerError;

import playerutil.BundleLists;
import playerutil.Checks;

import chain.ChainNode;
import chain.DialCallbackHost;

import result.ResultCallback;
import result.ResultData;

import selection.SortComparators;
import selection.TrackOverrideList;

import source.MediaTrackGroup;

import streamextractor.StreamExtractor;

import text.Caption;

public final class BundleOperation implements DialCallbackHost.FailureListener, ResultCallback, DialogFactory.IndexCallback, DataListUtils.ItemMapper, DataListUtils.KeySelector, BundleItem.Creator, ContainerExtractorFactory {
    /**
     * Selects the branch in getTasks, getKey and fromBundle, and cannot change after construction
     * because it is final.
     */
    public final int kind;
    /**
     * Kinds 4, 8 and 10 have cases below but no constant here, so they are reachable only through
     * the public constructor.
     */
    public static final BundleOperation KIND_0 = new BundleOperation(0);
    public static final BundleOperation KIND_1 = new BundleOperation(1);
    public static final BundleOperation KIND_2 = new BundleOperation(2);
    public static final BundleOperation KIND_6 = new BundleOperation(6);
    public static final BundleOperation KIND_7 = new BundleOperation(7);
    public static final BundleOperation KIND_9 = new BundleOperation(9);
    public static final BundleOperation KIND_11 = new BundleOperation(11);
    public static final BundleOperation KIND_12 = new BundleOperation(12);
    public static final BundleOperation KIND_13 = new BundleOperation(13);
    public static final BundleOperation KIND_14 = new BundleOperation(14);

    @Override
    public void onFailure(DialCallbackHost dialCallbackHost, ChainNode node1, Exception e) {
        // Every kind reports failures through the view model's load-error handler, passing the
        // same host, node and exception.
        GoodsInfoViewModel.handleLoadError(dialCallbackHost, node1, e);
    }

    @Override
    public void notifyConnectivity(Object data) {
        // The payload must be a ResultData or null; any other type makes this cast throw
        // ClassCastException before the GPS check runs.
        ResultData result = (ResultData) data;
        // When no callback is registered, the notification is dropped; a registered callback must
        // be a GpsPermissionChecker or the cast below throws.
        DeviceActivity.GpsCallback callback = DeviceActivity.gpsCallback;
        if (callback != null) {
            ((GpsPermissionChecker) callback).onLocationResult(App.instance.isGpsEnabled());
        }

    }

    @Override
    public ContainerExtractor[] getTasks() {
        // Kind 10 gets one flag extractor built with argument 0, and every other kind gets one
        // stream extractor, each call making a new one-element array.
        switch (kind) {
            case 10:
                return new ContainerExtractor[]{new FlagExtractor(0)};
            default:
                return new ContainerExtractor[]{new StreamExtractor()};
        }
    }

    @Override
    public Object getKey(Object item) {
        // Kind 4 keys blood-oxygen day records by date alone; any other kind treats the item as
        // SportInfo and builds the key from record date, record time, sport time and mode, in that
        // order.
        switch (kind) {
            case 4:
                return ((BloodOxygenDayData) item).date;
            default:
                final SportInfo info = (SportInfo) item;
                return info.getRecordDate() + info.getRecordTime() + info.getSportTime() + info.getSportMode();
        }
    }

    public BundleOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public BundleItem fromBundle(Bundle bundle) {
        // flag is cleared only in the caption branch when no window color is stored; index is the
        // loop counter of the default branch.
        boolean flag = true;
        int index = 0;
        switch (kind) {
            case 6:
                // The whole bundle goes to the PlayerError constructor without any field being
                // read here.
                return new PlayerError(bundle);
            case 7:
                // Field 0 works as a type check: it must hold 0, and a missing key yields -1, so
                // the check rejects it.
                Checks.checkArgument(bundle.getInt(LikeRating.keyForField(0), -1) == 0);
                // Field 1 false gives an unrated LikeRating; true builds one from field 2, which
                // defaults to false.
                return bundle.getBoolean(LikeRating.keyForField(1), false) ? new LikeRating(bundle.getBoolean(LikeRating.keyForField(2), false)) : new LikeRating();
            case 8: {
                // Speed and pitch each fall back to 1.0, so an empty bundle gives
                // PlaybackSpeed(1.0, 1.0).
                float speed = bundle.getFloat(PlaybackSpeed.keyForField(0), 1.0F);
                float pitch = bundle.getFloat(PlaybackSpeed.keyForField(1), 1.0F);
                PlaybackSpeed playbackSpeed = new PlaybackSpeed(speed, pitch);
                return playbackSpeed;
            }
            case 9: {
                // Missing keys default to window index 0, duration -9223372036854775807
                // (Long.MIN_VALUE + 1), position 0 and no placeholder.
                int windowIndex = bundle.getInt(MediaTimeline.PeriodInfo.keyForField(0), 0);
                long duration = bundle.getLong(MediaTimeline.PeriodInfo.keyForField(1), -9223372036854775807L);
                long position = bundle.getLong(MediaTimeline.PeriodInfo.keyForField(2), 0L);
                boolean placeholder = bundle.getBoolean(MediaTimeline.PeriodInfo.keyForField(3));
                Bundle adBundle = bundle.getBundle(MediaTimeline.PeriodInfo.keyForField(4));
                // A missing ad sub-bundle maps to AdPlaybackInfo.NONE instead of null.
                AdPlaybackInfo adInfo = adBundle != null ? (AdPlaybackInfo) AdPlaybackInfo.CREATOR.fromBundle(adBundle)
                        : AdPlaybackInfo.NONE;
                MediaTimeline.PeriodInfo period = new MediaTimeline.PeriodInfo();
                // The first two arguments are passed as null because the bundle stores neither of
                // them.
                period.set(null, null, windowIndex, duration, position, adInfo, placeholder);
                return period;
            }
            case 12: {
                // Text, both alignments and the bitmap have no defaults, so each is null when its
                // key is missing.
                CharSequence text = bundle.getCharSequence(Caption.keyForField(0));
                Layout.Alignment textAlignment = (Layout.Alignment) bundle.getSerializable(Caption.keyForField(1));
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.keyForField(2));
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Caption.keyForField(3));

                float line;
                int lineType;
                // Line and line type are read only as a pair. If either key is missing, both fall
                // back: line to -3.4028235E38 (the negative of Float.MAX_VALUE) and type to
                // Integer.MIN_VALUE. For example, a bundle with key 4 but no key 5 ends with both
                // defaults.
                if (bundle.containsKey(Caption.keyForField(4)) && bundle.containsKey(Caption.keyForField(5))) {
                    line = bundle.getFloat(Caption.keyForField(4));
                    lineType = bundle.getInt(Caption.keyForField(5));
                } else {
                    line = -3.4028235E38F;
                    lineType = Integer.MIN_VALUE;
                }

                int lineAnchor;
                if (bundle.containsKey(Caption.keyForField(6))) {
                    lineAnchor = bundle.getInt(Caption.keyForField(6));
                } else {
                    lineAnchor = Integer.MIN_VALUE;
                }

                float position;
                if (bundle.containsKey(Caption.keyForField(7))) {
                    position = bundle.getFloat(Caption.keyForField(7));
                } else {
                    position = -3.4028235E38F;
                }

                int positionAnchor;
                if (bundle.containsKey(Caption.keyForField(8))) {
                    positionAnchor = bundle.getInt(Caption.keyForField(8));
                } else {
                    positionAnchor = Integer.MIN_VALUE;
                }

                float textSize;
                int textSizeType;
                // Size and size type also travel as a pair, with size under key 10 and its type
                // under key 9; one missing half resets both.
                if (bundle.containsKey(Caption.keyForField(10)) && bundle.containsKey(Caption.keyForField(9))) {
                    textSize = bundle.getFloat(Caption.keyForField(10));
                    textSizeType = bundle.getInt(Caption.keyForField(9));
                } else {
                    textSize = -3.4028235E38F;
                    textSizeType = Integer.MIN_VALUE;
                }

                float size;
                if (bundle.containsKey(Caption.keyForField(11))) {
                    size = bundle.getFloat(Caption.keyForField(11));
                } else {
                    size = -3.4028235E38F;
                }

                float bitmapHeight;
                if (bundle.containsKey(Caption.keyForField(12))) {
                    bitmapHeight = bundle.getFloat(Caption.keyForField(12));
                } else {
                    bitmapHeight = -3.4028235E38F;
                }

                int windowColor;
                if (bundle.containsKey(Caption.keyForField(13))) {
                    windowColor = bundle.getInt(Caption.keyForField(13));
                } else {
                    // Without a stored color, the int 0xFF000000 is used and flag is cleared.
                    windowColor = -16777216;
                    flag = false;
                }

                // the color flag only counts when a color was stored
                boolean windowColorSet;
                // Key 14 true with key 13 absent gives windowColorSet false and color 0xFF000000;
                // both keys present give true with the stored color.
                if (bundle.getBoolean(Caption.keyForField(14), false) && flag) {
                    windowColorSet = true;
                } else {
                    windowColorSet = false;
                }

                int verticalType;
                if (bundle.containsKey(Caption.keyForField(15))) {
                    verticalType = bundle.getInt(Caption.keyForField(15));
                } else {
                    verticalType = Integer.MIN_VALUE;
                }

                float shearDegrees;
                if (bundle.containsKey(Caption.keyForField(16))) {
                    shearDegrees = bundle.getFloat(Caption.keyForField(16));
                } else {
                    // Shear is the only float here that defaults to 0 rather than -3.4028235E38.
                    shearDegrees = 0.0F;
                }

                // The arguments follow the constructor's order, which puts textSizeType before
                // textSize, the reverse of the order they were read in; the last argument is null.
                Caption caption = new Caption(text, textAlignment, multiRowAlignment, bitmap, line, lineType, lineAnchor,
                        position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor,
                        verticalType, shearDegrees, null);
                return caption;
            }
            case 13: {
                // Group index and type default to -1, so a missing key fails the check below.
                // tracks has no default, and requireNonNull throws NullPointerException when it is
                // absent.
                int groupIndex = bundle.getInt(SortComparators.GroupOverride.keyForField(0), -1);
                int[] tracks = bundle.getIntArray(SortComparators.GroupOverride.keyForField(1));
                int type = bundle.getInt(SortComparators.GroupOverride.keyForField(2), -1);
                boolean valid;
                if (groupIndex >= 0 && type >= 0) {
                    valid = true;
                } else {
                    valid = false;
                }

                Checks.checkArgument(valid);
                Objects.requireNonNull(tracks);
                return new SortComparators.GroupOverride(groupIndex, tracks, type);
            }
            // Kinds 0, 1, 2, 4, 10, 11 and 14 land here and rebuild a TrackOverrideList from the
            // entry bundles stored under key "0" (Integer.toString(0, 36)), each decoded by the
            // entry creator.
            default: {
                TrackOverrideList empty = TrackOverrideList.EMPTY;
                BundleItem.Creator creator = TrackOverrideList.Entry.CREATOR;
                ArrayList bundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ItemIterator<Object> emptyIterator = ItemList.EMPTY_ITERATOR;
                List entries = BundleLists.fromBundleList(creator, bundles, ArrayItemList.EMPTY);

                // keys and values are stored alternately: track group, then its entry
                Object[] keysAndValues = new Object[8];
                // size counts stored pairs; the array starts with room for four pairs.
                int size = 0;
                while (index < entries.size()) {
                    TrackOverrideList.Entry entry = (TrackOverrideList.Entry) entries.get(index);
                    MediaTrackGroup trackGroup = entry.trackGroup;
                    int newSize = size + 1;
                    // Each pair needs two slots. For example, the fifth entry needs 10 slots,
                    // which exceeds the initial 8, so the array is copied to the capacity that
                    // expandedCapacity(8, 10) returns.
                    int required = newSize * 2;
                    if (required > keysAndValues.length) {
                        keysAndValues = Arrays.copyOf(keysAndValues, ItemCollection.Builder.expandedCapacity(keysAndValues.length, required));
                    }
                    // The key and value are checked before either slot is written, so a rejected
                    // entry stops the build without storing half a pair.
                    EntryChecks.checkEntryNotNull(trackGroup, entry);
                    keysAndValues[size * 2] = trackGroup;
                    keysAndValues[size * 2 + 1] = entry;
                    index++;
                    size = newSize;
                }

                // Only the first size pairs are meaningful and the array may have spare trailing
                // slots, which is why size is passed explicitly.
                return new TrackOverrideList(ArrayItemMap.create(size, keysAndValues));
            }
        }
    }

    /**
     * Index changes are ignored for every kind.
     */
    @Override
    public void OnIndexChanged(int newIndex) {
    }

    @Override
    public Object toModel(Object item) {
        // Every kind converts an ArticleList into an ArticleItem, since this method has no switch.
        return ArticleItem.fromArticleList((ArticleList) item);
    }
}
