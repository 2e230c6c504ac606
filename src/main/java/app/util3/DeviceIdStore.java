/*
 * Combines unrelated roles behind several interfaces. The static readPref and writePref keep
 * single string values, encrypted with CryptoUtils, in named SharedPreferences; both hold the
 * DeviceIdStore.class lock, so a read never overlaps a write. getOaid reads one column of the
 * first row from a content-provider query. h hands a ByteBuffer and a file to g7.a_2.b and reports
 * whether that finished without an IOException, and j copies the bytes of a buffer taken from the
 * resource into a new u6.b_2.
 */
package app.util3;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.callback.IntPairListener;
import app.crypto.CryptoUtils;
import app.oaid.OaidSupplier;
import app.util.DimenUtil;

import j6.f_2;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import m6.u_2;

public class DeviceIdStore implements OaidSupplier, j6.a_2, y6.b_2, IntPairListener {
    // The argument is not used.
    public DeviceIdStore(int variant) {
    }

    /**
     * Returns null when context is null, either name is empty, the key is absent or stored empty,
     * or decryption throws. Otherwise it returns the value decrypted with CryptoUtils.getKey().
     */
    public static String readPref(Context context, String prefName, String key) {
        synchronized (DeviceIdStore.class) {
            String value = null;
            if (context != null && !DimenUtil.isEmpty(prefName) && !DimenUtil.isEmpty(key)) {
                try {
                    String stored = context.getSharedPreferences(prefName, 0).getString(key, "");
                    if (DimenUtil.isEmpty(stored)) {
                        return null;
                    }
                    value = CryptoUtils.decode(CryptoUtils.getKey(), stored);
                } catch (Throwable e) {
                }
                return value;
            }
            return null;
        }
    }

    @Override
    public String getOaid(Context context) {
        // Returns null if the provider gives no cursor or no rows. Only the first row's
        // device_ids_grndid column is read, and the cursor is closed before returning.
        Uri parse = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
        String str = null;
        Cursor query = context.getContentResolver().query(parse, null, null, null, null);
        if (query != null) {
            if (query.moveToNext()) {
                str = query.getString(query.getColumnIndex("device_ids_grndid"));
            }
            query.close();
        }
        return str;
    }

    @Override
    public boolean h(Object obj, File file, f_2 options) {
        boolean z;
        try {
            g7.a_2.b((ByteBuffer) obj, file);
            z = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            z = false;
        }
        return z;
    }

    @Override
    public u_2<byte[]> j(u_2<x6.c_2> resource, f_2 options) {
        g7.a_2.b_2 safeArray;
        ByteBuffer asReadOnlyBuffer = resource.get().c.a.a.g().asReadOnlyBuffer();
        AtomicReference<byte[]> atomicReference = g7.a_2.a;
        if (asReadOnlyBuffer.isReadOnly() || !asReadOnlyBuffer.hasArray()) {
            safeArray = null;
        } else {
            byte[] array = asReadOnlyBuffer.array();
            int arrayOffset = asReadOnlyBuffer.arrayOffset();
            safeArray = new g7.a_2.b_2(array, arrayOffset, asReadOnlyBuffer.limit());
        }
        byte[] bytes;
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
            bytes = asReadOnlyBuffer.array();
        } else {
            // Copies through a second view positioned at 0 up to its limit, so the source buffer's
            // position is left unchanged.
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            bytes = new byte[asReadOnlyBuffer2.limit()];
            ((Buffer) asReadOnlyBuffer2).position(0);
            asReadOnlyBuffer2.get(bytes);
        }
        return new u6.b_2(bytes);
    }

    @Override
    public void onValues(int first, int second) {
    }

    /**
     * Encrypts value with CryptoUtils.getKey() and writes it as one entry through PrefsWriter.
     * Invalid arguments are skipped, and failures are swallowed.
     */
    public static void writePref(Context context, String prefName, String key, String value) {
        synchronized (DeviceIdStore.class) {
            if (!DimenUtil.isEmpty(prefName) && !DimenUtil.isEmpty(key) && context != null) {
                try {
                    value = CryptoUtils.encode(CryptoUtils.getKey(), value);
                    HashMap hashMap = new HashMap();
                    hashMap.put(key, value);
                    PrefsWriter.writePrefs(context, prefName, hashMap);
                } catch (Throwable e) {
                }
            }
        }
    }
}
