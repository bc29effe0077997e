/*
 * Holds one candidate line: a probe image URL and its access address.
 */
package com.garsadex.ssl.vpn.line;

public class LineInfo {
    String image = null;
    String address = null;
}
