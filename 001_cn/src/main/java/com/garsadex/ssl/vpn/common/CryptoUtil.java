/*
 * Wraps the Crypto class for string and byte encryption. It also provides helpers used around
 * login: an external-storage working directory and its certs folder, choosing and checking a
 * PKCS#12 client certificate, checking stored credentials, turning a server address into
 * host:port, and an MD5 hex hash. Several public methods only forward to another method so that
 * different callers can use their own names. Many failures are logged and returned as "", an empty
 * array, null or false instead of thrown.
 */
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
    /**
     * Decodes the text with Crypto.decode, then stream-decrypts it with a fixed key literal rather
     * than a caller-supplied key. Any failure gives "". os.toString() uses the default charset.
     */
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

    /** The same, under the name the aWork settings call. */
    public static String decrypt(String text) {
        return decryptString(text);
    }


    /**
     * Unlike decryptToString, this decrypts the whole array through Crypto.decrypt and returns the
     * resulting text as UTF-8 bytes. A null array or key gives null.
     */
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

    /** The same, under the name the lock settings and the SSO values call. */
    public static byte[] decrypt(byte[] array, String key) {
        return decryptToBytes(array, key);
    }

    /**
     * Crypto.encrypt returns text, which Crypto.decode turns back into raw bytes. SavedLoginStore
     * writes these bytes to disk and reads them back through decryptToBytes.
     */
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

    /** The same, under the name the lock settings and the SSO values call. */
    public static byte[] encrypt(byte[] array, String key) {
        return encryptBytes(array, key);
    }

    /**
     * An empty text, an empty key and a failure all return an empty array, never null, so the
     * result cannot tell them apart. text.getBytes() uses the default charset.
     */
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

    /**
     * Decrypts a raw buffer with the stream form used by encryptString, using the given key.
     * Returns "" on any failure.
     */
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
        // Returns null unless external storage is mounted; otherwise creates the hidden
        // .easyapp_directory there when it is missing.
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
        // A non-empty stored user name for the server and domain counts as credentials; the
        // password is not looked at.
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

    /** The same, under the name the VPN init calls. */
    public static String encodeAddress(String domain, int port) {
        return joinHostPort(domain, port);
    }


    /**
     * Description: the directory that keeps the imported client certificates.
     */
    public static String getCertDirectory() {
        // certs sits under the external directory, so it is null whenever external storage is not
        // mounted. mkdirs creates it on first use.
        String base = getExternalDirPath();
        if (base == null) {
            return null;
        }
        File dir = new File(base, "certs");
        if (!dir.exists())
            dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Description: the same directory, under the name the certificate and import screens call.
     */
    public static String getCertDir() {
        return getCertDirectory();
    }

    /**
     * Description: the certificate chosen for certificate login, or null when there is none.
     */
    public static String getCurrentCert() {
        String dir = getCertDirectory();
        // Returns the first file ending in .p12, ignoring case, in listFiles order, which is
        // unspecified. Returns null when the directory is missing or holds no such file.
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().toLowerCase(Locale.ENGLISH).endsWith(".p12")) {
                    return file.getAbsolutePath();
                }
            }
        }
        return null;
    }

    /**
     * Description: whether the password opens the PKCS#12 certificate file.
     */
    public static boolean verifyCertPassword(String certPath, String password) {
        // A null password fails at once, but an empty one is still tried against the file.
        if (TextUtils.isEmpty(certPath) || password == null) {
            return false;
        }
        java.io.InputStream in = null;
        try {
            in = new java.io.FileInputStream(certPath);
            // The keystore loads only when the password opens the file, so any exception, such as
            // a wrong password, a missing file or a bad format, gives false.
            java.security.KeyStore.getInstance("PKCS12").load(in, password.toCharArray());
            return true;
        } catch (Exception e) {
            Log.error("Common", "check cert password fail", e);
            return false;
        } finally {
            IoUtil.closeQuietly(in);
        }
    }

    /**
     * Description: the same check, under the name the certificate dialog calls.
     */
    public static boolean checkCertPassword(String certPath, String password) {
        return verifyCertPassword(certPath, password);
    }

    /**
     * Description: MD5 of the text as hex; used to compare VPN addresses without keeping them.
     */
    public static String hash(String text) {
        // null becomes "". Each digest byte is masked to 0..255 and written as two lowercase hex
        // digits, giving 32 characters. The format differs from Crypto.encode in getHardwareId.
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ENGLISH, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

}
