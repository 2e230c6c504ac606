// Stand-in for the Alipay security SDK's data-report RPC service, as data/report/DataReportTask calls it (through
// an RPC client stand-in with no gateway).
package com.alipay.tscenter.biz.rpc.report.general;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public interface DataReportService {
    DataReportResult reportData(DataReportRequest request);
}
