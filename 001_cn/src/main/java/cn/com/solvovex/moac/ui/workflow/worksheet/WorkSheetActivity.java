/*
 * Workflow viewing screen. After injection it registers itself as the bridge's callback and
 * attaches to the presenter. setUp then hands the WebView to the bridge and asks the presenter for
 * the page URL using the "piid" intent extra. The presenter answers through getUrlSuccess, which
 * loads the page. Files the page asks for are saved under the app's download folder and opened
 * when the download finishes.
 */
package cn.com.solvovex.moac.ui.workflow.worksheet;

import android.os.Bundle;

import cn.com.solvovex.moac.ui.base.WorkFlowBaseActivity;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * 工作流查看页面
 */
public class WorkSheetActivity extends WorkFlowBaseActivity implements WorkSheetMvpView, WorkFlowJSInterf.JSCallback {

    /**
     * 工作流JSInterface
     */
    @Inject
    WorkFlowJSInterf workFlowJSInterf;

    @Inject
    WorkSheetMvpPresenter<WorkSheetMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next two lines use both injected fields.
        getActivityComponent().inject(this);
        workFlowJSInterf.setJsCallback(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        // The bridge needs the WebView to report upload results back to the page.
        workFlowJSInterf.setWebView(mWebView);
        super.setUp();
        String piid = getIntent().getStringExtra("piid");
        mPresenter.getUrlWhole(piid);
    }


    @Override
    protected WorkFlowJSInterf getWorkFlowJSInterf() {
        return workFlowJSInterf;
    }

    @Override
    public void redirectUrl(String businessType, String param1, String param2) {
    }


    /**
     * 下载文件
     *
     * @param fileName
     */
    @Override
    public void downloadFile(String fileName) {
        String downloadFileDir = FileUtils.getDownloadFileDir(getApplicationContext());
        mPresenter.downloadFile(fileName, downloadFileDir);
    }


    @Override
    public void getUrlSuccess(String urlWhole) {
        mWebView.loadUrl(urlWhole);
    }

    @Override
    public void openFile(File file) {
        FileUtils.openFile(this, file);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy means later presenter callbacks find no view and stop.
        mPresenter.onDetach();
        super.onDestroy();
    }
}
