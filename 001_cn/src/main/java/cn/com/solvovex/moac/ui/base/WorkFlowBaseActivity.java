package cn.com.solvovex.moac.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;

import com.nononsenseapps.filepicker.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows a workflow page in a full-screen WebView. The page reaches the app through the
 * screen's WorkFlowJSInterf, published to JavaScript as "android"; files the page asks for come
 * back from the file picker to WorkFlowJSInterf.uploadFileExecute.
 */
public abstract class WorkFlowBaseActivity extends ValidateTokenActivity implements WorkFlowJSInterf.JSCallback {

    protected WebView mWebView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
    }

    @Override
    protected void setUp() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(getWorkFlowJSInterf(), "android");
    }

    protected abstract WorkFlowJSInterf getWorkFlowJSInterf();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == WorkFlowJSInterf.EX_FILE_PICKER_RESULT && resultCode == RESULT_OK && data != null) {
            List<String> files = new ArrayList<>();
            for (Uri uri : Utils.getSelectedFilesFromResult(data)) {
                files.add(Utils.getFileForUri(uri).getAbsolutePath());
            }
            getWorkFlowJSInterf().uploadFileExecute(files);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
