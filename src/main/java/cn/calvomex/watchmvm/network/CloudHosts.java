package cn.calvomex.watchmvm.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the cloud's placeholder hosts (every "*.example" host in the URLs) at
 * one server: the system property "cloud.server" = "host:port" (e.g. 127.0.0.1:8080), read where
 * the OkHttp clients are built. Such requests then go over plain HTTP to that address with their
 * path and query unchanged. Unset, the clients keep the URLs as written.
 */
public final class CloudHosts implements Interceptor {
    public static final String PROPERTY = "cloud.server";

    private final String host;
    private final int port;

    private CloudHosts(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /**
     * Adds the redirect to the builder when the property is set, and returns the builder.
     */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        String server = System.getProperty(PROPERTY);
        if (server != null && !server.trim().isEmpty()) {
            String s = server.trim();
            int colon = s.lastIndexOf(':');
            builder.addInterceptor(new CloudHosts(s.substring(0, colon), Integer.parseInt(s.substring(colon + 1))));
        }
        return builder;
    }

    /**
     * What "new OkHttpClient()" gives, with the redirect when the property is set.
     */
    public static OkHttpClient client() {
        return apply(new OkHttpClient.Builder()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        if (!url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl local = url.newBuilder().scheme("http").host(host).port(port).build();
        return chain.proceed(request.newBuilder().url(local).build());
    }
}
