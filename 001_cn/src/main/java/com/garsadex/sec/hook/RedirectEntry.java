package com.garsadex.sec.hook;

/**
 * An integer code with a label. Both are fixed at construction.
 */
public class RedirectEntry {
    public final int code;
    public final String label;
    /** The code, under the name the download watcher reads. */
    public final int type;

    RedirectEntry(int c, String l) {
        code = c;
        label = l;
        type = c;
    }
}
