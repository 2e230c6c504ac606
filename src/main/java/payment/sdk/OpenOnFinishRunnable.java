/*
 * Wrapper that runs a task and then opens a ConditionVariable, so a thread blocked in block()
 * resumes even if the task throws; the exception still propagates.
 */
package payment.sdk;

import android.os.ConditionVariable;

public final class OpenOnFinishRunnable implements Runnable {

    public final Runnable runnable;
    public final ConditionVariable variable;

    public OpenOnFinishRunnable(Runnable runnable, ConditionVariable variable) {
        this.runnable = runnable;
        this.variable = variable;
    }

    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            variable.open();
        }
    }

}
