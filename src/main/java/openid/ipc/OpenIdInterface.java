/*
 * Declares the Binder interface used by OpenIdClient: a Stub base for a local service, and a Proxy
 * that only holds the remote binder, on which OpenIdClient transacts directly.
 */
package openid.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {
    abstract class Stub extends Binder implements OpenIdInterface{
        public static final int TRANSACTION_id = 0;

        public static class Proxy implements OpenIdInterface{
            public IBinder remote;
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
