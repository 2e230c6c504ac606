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
 * WeChat hands its pay response to WXPayEntryActivity (WeChat itself is not here, so the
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

    /**
     * Paid (0), cancelled (-2) and failed (-1): each is reported with its code and success, and the
     * screen finishes, with RESULT_OK unless the pay failed.
     */
    @Test
    public void aPayResponseIsReportedWithItsCodeAndTheScreenFinishes() {
        int[][] codeAndResult = {{BaseResp.ErrCode.ERR_OK, Activity.RESULT_OK},
                {BaseResp.ErrCode.ERR_USER_CANCEL, Activity.RESULT_OK}, {BaseResp.ErrCode.ERR_COMM, -2}};
        for (int i = 0; i < codeAndResult.length; i++) {
            int code = codeAndResult[i][0];
            WXPayEntryActivity a = answer(pay(code));
            assertTrue(a.isFinishing());
            assertEquals(codeAndResult[i][1], shadowOf(a).getResultCode());
            assertEquals(i + 1, reports.size());
            Intent report = reports.get(i);
            assertEquals(code == 0, report.getBooleanExtra(PayManager.EXTRA_SUCCESS, code != 0));
            assertEquals(String.valueOf(code), report.getStringExtra(PayManager.EXTRA_CODE));
            assertEquals(1, report.getIntExtra(PayManager.EXTRA_TYPE, 0));
        }
    }

    @Test
    public void aResponseOtherThanPayLeavesTheScreenOpen() {
        WXPayEntryActivity a = answer(new SendAuth.Resp());
        assertFalse(a.isFinishing());
        assertTrue(reports.isEmpty());
    }
}
