// Stand-in for the Alipay SDK's RPC client (under its shrunk name). Alipay's gateway can't be had, so every call
// on a service it hands out fails with an IllegalStateException, as a call to an unreachable gateway would; the
// callers (data/report) catch it.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

import java.lang.reflect.Proxy;

public class h_2 implements w_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    @Override
    public <T> T a(Class<T> service, aa_2 params) {
        String gateway = params == null ? null : params.gatewayUrl;
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            throw new IllegalStateException("Alipay RPC gateway stand-in: no gateway at " + gateway);
        });
        return service.cast(proxy);
    }
}
