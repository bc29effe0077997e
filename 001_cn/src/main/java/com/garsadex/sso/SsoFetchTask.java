/*
 * Runs the SSO configuration download off the main thread. doInBackground reads the VPN login
 * details from AWorkConfig and asks an SsoInfoFetcher for the per-activity control lists.
 * onPostExecute then hands the list to the listener on the UI thread, unless the task was
 * cancelled. Failures are only logged, so in that case the listener receives null.
 */
package com.garsadex.sso;

import android.os.AsyncTask;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.callback.Listener;
import com.garsadex.work.AWorkConfig;

import java.util.ArrayList;

public class SsoFetchTask extends AsyncTask<Void, Void, Void> {

    private static final String logTag = SsoFetchTask.class.getSimpleName();


    private final SsoInfoFetcher fetcher;

    private Listener callback;

    private ArrayList ssoInfo;

    /**
     * @param baseUrl url
     * @param twfId TWFID
     * @param callback listener receiving the sso info
     */
    public SsoFetchTask(String baseUrl, String twfId, Listener callback) {
        fetcher = new SsoInfoFetcher(baseUrl, twfId);
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchSsoInfo(params);
    }
    @Override
    protected void onPostExecute(Void result) {
        notifyCallback(result);
    }


    protected Void fetchSsoInfo(Void... params) {
        try {
            AuthInfo auth = AWorkConfig.getInstance().getVpnAuthInfo();

            ssoInfo = fetcher.fetchSsoInfo(auth);
            if (ssoInfo != null) {
                Log.info(logTag, "get sso info success");
            } else {
                Log.info(logTag, "get sso info fail");
            }
        } catch (Exception e) {
            Log.error(logTag, "get sso info fail", e);
        }

        return null;
    }

    protected void notifyCallback(Void result) {
        // ssoInfo is written on the background thread and read here only after doInBackground has
        // finished, an order that AsyncTask guarantees.
        if (callback != null && !this.isCancelled()) {
            callback.onEvent(ssoInfo);
        }
    }
}
