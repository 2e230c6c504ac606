package cn.calvomex.www.aodwatch.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.base.pay.PayManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J31: WeChat hands its pay response to WXPayEntryActivity (WeChat itself is not here, so the
 * response is given as the SDK's handler gets it); the screen reports it to the open payment and
 * finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class WxPayResultJobTest {
    private final List<Intent> reports = new ArrayList<>();

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(App.context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent);
            }
        }, new IntentFilter(PayManager.ACTION_RESULT));
    }

    private WXPayEntryActivity answer(BaseResp resp) {
        WXPayEntryActivity a = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        a.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static PayResp pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void aPaidResponseIsReportedAndTheScreenFinishes() {
        WXPayEntryActivity a = answer(pay(BaseResp.ErrCode.ERR_OK));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).getBooleanExtra(PayManager.EXTRA_SUCCESS, false));
        assertEquals("0", reports.get(0).getStringExtra(PayManager.EXTRA_CODE));
        assertEquals(1, reports.get(0).getIntExtra(PayManager.EXTRA_TYPE, 0));
    }

    @Test
    public void aCancelledPayIsReportedUnpaidButEndsOk() {
        WXPayEntryActivity a = answer(pay(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(reports.get(0).getBooleanExtra(PayManager.EXTRA_SUCCESS, true));
        assertEquals("-2", reports.get(0).getStringExtra(PayManager.EXTRA_CODE));
    }

    @Test
    public void aFailedPayIsReportedWithItsCode() {
        WXPayEntryActivity a = answer(pay(BaseResp.ErrCode.ERR_COMM));
        assertTrue(a.isFinishing());
        assertEquals(-2, shadowOf(a).getResultCode());
        assertFalse(reports.get(0).getBooleanExtra(PayManager.EXTRA_SUCCESS, true));
        assertEquals("-1", reports.get(0).getStringExtra(PayManager.EXTRA_CODE));
    }

    @Test
    public void aResponseOtherThanPayLeavesTheScreenOpen() {
        WXPayEntryActivity a = answer(new SendAuth.Resp());
        assertFalse(a.isFinishing());
        assertTrue(reports.isEmpty());
    }
}
