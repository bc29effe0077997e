/*
 * Sends a form-encoded POST over HttpURLConnection and returns the reply body as one string. A
 * single shared instance comes from getInstance(). httpPost reads the URL and parameters from an
 * OriginRequest and adds the current user's short token as a TOKEN cookie. It then writes the
 * encoded form and reads the reply. Any exception is printed and yields an empty string.
 */
package cn.com.solvovex.moac.data.network;

import android.text.TextUtils;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

public class OriginHttpUtils {

    private static final String TAG = "OriginHttpUtils";

    private OriginHttpUtils() {

    }

    private static OriginHttpUtils instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static OriginHttpUtils getInstance() {
        if (instance == null) {
            instance = new OriginHttpUtils();
        }
        return instance;
    }

    public String httpPost(OriginRequest originRequest) {

        HttpURLConnection connection = null;
        BufferedReader br = null;
        try {
            URL url = new URL(originRequest.getUrl());
            connection = (HttpURLConnection) url.openConnection();
            // The cookie is read from MvpApp's current user at call time, so the short token that
            // user holds right now is sent.
            connection.setRequestProperty("Cookie", "TOKEN=" + MvpApp.instance.getCurrentUser().getShortToken());
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestProperty("Charset", "UTF-8");
            connection.connect();
            StringBuilder sbContent = new StringBuilder();
            Map<String, String> params = originRequest.getParams();
            Iterator iters = params.entrySet().iterator();
            while (iters.hasNext()) {
                Map.Entry entry = (Map.Entry) iters.next();
                Object pamName = entry.getKey();
                Object pamValue = entry.getValue();
                // Each key and value is cast to String, URL-encoded as UTF-8 and followed by "&".
                // For {a=1, b=x y} this gives "a=1&b=x+y&", in the map's own iteration order.
                sbContent.append(URLEncoder.encode((String) pamName, "UTF-8") + "=" + URLEncoder.encode((String) pamValue, "UTF-8") + "&");
            }
            // With no parameters nothing is written to the body. Otherwise the trailing "&" is
            // cut, leaving "a=1&b=x+y".
            if (!TextUtils.isEmpty(sbContent.toString())) {
                //去掉最后一个"&"
                String finalContent = sbContent.toString().substring(0, sbContent.length() - 1);
                Log.e(TAG, "httpPost: ->" + finalContent);
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                bw.write(finalContent);
                bw.close();//记得关闭
            }

            //执行正式的获取数据
            br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            //接收所有
            StringBuffer sbString = new StringBuffer();
            String line;
            // Lines are joined without their line breaks, and bytes are decoded with the platform
            // default charset.
            while ((line = br.readLine()) != null) {
                sbString.append(line);
            }
            return sbString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only after an exception, so callers get "" rather than null.
        return "";
    }
}
