/*
 * Holds the two per-app flags, read from manifest metadata, that decide crypto handling.
 */
package com.garsadex.sec.hook;

public class AppCryptoInfo {
    public boolean fileCryptoEnabled;
    public boolean fileSeparateEnabled;
}
