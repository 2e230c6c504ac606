/*
 * Bundles several callback interfaces into one class, choosing behavior by the int kind fixed at
 * construction, with one shared instance per named kind built in the static block. restoreState
 * turns a Bundle back into a range, workout parameters, sport days, a sport day or query
 * parameters depending on kind, and getSortKey picks a key for heart-rate, sleep or sport records.
 * The other callbacks ignore kind: they fill a two-button dialog, forward failures, classify
 * codecs by name, match four-character codes and map a purchase record onto an OrderItem.
 */
package app.bundle;

import android.app.Dialog;
import android.os.Bundle;

import collect.Defaults;

import shop.OrderItem;

import cn.calvomex.watchmvm.device.data.health.heartrate.HeartRateDayData;
import cn.calvomex.watchmvm.device.data.health.sleep.SleepRtData;
import cn.calvomex.watchmvm.device.data.sport.SportInfo;
import cn.calvomex.watchmvm.goods.GoodsViewModel;
import cn.calvomex.watchmvm.goods.data.OrderListRes;
import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.DialogTwoBtnAlertBinding;
import cn.calvomex.www.aodwatch.test.R;

import com.telravio.www.tview.app.dialog.OnTDialogCreateCallback;

import codec.CodecInfo;
import codec.CodecMatcher;

import selection.QueryParams;

import metadata.Filter;

import media.SportDays;
import media.SportQuery;
import media.SportSummary;
import media.UploadCallback;
import media.WorkoutRecord;

import chain.DialCallbackHost;
import chain.ChainNode;

import track.SportDay;

import extract.Module;
import extract.ModuleProvider;

import datalist.DataListUtils;

import util.Checks;
import util.Lists;

import formats.CounterModule;

import audio.KeyCodes;

import androidx.viewbinding.ViewBinding;

import dialog.DialogClickListener;

public final class SeriesFields implements DialCallbackHost.FailureListener, OnTDialogCreateCallback, DataListUtils.Callback, DataListUtils.RowCallback, UploadCallback.Key, Filter.Listener, ModuleProvider, CodecMatcher.Callback {
    public static final SeriesFields typeEleven;
    public static final SeriesFields typeFive;
    public static final SeriesFields typeFour;
    public static final SeriesFields typeNine;
    public static final SeriesFields typeOne;
    public static final SeriesFields typeSeven;
    public static final SeriesFields typeSix;
    public static final SeriesFields typeTen;
    public static final SeriesFields typeThree;
    public static final SeriesFields typeTwelve;
    public static final SeriesFields typeTwo;
    public static final SeriesFields typeZero;
    // selects which of the callbacks this instance performs
    public final int kind;

    public SeriesFields(int i) {
        this.kind = i;
    }

