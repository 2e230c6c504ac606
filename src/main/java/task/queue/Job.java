/*
 * Holds the throwable recorded when a job runs; volatile so a thread woken by notifyAll sees it.
 */
package task.queue;

public class Job {
  public volatile Throwable error;
}
