// Stand-in for the AMap location SDK's privacy-consent record of which SDK the user was shown and agreed to
// (its name and version), as cn.calvomex.watchmvm.device.weather.LocationHelper reads it.
package app.collect;

public class CollectConfig {
    public final String name;
    private final String version;

    public CollectConfig(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
