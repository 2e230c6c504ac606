// Stand-in for an ExoPlayer type (under a renamed package) named by the merged classes in app/bundle
// (SeriesFields, OxygenFields, BundleOperation, BundleOperationB); only the members they touch. The library
// cases that reach it are never built by the app, so its work is not supported.
package events;

public interface SubscriptionListener {
    void refreshSportTarget(Object event);
}
