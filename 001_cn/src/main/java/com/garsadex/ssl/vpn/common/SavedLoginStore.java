/*
 * Keeps one saved login on disk. savePassword writes the auto-login flag, user name and password
 * into a small XML document. It encrypts that with CryptoUtil.encryptBytes under the key from
 * KeyUtils and overwrites private_auth.info in the app's internal files directory. loadPassword
 * reads the file, decrypts it with decryptToBytes, parses it with ConfigParser and returns the
 * private_login_info map. load and clear are aliases for loading and deleting. Failures are logged
 * or printed and reported as false or null.
 */
package com.garsadex.ssl.vpn.common;

import android.content.Context;

import com.garsadex.bugreport.logger.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class SavedLoginStore {
    /**
     * Log tag used by every message in this class.
     */
    public static String TAG = "EasyappUtil";


    /***************************************************************************
     * Description:
     *    Save username and encrypted password.
     *
     * Input:
     *    context: The Android context.
     *    autologin: Whether to login automatically.
     *    username & password: Username & password to save.
     *
     * Output:
     *    boolean: If password saved, return true.
     *
     **************************************************************************/
    public static boolean savePassword(Context context,
                                       boolean autologin,
                                       String username,
                                       String password) {
        Log.debug(TAG, "Saving Password");
        if (context == null) {
            Log.error(TAG, "context is null!");
            return false;
        }

        // An empty password is accepted, but an empty user name is rejected.
        if (username == null || password == null || username.length() <= 0) {
            Log.error(TAG, "username or password null!");
            return false;
        }

        // The flag is stored as "1" or "0", and loadPassword returns it as that string without
        // converting it.
        String autologin_str = "0";
        if (autologin)
            autologin_str = "1";

        String filePath = getPasswordFilePath(context);
        // Values are escaped so markup characters in a user name or password do not break the
        // document that ConfigParser reads back.
        String xmlBuf = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + "<private_login_info>\n" + "<private_autologin>" + autologin_str
                         + "</private_autologin>\n" + "<private_username>" + escapeXml(username) + "</private_username>\n"
                         + "<private_password>" + escapeXml(password) + "</private_password>\n" + "</private_login_info>");

        FileOutputStream outStream = null;
        try {
            String key = KeyUtils.getKey(context);

            // The XML is encoded with the default charset here and decoded with it again in
            // loadPassword, so both must run under the same default.
            byte[] encryptBuf = CryptoUtil.encryptBytes(xmlBuf.getBytes(Charset.defaultCharset()), key);
            if (encryptBuf == null) {
                Log.error(TAG, "Encrypt failed :" + filePath);
                return false;
            }
            // false means overwrite, so each save replaces the previous login entirely.
            outStream = new FileOutputStream(filePath, false);
            outStream.write(encryptBuf);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /***************************************************************************
     * Description:
     *    Load saved password to a dictionary. This dictionary contains of 3 parameters:
     *    private_autologin:            Whether to login automatically.
     *    private_username,             Username .
     *    private_password,             Password
     *
     * Input:
     *    context: The Android context.
     *
     * Output:
     *    Map: If password loaded successfully, return a dictionary. Otherwise return null.
     *
     **************************************************************************/
    public static Map loadPassword(Context context) {
        String filePath = getPasswordFilePath(context);
        final File _file = new File(filePath);
        if (!_file.exists()) {
            Log.error(TAG, "Load " + filePath + "failed!");
            return null;
        }

        Map map = new HashMap();
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(filePath);
            // The buffer is sized from available() and filled by a single read; an empty file
            // returns null.
            byte[] buff = new byte[inStream.available()];
            int rlen = inStream.read(buff);
            if (rlen <= 0) {
                Log.error(TAG, "Read use and pass  file failed! " + filePath);
                return null;
            }

            byte[] decryptBuf = CryptoUtil.decryptToBytes(buff, KeyUtils.getKey(context));
            if (decryptBuf == null) {
                Log.error(TAG, "Decrypt failed :" + filePath);
                return null;
            }
            final String xmlBuf = new String(decryptBuf, Charset.defaultCharset());
            // parse returns null for any text that is not well-formed XML, which covers a failed
            // decryption that still produced bytes.
            HashMap root = (HashMap) ConfigParser.parse(xmlBuf);
            if (root == null) {
                Log.error(TAG, "parse xml string failed!");
                return null;
            }

            HashMap loginInfo = (HashMap) root.get("private_login_info");
            if (loginInfo == null) {
                Log.error(TAG, "private_login_info node not found!");
                return null;
            }
            map = loginInfo;
            // ConfigParser yields "" for an empty element, so an empty flag or user name counts as
            // no saved login, while an empty password passes.
            if ("".equals(map.get("private_autologin")) || "".equals(map.get("private_username"))) {
                Log.error(TAG, "load user and password failed!");
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

    /**
     * Description: the same as loadPassword, under the name the password view calls.
     */
    public static Map load(Context context) {
        return loadPassword(context);
    }

    /**
     * Description: the same as removePasswordFile, under the name the lock screens call.
     */
    static public void clear(Context context) {
        removePasswordFile(context);
    }

    /**
     * Description: remove the file saving the user name and password about login vpn.
     */
    static public void removePasswordFile(Context context) {
        Log.debug(TAG, "remove password file.");
        String filePath = getPasswordFilePath(context);
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * & is replaced first so the & of the entities added for < and > is not escaped again. Quotes
     * are left alone because values appear only as element text.
     */
    private static String escapeXml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Description: get the file path saving the user name and password about login vpn.
     */
    static private String getPasswordFilePath(Context context) {
        // This directory is in internal storage, unlike CryptoUtil's external directory of the
        // same name. A plain file at this path is deleted so the directory can be created in its
        // place.
        File targetDir = new File(context.getFilesDir(), ".easyapp_directory");

        if (!targetDir.isDirectory()) {
            targetDir.delete();
            targetDir.mkdirs();
        }

        File targetFile = new File(targetDir.getAbsolutePath() + "/private_auth.info");
        return targetFile.getAbsolutePath();
    }
}
