package app.watch;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.calvomex.watchmvm.account.YFUserViewModel;
import cn.calvomex.watchmvm.article.ArticleList;
import cn.calvomex.watchmvm.device.data.health.temperature.TemperatureRtData;
import cn.calvomex.watchmvm.device.update.YFWatchUpdateHelper;
import cn.calvomex.watchmvm.goods.OrderViewModel;
import cn.calvomex.watchmvm.network.HttpPostJsonClient;
import cn.calvomex.www.carkeygenerator.db.CarKeyDbHelper;

import com.telravio.www.tview.common.OnTCustomDrawListener;
import com.telravio.www.tview.edit.TViewSingleLineEdit;

import java.util.ArrayList;

import article.list.ArticleItem;

import datalist.DataListUtils;

import chain.ChainNode;
import chain.DialCallbackHost;

import p9.g_2;
import p9.o_2;

import q7.i_2;
import q7.k1_2;
import q7.v0_2;
import q7.z0_2;

import s7.d_2;

import v7.h_2;
import v7.l_2;

/**
 * One callback object for many interfaces; the type code given at construction picks the branch in
 * j, convertArticles and onFailure, while the other callbacks behave the same for every type.
 */
public final class DispatchCallbacks
        implements HttpPostJsonClient.Callback,
        DialCallbackHost.FailureListener,
        DataListUtils.Mapper,
        DataListUtils.Extractor,
        DialCallbackHost.DialResultListener,
        o_2.a_2,
        i_2.a_2,
        g_2,
        l_2,
        n8.g_2.a_2,
        OnTCustomDrawListener {
    /**
     * These are the shared instances; j also handles type 10 and 14, which have no shared instance
     * in this class.
     */
    public static final DispatchCallbacks TYPE_0 = new DispatchCallbacks(0);
    public static final DispatchCallbacks TYPE_1 = new DispatchCallbacks(1);
    public static final DispatchCallbacks TYPE_2 = new DispatchCallbacks(2);
    public static final DispatchCallbacks TYPE_6 = new DispatchCallbacks(6);
    public static final DispatchCallbacks TYPE_7 = new DispatchCallbacks(7);
    public static final DispatchCallbacks TYPE_8 = new DispatchCallbacks(8);
    public static final DispatchCallbacks TYPE_9 = new DispatchCallbacks(9);
    public static final DispatchCallbacks TYPE_12 = new DispatchCallbacks(12);
    public static final DispatchCallbacks TYPE_13 = new DispatchCallbacks(13);
    public static final DispatchCallbacks TYPE_14 = new DispatchCallbacks(14);
    public static final DispatchCallbacks TYPE_15 = new DispatchCallbacks(15);
    public static final DispatchCallbacks TYPE_16 = new DispatchCallbacks(16);
    public final int type;
    @Override
    public h_2[] g() {
        return new h_2[]{new x7.b_2(0)};
    }
    @Override
    public Object extractSeconds(Object entity) {
        return ((TemperatureRtData) entity).seconds;
    }

    @Override
    public i_2 j(Bundle bundle) {
        // Each case reads the keys its target class names for indexes 0, 1 and so on, so key order
        // must match that class.
        int type = this.type;
        switch (type) {
            case 8:
                p9.a_2.a(bundle.getInt(v0_2.b(0), -1) == 1);
                // getFloat returns -1.0f for a missing key, and a stored -1.0f is treated the same
                // way: both give the no-argument constructor.
                float value = bundle.getFloat(v0_2.b(1), -1.0f);
                if (value == -1.0f) {
                    return new v0_2();
                }
                return new v0_2(value);
            case 9:
                p9.a_2.a(bundle.getInt(k1_2.b(0), -1) == 3);
                // The flag under key 1 decides whether key 2 is read at all; if it is false, any
                // value under key 2 is ignored.
                if (bundle.getBoolean(k1_2.b(1), false)) {
                    return new k1_2(bundle.getBoolean(k1_2.b(2), false));
                }
                return new k1_2();
            case 10:
                // Absent keys default to 0, 0, 1, 1 and 0 in that order.
                int field0 = bundle.containsKey(d_2.c(0)) ? bundle.getInt(d_2.c(0)) : 0;
                int field1 = bundle.containsKey(d_2.c(1)) ? bundle.getInt(d_2.c(1)) : 0;
                int field2 = bundle.containsKey(d_2.c(2)) ? bundle.getInt(d_2.c(2)) : 1;
                int field3 = bundle.containsKey(d_2.c(3)) ? bundle.getInt(d_2.c(3)) : 1;
                int field4 = bundle.containsKey(d_2.c(4)) ? bundle.getInt(d_2.c(4)) : 0;
                return new d_2(
                        field0,
                        field1,
                        field2,
                        field3,
                        field4,
                        null);
            case 14:
                // Missing arrays or lists become empty arrays, so the constructor never receives
                // null. A missing long reads as 0, a missing boolean as false and the int as -1.
                long longValue = bundle.getLong(t8.a_2.a_3.d(0));
                int intValue = bundle.getInt(t8.a_2.a_3.d(1), -1);
                ArrayList<Uri> uris = bundle.getParcelableArrayList(t8.a_2.a_3.d(2));
                int[] idx = bundle.getIntArray(t8.a_2.a_3.d(3));
                long[] slotStartMins = bundle.getLongArray(t8.a_2.a_3.d(4));
                long startMin = bundle.getLong(t8.a_2.a_3.d(5));
                boolean hasMore = bundle.getBoolean(t8.a_2.a_3.d(6));
                return new t8.a_2.a_3(
                        longValue,
                        intValue,
                        idx != null ? idx : new int[0],
                        uris != null ? uris.toArray(new Uri[0]) : new Uri[0],
                        slotStartMins != null ? slotStartMins : new long[0],
                        startMin, hasMore);
            default:
                // Every other type code takes this branch. Missing ints read as -1 and a missing
                // byte array as null.
                return new q9.b_2(
                        bundle.getInt(q9.b_2.d(0), -1),
                        bundle.getInt(q9.b_2.d(1), -1),
                        bundle.getInt(q9.b_2.d(2), -1),
                        bundle.getByteArray(q9.b_2.d(3)));
        }
    }

    public DispatchCallbacks(int i10) {
        this.type = i10;
    }
    @Override
    public void a(Object service) {
        ((z0_2.d_2)service).h();
    }
    @Override
    public void c(Object scope) {
        ((u7.h_2.a_2)scope).c();
    }
    /**
     * Always returns false, whatever the arguments.
     */
    @Override
    public boolean d(int eventCode,int timestamp,int index,int count,int index2) {
        return false;
    }
    @Override
    public void onComplete(DialCallbackHost host) {
        CarKeyDbHelper.runSdkDbPathInit(host);
    }
    @Override
    public Object convertArticles(Object articleList) {
        // Every type takes the same path.
        switch (type) {
            default:
                return ArticleItem.fromArticleList((ArticleList) articleList);
        }
    }
    @Override
    public void onFailure(DialCallbackHost host, ChainNode chain, Exception error) {
        // Only type 1 logs an update-check error; every other type reports the goods failure.
        switch (type) {
            case 1:
                YFWatchUpdateHelper.logCheckUpdateError(host, chain, error);
                break;
            default:
                OrderViewModel.onSureGoodsGetError(host, chain, error);
                break;
        }
    }
    @Override
    public void onCustomDraw(View view, Canvas canvas) {
        TViewSingleLineEdit.customDraw(view, canvas);
    }
    @Override
    public void onHttpJsonResult(HttpPostJsonClient.JsonResult callback) {
        YFUserViewModel.onLogoutResult(callback);
    }
}
