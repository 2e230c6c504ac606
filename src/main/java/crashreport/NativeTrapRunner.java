/*
 * Each run calls NativeCrashHandler.g().b with the arguments 21 and "true".
 */
package crashreport;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class NativeTrapRunner implements Runnable {
    public NativeTrapRunner(CrashManager crashManager) {
    }

    @Override
    public final void run() {
        NativeCrashHandler.g().b(21, "true");
    }
}
