// Stand-in for the AMap location SDK's lookup of its own privacy-consent identity (see CollectConfig): this
// stand-in location SDK (location.LocationClient) names itself.
package app.collect;

public final class CollectManager {
    private static final CollectConfig CURRENT = new CollectConfig("location-standin", "1");

    private CollectManager() {
    }

    public static CollectConfig current() {
        return CURRENT;
    }
}
