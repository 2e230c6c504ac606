/*
 * Uploads an avatar, or feedback text with images, as multipart POSTs and reports progress through
 * the upload LiveData. Each upload builds a DialCallbackHost with two chain nodes: the first posts
 * uploading and compresses the images with ImageCompressor, and the second sends the multipart
 * request through the shared HttpPostJsonClient client and posts success or failed. An error
 * handler on the host prints any exception it receives and posts failed. testQuery uses the same
 * chain to run one blocking JSON POST.
 */
package cn.calvomex.watchmvm.network;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import chain.ChainNode;
import chain.DialCallbackHost;

import cn.calvomex.watchmvm.device.data.BaseDataResponse;
import cn.calvomex.watchmvm.device.data.agps.QueryAgpsRequestData;

import com.google.gson.Gson;

import compress.ImageCompressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UploadClient {
    /**
     * Receives the avatar field of a successful reply on the thread running the chain, before
     * success is posted.
     */
    public interface OnAvatarUploadListener {
        void onAvatarUpload(String avatarUrl);
    }

    /**
     * Starts at unknown, becomes uploading when compression starts and ends at success or failed;
     * avatar and feedback share it, so uploads that overlap write the same value.
     */
    public MutableLiveData<Integer> upload = new MutableLiveData<>(UploadStatus.unknown);

    /**
     * Gives no return value; the outcome arrives through listener and the upload status.
     */
    public void avatar(final Context context, final String uid, final String token, File avatarFile, OnAvatarUploadListener listener) {
        final List<File> files = new ArrayList<>(1);
        files.add(avatarFile);
        DialCallbackHost<List<File>> host = new DialCallbackHost<>(files);
        host.nodes.add(new ChainNode<List<File>, List<File>>() {
            @Override
            public List<File> onNode(List<File> files) throws IOException {
                // The nodes run on the chain's worker thread, so each status is posted to the main
                // thread.
                upload.postValue(UploadStatus.uploading);
                List<File> result;
                if (files == null || files.isEmpty()) {
                    result = null;
                } else {
                    // maxSize(240) goes to the compressor as it is; the list returned here is what
                    // the second node receives.
                    result = new ImageCompressor.Builder(context)
                            .files(files)
                            .maxSize(240)
                            .compress();
                }
                return result;
            }
        });
        host.nodes.add(new ChainNode<List<File>, Object>() {
            @Override
            public Object onNode(List<File> files) throws IOException {
                HttpPostJsonClient.initDefaultClient();
                // Reuses the shared client with its 15-second timeouts, building it first if no
                // request has done so yet.
                OkHttpClient client = HttpPostJsonClient.defaultClient;
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.MIXED);
                builder.addFormDataPart("user_id", uid);
                builder.addFormDataPart("common", String.valueOf(1));

                // Only the first file is sent, as part avatar named avatar.png with type
                // image/png.
                if (files != null && !files.isEmpty()) {
                    File avatarFile = files.get(0);
                    MediaType type = MediaType.Companion.parse("image/png");
                    RequestBody body = RequestBody.create(avatarFile, type);
                    builder.addFormDataPart("avatar", "avatar.png", body);
                }

                MultipartBody body = builder.build();

                Request.Builder builder1 = new Request.Builder();

                builder1.url("https://api.example:1024/api/v1/user/avatar-update");

                builder1.addHeader("user_id", uid);
                // Both headers carry AppIds.appIdForUser, the same value post and postSync use
                // when those fields are null.
                builder1.addHeader("api_access_token", AppIds.appIdForUser);
                builder1.addHeader("app_id", AppIds.appIdForUser);
                builder1.addHeader("u_token", token);

                builder1.method("POST", body);

                Request request = builder1.build();

                Log.d("loglog", "onNode: " + request.url());

                Call call = client.newCall(request);
                Response response = call.execute();
                // Any 2xx status counts here, whereas HttpPostJsonClient accepts only 200.
                if (response.code() >= 200 && response.code() < 300) {
                    try {
                        ResponseBody body1 = response.body();
                        // A missing body throws here and falls to the catch, so the upload ends as
                        // failed.
                        Objects.requireNonNull(body1);
                        String text = body1.string();
                        Log.d("loglog", "onNode: " + text);
                        AvatarUploadRes res = new Gson().fromJson(text, AvatarUploadRes.class);
                        // Only a reply that parses and reports success calls the listener and
                        // posts success; a non-2xx status, an unsuccessful reply or a parse error
                        // reaches the failed post below.
                        if (res.isSuccess()) {
                            if (listener != null) {
                                listener.onAvatarUpload(res.avatar);
                            }
                            upload.postValue(UploadStatus.success);
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                upload.postValue(UploadStatus.failed);
                return null;
            }
        });
        // Set before start, so the handler is in place when a node fails.
        synchronized (host) {
            host.errorHandler = (host1, node, e) -> {
                e.printStackTrace();
                upload.postValue(UploadStatus.failed);
            };
        }
        host.start();
    }

    /**
     * Uploads the feedback text with the img files; progress and outcome arrive only through
     * upload.
     */
    public void feedback(final Context context, final String uid, final String token, final String content, final List<File> img) {
        DialCallbackHost<List<File>> host = new DialCallbackHost<>(img);
        host.nodes.add(new ChainNode<List<File>, List<File>>() {
            @Override
            public List<File> onNode(List<File> files) throws IOException {
                upload.postValue(UploadStatus.uploading);
                List<File> result;
                // Tests the captured img list, not the node's input; a null or empty img sends the
                // text alone.
                if (img == null || img.isEmpty()) {
                    result = null;
                } else {
                    // The compressor gets 200 + 100 = 300 here, against 240 for the avatar.
                    result = new ImageCompressor.Builder(context)
                            .files(img)
                            .maxSize(200 + 100)
                            .compress();
                }
                return result;
            }
        });
        host.nodes.add(new ChainNode<List<File>, Object>() {
            @Override
            public Object onNode(List<File> fileList) throws IOException {
                HttpPostJsonClient.initDefaultClient();
                OkHttpClient client = HttpPostJsonClient.defaultClient;
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.MIXED);
                builder.addFormDataPart("user_id", uid);
                builder.addFormDataPart("context", content);
                // The loop walks fileList, the compressed list handed on by the first node.
                if (img != null && !img.isEmpty()) {
                    int i = 0;
                    for (File file : fileList) {
                        // Each image becomes its own img part named by position: 0.png, 1.png and
                        // 2.png for three files.
                        String name = i++ + ".png";
                        MediaType type = MediaType.Companion.parse("image/png");
                        RequestBody body = RequestBody.create(file, type);
                        builder.addFormDataPart("img", name, body);
                    }
                }

                MultipartBody body = builder.build();

                Request.Builder builder1 = new Request.Builder();

                builder1.url("https://app.example:8999/api/v1/user/app/feedback/upload");

                builder1.addHeader("user_id", uid);
                builder1.addHeader("api_access_token", AppIds.appIdForUser);
                builder1.addHeader("app_id", AppIds.appIdForUser);
                builder1.addHeader("u_token", token);

                builder1.method("POST", body);

                Request request = builder1.build();

                Log.d("loglog", "onNode: " + request.url().toString());

                Call call = client.newCall(request);
                Response response = call.execute();
                if (response.code() >= 200 && response.code() < 300) {
                    try {
                        ResponseBody body1 = response.body();
                        Objects.requireNonNull(body1);
                        String text = body1.string();
                        Log.d("loglog", "onNode: " + text);
                        BaseDataResponse<Object> res = new Gson().fromJson(text, BaseDataResponse.class);
                        // On success only the status is posted; nothing from the reply body is
                        // passed on.
                        if (res.isSuccess()) {
                            upload.postValue(UploadStatus.success);
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                upload.postValue(UploadStatus.failed);
                return null;
            }
        });
        synchronized (host) {
            host.errorHandler = (host1, node, e) -> {
                e.printStackTrace();
                upload.postValue(UploadStatus.failed);
            };
        }
        host.start();
    }

    /**
     * setValue has to run on the main thread; it sets null, not unknown, so observers must handle
     * a null value.
     */
    public void resetUpload() {
        upload.setValue(null);
    }

    /**
     * Runs one blocking JSON POST on a chain node, sending uid as the userId of a
     * QueryAgpsRequestData.
     */
    public void testQuery(String uid, String token) {
        DialCallbackHost<Object> host = new DialCallbackHost<>(null);
        host.nodes.add(new ChainNode<Object, Object>() {
            @Override
            public Object onNode(Object o) {
                HttpPostJsonClient client = new HttpPostJsonClient();
                // buildClient raises these 3000 ms values to its 15000 ms floor, so each phase
                // times out after 15 seconds.
                client.newClient = HttpPostJsonClient.buildClient(3000, 3000, 3000);
                client.appId = AppIds.appIdForUser;
                client.url = "https://app.example:8999/api/v1/user/app/feedback/personal-info-query";
                client.apiAccessToken = AppIds.appIdForUser;
                client.uToken = token;
                client.uid = uid;
                QueryAgpsRequestData data = new QueryAgpsRequestData();
                // uid must be a decimal number, otherwise Long.parseLong throws
                // NumberFormatException inside the node.
                data.userId = Long.parseLong(uid);
                client.jsonText = new Gson().toJson(data);
                client.postSync();

                return null;
            }
        });
        host.start();
    }
}
