// Stand-in for the Alipay security SDK's data-report result, as data/report/DataReportTask fills it on failure.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
