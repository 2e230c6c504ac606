package testsupport;

import cloud.CloudServer;
import cn.calvomex.watchmvm.network.CloudHosts;
import java.io.IOException;

/** One cloud stand-in per test JVM, on a free loopback port, with the app's hosts pointed at it. */
public final class Cloud {
    private static CloudServer server;

    private Cloud() {
    }

    /**
     * Synchronized, so callers racing on the first call start only one server.
     */
    public static synchronized CloudServer server() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = new CloudServer(0).start();
        }
        // a test with a cloud of its own may have pointed the app elsewhere since
        System.setProperty(CloudHosts.PROPERTY, server.address());
        return server;
    }
}
