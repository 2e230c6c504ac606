// Stand-in for the Alipay security SDK's bug-track RPC service type, which data/report/DataReportClient obtains from
// its RPC client (a stand-in with no gateway).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
