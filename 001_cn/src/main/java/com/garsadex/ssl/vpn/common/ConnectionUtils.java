/*
 * Device identity and error text helpers for the VPN client. They turn a dotted IPv4 string into a
 * number, build a hashed hardware id from several fallback sources, and encode the device model.
 * They also build numbered error messages from a bit mask of error flags. The error helpers take
 * all their texts from StringsManager.uiStrings.
 */
package com.garsadex.ssl.vpn.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.garsadex.bugreport.logger.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConnectionUtils {

    /**
     * change a string like "a.b.c.d" to a long
     */
    public static long ipToLong(String str)
    {
        // Finds the three dots, parses the four parts and shifts each into its byte position; -1
        // signals any failure.
        long[] p = new long[4];
        long l = -1;
        // find out positions of ".";
        // then return -1 if they were not found.
        int pos1 = str.indexOf(".");
        int pos2 = str.indexOf(".", pos1 + 1);
        int pos3 = str.indexOf(".", pos2 + 1);
        // A missing dot makes the next indexOf return -1, which fails the ordering test, and a
        // leading dot is caught by pos1 == 0. Extra dots stay in the last part, whose parse then
        // fails.
        if (pos1 == 0 || pos2 <= pos1 || pos3 <= pos2)
        {
            return l;
        }
        try
        {
            p[0] = Long.parseLong(str.substring(0, pos1));
            p[1] = Long.parseLong(str.substring(pos1 + 1, pos2));
            p[2] = Long.parseLong(str.substring(pos2 + 1, pos3));
            p[3] = Long.parseLong(str.substring(pos3 + 1));
            l = (p[0] << 24) + (p[1] << 16) + (p[2] << 8) + p[3];
        }
        catch (NumberFormatException e)
        {
            return l = -1;
        }
        return l;
    }

    /**
     * Tries the telephony device id, then the MAC address, then the Android id. Below Android O
     * the Android id is read from Settings; from O on it comes from deviceIdStorageManager. The
     * first non-empty id is hashed with MD5 and encoded by Crypto.encode. Returns "" when no id is
     * found or hashing fails.
     */
    public static String getHardwareId(Context ctx, DeviceIdStorageManager deviceIdStorageManager) {
        String hweid = null;

        // Any exception from the telephony lookup is logged and treated as an empty id, so the
        // fallbacks still run.
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                hweid = tm.getDeviceId();
            }
        } catch (Exception e) {
            Log.error("VpnCommon", "getDeviceId failed", e);
        }

        if (TextUtils.isEmpty(hweid)) {
            hweid = MacAddressUtils.getMacAddress(ctx);
        }

        if (TextUtils.isEmpty(hweid)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                hweid = Settings.Secure.getString(ctx.getContentResolver(), "android_id");
            }
            else {
                hweid = deviceIdStorageManager.getDeviceId(DeviceIdType.ANDROID_ID);
            }
        }


        String md5 = "";
        if (TextUtils.isEmpty(hweid)) {
            Log.error("VpnCommon", "Cannot get an available hardware id");
        } else {
            try {
                MessageDigest md5Digest = MessageDigest.getInstance("MD5");
                byte[] md5Byte = md5Digest.digest(hweid.getBytes(Utf8Constants.UTF8));
                md5 = Crypto.encode(md5Byte);
            } catch (NoSuchAlgorithmException e) {
                Log.error("VpnCommon", "encode hardware id failed", e);
            }
        }

        return md5;
    }

    /**
     * name starts as null, so the model always comes from Build.MODEL, with a fixed fallback when
     * that is empty.
     */
    public static String getEncodedModel(Context ctx) {
        String name = null;
        if (TextUtils.isEmpty(name)) {
            name = android.os.Build.MODEL;
        }
        if (TextUtils.isEmpty(name)) {
            name = "unknown android";
        }

        byte[] b;
        try {
            // GBK bytes are tried first, and UTF-8 is used only if that charset is missing.
            // URL_SAFE keeps the default line wrapping, so the result ends with a newline.
            b = name.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            Log.error("VpnCommon", "name.getBytes(GBK) failed, fallback to utf-8", e);
            b = name.getBytes(Utf8Constants.UTF8);
        }
        return Base64.encodeToString(b, Base64.URL_SAFE);
    }

    public static String getMacOrDefault(Context ctx) {
        String hwId = MacAddressUtils.getMacAddress(ctx);
        if (TextUtils.isEmpty(hwId)) {
            // return default mac: [00-]x6
            hwId = "00-00-00-00-00-00";
        }
        return hwId;
    }

    /**
     * Reads the pwp_errorcode digits from a redirect Location line. Without a match the code stays
     * -1.
     */
    public static String getErrorMessageFromHtml(String errorPage) {
        Pattern pattern = Pattern.compile("Location=https://(.*)/por/perinfo.csp\\?pwp_errorcode=(\\d+)");
        Matcher matcher = pattern.matcher(errorPage);
        boolean matched = matcher.find();
        int errorCode = -1;
        if (matched) {
            String code = matcher.group(2);
            errorCode = Integer.parseInt(code);
        }

        // -1 has every bit set, so buildErrorDetails lists every non-empty detail text.
        return getErrorMessage(errorCode);
    }

    public static String getErrorMessage(int errorCode) {
        UiStrings allStrings = StringsManager.uiStrings;
        String title = allStrings.errorTitle;

        // The switch has only a default branch, so every code gets the plain title and details
        // with no VPN code.
        switch (errorCode) {
            default:
                return String.format(Locale.getDefault(), "%s\n%s", title, buildErrorDetails(errorCode, -1));
        }
    }

    public static String getErrorText(int errorCode) {
        UiStrings allStrings = StringsManager.uiStrings;
        // Codes outside the errorTexts array fall back to the default text instead of throwing.
        if (errorCode < 0 || errorCode >= allStrings.errorTexts.length) {
            return allStrings.defaultErrorText;
        }
        return allStrings.errorTexts[errorCode];
    }

    public static String getErrorMessageWithCode(int errorCode, int vpnErrCode) {
        UiStrings allStrings = StringsManager.uiStrings;
        String title = allStrings.errorTitleWithCode;

        return String.format(Locale.getDefault(), "%s\n%s", title, buildErrorDetails(errorCode, vpnErrCode));
    }

    /**
     * Bit i of errorCode selects errorDetails[i], and each selected non-empty text becomes a
     * numbered line. Bit 0 is special: with a positive vpnErrCode it prints the VPN code prefix
     * and number instead of its text. Example: errorCode 5 (binary 101) with vpnErrCode 12 gives
     * "1. <prefix>12" and then "2. <errorDetails[2]>".
     */
    private static String buildErrorDetails(int errorCode, int vpnErrCode) {
        UiStrings allStrings = StringsManager.uiStrings;

        String lineBreak = System.getProperty("line.separator");
        StringBuilder sb = new StringBuilder();
        int index = 0;
        int idx = 1;

        // The do-while reads errorDetails[0] even when errorCode is 0, so the array needs at least
        // one entry.
        do {
            String text = allStrings.errorDetails[index];
            int mask = errorCode & 1;
            if (mask != 0 && !text.equals("")) {
                // 错误中存在一些特殊信息，需要额外处理
                if (index == 0 && vpnErrCode > 0) {
                    sb.append(String.format(Locale.getDefault(), "%d. %s%d%s", idx++, allStrings.vpnErrorCodePrefix, vpnErrCode, lineBreak));
                } else {
                    sb.append(String.format(Locale.getDefault(), "%d. %s%s", idx++, text, lineBreak));
                }
            }
            // An arithmetic shift keeps a negative code negative, so such a code runs until the
            // texts run out instead of reaching 0.
            errorCode = errorCode >> 1;
            ++index;
        } while (errorCode != 0 && index < allStrings.errorDetails.length);

        return sb.toString();
    }
}
