/*
 * Measures how long an HTTP GET to a URL takes to answer, on a cached background thread pool, and
 * reports the outcome through PingCallback. Before an https connection is made, connect installs
 * an SSL socket factory built from the platform's default trust managers and a hostname verifier
 * that delegates to the platform default.
 */
package cn.com.solvovex.moac.utils;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class NetUtil {
    private static final String TAG = "NetUtil";
    /**
     * Built once at class load; it is null when the TrustManagerFactory cannot be created, and
     * SSLContext.init then falls back to the installed default trust managers.
     */
    private static final TrustManager[] trustAllCerts = defaultTrustManagers();

    /**
     * Every check is passed to HttpsURLConnection's default hostname verifier.
     */
    private static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }

    };

    private static TrustManager[] defaultTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's system trust store.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Callbacks run on the executor thread, not the caller's. A 200 response reports the
     * milliseconds elapsed from before connect until the response code arrives; any other status
     * goes to onFail; any exception, including a null connection from connect, ends in onTimeout
     * with timeOut and CODE_INVALID.
     */
    public static void ping(final String url, final int timeOut, final PingCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection urlConnection = null;
                try {
                    long startTime = System.currentTimeMillis();
                    urlConnection = connect(url, timeOut);
                    int responseCode = urlConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        long millis = System.currentTimeMillis() - startTime;
                        Log.d(TAG, millis + "ms delay for url : " + url);
                        callback.onSuccess(url, millis);
                    } else {
                        callback.onFail(url, responseCode);
                    }
                    // Returning here skips the onTimeout call below, while the finally block still
                    // disconnects.
                    return;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                }
                callback.onTimeout(url, timeOut, PingCallback.CODE_INVALID);
            }
        });
    }

    /**
     * Returns null if the URL cannot be opened. A connection whose connect() failed is still
     * returned, so a failure surfaces at the later call. The same value is used for the connect
     * and read timeouts.
     */
    public static HttpURLConnection connect(String mURL, int timeOut) {
        URL url;
        HttpURLConnection conn = null;
        try {
            url = new URL(mURL);
            conn = (HttpURLConnection) url.openConnection();
            if (mURL.startsWith("https")) {
                HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
                trustAllHosts(httpsConn);
                httpsConn.getHostnameVerifier();
                httpsConn.setHostnameVerifier(DO_NOT_VERIFY);
            }
            // timeOut is in milliseconds, as HttpURLConnection expects.
            conn.setConnectTimeout(timeOut);
            conn.setReadTimeout(timeOut);
            conn.setRequestMethod("GET");
            conn.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return conn;
    }

    /**
     * Replaces the connection's SSL socket factory with one from a new TLS context and returns the
     * previous factory so a caller can restore it; if building the context fails, the connection
     * keeps its old factory.
     */
    public static SSLSocketFactory trustAllHosts(HttpsURLConnection connection) {
        SSLSocketFactory oldFactory = connection.getSSLSocketFactory();
        try {
            // Install the platform's default trust manager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with the default trust manager
            final SSLSocketFactory newFactory = sslContext.getSocketFactory();

            connection.setSSLSocketFactory(newFactory);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oldFactory;
    }

    public interface PingCallback {
        /**
         * Passed to onTimeout when the ping ended in an exception instead of an HTTP status.
         */
        public static final int CODE_INVALID = -1;

        public void onSuccess(String url, long millis);

        public void onFail(String url, int code);

        public void onTimeout(String url, long millis, int code);
    }
}
