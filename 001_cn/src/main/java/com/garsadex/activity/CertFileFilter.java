package com.garsadex.activity;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/**
 * Client certificates: PKCS#12 files (.p12, .pfx).
 */
class CertFileFilter implements FileFilter {
    final Object owner;

    CertFileFilter(Object owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        String name = file.getName().toLowerCase(Locale.ENGLISH);
        return file.isFile() && (name.endsWith(".p12") || name.endsWith(".pfx"));
    }
}
