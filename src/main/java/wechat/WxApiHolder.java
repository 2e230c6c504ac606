package wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the app's one WeChat OpenSDK handle: App creates and registers it at start,
 * WXPayEntryActivity hands WeChat's callbacks to it.
 */
public final class WxApiHolder {

    /** The WeChat open-platform app id; the code names none, so this is a placeholder. */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * This is null until App sets it, and nothing here checks for that.
     */
    public static IWXAPI api;
}
