/*
 * Bundles several unrelated callback and factory interfaces into one class whose final kind field,
 * fixed at construction, picks the branch taken by the four methods that switch on it:
 * createTasks, onFailure, getTimestamp and createFromBundle. The other methods ignore kind and do
 * one fixed thing, such as running a task, finishing a host, querying the sport target again or
 * setting a dialog's progress text. No method writes a field, so the shared KIND_ constants can be
 * handed to any number of callers at once. Several methods cast their Object argument to the type
 * they expect, so a wrong type throws ClassCastException.
 */
package cn.calvomex.watchmvm.goods;

import android.app.Dialog;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import ads.AdSchedule;

import analytics.PlaybackEventListener;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateRtData;
import cn.calvomex.watchmvm.device.data.sport.SportHrRes;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogProgressBinding;
import cn.calvomex.www.aodwatch.device.set.KeyGenerateActivity;
import cn.calvomex.www.aodwatch.test.R;
import cn.calvomex.www.carkeygenerator.db.CarKeyDbHelper;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;
import com.telravio.www.tview.common.OnTCustomDrawListener;
import com.telravio.www.tview.edit.TViewMultilineEdit;

import containers.ContainerParser;

import creators.GroupFactory;

import chain.ChainNode;
import chain.DialCallbackHost;

import extract.StreamParser;
import extract.StreamParserFactory;

import formats.FlagStreamParser;

import helper.BundleInts;
import helper.OxygenFields;

import java.util.ArrayList;

import datalist.DataListUtils;

import player.BundleStorable;
import player.MediaDetails;
import player.PlaybackHost;
import player.PlayerEngine;
import player.Score;
import player.StarScore;
import player.TimeoutFailure;
import player.WatchSession;

import playerutil.Checks;
import playerutil.FlagGroup;
import playerutil.ItemAction;
import playerutil.ListenerGroup;
import playerutil.TimestampOffset;

import androidx.activity.result.ActivityResultCallback;
import result.ResultData;

import session.SessionTask;

import app.sport.SportFragment;

import app.callback2.TaskHost;

import transport.PacketStreamParser;
import transport.ReaderFactory;

import androidx.viewbinding.ViewBinding;

