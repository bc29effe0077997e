package cn.com.solvovex.moac.ui.notice.noticecontent;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.FileUtils;

import java.io.File;

import javax.inject.Inject;

/**
 * One notice (extras "ggbh", "bt" title, "lx" type) shown as a page; attachments the page links
 * are downloaded and opened.
 */
public class NoticeContentActivity extends BaseActivity implements NoticeContentMvpView, WorkFlowJSInterf.JSCallback {

    @BindView(R.id.iv_title)
    TextView ivTitle;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;

    @Inject
    WorkFlowJSInterf workFlowJSInterf;

    @Inject
    NoticeContentMvpPresenter<NoticeContentMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_content);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        ivTitle.setText(getIntent().getStringExtra("bt"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(workFlowJSInterf, "android");
        workFlowJSInterf.setJsCallback(this);
        workFlowJSInterf.setWebView(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        mPresenter.loadNoticeContent(getIntent().getStringExtra("ggbh"), getIntent().getStringExtra("lx"));
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void loadNoticeContentDone(String htmlContent) {
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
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
