/*
 * Sends HTTP or HTTPS requests through HttpURLConnection and returns the body as bytes or UTF-8
 * text, keeping a cookie jar shared by every instance. requestBytes is the one path: it adds a
 * scheme if missing, appends GET parameters to the query, opens the connection through
 * openConnection2, applies stored headers and matching cookies, writes POST parameters and any
 * pending upload file, then reads the status. A 200 stores Set-Cookie values and reads the body, a
 * 301 or 302 repeats the request as a GET to the Location header, and any other status gives null.
 * responseCode is reset by each call and uploadFile is consumed by it.
 */
package com.garsadex.ssl.vpn.utils.network;

import android.os.Build;

import com.garsadex.bugreport.logger.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * Http重写
 * 
 */
public class HttpClient2 {

    /**
     * Upload chunk size, and the length of transferBuffer.
     */
    private static int bufferSize = 4096;

    /**
     * Static, so one buffer is reused by every instance for every upload.
     */
    private static byte[] transferBuffer = new byte[bufferSize];

    private int timeout    = 30000;
    private boolean useCaches;
    private Map headers;
    private int responseCode;
    private SSLContext sslContext;
    private File uploadFile;
    /**
     * Static, so cookies stored by any instance are sent by all of them; a cookie goes out only
     * when its domain equals the lowercased request host.
     */
    private static List cookieJar = new ArrayList();

    public HttpClient2() {
        timeout = 30 * 1000;
        useCaches = true;
        headers = new HashMap();
        responseCode = -1;
        sslContext = null;
        uploadFile = null;
        // Each request sends this fixed browser User-Agent unless setHeader replaces it.
        setHeader("User-Agent", "Mozilla/5.0 (Linux; U; Google; en-us; Nexus One Build/FRF91) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");
        // Before GINGERBREAD keep-alive is turned off for the whole process through the
        // http.keepAlive system property and requests ask the server to close; newer SDK levels
        // ask for keep-alive.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            System.setProperty("http.keepAlive", "false");
            setHeader("connection", "close");
        } else {
            setHeader("connection", "keep-alive");
        }
        
