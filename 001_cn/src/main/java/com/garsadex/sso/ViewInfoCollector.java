/*
 * Walks an Android view tree and turns visible, supported views into JSON objects with type, id,
 * coded_id, text and position. It can also append elements of web pages shown in WebViews. Each
 * view gets a coded path: the root is "0" and each child appends "-index", so the second child of
 * the root's first child is "0-0-1". Screen rectangles are shifted by offset and then multiplied
 * by scale, and written as "left,top,right,bottom". The find methods reuse the same path scheme to
 * locate a view that matches an SsoControl.
 */
package com.garsadex.sso;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.sso.web.SSOWebElement;
import com.garsadex.sso.web.SSOWebPage;
import com.garsadex.sso.web.WebUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ViewInfoCollector {
    private static final String logTag = ViewInfoCollector.class.getSimpleName();
    /**
     * Applied to every coordinate after the offset is subtracted; 1.0 leaves the values unchanged.
     */
    private float scale = 1.0f;
    /**
     * Only left and top are read, by applyOffset.
     */
    private Rect offset = new Rect(0,0,0,0);

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOffset(Rect rect) {
        offset = rect;
    }

    /**
     * A null root yields an empty array, and a non-group root yields at most one entry. When
     * out_WebView2Coded is non-null, each WebView met during the walk is recorded with its coded
     * path.
     */
    public JSONArray collectViewsInfo(View view, ArrayList availViews, HashMap out_WebView2Coded) {
        JSONArray infoArray = null;
        if(view==null) {
            infoArray = new JSONArray();
            return infoArray;
        }
        infoArray = new JSONArray();
        if(view instanceof ViewGroup) {
            addGroupInfo(infoArray, (ViewGroup) view, "0", out_WebView2Coded);
        }else{
            addViewInfo(infoArray, view, "0");
        }
        return infoArray;
    }

    /**
     * Native views are listed first, then each page's web elements. A page only contributes if its
     * WebView was recorded in the map by the walk above.
     */
    public JSONArray collectViewsAndWebInfo(View view, ArrayList availViews, ArrayList webPages) {
        JSONArray rsultArray = null;
        if(view==null) {
            rsultArray = new JSONArray();
            return rsultArray;
        }
        HashMap out_WebView2Coded = new HashMap();
        rsultArray = collectViewsInfo(view, availViews, out_WebView2Coded);

        if(webPages!=null && webPages.size() != 0) {
            for(Iterator iter = webPages.iterator(); iter.hasNext(); ) {
                SSOWebPage webPage = (SSOWebPage)iter.next();
                addWebElements(rsultArray, webPage, out_WebView2Coded);
            }
        }

        return rsultArray;
    }

    /**
     * Adds nothing when the page is null, has no elements, its WebView reference is null or
     * cleared, or its WebView is not in the map from the current walk.
     */
    private void addWebElements(JSONArray array, SSOWebPage elInfos, HashMap webViewMapCoded){
        if(elInfos == null) {
            return;
        }
        ArrayList elements = elInfos.getElements();
        if(elements==null || elements.size() == 0) {
            return;
        }
        WeakReference webViewRef = elInfos.getView();
        int[] locationOnScreen = new int[2];
        float scale = elInfos.getScale();
        Rect localVisibleRect = new Rect();
        if(webViewRef==null) {
            Log.warn(logTag,"get web view from web page cache failed!");
            return;
        }

        WebView webView = (WebView)webViewRef.get();
        if(webView ==null) {
            Log.warn(logTag,"get web view from web page cache failed!");
            return;
        }
        webView.getLocationOnScreen(locationOnScreen);
        localVisibleRect.setEmpty();
        webView.getLocalVisibleRect(localVisibleRect);

        String strViewId = "";
        // -1 is View.NO_ID, in which case the view id stays "".
        int iViewId  = webView.getId();
        if(iViewId!=-1) {
            strViewId += iViewId;
        }
        if(!webViewMapCoded.containsKey(webView)) {
            Log.error(logTag, "not find webView in current view Hierarchy! web view is :" + webView);
            return;
        }
        // The WebView's coded path, such as "0-2-1", becomes the prefix for its elements' coded
        // ids.
        String coded = (String)webViewMapCoded.get(webView);
        Log.info(logTag, "webViewXY->" + locationOnScreen[0] + "," + locationOnScreen[1] + ",scale:" + scale +", localVisibleRect:" + localVisibleRect + "view:" + webView);
        for(Iterator iter = elements.iterator(); iter.hasNext(); ){
            SSOWebElement elInfo = (SSOWebElement)iter.next();
            // Elements of type "unknown", and elements that fail to serialise, come back null and
            // are skipped.
            JSONObject jsonObject = getWebElementJsonInfo(strViewId, coded, elInfos, elInfo, locationOnScreen, scale, localVisibleRect);
            if(jsonObject != null) {
                array.put(jsonObject);
            }
        }
    }

    /**
     * Builds one web element entry. The element's rect is first refreshed from the WebView's
     * screen location, the page scale and the visible part of the WebView, then shifted by offset
     * and scaled like a native view.
     */
    private JSONObject getWebElementJsonInfo(String viewId, String parentCode, SSOWebPage elInfos, SSOWebElement elInfo, int[] locationOnScreen, float scale, Rect localVisibleRect) {
        JSONObject jsonObject = null;
        String tagType = elInfo.getControlType();
        if("unknown".equals(tagType)) {
            Log.debug(logTag, "not support web tag type:" + elInfo.tagName );
            return jsonObject;
        }
        try {
            Locale lc = Locale.getDefault();
            jsonObject = new JSONObject();
            jsonObject.put("type", tagType);
            // The extra block keeps the view id, parent path, page URL and initial coded id
            // alongside the joined coded id.
            String newCoded = WebUtils.joinWithAt(parentCode, elInfo.codedId);
            jsonObject.put("coded_id", newCoded);
            if(!TextUtils.isEmpty(elInfo.elementId))
                jsonObject.put("id", elInfo.elementId);
            jsonObject.put("text", elInfo.getText());
            elInfo.updateViewRect(locationOnScreen, scale, localVisibleRect);
            Rect rect1 = new Rect(elInfo.getVisibleRect());
            applyOffset(rect1);
            // Copy taken after the offset but before scaling; it is used only in the log line.
            Rect fixRect = new Rect(rect1);
            applyScale(rect1);
            Log.debug(logTag, "fixRect rect:" + elInfo.getVisibleRect() + " --->" + fixRect +  " scale--->:"  + rect1 + " scale:"  + scale + " coded_id:" + elInfo.codedId);
            String wentAlt = String.format(lc, "%d,%d,%d,%d", rect1.left, rect1.top, rect1.right, rect1.bottom);

            jsonObject.put("position", wentAlt);
            SsoControlExtraData extra = new SsoControlExtraData(viewId, parentCode, elInfos.pageUrl,
                                                elInfo.initCodedId,  "webview");
            jsonObject.put("extra", extra.toJson());
        }catch(Exception e){
            Log.warn(logTag, "getWebElementJsonInfo..", e);
            jsonObject = null;
        }
        return jsonObject;
    }

    /**
     * Example: appendIndex("0-1", 3) gives "0-1-3".
     */
    private String appendIndex(String codedPosition, int index) {
        return String.format("%s-%d", codedPosition, index);
    }

    /**
     * Depth-first and pre-order: a node is tested before its children, and children are tested in
     * index order, so the first match in that order is returned. For a web-view matcher only
     * WebView nodes are tested, but the search still descends into every group.
     */
    private View findMatchingView(View view, String codedPosition, SsoControl matcher) {
        assert view != null;
        assert matcher != null;
        boolean result = false;
        if(matcher.isWebView()) {
            if((view instanceof WebView)) {
                WebView webView = (WebView)view;
                result = matcher.matchesWebView(webView, codedPosition);
            }
        }else{
            result =  matcher.matchNode(view, codedPosition);
        }
        if(result) {
            return view;
        }

        if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            for(int i=0; i<group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                String childCodedPosition = appendIndex(codedPosition, i);
                View match = findMatchingView(child, childCodedPosition, matcher);
                if(match != null) {
                    return match;
                }
            }
        }

        return null;
    }

    /**
     * Returns null for a null argument or when no view matches.
     */
    public View findFirstMatch(View view, SsoControl matcher) {
        if(view==null) {
            return null;
        }
        if(matcher==null) {
            return null;
        }
        return findMatchingView(view, "0", matcher);
    }

    private void addGroupInfo(JSONArray arr, ViewGroup view, String codedPosition, HashMap out_WebView2Coded) {
        assert arr != null;
        assert view != null;
        // A Spinner is a ViewGroup but is recorded as a single control, and its children are not
        // walked.
        if(view instanceof Spinner) {
            addViewInfo(arr, view, codedPosition);
        }else{
            boolean needCacheWebViewCoded = false;
            if(null!=out_WebView2Coded){
                Class<? extends ViewGroup> aClass = view.getClass();
                // isAssignableFrom also accepts WebView subclasses. The WebView gets no entry of
                // its own; only its path is stored, and its children are still walked below.
                if(WebView.class.isAssignableFrom(aClass)) {
                    needCacheWebViewCoded = true;
                }
            }
            if(needCacheWebViewCoded) {
                Log.info(logTag, "SSO webView:" + view + " codedId=" + codedPosition);
                out_WebView2Coded.put((WebView)view, codedPosition);
            }
            for(int i=0; i<view.getChildCount(); i++) {
                View child = view.getChildAt(i);
                if(child instanceof ViewGroup) {
                    addGroupInfo(arr, (ViewGroup)child, appendIndex(codedPosition, i), out_WebView2Coded);
                }else{
                    addViewInfo(arr, child, appendIndex(codedPosition, i));
                }
            }
        }
    }


    /**
     * Checks only the view's own flag, so a VISIBLE child of a GONE parent counts as visible here.
     */
    private static boolean isVisible(View view) {
        if(view==null) {
            return false;
        }
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Returns null for null or non-VISIBLE views. Otherwise it returns the on-screen bounds from
     * getLocationOnScreen plus the view's width and height.
     */
    public static Rect getScreenRect(View view) {
        if(!isVisible(view)) {
            return null;
        }
        int[] loc = new int[2];
        loc[0] = loc[1] = 0;
        view.getLocationOnScreen(loc);
        return new Rect(loc[0], loc[1], loc[0]+view.getWidth(), loc[1]+view.getHeight());
    }

    /**
     * Moves the rect by offset.left and offset.top while keeping its size. Example: a rect
     * (100,200,300,260) with offset top 50 becomes (100,150,300,210), and at scale 0.5 applyScale
     * then gives "50,75,150,105".
     */
    private void applyOffset(Rect rect) {
        int width = rect.width();
        int height = rect.height();
        rect.left = rect.left - offset.left;
        rect.top = rect.top - offset.top;
        rect.right = rect.left + width;
        rect.bottom = rect.top + height;
    }

    /**
     * The int cast truncates each edge toward zero, so 105 * 0.5 = 52.5 becomes 52.
     */
    private void applyScale(Rect rect) {
        rect.left = (int)(rect.left * scale);
        rect.top = (int)(rect.top * scale);
        rect.right = (int)(rect.right * scale);
        rect.bottom = (int)(rect.bottom * scale);
    }

    /**
     * Skips views that are not VISIBLE or whose type is "unknown". id is the numeric id as text,
     * or "" for NO_ID. Any exception is logged and the view is left out.
     */
    private void addViewInfo(JSONArray arr, View view, String codedPosition) {
        assert arr != null;
        assert view != null;
        if(!isVisible(view)) {
            return;
        }

        String type = SsoControl.getViewType(view);
        if(type.equals("unknown")){
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            if(view.getId() != View.NO_ID)
                jsonObject.put("id", "" + view.getId());
            else
                jsonObject.put("id", "");
            jsonObject.put("coded_id", codedPosition);
            jsonObject.put("text", SsoControl.getViewText(view));
            String wentAlt = "";
            Rect scrPos = getScreenRect(view);
            if(scrPos!=null) {
                applyOffset(scrPos);
                applyScale(scrPos);
                wentAlt += String.format("%d,%d,%d,%d", scrPos.left, scrPos.top, scrPos.right, scrPos.bottom);
            }else{
                Log.info(logTag, "scrPos is null");
            }
            jsonObject.put("position", wentAlt);
            arr.put(jsonObject);
        }catch(Exception e) {
            Log.error(logTag, "get view info fail", e);
        }
    }

    /**
     * Returns an empty list unless the root is a ViewGroup. A root that is itself a WebView is
     * returned alone.
     */
    public  ArrayList findWebViews(View motherView, ArrayList availWebView) {
        ArrayList result = new ArrayList();
        if(motherView==null || !(motherView instanceof ViewGroup)) {
            return result;
        }
        collectWebViews(result, (ViewGroup)motherView);
        return result;
    }

    /**
     * Once a WebView is found, its children are not searched, so WebViews nested inside it are not
     * listed. Non-group children are skipped because a WebView is always a ViewGroup.
     */
    private void collectWebViews(ArrayList out_WebViews, ViewGroup group) {
        Class<? extends ViewGroup> aClass = group.getClass();
        if(WebView.class.isAssignableFrom(aClass)){
            Log.debug(logTag, "add:" + group);
            out_WebViews.add(WebView.class.cast(group));
        }else{
            int childCnt = group.getChildCount();
            for(int i=0;i<childCnt; i++) {
                View child = group.getChildAt(i);
                if(!(child instanceof ViewGroup)) {
                    continue;
                }
                Class<? extends ViewGroup> clz = ((ViewGroup) child).getClass();
                if( WebView.class.isAssignableFrom(clz)) {
                    Log.debug(logTag, "add:" + child);
                    out_WebViews.add(WebView.class.cast(child));
                    continue;
                }
                collectWebViews(out_WebViews, (ViewGroup) child);
            }
        }
    }


    /**
     * Returns null unless both arguments are present and the control is a web-view control.
     * Otherwise it runs the same depth-first search as findFirstMatch, which tests only WebView
     * nodes.
     */
    public View findWebViewMatch(View motherView, SsoControl control){
        if(motherView==null) {
            return null;
        }
        if(control==null) {
            return null;
        }
        if(!control.isWebView()) {
            return null;
        }
        return findMatchingView(motherView, "0", control);
    }


}