// One implementation shared by many single-method callbacks; the kind selects the behaviour.
public final class MultiCallback implements
        DialCallbackHost.FailureListener,
        OnTDialogCreateCallback,
        DataListUtils.TimeGetter,
        TaskHost.FinishListener,
        ActivityResultCallback,
        ListenerGroup.EventAction,
        BundleStorable.Factory,
        ListenerGroup.FinishAction,
        ItemAction,
        StreamParserFactory,
        OnTCustomDrawListener {
    /**
     * Shared instances for the kinds in use. Against the switches below, KIND_0 alone takes the
     * OrderViewModel branch of onFailure, KIND_8 decodes MediaDetails and KIND_9 a StarScore in
     * createFromBundle, and KIND_13 builds a ContainerParser in createTasks; every other
     * combination falls to a default branch.
     */
    public static final MultiCallback KIND_0 = new MultiCallback(0);
    public static final MultiCallback KIND_1 = new MultiCallback(1);
    public static final MultiCallback KIND_3 = new MultiCallback(3);
    public static final MultiCallback KIND_4 = new MultiCallback(4);
    public static final MultiCallback KIND_6 = new MultiCallback(6);
    public static final MultiCallback KIND_7 = new MultiCallback(7);
    public static final MultiCallback KIND_8 = new MultiCallback(8);
    public static final MultiCallback KIND_9 = new MultiCallback(9);
    public static final MultiCallback KIND_10 = new MultiCallback(10);
    public static final MultiCallback KIND_13 = new MultiCallback(13);
    public static final MultiCallback KIND_14 = new MultiCallback(14);
    public static final MultiCallback KIND_15 = new MultiCallback(15);
    public static final MultiCallback KIND_16 = new MultiCallback(16);

    /**
     * Set once in the constructor and never changed; a value that no switch lists, such as 5,
     * takes the default branch of every switching method.
     */
    public final int kind;

    /**
     * Accepts any int without checking; kinds 2 and 12, which some switches handle, have no shared
     * constant and are reached only through this constructor.
     */
    public MultiCallback(int k) {
        kind = k;
    }

    /**
     * Returns a new one-element array on each call, so parsers are never shared between callers.
     * Kind 12 gives a FlagStreamParser(0), kind 13 a ContainerParser(0), and any other kind a
     * PacketStreamParser built with a zero timestamp offset, ReaderFactory(0) and the value 112800
     * as given.
     */
    @Override
    public StreamParser[] createTasks() {
        switch (kind) {
            default: {
                return new StreamParser[]{
                        new PacketStreamParser(1, new TimestampOffset(0L), new ReaderFactory(0), 112800)};
            }
            case 12: {
                return new StreamParser[]{new FlagStreamParser(0)};
            }
            case 13: {
                return new StreamParser[]{new ContainerParser(0)};
            }
        }
    }

    /**
     * Whatever the result holds, the only effect is asking App.watchVM to query the sport target
     * again; kind is not consulted.
     */
    @Override
    public void onActivityResult(Object callback) {
        // The cast fails fast with ClassCastException when the argument is not an ActivityResult; the
        // value itself is not used.
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) callback;
        // reading the field makes sure the class is loaded first
        int marker = SportFragment.loadMarker;
        App.watchVM.querySportTarget();
    }

    /**
     * Runs the action synchronously on the calling thread; an argument that is not a
     * SessionTask.Action throws ClassCastException before anything runs.
     */
    @Override
    public void runTask(Object task) {
        ((SessionTask.Action) task).execute();
    }

    /**
     * Passes the finish straight to the host; kind has no effect.
     */
    @Override
    public void finishTask(TaskHost dialHost) {
        dialHost.finish();
    }

    /**
     * Kind 0 reports the failure through OrderViewModel.onChangeAddressError; every other kind,
     * including ones with no shared constant, goes to CarKeyDbHelper.initFailed. The host, node
     * and exception are passed on unchanged and nothing is rethrown.
     */
    @Override
    public void onFailure(DialCallbackHost dialHost, ChainNode node, Exception ex) {
        switch (kind) {
            default: {
                CarKeyDbHelper.initFailed(dialHost, node, ex);
                return;
            }
            case  0: {
                OrderViewModel.onChangeAddressError(dialHost, node, ex);
                return;
            }
        }
    }

    /**
     * Always answers with the same error, a TimeoutFailure(1) wrapped by
     * WatchSession.unexpectedError with code 1003, delivered by calling the listener's onError
     * directly.
     */
    @Override
    public void replyWithError(Object target) {
        PlaybackHost.Listener callback = (PlaybackHost.Listener) target;
        // reading the field makes sure the class is loaded first
        int marker = PlayerEngine.loadMarker;
        callback.onError(WatchSession.unexpectedError(new TimeoutFailure(1), 1003));
    }

    @Override
    public void onProcess(Object input, FlagGroup callback) {
        PlaybackEventListener frame = (PlaybackEventListener) input;
    }

    /**
     * Expects the binding to be a DialogProgressBinding and only sets its progress text to the
     * car_type_check string resource.
     */
    @Override
    public void onTDialogCreate(Dialog dialog, ViewBinding bv) {
        // reading the field makes sure the class is loaded first
        int marker = KeyGenerateActivity.loadMarker;
        ((DialogProgressBinding) bv).progressView.setText(R.string.car_type_check);
    }

    /**
     * Kind 2 reads the seconds field of a HeartRateRtData, any other kind the time field of a
     * SportHrRes.SportHr. The value is returned boxed as Object, and an element of the other type
     * throws ClassCastException.
     */
    @Override
    public Object getTimestamp(Object element) {
        switch (kind) {
            default: {
                return ((SportHrRes.SportHr) element).time;
            }
            case 2: {
                return ((HeartRateRtData) element).seconds;
            }
        }
    }

    /**
     * Decodes one of three types from a bundle written with the matching keyFor keys: kind 8 gives
     * MediaDetails, kind 9 a StarScore, and any other kind an AdSchedule.
     */
    @Override
    public BundleStorable createFromBundle(Bundle bundle) {
        switch (kind) {
            default: {
                // A missing list yields an empty group array rather than null, so the AdSchedule
                // always receives an array.
                ArrayList<Bundle> frames =
                        bundle.getParcelableArrayList(AdSchedule.keyFor(1));

                AdSchedule.Group[] fragments =
                        frames == null
                                ? new AdSchedule.Group[0]
                                : new AdSchedule.Group[frames.size()];

                if (frames != null) {
                    // Each nested bundle is decoded by the group factory into the same index, so
                    // group order matches the stored list.
                    for (int i = 0; i < frames.size(); ++i) {
                        fragments[i] =
                                (AdSchedule.Group) ((GroupFactory) AdSchedule.Group.FACTORY).createFromBundle(frames.get(i));
                    }
                }

                // The offset falls back to 0 when no value was stored.
                long offset =
                        bundle.getLong(
                                AdSchedule.keyFor(2),
                                0L);

                // -9223372036854775807L is Long.MIN_VALUE + 1 and is used when no duration was
                // stored.
                long duration =
                        bundle.getLong(
                                AdSchedule.keyFor(3),
                                -9223372036854775807L);

                // Bundle.getInt returns 0 for an absent key, so a missing entry reads as 0.
                int skipped =
                        bundle.getInt(
                                AdSchedule.keyFor(4));

                return new AdSchedule(
                        null,
                        fragments,
                        offset,
                        duration,
                        skipped);
            }
            // Each field sits under MediaDetails.keyFor(n) with its own index; getCharSequence and
            // getParcelable return null for absent keys, so missing text and Uri fields stay null.
            case 8: {
                MediaDetails.Builder builder = new MediaDetails.Builder();
                builder.title = bundle.getCharSequence(MediaDetails.keyFor(0));
                builder.artist = bundle.getCharSequence(MediaDetails.keyFor(1));
                builder.albumTitle =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        2));

                builder.albumArtist =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        3));

                builder.displayTitle =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        4));

                builder.subtitle =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        5));

                builder.description =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        6));

                builder.mediaUri =
                        (Uri) bundle.getParcelable(
                                MediaDetails.keyFor(
                                        7));

                byte[] artwork =
                        bundle.getByteArray(
                                MediaDetails.keyFor(
                                        10));

                // The artwork type is read only when key 29 exists, so a missing key leaves null
                // instead of 0.
                Integer artworkType = null;
                if (bundle.containsKey(MediaDetails.keyFor(29))) {
                    artworkType =
                            BundleInts.readInt(
                                    29,
                                    bundle);
                }

                // The byte array is cloned, so later edits to the bundle's array do not reach the
                // built MediaDetails.
                builder.artworkData =
                        artwork == null
                                ? null
                                : artwork.clone();

                builder.artworkDataType = artworkType;
                builder.artworkUri =
                        (Uri) bundle.getParcelable(
                                MediaDetails.keyFor(
                                        11));

                builder.writer =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        22));

                builder.composer =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        23));

                builder.conductor =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        24));

                builder.genre =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        27));

                builder.compilation =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        28));

                builder.station =
                        bundle.getCharSequence(
                                MediaDetails.keyFor(
                                        30));

                builder.extras = bundle.getBundle(MediaDetails.keyFor(1000));

                // A rating is decoded through the shared Score factory only when its key exists
                // and holds a non-null bundle; otherwise userRating is left unset.
                if (bundle.containsKey(MediaDetails.keyFor(8))) {
                    Bundle ratingBundle = bundle.getBundle(MediaDetails.keyFor(8));
                    if (ratingBundle != null) {
                        builder.userRating =
                                (Score) ((OxygenFields) Score.BUNDLE_FACTORY).createFromBundle(ratingBundle);
                    }
                }

                if (bundle.containsKey(MediaDetails.keyFor(9))) {
                    Bundle overallBundle = bundle.getBundle(MediaDetails.keyFor(9));
                    if (overallBundle != null) {
                        builder.overallRating =
                                (Score) ((OxygenFields) Score.BUNDLE_FACTORY).createFromBundle(overallBundle);
                    }
                }

                // Integer fields are read with BundleInts.readInt only when their key is present,
                // so an absent number is not turned into 0; the same pattern repeats through key
                // 26.
                if (bundle.containsKey(MediaDetails.keyFor(12))) {
                    builder.trackNumber =
                            BundleInts.readInt(
                                    12,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(13))) {
                    builder.totalTrackCount =
                            BundleInts.readInt(
                                    13,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(14))) {
                    builder.folderType =
                            BundleInts.readInt(
                                    14,
                                    bundle);
                }

                // getBoolean would give false for a missing key, so the presence check keeps
                // absent apart from false.
                if (bundle.containsKey(MediaDetails.keyFor(15))) {
                    builder.isPlayable =
                            bundle.getBoolean(MediaDetails.keyFor(15));
                }

                if (bundle.containsKey(MediaDetails.keyFor(16))) {
                    builder.recordingYear =
                            BundleInts.readInt(
                                    16,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(17))) {
                    builder.recordingMonth =
                            BundleInts.readInt(17, bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(18))) {
                    builder.recordingDay =
                            BundleInts.readInt(
                                    18,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(19))) {
                    builder.releaseYear =
                            BundleInts.readInt(
                                    19,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(20))) {
                    builder.releaseMonth =
                            BundleInts.readInt(
                                    20,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(21))) {
                    builder.releaseDay =
                            BundleInts.readInt(
                                    21,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(25))) {
                    builder.discNumber =
                            BundleInts.readInt(
                                    25,
                                    bundle);
                }

                if (bundle.containsKey(MediaDetails.keyFor(26))) {
                    builder.totalDiscCount =
                            BundleInts.readInt(
                                    26,
                                    bundle);
                }

                return builder.build();
            }
            case 9: {
                // A missing key reads as -1, and any value other than 2, including that -1, fails
                // the requirement.
                int mutableFlags = bundle.getInt(StarScore.keyFor(0), -1);
                Checks.require(mutableFlags == 2);

                // Falls back to 5 stars when no count was stored.
                int maxStars = bundle.getInt(
                        StarScore.keyFor(1),
                        5);

                float luminance = bundle.getFloat(
                        StarScore.keyFor(2),
                        -1f);

                // -1 marks no stored value. For example, maxStars 3 with 2.5 stored gives
                // StarScore(3, 2.5f), while maxStars 3 with nothing stored gives StarScore(3); an
                // explicitly stored -1 is treated the same as absent.
                if (luminance == -1.0f) {
                    return new StarScore(maxStars);
                } else {
                    return new StarScore(maxStars, luminance);
                }
            }
        }
    }

    /**
     * Passes the same view and canvas to TViewMultilineEdit.customDraw; kind is ignored.
     */
    @Override
    public void onCustomDraw(View view, Canvas canvas) {
        TViewMultilineEdit.customDraw(view, canvas);
    }
}
