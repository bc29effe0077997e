package com.garsadex.ssl.vpn.common;

import android.os.Environment;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.easyapp.CredentialStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class CryptoUtil {
    public static String decryptString(String text) {
        String dec_str = "";
        try {
            Crypto mCrypto = new Crypto("REPLACE_WITH_AUTH_KEY");
            byte[] enc_data = Crypto.decode(text);
            ByteArrayInputStream is = new ByteArrayInputStream(enc_data);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            mCrypto.decryptStream(is, os);
            dec_str = os.toString();
        } catch (Exception e) {
            Log.error("Common", "decrypt fail", e);
        }
        return dec_str;
    }


    public static byte[] decryptToBytes(byte[] array, String key) {
        byte[] result = null;
        if (array != null && key != null) {             //如果key 不为null 则采用key进行解密
            Crypto mCrypto = new Crypto(key);
            String str = (mCrypto).decrypt(array);

            try {
                result = str.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static byte[] encryptBytes(byte[] array, String key) {
        byte[] result = null;
        if (array != null && key != null) { //如果key 不为null 则采用key进行加密
            try {
                Crypto mCrypto = new Crypto(key);
                String enc = mCrypto.encrypt(array);
                result = Crypto.decode(enc);
            } catch (Exception e) {
                System.out.print("encrypt string failed!");
                e.printStackTrace();
            }
        }

        return result;
    }

    public static byte[] encryptString(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return new byte[0];
        }

        byte[] retValue = null;
        try {
            ByteArrayInputStream is = new ByteArrayInputStream(text.getBytes());
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            (new Crypto(key)).encryptStream(is, os);
            retValue = os.toByteArray();
        } catch (Exception e) {
            Log.error("Common", "encrypt fail", e);
            return new byte[0];
        }

        return retValue;
    }

    public static String decryptToString(byte[] encBuff, String key) {
        String dec_str = "";
        try {
            Crypto mCrypto = new Crypto(key);
            ByteArrayInputStream is = new ByteArrayInputStream(encBuff);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            mCrypto.decryptStream(is, os);
            dec_str = os.toString();
        } catch (Exception e) {
            Log.error("Common", "decrypt fail", e);
        }
        return dec_str;
    }

    /**
     * Description: get the directory which is located in the external storage.
     */
    public static String getExternalDirPath() {
        String dirPath = null;
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Log.error("Common", "No support external storeage!");
            return null;
        }

        File sdCardDir = Environment.getExternalStorageDirectory();
        File targetDir = new File(sdCardDir, ".easyapp_directory");
        if (!targetDir.exists())
            targetDir.mkdir();
        dirPath = targetDir.getAbsolutePath();
        return dirPath;
    }

    /**
     * Description: check whether the user config item exists already.
     */
    public static boolean hasCredentials(String server, String domain) {
        boolean has = false;
        CredentialStore credStore = CredentialStore.getInstance();

        String userName = credStore.getUserName(server, domain);
        if (userName != null && !userName.equals("")) {
            has = true;
        }
        return has;
    }

    public static String getHostPortFromUrl(String server) {
        String host = null;
        if (!TextUtils.isEmpty(server)) {
            String hostUrl = server.trim().toLowerCase(Locale.ENGLISH);
            if (!hostUrl.startsWith("http://") && !hostUrl.startsWith("https://")) {
                hostUrl = "https://" + hostUrl;
            }

            try {
                URL url = new URL(hostUrl);
                String domain = url.getHost();
                int port = url.getPort();

                if (port < 0) {
                    port = 443;
                }

                host = joinHostPort(domain, port);
            } catch (MalformedURLException e) {
                Log.error("Common", "getHostPortByUrl failed", e);
            }
        }
        return host;
    }

    public static String joinHostPort(String domain, int port) {
        return domain + ":" + port;
    }

}
