/*
 * Embeds the workflow web page in a fragment and always opens it as jsp, using the appid, entrance
 * and json given to newInstance. onCreateView injects, binds views and attaches the presenter
 * before setUp connects workFlowJSInterf to the configured WebView and asks the presenter for the
 * address; the presenter answers through getUrlSuccess. The WebChromeClient hands page file inputs
 * to a ChatFileAndImgPicker and keeps the pending WebView callback until handleCallback answers it
 * from onActivityResult or from the picker's dismiss. JavaScript alerts and confirms appear as
 * native dialogs, and back presses first walk the web history.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.workflow.workjsinterf.WorkFlowJSInterf;
import cn.com.solvovex.moac.utils.ChatFileAndImgPicker;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public class WorkFlowUnitiveFragment extends BaseFragment implements WorkFlowUnitiveMvpView,
        WorkFlowJSInterf.JSCallback {

    private static final String TAG = "WorkFlowUnitiveActivity";

    /**
     * Callback from the older openFileChooser path; it is kept until handleCallback answers it and
     * then cleared.
     */
    private ValueCallback<Uri> mFilePathCallback;
    /**
     * Callback from onShowFileChooser on Lollipop and later; each request is answered once, and
     * the field is then set back to null.
     */
    private ValueCallback<Uri[]> mFilePathCallbackArray;
    @Inject
    WorkFlowUnitivePresenter<WorkFlowUnitiveMvpView> mPresenter;
    @BindView(R.id.wb_work_detail)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar pbWebView;
    @Inject
    WorkFlowJSInterf workFlowJSInterf;
    /**
     * Never reassigned, so getUrl always sends jsp.
     */
    private String openType = "jsp";
    private String appid;
    private String pdid;
    private String entrance;
    private String json;

    /**
     * Picker from the most recent file request; onActivityResult forwards picker results to it, so
     * it must exist before those results arrive.
     */
    private ChatFileAndImgPicker ip;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    public static final String APPID = "appid";
    public static final String ENTRANCE = "entrance";
    public static final String JSON = "json";

    /**
     * The values travel in the arguments Bundle, which Android restores when it recreates the
     * fragment.
     */
    public static WorkFlowUnitiveFragment newInstance(String appid, String entrance, String json) {
        WorkFlowUnitiveFragment fragment = new WorkFlowUnitiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString(APPID, appid);
        bundle.putString(ENTRANCE, entrance);
        bundle.putString(JSON, json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment is created without newInstance, and the reads
        // below would then throw.
        Bundle bundle = getArguments();
        appid = bundle.getString(APPID);
        entrance = bundle.getString(ENTRANCE);
        json = bundle.getString(JSON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_flow, container, false);
        // Injection comes before view binding and onAttach because setUp needs mPresenter,
        // workFlowJSInterf and the bound mWebView.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        workFlowJSInterf.setJsCallback(this);
        // The WebView is configured and the webBack interface installed before the view is handed
        // over and before getUrl loads any page.
        setWebView();
        workFlowJSInterf.setWebView(mWebView);
        getUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void getUrl() {
        UrlConfig urlConfig = new UrlConfig();

        // This check cannot trip while openType keeps its initial value; unlike the activity, it
        // does not close the host.
        if (TextUtils.isEmpty(openType)) {
            ToastUtils.shortErrorToast(mActivity, R.string.hint_no_open_type);
            return;
        }
        urlConfig.setOpenType(openType);
        urlConfig.setAppid(appid);
        urlConfig.setPdid(pdid);
        urlConfig.setEntrance(entrance);
        urlConfig.setJson(json);
        mPresenter.getOpenUrl(urlConfig);
    }

    private void setWebView() {
        // Remote debugging of page content is on only for debuggable builds, and only on KitKat
        // and later, where this API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(
                    (mActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // Page scripts reach workFlowJSInterf as the global object webBack.
        mWebView.addJavascriptInterface(workFlowJSInterf, "webBack");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Loads skip the cache and fetch page content from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // File chooser callback used by older WebView versions
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String fileType, String capture) {
                // An earlier request that is still pending is answered with null first, so the
                // page input is not left waiting.
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = uploadMsg;
                showChoseFileDialog(fileType);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                if (mFilePathCallbackArray != null) {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = filePathCallback;
                String[] types = fileChooserParams.getAcceptTypes();
                String type = null;
                if (types != null && types.length != 0) {
                    type = types[0];
                } else {
                    type = "";
                }
                showChoseFileDialog(type);
                // Returning true tells the WebView that this handler owns filePathCallback and
                // will answer it.
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {

                // The bar hides at 100, and nothing in this class shows it again for later loads.
                if (pbWebView != null) {
                    pbWebView.setProgress(i);
                    if (i == 100) {
                        pbWebView.setVisibility(View.GONE);
                    }
                }

                super.onProgressChanged(webView, i);
            }

            @Override
                    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                        // Returning true makes the WebView rely on this dialog instead of its own;
                        // OK confirms the JsResult.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("提示");
                        builder.setMessage(message);

                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });

                        // Not cancelable, so the page stays blocked until the button is pressed;
                        // an exception from show is swallowed.
                        builder.setCancelable(false);
                        try {
                            builder.create().show();
                        } catch (Exception e) {
                        }
                        return true;
                    }

            @Override
                    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                        // OK confirms and Cancel cancels, which the page sees as confirm()
                        // returning true or false.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                        builder.setTitle("提示");
                        builder.setMessage(message);

                        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });

                        builder.setCancelable(false);
                        try {
                            builder.create().show();
                        } catch (Exception e2) {
                        }
                        return true;
                    }

        });


    }

    private void showChoseFileDialog(String fileType) {
        // Each request replaces ip with a new picker; dismissing it without a choice answers the
        // pending callback with null.
        ip = ChatFileAndImgPicker.create(mActivity, fileType);

        ip.setCancel(new ChatFileAndImgPicker.MyDismiss() {
            @Override
            public void dismiss() {
                handleCallback(null);
            }
        });

        ip.show();
    }

    /**
     * Answers the callback that matches the API level: Lollipop and later use the array callback,
     * older versions the single one. E.g. a chosen uri on API 21 is sent as new Uri[]{uri}. The
     * field is cleared afterwards, so a second call does nothing.
     */
    private void handleCallback(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mFilePathCallbackArray != null) {
                if (uri != null) {
                    mFilePathCallbackArray.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbackArray.onReceiveValue(null);
                }
                mFilePathCallbackArray = null;
            }
        } else {
            if (mFilePathCallback != null) {
                if (uri != null) {
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Pick file
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false)) {
                //   Multiple selected files
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            clipData.getItemAt(i).getUri();
                        }
                    }
                } else {
                    ArrayList<String> paths = intent.getStringArrayListExtra("nononsense.intent.PATHS");
                    if (paths != null) {
                        for (String path : paths) {
                            Uri.parse(path);
                        }
                    }
                }
            } else {
                intent.getData();
            }
        } else if (requestCode == 4097
                || requestCode == 4098
                || requestCode == 4099) {
            // For request codes 4097, 4098 and 4099, an OK result goes to ip, which reports the
            // chosen Uri through getUri; any other result answers the page with null.
            if (resultCode == Activity.RESULT_OK) {
                ip.onActivityResult(requestCode, resultCode, intent, new ChatFileAndImgPicker.MyUri() {
                    @Override
                    public void getUri(Uri uri) {
                        handleCallback(uri);
                    }


                });
            } else {
                handleCallback(null);
            }

            // super is called only for these three request codes.
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Always returns true, so the host never handles back itself; with no history left, the page's
     * onMobileBackBtnPressed function decides what happens.
     */
    public boolean onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else {
            mWebView.loadUrl("javascript:onMobileBackBtnPressed()");
            return true;
        }
    }

    @Override
    public void openFile(File file) {
        // The loading indicator is hidden before the downloaded file is opened.
        hideLoading();
        FileUtils.openFile(mActivity, file);
    }

    @Override
    public void getUrlSuccess(String url) {
        // WebView calls must run on the UI thread, so the load is posted there through the host
        // activity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });

    }

    @Override
    public void getUrlSuccess(String url, String param) {
        // param becomes the POST body in the platform default charset; a null param throws here.
        mWebView.postUrl(url, param.getBytes());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here pairs with the onAttach in onCreateView.
        mPresenter.onDetach();
    }


    @Override
    public void downloadFile(String url) {
        // The presenter gets the app's download directory along with the URL.
        String path = FileUtils.getDownloadFileDir(mActivity.getApplicationContext());
        mPresenter.downloadFile(url, path);
    }

    @Override
    public void redirectUrl(String appid, String pdid, String param) {
        // A redirect opens a separate WorkFlowUnitiveActivity in workflow mode instead of
        // reloading this fragment's web view.
        WorkFlowUnitiveActivity.startForOpenWorkflowWithParams(getActivity(), appid, pdid, param);
    }

}
