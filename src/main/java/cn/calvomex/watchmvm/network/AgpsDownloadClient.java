/*
 * Downloads an AGPS payload over HTTP with OkHttp, buffers all of it in memory, and writes it to a
 * file behind a 13-byte header: the byte 2, the modification time big-endian, then the length and
 * CRC32 little-endian. Callers set the public connection fields before download(). If no client is
 * set, one is taken from CloudHosts. cancel() shares the instance monitor with download()'s setup
 * step and aborts the in-flight Call. Once canceled, the object stays canceled and later downloads
 * return false. Failures after the request is built are logged and reported as false.
 */
package cn.calvomex.watchmvm.network;

import cn.calvomex.watchmvm.common.FileHelper;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsResponseData;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.Logger2;

public class AgpsDownloadClient {
    public AgpsDownloadClient() {
    }

    public String appId = null;
    public String url = null;
    public String uToken = null;
    public String uid = null;
    /**
     * Sent as the api_access_token header. The default is a literal string, and only whether it is
     * null is ever logged.
     */
    public String apiAccessToken = "apiAccessToken";
    /**
     * Reused across calls, and filled from CloudHosts.client() on the first download when left
     * null.
     */
    public OkHttpClient newClient = null;

    /**
     * Guarded by the instance monitor and never reset, so cancellation is permanent for this
     * object.
     */
    private boolean canceled = false;

    /**
     * A second call finds canceled already set and does nothing. Cancelling the stored Call makes
     * a blocking execute() or body read in download() throw, which download() turns into false.
     */
    public void cancel() {
        synchronized (this) {
            if (!canceled) {
                if (null != call) {
                    call.cancel();
                }
                call = null;
                canceled = true;
            }
        }
    }
    /**
     * The Call most recently created by download(); it is written and cleared only under the
     * instance monitor.
     */
    private Call call = null;

    public boolean download(QueryAgpsResponseData agpsData, String path, boolean isOverwrite) {
        Logger2.d("called");
        // The lock covers only the setup, so cancel() on another thread can abort the request.
        Call currentCall;
        synchronized (this) {
            // Checked under the same lock cancel() takes, so a cancel that wins the race stops the
            // request from being created.
            if (canceled) {
                return false;
            }
            if (null == newClient) {
                newClient = CloudHosts.client();
            }
            Logger2.d("url=" + url);
            Logger2.d("app_id=" + appId);
            // Tokens are masked so their values stay out of the log; only their presence is shown.
            Logger2.d("u_token=" + (null != uToken ? "***" : "null"));
            Logger2.d("uid=" + uid);
            Logger2.d("api_access_token=" + (null != apiAccessToken ? "***" : "null"));
            Request.Builder builder = new Request.Builder();
            builder.header("app_id", appId);
            builder.header("api_access_token", apiAccessToken);
            // A missing user token or id is sent as an empty string instead of null.
            builder.header("u_token", null != uToken ? uToken : "");
            builder.header("user_id", null != uid ? uid : "");
            builder.get();
            builder.url(url);
            Request request = builder.build();
            call = newClient.newCall(request);
            // Copied to a local so the request runs on this reference even if cancel() nulls the
            // field after the lock is released.
            currentCall = call;
        }
            // try-with-resources closes the response on every return path, including the early
            // failures.
            try (Response response = currentCall.execute()) {
                if (!response.isSuccessful()) {
                    Logger2.w("download failed: code=" + response.code());
                    return false;
                }
                int contentLength;
                ResponseBody responseBody = response.body();
                if (null != responseBody) {
                    // toIntExact throws ArithmeticException above Integer.MAX_VALUE, which is
                    // caught below as a failure. An unknown length (-1) leaves the loop unentered
                    // and then fails the count check, since 0 != -1.
                    contentLength = Math.toIntExact(responseBody.contentLength());
                } else {
                    return false;
                }
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[1024];
                Logger2.d("data downloading: data size = " + contentLength);
                int count = 0;
                int currLen = 0;
                int len = contentLength;
                try (InputStream inputStream = responseBody.byteStream()) {
                    while (count < len) {
                        // Never asks for more than the declared remainder. For example, 2500 bytes
                        // are read as 1024, 1024, then 452. A read of 0 or -1 ends the loop early.
                        currLen = inputStream.read(chunk, 0, Math.min(chunk.length, len - count));
                        if (currLen > 0) {
                            buffer.write(chunk, 0, currLen);
                            count += currLen;
                        } else {
                            break;
                        }
                    }
                    // A stream shorter than its declared length is rejected before any file is
                    // touched.
                    if (contentLength != count) {
                        Logger2.w("download failed: count=" + count + ", len=" + len);
                        return false;
                    }
                }
                byte[] data = buffer.toByteArray();
                Logger2.d("data handling");
                // A non-numeric modTime throws NumberFormatException, which the outer handler
                // turns into false.
                int lastModTime = Integer.parseInt(agpsData.modTime);
                // modification time as 4 big-endian bytes
                byte[] modTimeArray = new byte[4];
                for (int i = 0; i < 4; ++i) {
                    // Most significant byte first, so 0x01020304 becomes 01 02 03 04, unlike the
                    // little-endian size and CRC below.
                    modTimeArray[i] = (byte)((lastModTime >> (24 - i * 8)) & 0xff);
                }
                // Uses the declared length, which equals data.length once the count check has
                // passed.
                byte[] dataSize = BytesHelper.intToBytesLE(contentLength);
                int dataCrc = BytesHelper.computeCrc32(data);
                byte[] dataCrcArray = BytesHelper.intToBytesLE(dataCrc);
                Logger2.d("data saving");
                File file = new File(path);
                // If the delete fails, the method returns false before the file is opened.
                if (isOverwrite && file.exists()) {
                    if (!file.delete()) {
                        return false;
                    }
                }
                try (OutputStream fileOutputStream = new FileOutputStream(file)) {
                    try (InputStream inputStream = new ByteArrayInputStream(data)){
                        Logger2.d("writing head data");
                        // Header layout is one byte 2, then four bytes each of time, size and CRC,
                        // so the payload starts at offset 13.
                        fileOutputStream.write(2);
                        fileOutputStream.write(modTimeArray);
                        fileOutputStream.write(dataSize);
                        fileOutputStream.write(dataCrcArray);
                        fileOutputStream.flush();

                        Logger2.d("writing real data");
                        FileHelper.copy(inputStream, fileOutputStream);

                        // Reopens the written file only to log its size via available(); this does
                        // not affect the result.
                        try (InputStream fileInputStream = new FileInputStream(path)) {
                            Logger2.d("the saved file size is " + fileInputStream.available());
                        }
                    }
                } catch (Exception e) {
                    Logger2.e("download: " + url, e);
                    return false;
                }
                return true;
            } catch (Exception e) {
                Logger2.e("download: " + url, e);
                return false;
            }
    }
}
