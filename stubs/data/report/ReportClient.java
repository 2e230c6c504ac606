// Stand-in for the Alipay security SDK's report client type, which data/report/DataReportClient implements.
package data.report;

public interface ReportClient {
}
