package task.queue;

import android.os.Handler;
import android.os.Message;

import app.util.AppUtilKt;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Drains a blocking queue of Jobs on whichever thread calls run. runJob stores what the run throws
 * in job.error, then notifyJob wakes threads waiting on that job and bumps notifyCount under the
 * worker's monitor. The loop exits once a one-second poll and a second poll under that monitor
 * both find the queue empty.
 */
public class TaskWorker implements Runnable, Handler.Callback {

  static {
    Executors.newCachedThreadPool();
  }

  public final BlockingQueue<Job> queue = new LinkedBlockingQueue();
  public int notifyCount;

  public final void runJob(Job job) {
    long startTime = System.currentTimeMillis();
    try {
      // 任务没有执行体,执行即抛出异常并记录到任务中
      throw null;
    } catch (Throwable e) {
      job.error = e;
      long endTime = System.currentTimeMillis();

      // 通知任务执行完毕
      notifyJob(job);
      return;
    }
  }

  public final void notifyJob(Job job) {
    // 通知任务执行完毕
    synchronized (job) {
      job.notifyAll();
    }

    synchronized (this) {
      notifyCount++;
      // The counter reaches 0 again only after 2^32 increments, so this notifyAll is rare.
      if (notifyCount == 0) {
        // job 计数器溢出回到0时,通知等待的线程
        notifyAll();
      }
    }
  }

  @Override
  public void run() {
    try {
      while (true) {
        // 等待1秒拿不到 job 则加锁后再检测一次
        Job job = queue.poll(1, TimeUnit.SECONDS);
        if (job == null) {
          // Holding the worker's monitor, also used by notifyJob, keeps the exit decision from
          // interleaving with counter updates.
          synchronized (this) {
            // 再次检测是否有job
            job = queue.poll();
            // 如果还是为空,认为job全部执行完毕,这时 worker 也可以退出了
            if (job == null) {
              break;
            }
          }
        }
        // runJob records failures in the job instead of throwing, so one failing job does not end
        // the loop.
        runJob(job);
      }

    } catch (InterruptedException e) {
      // interrupted
      AppUtilKt.logWarning(Thread.currentThread().getName() + " was interruppted", e);
    }
  }

  /**
   * Returning false leaves every message unhandled by this callback.
   */
  @Override public boolean handleMessage(Message msg) {
    return false;
  }
}
