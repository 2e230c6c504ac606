/*
 * Supplies TLS helpers that defer to the platform's default checks: a hostname verifier backed by
 * HttpsURLConnection's default, a trust manager that forwards every call to the system X509 trust
 * manager, and an SSL socket factory built from that trust manager. The system trust manager is
 * looked up each time a TrustAllCerts is created.
 */
package cn.calvomex.watchmvm.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsHelper {
    public static class HostNameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static class TrustAllCerts implements X509TrustManager {
        /**
         * Looked up once per instance; if none is found, the IllegalStateException from
         * findPlatformTrustManager makes construction fail.
         */
        private final X509TrustManager platformTrustManager = findPlatformTrustManager();

        //这两个方法交给系统默认的证书校验
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platformTrustManager.getAcceptedIssuers();
        }
    }

    private static X509TrustManager findPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager tm : factory.getTrustManagers()) {
                // Returns the first X509 manager in the array; any others are ignored.
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    //添加SSL证书(使用系统默认的https证书校验)
    public static SSLSocketFactory onBuildSSLSocketFactory() {
        SSLContext sslContext;
        SSLSocketFactory sslSocketFactory = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; any exception here,
            // including one from creating TrustAllCerts, is printed and gives a null return, so
            // callers must handle null.
            sslContext.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();//根据证书取出工厂
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sslSocketFactory;
    }
}
