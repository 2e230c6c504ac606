package emoji.worker;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Supplies the two execution contexts the emoji code uses: a pool that runs tasks one at a time
 * and a Handler bound to the main thread.
 */
public class ExecutorUtils {


    public static ThreadPoolExecutor newIdleExecutor(String namePrefix) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(namePrefix, 0);
        //配置最大线程个数为1,空闲超时时间为15秒,线程优先级10
        ThreadPoolExecutor used = new ThreadPoolExecutor(0, 1, 15L,
                TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory
        );
        // Timeout settings apply only with a keep-alive above zero, which the 15 seconds meets.
        used.allowCoreThreadTimeOut(true);

        return used;
    }

    public static Handler getMainHandler() {
        // From API 28, createAsync gives a handler whose messages are not held back by
        // synchronization barriers on the main looper.
        if (Build.VERSION.SDK_INT >= 28) {
            return AsyncHandlerHelper.createAsync(Looper.getMainLooper());
        } else {
            return new Handler(Looper.getMainLooper());
        }
    }

    public static class AsyncHandlerHelper {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
