/*
 * Fetches an identifier of a given type from a bound service over a raw Binder transaction. The
 * service connection stores the proxy in service and notifies lock, so a thread waiting on lock
 * wakes once the binder arrives. getId fills packageName and signatureHash once, from the caller's
 * package and the SHA-1 of its first signing certificate. It then writes the interface token,
 * package name, hash and type into a parcel and reads back a string.
 */
package openid.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OpenIdClient {
    /**
     * Set on connect and cleared on disconnect; getId casts it to the proxy class and needs it to
     * be non-null.
     */
    public OpenIdInterface service = null;
    public String packageName = null;
    public String signatureHash = null;
    public final Object lock = new Object();
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            OpenIdInterface connected;
            if (binder == null) {
                connected = null;
            } else {
                // A binder in the same process returns its local object; a remote one is wrapped
                // in a proxy that keeps the raw binder.
                IInterface local = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                connected = local != null && local instanceof OpenIdInterface
                        ? (OpenIdInterface) local
                        : new OpenIdInterface.Stub.Proxy(binder);
            }
            service = connected;
            // 唤醒等待服务连接的线程
            synchronized (lock) {
                lock.notify();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * Holder class, so the single instance is built only when INSTANCE is first read.
     */
    public static class SingletonHolder {
        public static final OpenIdClient INSTANCE = new OpenIdClient();
    }

    private OpenIdClient() {

    }

    public final String getId(Context context, String type) throws RemoteException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // The hash stays null when the package lookup or the digest fails, so the next call tries
        // again.
        if (TextUtils.isEmpty(signatureHash)) {
            String hash = null;
            Signature[] signatures;
            try {
                signatures = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                signatures = null;
            }
            if (signatures != null && signatures.length > 0) {
                byte[] certificate = signatures[0].toByteArray();
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA1");
                    if (digest != null) {
                        byte[] hashBytes = digest.digest(certificate);
                        // 签名摘要转为小写十六进制串
                        StringBuilder builder = new StringBuilder();
                        for (byte value : hashBytes) {
                            // OR-ing 0x100 forces three hex digits so substring keeps the last two
                            // with any leading zero: byte 0x0a gives 10a and then 0a, byte -1
                            // gives 1ff and then ff.
                            builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3));
                        }
                        hash = builder.toString();
                    }
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }
            signatureHash = hash;
        }
        OpenIdInterface.Stub.Proxy proxy = (OpenIdInterface.Stub.Proxy) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(packageName);
            data.writeString(signatureHash);
            data.writeString(type);
            // Code 1 selects the remote method; readException rethrows any exception the service
            // reported before the string is read.
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            result = reply.readString();
        } finally {
            // Both parcels are recycled even when the call throws.
            reply.recycle();
            data.recycle();
        }
        // A null or empty reply is returned as an empty string.
        return TextUtils.isEmpty(result) ? "" : result;
    }
}
