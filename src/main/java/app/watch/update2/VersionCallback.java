/*
 * Receives a version query result; a timeout gives ok false and a null version.
 */
package app.watch.update2;

public interface VersionCallback {
    
    void onVersion(boolean ok, DeviceVersion version);
}
