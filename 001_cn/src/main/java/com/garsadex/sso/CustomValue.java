/*
 * Keeps a map of saved SSO values keyed by control, loaded from and written back to an encrypted
 * file under the app's files directory. It also keeps a separate web cache for values captured
 * from web pages. load must run first, because it sets the file path and the device key that save
 * also uses. getValue prefers a web cache entry over a saved one with the same key. commitWebCache
 * merges the cache into the saved values, and save serialises the saved values to a JSON array of
 * control/value objects, encrypts it and writes the file. getInstance returns
 * CustomValueHolder.INSTANCE.
 */
package com.garsadex.sso;

import android.content.Context;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.AppSignatureUtils;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.IoUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class CustomValue {
    private final static String TAG = CustomValue.class.getSimpleName();
    private String ssoDir = "";
    private String ssoFilePath = "";
    private String deviceKey = "";
    /**
     * Control key to value; both are treated as Strings throughout despite the raw type.
     */
    private HashMap savedValues = new HashMap();
    /**
     * Values held apart from savedValues. On read they take precedence over savedValues until
     * commitWebCache merges them in.
     */
    private HashMap webCache = new HashMap();

    CustomValue() {
    }
    public static CustomValue getInstance() {
        return CustomValueHolder.INSTANCE;
    }
    /**
     * When the file is absent it returns before clearing either map, so values already in memory
     * stay as they are.
     */
    public synchronized void load(Context context) {
        String customFileName = String.format("%s.sso", nGetCustomFileName());
        Log.info(TAG, "custom file:" + customFileName);
        ssoDir = new File(context.getFilesDir(),".easyapp_sso").getAbsolutePath();
        ssoFilePath = new File(ssoDir, customFileName).getAbsolutePath();
        // save encrypts with this same key, so decryption here and encryption there must use one
        // key.
        deviceKey = AppSignatureUtils.getSignatureMd5(context);
        File ssoFile = new File(ssoFilePath);
        if(!ssoFile.exists()) {
            Log.info(TAG, "no saved sso info");
            return;
        }
        webCache.clear();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(ssoFilePath);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            fis = null;
            // savedValues is cleared only after decryption and UTF-8 decoding succeed, so a
            // failure there keeps the earlier values. A JSON error partway through the array keeps
            // the entries parsed up to that point.
            byte[] jsonBytes = CryptoUtil.decrypt(buffer, deviceKey);
            String json = new String(jsonBytes, "utf-8");
            savedValues.clear();
            Log.warn(TAG, "json length:%d", json.length());
            JSONTokener tokener = new JSONTokener(json);
            // A top-level value that is not an array throws ClassCastException, which the catch
            // below logs.
            JSONArray jsonArray = (JSONArray)tokener.nextValue();
            for(int i=0; i<jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // getString throws when either key is missing, which stops parsing at that
                // element.
                String control = obj.getString("control");
                String value = obj.getString("value");
                savedValues.put(control, value);
            }
            Log.info(TAG, "saved sso info parse finish");
        }catch(Exception e) {
            Log.error(TAG, "parse sso custom values fail", e);
        }
    }

    public String getValue(String control) {
        return getValueMaybeWeb(control, true);
    }

    /**
     * Returns null when the chosen map lacks the key. Example: with web cache {"user"->"a"} and
     * saved {"user"->"b"}, getValue("user") gives "a", while getValueMaybeWeb("user", false) gives
     * "b".
     */
    public String getValueMaybeWeb(String control, boolean maybeWeb) {
        String result = null;
        if(maybeWeb && webCache.containsKey(control)){
            Log.info(TAG, String.format("get from web cache (%s)", control));
            result = (String) webCache.get(control);
        }else{
            Log.info(TAG, String.format("get (%s)", control));
            result = (String) savedValues.get(control);
        }
        return result;
    }

    public synchronized void putValue(String control, String value) {
        Log.info(TAG, String.format("update (%s)", control));
        savedValues.put(control, value);
    }

    public synchronized void putWebCache(String url, String value) {
        Log.info(TAG, String.format("update web cache (%s)", url));
        // An empty or null url, or a null value, is ignored after being logged.
        if(!TextUtils.isEmpty(url) && value!=null) {
            webCache.put(url, value);
        }
    }

    public synchronized boolean hasWebCache() {
        return webCache.size() != 0;
    }

    /**
     * Each cached entry overwrites any saved entry with the same key, and then the cache is
     * emptied. Nothing reaches disk until save is called.
     */
    public synchronized void commitWebCache() {
        Log.info(TAG, "commitWebValue...");
        if(webCache.size()>0) {
            Iterator iter = webCache.entrySet().iterator();
            while(iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String control = (String) entry.getKey();
                String value = (String) entry.getValue();
                Log.info(TAG, String.format("update web (%s)", control));
                savedValues.put(control, value);
            }
            webCache.clear();
        }
    }

    private void ensureSsoDir() {
        File dirFile = new File(ssoDir);
        if(dirFile.exists()) {
            if(!dirFile.isDirectory()) {
                return;
            }
            dirFile.delete();
        }
        dirFile.mkdir();
    }

    /**
     * Rewrites the whole file from savedValues, so uncommitted web cache entries are not stored.
     * Errors are logged rather than thrown, and the stream is closed in finally on both paths.
     */
    public synchronized void save() {
        Log.info(TAG, "save sso info");
        FileOutputStream fos = null;
        try {
            JSONArray jsonArray = new JSONArray();
            Iterator iter = savedValues.entrySet().iterator();
            while(iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("control", entry.getKey());
                jsonObj.put("value", entry.getValue());
                jsonArray.put(jsonObj);
            }
            ensureSsoDir();
            String json = jsonArray.toString();
            Log.warn(TAG, "json length:%d", json.length());
            byte[] jsonBytes = json.getBytes("utf-8");
            byte[] encryptedBytes = CryptoUtil.encrypt(jsonBytes, deviceKey);
            fos = new FileOutputStream(ssoFilePath);
            fos.write(encryptedBytes);
        }catch(Exception e) {
            Log.error(TAG, "save sso custom values fail", e);
        }finally{
            IoUtil.closeQuietly(fos);
        }
    }

    private static native String nGetCustomFileName();

}
