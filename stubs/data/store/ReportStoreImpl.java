// Stand-in for the Alipay security SDK's report store, which app/util3/CodecUtils.getStorage builds once around the
// shared report client (data.report.DataReportClient, whose RPC gateway is itself a stand-in).
package data.store;

import data.report.DataReportClient;

public class ReportStoreImpl implements ReportStore {
    public static ReportStoreImpl instance;
    public static DataReportClient client;
}
