/*
 * Holds the remote service proxies used to upload reports, plus a static slot where DataReportTask
 * stores the latest upload outcome. The constructor builds both proxies from one configuration
 * object, and that object is given the endpoint before either proxy is created.
 */
package data.report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class DataReportClient implements ReportClient {

    /**
     * Overwritten on each DataReportTask run, whether the call succeeded or threw.
     */
    public static DataReportResult lastResult;
    public static DataReportClient instance;

    public w_2 rpcTransport = null;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public DataReportClient(Context context, String endPoint) {
        aa_2 rpcEnv = new aa_2();
        rpcEnv.a(endPoint);
        h_2 rpcClient = new h_2(context);
        rpcTransport = rpcClient;
        bugTrackService = rpcClient.a(BugTrackMessageService.class, rpcEnv);
        dataReportService = rpcTransport.a(DataReportService.class, rpcEnv);
    }

}
