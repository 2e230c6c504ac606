// Stand-in for a library callback (under a renamed package) named by the merged class
// app/account/cancel/UiUpdateRunnable (kind 1, which the app never builds); it is only handed on.
package session;

public interface SessionCallback {
}
