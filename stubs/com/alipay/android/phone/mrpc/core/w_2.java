// Stand-in for the Alipay SDK's RPC factory type (under its shrunk name), as data/report/DataReportClient uses it.
package com.alipay.android.phone.mrpc.core;

public interface w_2 {
    /** A client for the given service interface, bound to the gateway that the params name. */
    <T> T a(Class<T> service, aa_2 params);
}
