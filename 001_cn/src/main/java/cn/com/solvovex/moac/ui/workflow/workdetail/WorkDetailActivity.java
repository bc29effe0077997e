package cn.com.solvovex.moac.ui.workflow.workdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.solvovex.moac.ui.base.WorkFlowBaseActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * A new form of one process (extras "appid", "pdid").
 */
public class WorkDetailActivity extends WorkFlowBaseActivity implements WorkDetailMvpView {

    @Inject
    WorkFlowJSInterf workFlowJSInterf;

    @Inject
    WorkDetailMvpPresenter<WorkDetailMvpView> mPresenter;

    public static Intent getStartIntent(Context context, FunctionTemp.FunctionParcelable function, boolean emptyFormShow) {
        Intent intent = new Intent(context, WorkDetailActivity.class);
        intent.putExtra("appid", function.getAppid());
        intent.putExtra("pdid", function.getPdid());
        return intent;
    }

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
        mPresenter.getWholeUrl(getIntent().getStringExtra("appid"), getIntent().getStringExtra("pdid"));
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
