package com.garsadex.ssl.vpn.utils.network;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;

public class HttpsPoster {

    private final static AllowAllHostnameVerifier hostnameVerifier = new AllowAllHostnameVerifier();

    private static X509TrustManager trustManager = new NullIssuersTrustManager();
    private static X509TrustManager[] trustManagers = new X509TrustManager[] { trustManager };

  /**
   * Overwritten by each post call, so disconnect acts on the most recent connection.
   */
  private HttpURLConnection connection = null;

    public String post(String url, Map cookies, String data, String authString, SSLContext sslContext) throws MalformedURLException {
        StringBuilder cookieBuilder = new StringBuilder("");
        if(cookies != null && !cookies.isEmpty()){
            for(Iterator<Map.Entry<String,String>> it = cookies.entrySet().iterator();it.hasNext();){
                Map.Entry<String, String> entry = it.next();
                cookieBuilder.append(entry.getKey()).append('=');
                cookieBuilder.append(entry.getValue());
                cookieBuilder.append(';');
            }
            // Drops the trailing ';'. Example: {a: 1, b: 2} gives "a=1;b=2" in the map's iteration
            // order.
            cookieBuilder.deleteCharAt(cookieBuilder.length() - 1);
        }
        
        if(data == null){
            data = "";
        }

        if (TextUtils.isEmpty(url)) {
            Log.error("HttpsRequest", "url is empty");
            return "";
        }
        if (!url.startsWith("http") && !url.startsWith("https")) {
            url = "https://" + url;
        }

        URL httpsUrl = new URL(url);
        try {
            connection = (HttpURLConnection) httpsUrl.openConnection();

            // With a null or empty map this sets an empty Cookie header.
            connection.setRequestProperty("Cookie", cookieBuilder.toString());

            if (connection instanceof HttpsURLConnection && sslContext != null) {
              SSLSocketFactory socketFactory = sslContext.getSocketFactory();

              ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }

            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Length and body both use data.getBytes() with the platform default charset, so the
            // two agree.
            connection.setRequestProperty("Content-Length", String.valueOf(data.getBytes().length));

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(data.getBytes());
            outputStream.flush();
            outputStream.close();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String tempstr;
                // readLine drops line breaks, so a multi-line body comes back joined without them.
                while ((tempstr = reader.readLine()) != null) {
                    sb.append(tempstr);
                }

                connection.getInputStream().close();
                disconnect();
                return sb.toString();
            }
            Log.error("HttpsRequest", "request error, response code:" + connection.getResponseCode());
        } catch (Exception e) {
            Log.error("HttpsRequest", "request fail", e);
        }
        return null;
    }

    public void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
