/*
 * Opens a workflow web page in its own screen. Each static starter packs appid and an
 * openType-specific set of extras into an Intent, and setUp reads them back into a UrlConfig
 * chosen by openType. onCreate must inject dependencies and attach the presenter before setUp,
 * because setUp uses both. The presenter resolves the address and answers through getUrlSuccess,
 * which loads it into mWebView either as a GET or as a POST with a body. Downloads and file
 * opening are routed through the presenter and FileUtils.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.base.WorkFlowBaseActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import java.io.File;

import javax.inject.Inject;

public class WorkFlowUnitiveActivity extends WorkFlowBaseActivity implements WorkFlowUnitiveMvpView {
    private static final String TAG = "WorkFlowUnitiveActivity";
    @Inject
    WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView> mPresenter;
    @Inject
    WorkFlowJSInterf workFlowJSInterf;

    /**
     * The extras must use the keys setUp reads; for workflow, pdid is read back and extraParam
     * becomes the UrlConfig json field.
     */
    public static void startForOpenWorkflow(Context context, FunctionTemp.FunctionParcelable functionParcelable, String param) {
        Intent intent = new Intent(context, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", functionParcelable.getAppid());
        intent.putExtra("pdid", functionParcelable.getPdid());
        intent.putExtra("extraParam", param);
        intent.putExtra("openType", "workflow");
        context.startActivity(intent);
    }

    public static void startForOpenWorkflowWithParams(Context context, String appid, String pdid, String param) {
        Intent intent = new Intent(context, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", appid);
        intent.putExtra("pdid", pdid);
        intent.putExtra("extraParam", param);
        intent.putExtra("openType", "workflow");
        context.startActivity(intent);
    }

    /**
     * Same extras as startForOpenWorkflow, but the calling activity receives a result under
     * requestCode.
     */
    public static void startForOpenWorkflowResult(BaseActivity activity, FunctionTemp.FunctionParcelable functionParcelable, String param, int requestCode) {
        Intent intent = new Intent(activity, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", functionParcelable.getAppid());
        intent.putExtra("pdid", functionParcelable.getPdid());
        intent.putExtra("extraParam", param);
        intent.putExtra("openType", "workflow");
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startForTodoWork(Context context, String appid, String entrance, String tid) {
        Intent intent = new Intent(context, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", appid);
        intent.putExtra("entranceId", entrance);
        intent.putExtra("tid", tid);
        intent.putExtra("openType", "todowork");
        context.startActivity(intent);

    }

    /**
     * appid is fixed here rather than taken from the caller.
     */
    public static void startForWorkSheet(Context context, String piid, String eid) {
        Intent intent = new Intent(context, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", "GAU");
        intent.putExtra("piid", piid);
        intent.putExtra("eid", eid);
        intent.putExtra("openType", "worksheet");
        context.startActivity(intent);
    }

    /**
     * The json string is read back unchanged into UrlConfig json by the jsp case.
     */
    public static void startForJSP(Context context, String appid, String entrance, String json) {
        Intent intent = new Intent(context, WorkFlowUnitiveActivity.class);
        intent.putExtra("appid", appid);
        intent.putExtra("entrance", entrance);
        intent.putExtra("json", json);

        intent.putExtra("openType", "jsp");
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before onAttach and setUp, which both dereference mPresenter and
        // workFlowJSInterf.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        workFlowJSInterf.setJsCallback(this);
        super.setUp();
        // mWebView comes from the base class and is handed to workFlowJSInterf only after
        // super.setUp has run.
        workFlowJSInterf.setWebView(mWebView);
        UrlConfig urlConfig = new UrlConfig();

        String openType = getIntent().getStringExtra("openType");
        // A missing or empty openType shows an error and closes the screen without asking the
        // presenter for an address.
        if (TextUtils.isEmpty(openType)) {
            ToastUtils.shortErrorToast(this, R.string.hint_no_open_type);
            finish();
            return;
        }
        urlConfig.setOpenType(openType);
        urlConfig.setAppid(getIntent().getStringExtra("appid"));
        // An openType that matches no case leaves only openType and appid set before the presenter
        // call.
        switch (openType) {
            case "workflow":
                urlConfig.setPdid(getIntent().getStringExtra("pdid"));
                // The workflow starters' extraParam is carried in the same json field that the jsp
                // case fills.
                urlConfig.setJson(getIntent().getStringExtra("extraParam"));
                break;
            case "worksheet":
                urlConfig.setPiid(getIntent().getStringExtra("piid"));
                urlConfig.setEid(getIntent().getStringExtra("eid"));
                break;
            case "todowork":
                urlConfig.setEntranceId(getIntent().getStringExtra("entranceId"));
                urlConfig.setTid(getIntent().getStringExtra("tid"));
                break;
            case "jsp":
                urlConfig.setEntrance(getIntent().getStringExtra("entrance"));
                urlConfig.setJson(getIntent().getStringExtra("json"));
                break;
        }
        mPresenter.getOpenUrl(urlConfig);
    }

    @Override
    protected WorkFlowJSInterf getWorkFlowJSInterf() {
        return workFlowJSInterf;
    }

    @Override
    public void downloadFile(String url) {
        // The presenter gets the app's download directory along with the URL.
        String path = FileUtils.getDownloadFileDir(getApplicationContext());
        mPresenter.downloadFile(url, path);
    }
    @Override
    public void getUrlSuccess(String url) {
        // WebView calls must run on the UI thread, so the load is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
    }

    @Override
    public void getUrlSuccess(String url, String para) {
        // para becomes the POST body through getBytes, which uses the platform default charset; a
        // null para throws here.
        mWebView.postUrl(url, para.getBytes());
    }

    @Override
    public void openFile(File file) {
        FileUtils.openFile(this, file);
    }

    @Override
    public void redirectUrl(String appid, String pdid, String param) {
    }

}
