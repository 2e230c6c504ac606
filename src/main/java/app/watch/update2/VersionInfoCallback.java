package app.watch.update2;

public interface VersionInfoCallback {
    
    /**
     * versionInfo is null when ok is false.
     */
    void onVersionInfo(boolean ok, VersionInfo versionInfo);
}
