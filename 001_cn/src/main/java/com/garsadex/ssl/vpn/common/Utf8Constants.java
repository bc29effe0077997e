/*
 * Provides a shared UTF-8 Charset constant.
 */
package com.garsadex.ssl.vpn.common;

import java.nio.charset.Charset;

public interface Utf8Constants {
    public static final Charset UTF8 = Charset.forName("UTF-8");
}