        sslContext = null;
    }

    public void addCookie(Cookie cookie) {
        cookieJar.add(cookie);
    }

    public void removeCookie(Cookie cookie) {
        cookieJar.remove(cookie);
    }

    public void setHeader(String key, String value) {
        if (key != null) {
            // A later call with the same case-sensitive key replaces the earlier value; a null key
            // is ignored.
            if (headers.containsKey(key))
                headers.remove(key);
            headers.put(key, value);
        }
    }

    private void applyHeaders(HttpURLConnection conn) {
        if (conn != null) {
            // Copies every stored header, then the matching cookies, onto the connection;
            // requestBytes calls this before connect because request properties can't be changed
            // once connected.
            for (Iterator i = headers.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                conn.setRequestProperty(key, (String) headers.get(key));
            }

            applyCookies(conn);
        }
    }

    private void applyCookies(HttpURLConnection conn) {
        String cookies = buildCookieHeader(conn.getURL().toString());
        // The header is added only when at least one cookie matches, so hosts without cookies get
        // no Cookie header.
        if (cookies.length() > 0)
            conn.addRequestProperty("Cookie", cookies);
    }

    private String buildCookieHeader(String url) {
        if (url == null)
            return "";

        URL uri;
        try {
            uri = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        }

        String host = uri.getHost();
        host = host.toLowerCase();

        StringBuilder sb = new StringBuilder();

        for (Iterator i = cookieJar.iterator(); i.hasNext();) {
            Cookie c = (Cookie) i.next();
            if (c.getDomain().equals(host)) {
                if (sb.length() > 0)
                    sb.append(';');
                sb.append(c.getName());
                sb.append('=');
                sb.append(c.getValue());
            }
        }

        return sb.toString();
    }

    private void storeCookies(HttpURLConnection conn) {
        if (conn != null) {
            List cookies = (List) conn.getHeaderFields().get("set-cookie");
            if (cookies != null) {
                for (Iterator i = cookies.iterator(); i.hasNext();) {
                    String cookie = (String) i.next();

                    // Only the name=value part before the first ';' is kept, so attributes such as
                    // Path or Expires are dropped. Example: "sid=ab=c; Path=/" gives name sid and
                    // value "ab=c", because the split stops at the first '='.
                    cookie = cookie.split(";")[0];
                    String[] pair = cookie.split("=", 2);
                    // A fragment with no '=' is skipped.
                    if (pair.length == 2) {
                        String name = pair[0];
                        String value = pair[1];

                        boolean exists = false;

                        Cookie c2;
                        // Only the first cookie with the same name and domain is updated or removed
                        for (Iterator j = cookieJar.iterator(); j.hasNext();) {
                            Cookie c = (Cookie) j.next();
                            if (!c.getName().equals(name) || !c.getDomain().equals(conn.getURL().getHost().toLowerCase()))
                                continue;
                            // A value of "deleted" in any case removes the match, otherwise the
                            // value is replaced; the break right after means the removal never
                            // disturbs the running iterator.
                            if (value.toLowerCase().equals("deleted")) {
                                removeCookie(c);
                            } else {
                                c.setValue(value);
                            }
                            exists = true;
                            break;
                        }

                        // A name not yet in the jar gets a new entry bound to the lowercased
                        // request host.
                        if (!exists) {
                            c2 = new Cookie(name, value);
                            c2.setDomain(conn.getURL().getHost().toLowerCase());
                            addCookie(c2);
                        }
                    }
                }

            }
        }
    }

    /**
     * Joins parameters as key=value pairs with '&' in the map's iteration order; only values are
     * URL-encoded and a null value gives "key=". Example: {q: "a b"} gives "q=a+b".
     */
    protected static StringBuilder buildQuery(Map params) {
        StringBuilder sb = new StringBuilder();

        if (params != null) {
            for (Iterator i = params.keySet().iterator(); i.hasNext();) {
                String key = (String) i.next();
                if (sb.length() != 0)
                    sb.append('&');
                sb.append(key);
                sb.append('=');
                sb.append(params.get(key) != null ? URLEncoder.encode((String) params.get(key)) : "");
            }
        }

        return sb;
    }

    /**
     * Returns null for a null or empty url. Redirects are not followed automatically so
     * requestBytes can handle 301 and 302 itself; the same timeout covers connecting and each
     * read, and sslContext, when set, supplies the HTTPS socket factory.
     */
    protected HttpURLConnection openConnection2(String url, String method, int timeout, boolean doOutput, boolean useCaches, boolean isHttps) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        HttpURLConnection conn = null;

        if (url != null && url.length() != 0) {
            if (isHttps) {
                conn = (HttpsURLConnection) (new URL(url)).openConnection();
                SSLContext context = sslContext;
                if (context != null) {
                    ((HttpsURLConnection) conn).setSSLSocketFactory(context.getSocketFactory());
                }
            } else {
                conn = (HttpURLConnection) (new URL(url)).openConnection();
            }
            conn.setRequestMethod(method);
            conn.setDoOutput(doOutput);
            conn.setUseCaches(useCaches);
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setInstanceFollowRedirects(false);
        }
        return conn;
    }

    public String post(String url, Map parameters) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        byte[] response = requestBytes(url, parameters, "POST");
        return response != null ? new String(response, "utf-8") : null;
    }

    public String requestText(String url, Map parameters, String method) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        byte[] result  = requestBytes(url, parameters, method);
        return result != null ? new String(result, "utf-8") : null;
    }

    public byte[] requestBytes(String url, Map parameters, String method) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        // Reset first so a failed call leaves -1 rather than the previous request's code.
        responseCode = -1;
        byte result[]  = null;
        
        if (url == null || url.length() == 0) {
            Log.warn("network", String.format("[%d]url is empty.", Thread.currentThread().getId()));
            return result;
        }
        
        boolean isHttps = isHttps(url);
        if (!isHttps && !isHttp(url)){
        	url = "http://" + url;
        }
       
        
        String urlTmp;
        if (method.toUpperCase().equals("GET") && parameters != null) {
            String queryStr = buildQuery(parameters).toString();
            String queryStr2 = "?";
            if (url.contains("?"))
                queryStr2 = "&";
            if (queryStr != null && queryStr.length() > 0)
                urlTmp = String.format("%s%s%s", url, queryStr2, queryStr);
            else
                urlTmp = url;
        } else {
            urlTmp = url;
        }

        boolean doOutput = !method.equals("GET");
        HttpURLConnection conn = openConnection2(urlTmp, method, timeout, doOutput, useCaches, isHttps);
        if (conn == null) {
            Log.warn("network", String.format("[%d]make http connection failed!", Thread.currentThread().getId()));
            return result;
        }
        applyHeaders(conn);
        conn.connect();

        // POST parameters go in the body as the same encoded query string in UTF-8; a null or
        // empty map sends no body.
        if (method.toUpperCase().equals("POST") && parameters != null && parameters.size() > 0) {
            StringBuilder queryStr = buildQuery(parameters);
            OutputStream os = conn.getOutputStream();
            os.write(queryStr.toString().getBytes("utf-8"));
            os.flush();
        }

        // The upload file is streamed after any POST body and uploadFile is then cleared, so one
        // request sends it; read or write errors during the upload are swallowed.
        if (uploadFile != null) {
            FileInputStream fis = null;
            OutputStream os = null;

            try {
                fis = new FileInputStream(uploadFile);
                os = conn.getOutputStream();
                int current;
                while ((current = fis.read(transferBuffer, 0, bufferSize)) != -1) {
                    os.write(transferBuffer, 0, current);
                }
                os.flush();
            } catch (IOException e) {

            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {

                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {

                    }
                }
            }

            uploadFile = null;
        }

        try {
            // On IOException responseCode stays -1, which falls to the last branch and yields
            // null.
            responseCode = conn.getResponseCode();
        } catch (IOException e) {
            Log.error("network", String.format("[%d]fail to get Response Code", Thread.currentThread().getId()), e);
        }

        if (responseCode == HttpURLConnection.HTTP_OK) {
            // Cookies are stored only from 200 responses, not from redirects.
            storeCookies(conn);
            try {
                result = readStream(conn.getInputStream());
            } catch (IOException e) {
                result = null;
                e.printStackTrace();
            }
            conn.disconnect();
        } else if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
            // The redirect is fetched as a GET without the original parameters; a missing Location
            // gives a null url and so a null result.
            String location = conn.getHeaderField("Location");
            conn.disconnect();
            result = requestBytes(location, null, "GET");
        } else {
            conn.disconnect();
        }
        return result;
    }

    /**
     * Reads to end of stream into memory and returns every byte, an empty array for an empty body;
     * read errors are logged and rethrown.
     */
    private static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte data[] = new byte[4096];

        BufferedInputStream bis = null;
        try {
            bis = new BufferedInputStream(is);

            for (int count; (count = bis.read(data, 0, data.length)) >= 0;) {
                bos.write(data, 0, count);
            }

        } catch (FileNotFoundException e) {
            Log.warn("network", "read input stream fail:FileNotFoundException.", e);
            throw e;
        } catch (IOException e) {
            Log.warn("network", "read input stream fail:IOException.", e);
            throw e;
        }

        if (bis != null) {
            bis.close();
        }

        return bos.toByteArray();
    }

    public static boolean isHttps(String url) {
        return url.toLowerCase().indexOf("https://") == 0;
    }

    public static boolean isHttp(String url) {
        return url.toLowerCase().indexOf("http://") == 0;
    }
}
