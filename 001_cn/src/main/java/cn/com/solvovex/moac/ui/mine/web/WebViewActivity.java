/*
 * Web screen built on WorkFlowUnitiveActivity that gets an injected presenter and loads into the
 * inherited web view whatever URL the presenter reports through loadUrlDone.
 */
package cn.com.solvovex.moac.ui.mine.web;

import android.os.Bundle;

import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import javax.inject.Inject;

public class WebViewActivity extends WorkFlowUnitiveActivity implements WebViewMvpView {
    private static final String TAG = "WebViewActivity";
    @Inject
    WebViewMvpPresenter<WebViewMvpView> mPresenter;
    private String appid;
    private String entrance;
    private String json;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onAttach, as mPresenter is null until then.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    public void loadUrlDone(String url) {

        mWebView.loadUrl(url);
    }

    @Override
    public void redirectUrl(String appid, String entrance, String json) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the onAttach in onCreate, ending the presenter's link to this view.
        mPresenter.onDetach();
    }


    @Override
    public void downloadFile(String url) {
        mWebView.loadUrl("www.baidu.com");
    }
}
