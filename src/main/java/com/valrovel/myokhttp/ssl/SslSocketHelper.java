/*
 * Turns certificate streams into an SSLSocketFactory together with the X509TrustManager behind it.
 * The certificates fill an in-memory trust store, and the first X.509 trust manager built over
 * that store is kept. An optional client key store adds key managers. After the empty check, every
 * certificate stream is closed in the finally block, whether the method returns a config or null.
 */
package com.valrovel.myokhttp.ssl;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a TLS setup that trusts the given certificates, optionally with a client key from a BKS
 * file.
 */
public class SslSocketHelper {

    /**
     * Pairs the factory with the trust manager it was built from, since OkHttp's builder takes the
     * two together.
     */
    public static class SslConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;

        /**
         * Only createSslConfig builds it.
         */
        SslConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }

    /**
     * Null when no certificates are given (the default TLS setup then applies) or when they
     * cannot be loaded.
     *
     * @param certificates trusted certificates (X.509, PEM or DER)
     * @param bksFile      client key store, may be null
     * @param password     password of the client key store
     */
    public static SslConfig createSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        if (certificates == null || certificates.length == 0) {
            return null;
        }
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null gives an empty store that will hold only the given certificates.
            trustStore.load(null, null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // The aliases are the indexes "0", "1" and so on, so each certificate gets its own
                // entry instead of replacing the previous one.
                trustStore.setCertificateEntry(Integer.toString(index++), cert);
                // Closed right after parsing. The finally block closes the streams again, which
                // covers any stream left open when parsing fails.
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers from this factory accept only the certificates above, not the
            // system's.
            trustManagerFactory.init(trustStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            X509TrustManager trustManager = null;
            // Keeps the first X.509 manager, since a factory may return managers of other kinds.
            for (TrustManager manager : trustManagers) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            // Without an X.509 manager no config can be built, so the method returns null as it
            // does on failure.
            if (trustManager == null) {
                return null;
            }

            KeyManager[] keyManagers = null;
            // Client keys need both the store and its password. If either is missing, keyManagers
            // stays null and is passed to init as null.
            if (bksFile != null && password != null) {
                // BKS is the Bouncy Castle key store format available on Android.
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password opens the store and unlocks its private keys.
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes init use the default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            return new SslConfig(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            // Any failure, such as a certificate that does not parse or a wrong password, is
            // printed and yields null.
            e.printStackTrace();
            return null;
        } finally {
            for (InputStream certificate : certificates) {
                try {
                    // Null entries are skipped here, and errors on close are ignored so that every
                    // stream still gets its turn.
                    if (certificate != null) {
                        certificate.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
