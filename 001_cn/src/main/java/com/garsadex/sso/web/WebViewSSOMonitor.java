package com.garsadex.sso.web;

import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.sso.HtmlHierarchyCallback;
import com.garsadex.sso.SsoControl;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The web side of SSO: it reads the form elements of a WebView's page with a script (their id,
 * type, text and place, the "coded id" being the element's index among the form elements), keeps
 * the last page per WebView and fills in or clicks an element for an SSO control.
 */
public class WebViewSSOMonitor implements PageEventListener {
    private static final String TAG = "SSO-WebViewMonitor";
    private static final WebViewSSOMonitor instance = new WebViewSSOMonitor();

    /** Collects the page's form elements as the JSON that SSOWebPage.fromJson reads. */
    static final String HIERARCHY_SCRIPT = "(function(token){var els=document.querySelectorAll('input,select,textarea,button,a');"
            + "var doc=[];for(var i=0;i<els.length;i++){var e=els[i];var r=e.getBoundingClientRect();"
            + "doc.push({type:e.type||'none',tagName:e.tagName.toLowerCase(),id:e.id||e.name||'',coded_id:''+i,"
            + "init_coded_id:''+i,visibility:(r.width>0&&r.height>0)?'visible':'hidden',text:e.value||e.innerText||'',"
            + "tagPosition:'{{'+r.left+','+r.top+'},{'+r.width+','+r.height+'}}'});}"
            + "return JSON.stringify({id:token,url:location.href,document:doc});})('%s')";

    private final Map<WebView, SSOWebPage> pages = new WeakHashMap<>();
    private ArrayList ssoInfos = new ArrayList();

    public static WebViewSSOMonitor getInstance() {
        return instance;
    }

    /** Page scripts need KitKat's evaluateJavascript. */
    public boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public synchronized void setSsoInfos(ArrayList infos) {
        ssoInfos = infos == null ? new ArrayList() : infos;
    }

    /** Asks the WebView for its page data; the callback hears when it arrived. */
    public void evaluateScript(final WebView webView, String token, final HtmlHierarchyCallback callback) {
        webView.evaluateJavascript(String.format(HIERARCHY_SCRIPT, token.replace("'", "")), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                try {
                    Object json = new JSONTokener(value).nextValue();
                    if (json instanceof String) {
                        SSOWebPage page = SSOWebPage.fromJson((String) json);
                        if (page != null) {
                            synchronized (WebViewSSOMonitor.this) {
                                pages.put(webView, page);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.warn(TAG, "page data not read: " + e);
                }
                callback.onReceiveValue(value);
            }
        });
    }

    public synchronized SSOWebPage getCurrentPage(WebView webView) {
        return pages.get(webView);
    }

    public synchronized ArrayList getCurrentPages(ArrayList webViews) {
        ArrayList result = new ArrayList();
        for (Object view : webViews) {
            SSOWebPage page = pages.get(view);
            if (page != null) {
                result.add(page);
            }
        }
        return result;
    }

    /** Fills the element with the control's value, or clicks it when the control has none. */
    public boolean processElement(SsoControl control, WebView webView, SSOWebElement element) {
        String value = control.getValue();
        String script;
        String target = "document.querySelectorAll('input,select,textarea,button,a')[" + Integer.parseInt(element.codedId) + "]";
        if (value == null || value.length() == 0) {
            script = "(function(){var e=" + target + ";if(e){e.click();}})()";
        } else {
            script = "(function(){var e=" + target + ";if(e){e.value=" + JSONObject.quote(value)
                    + ";e.dispatchEvent(new Event('input'));e.dispatchEvent(new Event('change'));}})()";
        }
        webView.evaluateJavascript(script, null);
        return true;
    }

    @Override
    public synchronized void onPageStarted(WebView view, String url) {
        pages.remove(view);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
    }
}
