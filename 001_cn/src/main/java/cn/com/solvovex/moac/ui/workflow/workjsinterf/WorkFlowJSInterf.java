/*
 * Bridge object given to a WebView page. Its @JavascriptInterface methods let page script close
 * the hosting activity, open a multi-select file picker, or ask for a download or a redirect.
 * Picked files come back through uploadFileExecute, which reads the upload address stored by the
 * earlier picker call, posts the files on the io scheduler, and calls the page's onUploadFileDone
 * with a success or failure text. Download and redirect requests are only passed on to the
 * JSCallback that the hosting screen sets; with no callback they are dropped. Results reach the
 * page only after setWebView has been called.
 */
package cn.com.solvovex.moac.ui.workflow.workjsinterf;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.ui.base.BaseActivity;

import com.nononsenseapps.filepicker.FilePickerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 工作流JSInterface
 */
public class WorkFlowJSInterf {


    private static final String TAG = "WorkFlowJSInterf";
    /**
     * Request code sent with the picker intent; the selection comes back with it in the activity's
     * onActivityResult, not to this object.
     */
    public static final int EX_FILE_PICKER_RESULT = 0;
    /**
     * 当前Activity
     */
    private BaseActivity activity;
    private WebView webView;
    /**
     * Holds the JSON text from the latest uploadFileJSCall under the key "downDataJson", so
     * uploadFileExecute can read it after the picker returns.
     */
    private HashMap<String, Object> dataTemp;
    private JSCallback mJsCallback;

    @Inject
    public WorkFlowJSInterf(BaseActivity baseActivity) {
        this.activity = baseActivity;
        dataTemp = new HashMap<>();
    }


    public void setJsCallback(JSCallback jsCallback) {
        this.mJsCallback = jsCallback;
    }

    @JavascriptInterface
    public void buttonPressed() {
        if (activity != null) {
            // JavaScript interface methods are called on a WebView background thread, so finishing
            // the activity is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                }
            });
        }
    }


    public void setWebView(WebView webView) {
        this.webView = webView;
    }



    @JavascriptInterface
    public void uploadFileJSCall(String downDataJson) {
        // Each call replaces the earlier text, so only the most recent request's url is used for
        // the next upload.
        if (dataTemp.containsKey("downDataJson")) {
            dataTemp.remove("downDataJson");
        }
        dataTemp.put("downDataJson", downDataJson);

        Intent i = new Intent(activity, FilePickerActivity.class);
// 多选默认true
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
// 禁止创建文件夹
        i.putExtra(FilePickerActivity.EXTRA_ALLOW_CREATE_DIR, false);
// 显示文件,和文件夹
        i.putExtra(FilePickerActivity.EXTRA_MODE, FilePickerActivity.MODE_FILE);

        activity.startActivityForResult(i, EX_FILE_PICKER_RESULT);
    }

    /**
     * Sends the picked files to the address the page named in uploadFileJSCall (the url of
     * downDataJson), then tells the page. loadUrl must run on the UI thread.
     */
    public void uploadFileExecute(List<String> files) {
        // Files are keyed by bare file name, so picking a/x.txt and b/x.txt leaves only b/x.txt in
        // the map.
        Map<String, File> picked = new HashMap<>();
        for (String file : files) {
            picked.put(new File(file).getName(), new File(file));
        }
        String url;
        try {
            // Stored text {"url":"U"} gives "U". Malformed JSON or a missing "url" key throws
            // JSONException, and the page gets the failure notice with no upload attempted.
            url = new JSONObject((String) dataTemp.get("downDataJson")).getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
            notifyUploadFailed();
            return;
        }
        // Sends an empty map of text fields together with the files. Both the success and failure
        // paths move back to the UI thread before they touch the WebView.
        MvpApp.instance.getDataManager().uploadMultiFile(url, new HashMap<String, String>(), picked)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when setWebView was never called, so the result is then lost without
                // error.
                if (webView != null) {
                    webView.loadUrl("javascript:onUploadFileDone('上传成功')");
                }
            }
        }), throwable -> {
            throwable.printStackTrace();
            notifyUploadFailed();
        });
    }

    /**
     * Failure uses the same page function as success; the page tells the two apart only by the
     * message text.
     */
    private void notifyUploadFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView != null) {
                    webView.loadUrl("javascript:onUploadFileDone('上传失败')");
                }
            }
        });
    }

    /**
     * 下载文件
     */
    @JavascriptInterface
    public void downloadFile(String fileName) {
        // With no callback set, the page's request is ignored.
        if (mJsCallback != null) {
            mJsCallback.downloadFile(fileName);
        }
    }


    /**
     * 跳转到相关页面,参数固定
     *
     * @param businessType
     * @param param1
     * @param param2
     */
    @JavascriptInterface
    public void redirectUrl(String businessType, String param1, String param2) {
        if (mJsCallback != null) {
            mJsCallback.redirectUrl(businessType, param1, param2);
        }
    }

    /**
     * Implemented by the hosting screen to act on download and redirect requests that the page
     * sends through this bridge.
     */
    public interface JSCallback {
        /**
         * 下载文件
         *
         * @param fileName
         */
        void downloadFile(String fileName);

        /**
         * 跳转到下一个页面
         *
         * @param businessType
         * @param param1
         * @param param2
         */
        void redirectUrl(String businessType, String param1, String param2);
    }




}
