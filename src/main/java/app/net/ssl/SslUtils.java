/*
 * Builds an SSLSocketFactory together with the trust manager it was initialised with.
 * createSslSocketConfig takes a trust manager in this order: an explicit argument, then the first
 * X509 manager built from supplied certificate streams, then UnSafeTrustManager.
 * UnSafeTrustManager delegates to the platform default store and, when isSafe is set, also checks
 * each certificate's validity dates. isSafe also turns on the hostname verifier's empty-host and
 * blocked-host checks before it delegates to the default verifier. The getSslSocketFactory
 * overloads only fill in nulls for the arguments they omit.
 */
package app.net.ssl;

import android.text.TextUtils;

import com.lzy.okgo.utils.OkLogger;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslUtils {

    public static boolean isSafe;

    /**
     * Builds a new factory on every call. Initialising it with a null KeyStore selects the
     * platform default store, and algorithm and keystore errors are rethrown as
     * CertificateException so the check methods declare only that type.
     */
    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = getX509TrustManager(factory.getTrustManagers());
            if (trustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
            return trustManager;
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateException(e);
        } catch (KeyStoreException e) {
            throw new CertificateException(e);
        }
    }

    /**
     * Each check asks platformTrustManager for a fresh manager; nothing is cached between
     * handshakes.
     */
    public static X509TrustManager UnSafeTrustManager = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
            // The extra validity pass runs only after the platform check has passed and only when
            // isSafe is true; any failure is rethrown as CertificateException.
            if (isSafe) {
                try {
                    for (X509Certificate cert : chain) {
                        cert.checkValidity();
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // Returns an empty array, never null, when the platform manager cannot be built.
                return new X509Certificate[]{};
            }
        }
    };

    /**
     * 黑名单
     */
    public static String[] blockedHosts;

    static {
        // Empty by default, so the blocked-host check rejects nothing until this public array is
        // replaced.
        blockedHosts = new String[]{};
    }

    public static String[] getBlockedHosts() {
        return blockedHosts;
    }

    public static HostnameVerifier UnSafeHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // When isSafe is false, the empty and blocked checks are skipped, but the default
            // verifier still runs.
            if (isSafe) {
                if (TextUtils.isEmpty(hostname)) return false;
                if (Arrays.asList(getBlockedHosts()).contains(hostname)) return false;
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Returns the first X509 manager in array order, or null if there is none.
     */
    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * @param bksFile      证书文件
     * @param password     证书密码
     */
    public static SslSocketConfig createSslSocketConfig(X509TrustManager trustManager, InputStream bksFile, String password, InputStream... certificates) {
        X509TrustManager trustManager1;
        SslSocketConfig config = new SslSocketConfig();
        try {
            KeyManager[] keyManagers = createKeyManagers(bksFile, password);
            TrustManager[] trustManagers = createTrustManagers(certificates);
            // Example: getSslSocketFactory(stream) passes a null trustManager, so a parsed stream
            // supplies the manager. If parsing fails, createTrustManagers returns null and
            // UnSafeTrustManager is used instead, with no error raised.
            if (trustManager != null) {
                trustManager1 = trustManager;
            } else if (trustManagers != null) {
                trustManager1 = getX509TrustManager(trustManagers);
            } else {
                trustManager1 = UnSafeTrustManager;
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager1}, null);
            config.sSLSocketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager1;
        } catch (NoSuchAlgorithmException e) {
            // Checked exceptions become AssertionError, so callers need no try block.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        }
        return config;
    }

    /**
     * @param bksFile  证书文件
     * @param password 证书密码
     */
    public static KeyManager[] createKeyManagers(InputStream bksFile, String password) {
        // Both the BKS stream and the password are required. A missing one, or any failure while
        // loading, gives null, and the context is then built without client keys.
        if (bksFile == null || password == null) return null;
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        }
        return null;
    }

    /**
     * @param certificates 服务端的证书
     */
    public static TrustManager[] createTrustManagers(InputStream... certificates) {
        // Null or no streams gives null, which sends createSslSocketConfig to its next fallback.
        if (certificates == null || certificates.length <= 0) return null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Certificates are stored under the aliases "0", "1" and so on, in argument order.
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        OkLogger.printStackTrace(e);
                    }
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            OkLogger.printStackTrace(e);
        } finally {
            // Closes every stream again, including any not reached when parsing stopped early.
            for (InputStream certificate : certificates) {
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException e) {
                        OkLogger.printStackTrace(e);
                    }
                }
            }
        }
        return null;
    }

    public static SslSocketConfig getSslSocketFactory() {
        // With no arguments the context uses UnSafeTrustManager.
        return createSslSocketConfig(null, null, null);
    }

    public static SslSocketConfig getSslSocketFactory(X509TrustManager trustManager) {
        return createSslSocketConfig(trustManager, null, null);
    }

    public static SslSocketConfig getSslSocketFactory(InputStream... cerIst) {
        return createSslSocketConfig(null, null, null, cerIst);
    }

    public static SslSocketConfig getSslSocketFactory(InputStream bks, String password, InputStream... cerIst) {
        return createSslSocketConfig(null, bks, password, cerIst);
    }

    public static SslSocketConfig getSslSocketFactory(InputStream bks, String password, X509TrustManager trustManager) {
        return createSslSocketConfig(trustManager, bks, password);
    }

    /**
     * Returned together so the caller can use the same trust manager the SSLContext was
     * initialised with.
     */
    public static class SslSocketConfig {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

}