    @Override
    public final UploadCallback restoreState(Bundle bundle) {
        switch (this.kind) {
            case 6:
                // Kind 6 fills a Range.Builder field by field and validates both bounds before
                // build is called.
                SportQuery.Range.Builder builder = new SportQuery.Range.Builder();
                long start = bundle.getLong(SportQuery.Range.key(0), 0);
                boolean valid = true;
                // A missing start reads as 0 and passes; a stored negative start fails
                // checkArgument.
                Checks.checkArgument(start >= 0);
                builder.startMs = start;
                long end = bundle.getLong(SportQuery.Range.key(1), Long.MIN_VALUE);
                // Long.MIN_VALUE is the missing-key default and is accepted; any other end must be
                // at least 0, so end = -5 sets valid to false and the check fails, while end = 0
                // passes.
                if (end != Long.MIN_VALUE && end < 0) {
                    valid = false;
                }
                Checks.checkArgument(valid);
                builder.endMs = end;
                // All three flags read false when their keys are missing.
                builder.relativeToLiveWindow = bundle.getBoolean(SportQuery.Range.key(2), false);
                builder.relativeToDefaultPosition = bundle.getBoolean(SportQuery.Range.key(3), false);
                builder.startsAtKeyFrame = bundle.getBoolean(SportQuery.Range.key(4), false);
                return builder.build();
            case 7:
                // Kind 7 reads the indexes with default -1 and both positions with default
                // -9223372036854775807L, and passes null for the constructor's first and fourth
                // arguments.
                int itemIndex = bundle.getInt(WorkoutRecord.Params.key(0), -1);
                SportQuery sportQuery = Lists.fromBundle(SportQuery.TYPE, bundle.getBundle(WorkoutRecord.Params.key(1)));
                int periodIndex = bundle.getInt(WorkoutRecord.Params.key(2), -1);
                long position = bundle.getLong(WorkoutRecord.Params.key(3), -9223372036854775807L);
                long contentPosition = bundle.getLong(WorkoutRecord.Params.key(4), -9223372036854775807L);
                int groupIndex = bundle.getInt(WorkoutRecord.Params.key(5), -1);
                int indexInGroup = bundle.getInt(WorkoutRecord.Params.key(6), -1);
                return new WorkoutRecord.Params(null, itemIndex, sportQuery, null, periodIndex, position, contentPosition, groupIndex, indexInGroup);
            case 8:
                // Kind 8 reads a list of SportDays.Spec under key "0" with Defaults.EMPTY as the
                // fallback argument.
                return new SportDays(Lists.fromBundleList(SportDays.Spec.CREATOR, bundle.getParcelableArrayList(Integer.toString(0, 36)), Defaults.EMPTY));
            case 12:
                // Kind 12 builds a SportDay from the string under key(1) and the SportSummary list
                // under key(0), copied into an array.
                return new SportDay(bundle.getString(SportDay.key(1), ""), Lists.fromBundleList(SportSummary.CREATOR, bundle.getParcelableArrayList(SportDay.key(0)), Defaults.EMPTY).toArray(new SportSummary[0]));
            default:
                // Kinds other than 6, 7, 8 and 12 let QueryParams.Builder read the bundle itself.
                return new QueryParams(new QueryParams.Builder(bundle));
        }
    }

    @Override
    public final Object getSortKey(Object obj) {
        int kind = this.kind;
        // Kind 2 sorts HeartRateDayData by date and kind 3 SleepRtData by seconds; every other
        // kind casts to SportInfo, so a mismatched object throws ClassCastException.
        if (kind != 2) {
            if (kind != 3) {
                SportInfo sportInfo = (SportInfo) obj;
                // The key joins record date, record time, sport time and sport mode with +, in
                // that order.
                return sportInfo.getRecordDate() + sportInfo.getRecordTime() + sportInfo.getSportTime() + sportInfo.getSportMode();
            }
            return ((SleepRtData) obj).seconds;
        }
        return ((HeartRateDayData) obj).date;
    }

    @Override
    public final Module[] createModules() {
        // Returns a new one-element array holding CounterModule(0) on each call, whatever the
        // kind.
        return new Module[]{new CounterModule(0)};
    }

    @Override
    public final void onFailure(DialCallbackHost dialCallbackHost, ChainNode node, Exception exception) {
        // Passes the failure unchanged to GoodsViewModel.onRecommendError.
        GoodsViewModel.onRecommendError(dialCallbackHost, node, exception);
    }

    @Override
    public final void onTDialogCreate(Dialog dialog, ViewBinding viewBinding) {
        // The cast means this callback fits only dialogs whose binding is a
        // DialogTwoBtnAlertBinding; any other binding throws ClassCastException.
        DialogTwoBtnAlertBinding dialogViewBinding = (DialogTwoBtnAlertBinding) viewBinding;
        dialogViewBinding.titleView.setText(R.string.disconnected);
        dialogViewBinding.msgView.setText(R.string.sure_disconnect_device);
        dialogViewBinding.cancelBtn.setText(R.string.cancel);
        dialogViewBinding.sureBtn.setText(R.string.sure);
        // The confirm button's listener is a DialogClickListener built with this dialog and 2.
        dialogViewBinding.sureBtn.setOnClickListener(new DialogClickListener(dialog, 2));
    }

