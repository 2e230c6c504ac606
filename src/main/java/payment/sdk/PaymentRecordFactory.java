/*
 * Creates a cashier record stamped with the current time, the global tid and a per-context
 * sequence number.
 */
package payment.sdk;

import android.content.Context;

import app.map.render.DeviceRegistry;

import cashier.CashierRecord;
import cashier.RecordOptions;
import cashier.TidInfo;

import session.GlobalContext;

import stat.StatLogger;

public class PaymentRecordFactory {

    // Builds an "NP" record; falls back to an empty "EX" record on failure
    public static DeviceRegistry createPaymentRecord() {
        CashierRecord paymentRecord = null;
        try {
            long currentTime = System.currentTimeMillis();
            TidInfo tid = new TidInfo(GlobalContext.getInstance().getTid());
            Context context = GlobalContext.getInstance().context;
            short apIndex = 0;
            // The sequence is read while holding the class lock of StatLogger.SeqLock. The cast to
            // short keeps only the low 16 bits, so 40000 becomes -25536.
            synchronized (StatLogger.SeqLock.class) {
                apIndex = (short) StatLogger.SeqStore.getSeq(context, "alipay_cashier_ap_seq_v");
            }
            paymentRecord = CashierRecord.create("NP", currentTime, tid, apIndex, new RecordOptions());
        } catch (Exception ex) {
            try {
                paymentRecord = CashierRecord.create("EX", 0L, new TidInfo(""), (short) 0, new RecordOptions());
            } catch (Exception e) {
            }
        }
        // Null only when both the normal creation and the fallback creation throw.
        return paymentRecord;
    }

}
