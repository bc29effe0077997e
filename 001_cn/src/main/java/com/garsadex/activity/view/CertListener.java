package com.garsadex.activity.view;

/**
 * Events of the certificate list. The view reports back, edit (log in with the selected
 * certificate) and next (import another); the certificate screen takes them under its names
 * (onBack, onItemSelected, onAddCert, onItemDelete), the certificate dialog under its own
 * (dismissDialog, onCertSelected, showFileBrowser, onCertDeleted).
 */
public interface CertListener {
    default void onBack() {
        dismissDialog();
    }

    default void onEdit(String item, Object tag) {
        onItemSelected(item, tag);
    }

    default void onNext() {
        onAddCert();
    }

    default void onItemSelected(String item, Object tag) {
        onCertSelected(item, tag);
    }

    default void onAddCert() {
        showFileBrowser();
    }

    default void onItemDelete(String item, Object tag) {
        onCertDeleted(item, tag);
    }

    default void dismissDialog() {
    }

    default void onCertSelected(String certName, Object certData) {
    }

    default void showFileBrowser() {
    }

    default void onCertDeleted(String certName, Object certData) {
    }
}
