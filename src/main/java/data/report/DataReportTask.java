/*
 * Runnable that sends one report request through its owner's report service and records the
 * outcome in DataReportClient.lastResult.
 */
package data.report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DataReportTask implements Runnable {

    public final DataReportClient owner;
    public final DataReportRequest request;

    public DataReportTask(DataReportClient owner, DataReportRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            DataReportClient.lastResult = owner.dataReportService.reportData(request);
        } catch (Throwable t) {
            // Any Throwable, including runtime errors from the proxy, becomes a failed result
            // instead of propagating. Its resultCode holds the full stack trace text after a fixed
            // prefix, so code that reads lastResult sees failures too.
            DataReportResult result = new DataReportResult();
            DataReportClient.lastResult = result;
            result.success = false;
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            result.resultCode = "static data rpc upload error, " + w.toString();
            w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            w.toString();
        }
    }

}
