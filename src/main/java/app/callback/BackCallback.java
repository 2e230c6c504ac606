/*
 * Abstract back-press handler with a public enabled flag and a copy-on-write list of AutoCloseable
 * entries; subclasses implement handleOnBackPressed.
 */
package app.callback;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackCallback {
  public boolean enabled;
  public CopyOnWriteArrayList<AutoCloseable> callbacks =
      new CopyOnWriteArrayList<>();

  public BackCallback(boolean enabled) {
    this.enabled = enabled;
  }

  public abstract void handleOnBackPressed();
}
