package com.garsadex.sec.hook;

/**
 * An integer code with a label. Both are fixed at construction.
 */
public class RedirectEntry {
    public final int code;
    public final String label;

    RedirectEntry(int c, String l) {
        code = c;
        label = l;
    }
}
