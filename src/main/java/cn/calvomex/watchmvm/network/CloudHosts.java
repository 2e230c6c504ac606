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
 * the OkHttp clients are built, at each request. Such requests then go over plain HTTP to that address with their
 * path and query unchanged. Unset, the clients keep the URLs as written.
 */
public final class CloudHosts implements Interceptor {
    public static final String PROPERTY = "cloud.server";

    private CloudHosts() {
    }

    /**
     * Adds the redirect to the builder and returns the builder. The property is read at each request, so it
     * may be set after the client is built.
     */
    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        // Added as an application interceptor, so it runs once per call. A redirect the server
        // sends is followed without this rewrite.
        return builder.addInterceptor(new CloudHosts());
    }

    /**
     * What "new OkHttpClient()" gives, with the redirect.
     */
    public static OkHttpClient client() {
        return apply(new OkHttpClient.Builder()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String server = System.getProperty(PROPERTY, "").trim();
        // If the property is unset or blank, or the host doesn't end in ".example", the request
        // goes out unchanged.
        if (server.isEmpty() || !url.host().endsWith(".example")) {
            return chain.proceed(request);
        }
        int colon = server.lastIndexOf(':');
        // Even https URLs are sent as http to the configured server.
        HttpUrl local = url.newBuilder().scheme("http").host(server.substring(0, colon))
                .port(Integer.parseInt(server.substring(colon + 1))).build();
        return chain.proceed(request.newBuilder().url(local).build());
    }
}
