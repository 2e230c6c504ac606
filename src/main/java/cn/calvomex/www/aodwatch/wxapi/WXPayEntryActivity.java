/*
 * Receives WeChat Pay results through the WeChat SDK callback, forwards each one to PayManager,
 * shows a toast and closes with a result code. The SDK instance comes from WxApiHolder, and both
 * the launching intent and any later intent are handed to it, which then calls back onResp.
 */
package cn.calvomex.www.aodwatch.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.calvomex.www.aodwatch.base.pay.PayManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import logging.Logger2;
import wechat.WxApiHolder;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WxApiHolder.api;
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            boolean isSuccess = resp.errCode == 0;
            PayManager.notifyPayResult(isSuccess, String.valueOf(resp.errCode), 1);
            if (isSuccess) {
                Logger2.toast("微信支付成功");
                setResult(RESULT_OK);
                finish();
            } else {
                int errCode = resp.errCode;
                // A cancel still returns RESULT_OK, so the caller's result code only separates
                // real failures (-2); PayManager has already been told false.
                if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    Logger2.toast("微信支付取消");
                    setResult(RESULT_OK);
                } else {
                    Logger2.toast("微信支付失败:" + errCode);
                    setResult(-2);
                }
                finish();
            }
        }

    }
}
