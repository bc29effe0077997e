package com.garsadex.activity.view;

import java.io.File;

/**
 * Events of the certificate file browser. A screen takes the chosen file either as
 * onFileSelected or, in the dialog form, as onFilePicked.
 */
public interface BrowserListener {
    default void onFileSelected(File file) {
        onFilePicked(file);
    }

    default void onFilePicked(File file) {
    }

    void onCancel();
}
