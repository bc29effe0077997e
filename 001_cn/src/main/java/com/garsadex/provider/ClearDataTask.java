/*
 * Runnable that asks CryptoFilesManager to clear the secure data, passing the provider's
 * application context, so the provider can run the clear on a thread of its own.
 */
package com.garsadex.provider;

import com.garsadex.ssl.easyapp.CryptoFilesManager;

class ClearDataTask implements Runnable {
    final SecureOperationProvider provider;

    ClearDataTask(SecureOperationProvider provider) {
        this.provider = provider;
    }

    @Override
    public void run() {
        CryptoFilesManager.getInstance().clearSecureData(provider.appContext);
    }
}
