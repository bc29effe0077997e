/*
 * Parses the JSON a webview reports for its page (an id, a url and a "document" array of element
 * records) into a list of SSOWebElement objects, then lets an SsoControl search that list.
 * fromJson builds the page, and findElement returns the first element whose control's matchWebNode
 * accepts it for this page's url. scale and view are set from within the package to tie the page
 * to the webview it came from.
 */
package com.garsadex.sso.web;

import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.sso.SsoControl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class stores webview page information.
 * It parses json string as context of webview into a list of elements
 */
public class SSOWebPage {

    /**
     * webview current url
     */
    public String pageUrl = "";

    /*
     * id of this page context
     */
    public String pageId = "";

    /*
     * element count
     */
    private int elementCount = 0;

    /**
     * Stays 0 until setScale is called.
     */
    private float scale = 0f;

    /**
     * Held weakly, so the page does not keep the webview alive.
     */
    private WeakReference view = null;

    private ArrayList elements = new ArrayList<SSOWebElement>();

    private void addElement(SSOWebElement element) {
        elements.add(element);
    }

    public SSOWebElement findElement(SsoControl control) {
        SSOWebElement webElement = null;

        // Only webview controls are matched; a null or non-webview control gets null.
        if (control == null || !control.isWebView()) {
            return webElement;
        }

        if (elements.size() == 0) {
            return null;
        }

        // The scan stops at the first match in document order, so earlier elements win over later
        // ones that also match.
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            SSOWebElement element = (SSOWebElement) it.next();

            // 匹配上就返回
            if (control.matchWebNode(element, pageUrl)) {
                webElement = element;
                break;
            }
        }

        return webElement;
    }

    /**
     * Returns the list itself, so callers see, and can change, the page's elements.
     */
    public ArrayList getElements() {
        return elements;
    }

    public float getScale() {
        return scale;
    }

    void setScale(float value) {
        scale = value;
    }

    void setView(WeakReference view) {
        this.view = view;
    }

    public WeakReference getView() {
        return this.view;
    }

    /**
     * create page object from json data
     *
     * @param html json data from webview
     * @return SSOWebPage
     */
    public static SSOWebPage fromJson(String html) {
        if (TextUtils.isEmpty(html)) {
            Log.error("SSO-SSOWebPage", "json data is empty!!");
            return null;
        }
        SSOWebPage page = new SSOWebPage();
        try {
            JSONObject json = new JSONObject(html);
            page.pageId = JsonUtils.optStringOr(json, "id", "");
            page.pageUrl = JsonUtils.optStringOr(json, "url", "");

            // getJSONArray throws when "document" is absent, and the catch below turns that into a
            // page with id and url set but no elements.
            JSONArray array = json.getJSONArray("document");
            // elementCount is the array length, even if reading a later entry fails.
            page.elementCount = array.length();

            Log.d("SSO-SSOWebPage", " url=" + page.pageUrl + " id=" + page.pageId
                    + "json obj size=" + page.elementCount);

            for (int i = 0; i < array.length(); i++) {
                JSONObject e = (JSONObject) array.get(i);
                SSOWebElement element = SSOWebElement.fromJson(e);
                if (element != null) {
                    page.addElement(element);
                }
            }
        } catch (JSONException ex) {
            // The page is still returned after a parse error, holding whatever was read before it.
            Log.error("SSO-SSOWebPage", "parse html hierarchy data failed!", ex);
        }
        return page;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "url:(%s) ;id/token:(%s);elementCount:(%d)",
                pageUrl, pageId, elementCount);
    }
}
