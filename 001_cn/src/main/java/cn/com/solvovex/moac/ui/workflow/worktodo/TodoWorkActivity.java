package cn.com.solvovex.moac.ui.workflow.worktodo;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.solvovex.moac.ui.base.WorkFlowBaseActivity;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * Handles one to-do (extras "appid", "entranceId", "tid") in its workflow form.
 */
public class TodoWorkActivity extends WorkFlowBaseActivity implements TodoWorkMvpView {

    @Inject
    WorkFlowJSInterf workFlowJSInterf;

    @Inject
    TodoWorkMvpPresenter<TodoWorkMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().inject(this);
        workFlowJSInterf.setJsCallback(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        workFlowJSInterf.setWebView(mWebView);
        super.setUp();
        mPresenter.getTodoWorkUrl(getIntent().getStringExtra("appid"), getIntent().getStringExtra("entranceId"),
                getIntent().getStringExtra("tid"));
    }

    @Override
    protected WorkFlowJSInterf getWorkFlowJSInterf() {
        return workFlowJSInterf;
    }

    @Override
    public void getUrlSuccess(String url, String param) {
        if (TextUtils.isEmpty(param)) mWebView.loadUrl(url);
        else mWebView.postUrl(url, param.getBytes());
    }

    @Override
    public void downloadFile(String fileUrl) {
        mPresenter.downloadFile(fileUrl, FileUtils.getDownloadFileDir(getApplicationContext()));
    }

    @Override
    public void openFile(File file) {
        FileUtils.openFile(this, file);
    }

    @Override
    public void redirectUrl(String businessType, String param1, String param2) {
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }
}
