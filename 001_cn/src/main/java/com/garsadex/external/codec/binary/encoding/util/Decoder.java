package com.garsadex.external.codec.binary.encoding.util;

import android.util.Base64;

/**
 * Decodes the Base64 in which the gateway sends the SSO rules (sso_info).
 */
public class Decoder {
    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.DEFAULT);
    }
}
