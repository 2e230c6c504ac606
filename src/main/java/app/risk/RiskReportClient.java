/*
 * Sends client risk data to a remote data-report service and maps the reply into a RiskResult; it
 * also forwards log text to a bug-track service. reportRisk copies RiskRequest fields into a
 * DataReportRequest, starts a DataReportTask on a new thread, and waits by polling the static
 * DataReportClient.dataReportResult, which it clears first. packageResult then copies selected
 * resultData keys into the result. Both public methods read the static serviceHolder, which must
 * hold a DataReportClient before either is called.
 */
package app.risk;

import app.risk.model.RiskRequest;
import app.risk.model.RiskResult;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import app.util.DimenUtil;

import data.report.DataReportClient;
import data.report.DataReportTask;
import data.report.ReportClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端风控信息上报
 */
public class RiskReportClient implements RiskReporter{

    public static RiskReporter instance = null;
    /**
     * Cast to DataReportClient by both public methods without a check.
     */
    public static ReportClient serviceHolder = null;

    @Override
    public RiskResult reportRisk(final RiskRequest request) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = request.a;
        dataReportRequest.rpcVersion = request.g;
        // bizType is always "1"; the four request tokens go into bizData under fixed keys.
        dataReportRequest.bizType = "1";
        dataReportRequest.bizData = new HashMap<String, String>();
        dataReportRequest.bizData.put("apdid", request.b);
        dataReportRequest.bizData.put("apdidToken", request.c);
        dataReportRequest.bizData.put("umidToken", request.d);
        dataReportRequest.bizData.put("dynamicKey", request.e);
        dataReportRequest.deviceData = request.f;
        DataReportClient client = (DataReportClient) serviceHolder;
        DataReportService dataReportService = client.dataReportService;
        // Without a report service no thread starts and no wait happens, and the value read below
        // is whatever the static field already holds.
        if (dataReportService != null) {
            DataReportClient.dataReportResult = null;
            new Thread(new DataReportTask(client, dataReportRequest)).start();
            // Poll every 50 ms until the task stores a result or 300000 ms have passed
            for (int remaining = 300000; DataReportClient.dataReportResult == null && remaining >= 0; remaining -= 50) {
                Thread.sleep(50L);
            }
        }
        DataReportResult result = DataReportClient.dataReportResult;
        // packageResult returns null for a null result, so a timeout yields null rather than an
        // empty RiskResult.
        return packageResult(result);
    }

    @Override
    public boolean collectLog(String log) throws JSONException {
        DataReportClient client = (DataReportClient) serviceHolder;
        boolean success = false;
        // An empty log or a missing bug-track service returns false without a remote call.
        if (!DimenUtil.isEmpty(log)) {
            BugTrackMessageService bugTrackService = client.bugTrackMessageService;
            if (bugTrackService != null) {
                String response = null;
                try {
                    // Any Throwable from the call is swallowed and leaves response null, which
                    // also yields false.
                    response = bugTrackService.logCollect(DimenUtil.encode(log));
                } catch (Throwable e) {
                }
                if (!DimenUtil.isEmpty(response)) {
                    // The reply must be JSON with a boolean success field; a parse error
                    // propagates as JSONException.
                    success = (Boolean) new JSONObject(response).get("success");
                }
            }
        }
        return success;
    }


    private RiskResult packageResult(final DataReportResult result) {
        RiskResult riskResult = new RiskResult();
        if (result != null) {
            riskResult.a = result.success;
            riskResult.b = result.resultCode;
            Map<String, String> map = result.resultData;
            if (map != null) {
                riskResult.c = map.get("apdid");
                riskResult.d = map.get("apdidToken");
                riskResult.g = map.get("dynamicKey");
                riskResult.h = map.get("timeInterval");
                riskResult.i = map.get("webrtcUrl");
                riskResult.j = "";
                // drmSwitch supplies two flags by position: character 0 goes to e and character 2
                // goes to f, so "1,0" gives e="1" and f="0", while "1" sets only e.
                String swtichs = map.get("drmSwitch");
                if (DimenUtil.isNotEmpty(swtichs)) {
                    if (swtichs.length() > 0) {
                        riskResult.e = "" + swtichs.charAt(0);
                    }
                    if (swtichs.length() >= 3) {
                        riskResult.f = "" + swtichs.charAt(2);
                    }
                }
                // k is copied only when the key is present, even if it maps to null; otherwise it
                // is left unset.
                if (map.containsKey("apse_degrade")) {
                    riskResult.k = map.get("apse_degrade");
                }

            }
        }
        return result != null ? riskResult : null;
    }
}
