package app.version;

/**
 * Type of MainActivity.versionBinder, a field that nothing sets or reads;
 * the main screen's version prompt runs through ObserverDispatcher kind 5 instead. It has no
 * members because nothing calls any.
 */
public final class VersionBinder {
    /**
     * Private, and the class has no members, so no instance can be made.
     */
    private VersionBinder() {
    }
}
