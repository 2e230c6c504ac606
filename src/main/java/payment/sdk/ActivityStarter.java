/*
 * Runnable that launches the payment intent, and on failure wakes the thread waiting on the shared
 * lock with a failed status.
 */
package payment.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import stat.StatLogger;

public class ActivityStarter implements Runnable {

    public final PayTask owner;
    public final Intent intent;
    public final Object lock;

    public ActivityStarter(PayTask owner, Intent intent, Object lock) {
        this.owner = owner;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public void run() {
        Object obj;
        try {
            PayTask ptx = owner;
            Activity activity = ptx.activity;
            // Prefers the owner's activity. Without one, it logs ErrActNull2 and starts the intent
            // from the session's context; if that context is also null, nothing starts and the
            // lock is not notified.
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                StatLogger.logError(ptx.session, "biz", "ErrActNull2", "");
                obj = owner.session.context;
                if (obj != null) {
                    ((Context) obj).startActivity(intent);
                }
            }
        } catch (Throwable t) {
            StatLogger.logException(owner.session, "biz", "ErrActEx2", t);
            PayTask ptx2 = owner;
            ErrorReporter.report("alipaySdk", "startActivityEx", ptx2.activity, ptx2.session);
            obj = lock;
            // notify must run while holding the lock's monitor, or it throws
            // IllegalMonitorStateException; resultStatus is set first so that the woken thread
            // reads scheme_failed.
            synchronized (obj) {
                try {
                    owner.resultStatus = "scheme_failed";
                    lock.notify();
                } catch (Throwable t2) {
                    StatLogger.logException(owner.session, "biz", "BSAResultEx", t2);
                }
            }
        }
    }
}
