/*
 * Background step that runs after a code is confirmed. It shows a progress dialog, fetches the
 * record URL, opens an SsoSession with that URL and the typed code, and on success stores both in
 * SsoConfig. errorMessage carries the outcome from the worker thread to handleResult on the UI
 * thread. An empty value leads to notifyResult(true); otherwise a toast is shown and the dialog
 * reopens.
 */
package com.garsadex.sso;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.lang.ref.WeakReference;

class RecordUrlTask extends AsyncTask<Void, Integer, Void> {
    /**
     * The reference is weak, so the task does not keep the dialog alive. Each use checks for null
     * and skips the UI work if the dialog was collected.
     */
    private WeakReference dialogRef;
    private String verifyCode;
    private String errorMessage;
    private ProgressDialog progressDialog;

    public RecordUrlTask(NumberInputDialog dialog, String verifyCode) {
        dialogRef = new WeakReference(dialog);
        this.verifyCode = verifyCode;
    }

    protected void onPreExecute() {
        NumberInputDialog dialog = (NumberInputDialog)dialogRef.get();
        if (dialog != null) {
            progressDialog = ProgressDialog.show(dialog.context, UiStrings.Texts.progressTitle, UiStrings.Texts.progressMessage);
        }
    }

    protected Void doInBackground(Void... params) {
        return requestRecord(params);
    }

    protected void onPostExecute(Void result) {
        handleResult(result);
    }

    protected Void requestRecord(Void... params) {
        try {
            SsoInfoFetcher fetcher = new SsoInfoFetcher();
            String recordUrl = fetcher.fetchRecordUrl();

            // An empty URL and a thrown exception both produce the same connection-failed message.
            if(TextUtils.isEmpty(recordUrl)) {
                Log.error(NumberInputDialog.TAG, "get sso record url fail");
                errorMessage = UiStrings.Texts.connectServerFailed;
            } else {
                Log.info(NumberInputDialog.TAG, "record url:" + recordUrl);

                SsoSession session = new SsoSession(recordUrl, verifyCode);
                if (!session.initSession()) {
                    errorMessage = session.getMessage();
                }
                else {
                    // The URL and code are stored only after initSession succeeds.
                    SsoConfig.setRecordUrl(recordUrl);
                    SsoConfig.setRandCode(verifyCode);
                }
            }
        }catch(Exception e) {
            Log.error(NumberInputDialog.TAG, "connect server fail", e);
            errorMessage = UiStrings.Texts.connectServerFailed;
        }
        // Always returns null; the result travels through errorMessage instead.
        return null;
    }

    protected void handleResult(Void result) {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        NumberInputDialog dialog = (NumberInputDialog)dialogRef.get();
        if(dialog != null) {
            boolean ok = TextUtils.isEmpty(errorMessage);
            if(ok){
                dialog.notifyResult(true);
            }else{
                Toast.makeText(dialog.context, errorMessage, Toast.LENGTH_SHORT).show();
                dialog.show();
            }
        }
    }
}
