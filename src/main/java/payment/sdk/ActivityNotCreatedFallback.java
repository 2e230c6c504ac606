/*
 * Runnable that checks whether the payment session's entrance activity has been created. If it has
 * not, it logs the error, and when the dynamic config allows it, it marks the session as using the
 * fallback and passes the fallback pay result to the callback.
 */
package payment.sdk;

import com.alipay.sdk.app.APayEntranceActivity;

import config.DynamicConfig;

import result.PayResults;

import session.PaySession;

import stat.StatLogger;

public class ActivityNotCreatedFallback implements Runnable {

    public final PayTask owner;
    public final APayEntranceActivity.a_2 callback;

    public ActivityNotCreatedFallback(PayTask owner, APayEntranceActivity.a_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        PaySession sessionHead  = owner.session;
        // A null session, or an activity that is already created, makes the run do nothing.
        if (sessionHead != null && !sessionHead.activityCreated) {
            StatLogger.logError(sessionHead, "biz", "ErrActNotCreated", "");
            if (DynamicConfig.getInstance().notCreatedFallback) {
                owner.session.fallbackUsed = true;
                String payResult = PayResults.fallback();
                callback.a(payResult);
            }
        }
    }
}
