package com.garsadex.sso.web;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Small helpers of the web SSO: JSON strings, coded ids ("parent@child") and URLs.
 */
public class WebUtils {
    /** The string at key, or def when it is missing, null or empty. */
    public static String optStringOr(JSONObject json, String key, String def) {
        if (json == null || json.isNull(key)) {
            return def;
        }
        String value = json.optString(key, def);
        return TextUtils.isEmpty(value) ? def : value;
    }

    /** "a@b", or the one that is not empty. */
    public static String joinWithAt(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second;
        }
        if (TextUtils.isEmpty(second)) {
            return first;
        }
        return first + "@" + second;
    }

    /** The part after the last '@' (the element's own coded id). */
    public static String stripBeforeAt(String value) {
        if (value == null) {
            return null;
        }
        int at = value.lastIndexOf('@');
        return at < 0 ? value : value.substring(at + 1);
    }

    /** Whether the two URLs are the same once their query and fragment are left out. */
    public static boolean isSameUrlIgnoringQuery(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return strip(a).equalsIgnoreCase(strip(b));
    }

    private static String strip(String url) {
        int cut = url.length();
        int q = url.indexOf('?');
        int h = url.indexOf('#');
        if (q >= 0) {
            cut = q;
        }
        if (h >= 0 && h < cut) {
            cut = h;
        }
        String s = url.substring(0, cut);
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}
