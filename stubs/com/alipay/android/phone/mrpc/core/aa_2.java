// Stand-in for the Alipay SDK's RPC parameters (under its shrunk name): the gateway URL, which a(String) sets.
package com.alipay.android.phone.mrpc.core;

public class aa_2 {
    public String gatewayUrl;

    public void a(String gatewayUrl) {
        this.gatewayUrl = gatewayUrl;
    }
}
