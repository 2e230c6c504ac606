package app.support;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import wechat.WxApiHolder;

/**
 * Checks about the phone's other apps.
 */
public final class AppUtil {
    private AppUtil() {
    }

    /** Whether WeChat is installed (as the app's WeChat handle sees it). */
    public static boolean isWxInstalled() {
        IWXAPI api = WxApiHolder.api;
        // This is false while the handle is unset, that is, before App.onCreate creates it.
        return api != null && api.isWXAppInstalled();
    }
}
