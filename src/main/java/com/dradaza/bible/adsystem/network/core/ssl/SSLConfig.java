/*
 * Creates the TLS settings once, when the class loads: the platform host name verifier, the first
 * X509 trust manager of the default trust store, and a TLS socket factory built on that manager.
 */
package com.dradaza.bible.adsystem.network.core.ssl;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The ad-system client's TLS settings: the platform's default trust store and host name check.
 */
public final class SSLConfig {

    public static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    /**
     * Must stay above DEFAULT_SSL_SOCKET_FACTORY, because static fields initialize in text order
     * and the factory reads this one.
     */
    public static final X509TrustManager DEFAULT_X509TRUSTMANAGER = defaultTrustManager();
    public static final SSLSocketFactory DEFAULT_SSL_SOCKET_FACTORY = socketFactory(DEFAULT_X509TRUSTMANAGER);

    private SSLConfig() {
    }

    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trust anchors.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (Exception e) {
            // Every failure is rethrown unchecked, so a broken setup shows up as
            // ExceptionInInitializerError the first time the class is used.
            throw new IllegalStateException(e);
        }
    }

    private static SSLSocketFactory socketFactory(X509TrustManager trustManager) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Passing no key managers means no client certificate is offered.
            context.init(null, new TrustManager[]{trustManager}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