    @Override
    public final int isSoftwareCodec(Object obj) {
        // Returns 1 for a name such as "OMX.google.x" and 0 for any name without that prefix.
        return ((CodecInfo) obj).codecName.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final boolean matchesFourCc(int version, int id0, int id1, int id2, int id3) {
        Filter.Listener listener = KeyCodes.FILTER;
        // "COMM" or "MLLT"; the fourth character is not checked for version 2
        if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))) {
            return true;
        }
        return false;
    }

    @Override
    public final Object buildShareInfo(Object obj) {
        // The cast happens before the try, so a wrong argument type reaches the caller as
        // ClassCastException instead of producing null.
        OrderListRes.PurchaseRecord purchaseRecord = (OrderListRes.PurchaseRecord) obj;
        try {
            // A null record, or any exception while copying fields such as a null order or
            // logistics, yields null after the stack trace is printed.
            if (purchaseRecord != null) {
                OrderItem orderItem = new OrderItem();
                orderItem.shopName = App.context.getString(R.string.shop_aod);
                orderItem.goodsName = purchaseRecord.order.goodsName;
                orderItem.description = purchaseRecord.order.description;
                orderItem.amount = purchaseRecord.order.amount;
                orderItem.address = purchaseRecord.logistics.fullAddress();
                orderItem.price = purchaseRecord.order.price;
                orderItem.currency = purchaseRecord.order.currency;
                int deliveryStatus = purchaseRecord.logistics.deliveryStatus;
                int status = purchaseRecord.order.status;
                // Order status 0 gives 0 and any status other than 0 or 1 gives 1; status 1 goes
                // by delivery status, where 0 gives 2 and 1 goes by express status: 0 gives 2, 2
                // gives 5, anything else 4, e.g. express 1 gives 4.
                if (status == 0) {
                    orderItem.status = 0;
                } else if (status != 1) {
                    orderItem.status = 1;
                } else if (deliveryStatus == 0) {
                    orderItem.status = 2;
                } else if (deliveryStatus == 1) {
                    int expressStatus = purchaseRecord.logistics.expressStatus;
                    if (expressStatus == 0) {
                        orderItem.status = 2;
                    } else if (expressStatus != 2) {
                        orderItem.status = 4;
                    } else {
                        orderItem.status = 5;
                    }
                }
                // With status 1 and a delivery status other than 0 or 1, orderItem.status is not
                // assigned above and keeps whatever OrderItem starts with.
                orderItem.orderId = purchaseRecord.order.orderId;
                orderItem.image = purchaseRecord.order.img;
                return orderItem;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        // Each named field gets its instance once at class load; the kinds built are 0 to 7 and 9
        // to 12.
        SeriesFields seriesFields0 = new SeriesFields(0);
        typeZero = seriesFields0;
        SeriesFields seriesFields = new SeriesFields(1);
        typeOne = seriesFields;
        SeriesFields seriesFields2 = new SeriesFields(2);
        typeTwo = seriesFields2;
        SeriesFields seriesFields3 = new SeriesFields(3);
        typeThree = seriesFields3;
        SeriesFields seriesFields4 = new SeriesFields(4);
        typeFour = seriesFields4;
        SeriesFields seriesFields5 = new SeriesFields(5);
        typeFive = seriesFields5;
        SeriesFields seriesFields6 = new SeriesFields(6);
        typeSix = seriesFields6;
        SeriesFields seriesFields7 = new SeriesFields(7);
        typeSeven = seriesFields7;
        SeriesFields seriesFields8 = new SeriesFields(9);
        typeNine = seriesFields8;
        SeriesFields seriesFields9 = new SeriesFields(10);
        typeTen = seriesFields9;
        SeriesFields seriesFields10 = new SeriesFields(11);
        typeEleven = seriesFields10;
        SeriesFields seriesFields11 = new SeriesFields(12);
        typeTwelve = seriesFields11;
    }
}
