/*
 * Callback that stores the status from the entrance activity on its PayTask and wakes one thread
 * waiting on the shared lock.
 */
package payment.sdk;

import com.alipay.sdk.app.APayEntranceActivity;

import stat.StatLogger;

public class PayEntranceCallback implements APayEntranceActivity.a_2 {

    public final PayTask owner;
    public final Object lock;

    public PayEntranceCallback(PayTask owner, Object lock) {
        this.owner = owner;
        this.lock = lock;
    }

    @Override
    public void a(String status) {
        PayTask ptx = owner;
        // Set before notify so the woken thread reads the new status.
        ptx.resultStatus = status;
        synchronized (lock) {
            try {
                lock.notify();
            } catch (Throwable t) {
                StatLogger.logException(ptx.session, "biz", "BSAResultEx", t);
            }
        }
    }
}
