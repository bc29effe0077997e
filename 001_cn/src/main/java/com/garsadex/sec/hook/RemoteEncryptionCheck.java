/*
 * Runs the native encryption check on the main thread, stores the answer in slot 0 of the shared
 * array, then opens the ConditionVariable so the blocked caller resumes.
 */
package com.garsadex.sec.hook;

import android.os.ConditionVariable;

import com.garsadex.ssl.easyapp.CryptoFilesManager;

import java.io.FileDescriptor;

final class RemoteEncryptionCheck implements Runnable {
    final boolean[] results;
    final FileDescriptor descriptor;
    /**
     * Passed to the native call as its fallback flag; it is not an encryption result.
     */
    final boolean encrypted;
    final ConditionVariable done;

    RemoteEncryptionCheck(boolean[] b, FileDescriptor fd, boolean canBeEncrypted, ConditionVariable v) {
        results = b;
        descriptor = fd;
        encrypted = canBeEncrypted;
        done = v;
    }

    @Override
    public void run() {
        results[0] = CryptoFilesManager.nativeIsRemoteFileEncrypted(descriptor, encrypted);
        done.open();
    }
}
