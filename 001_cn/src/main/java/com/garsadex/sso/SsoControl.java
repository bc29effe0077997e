/*
 * Describes one control to act on during single sign-on and decides whether a native view or a web
 * element is that control. Up to three search keys (id, coded id, text) are recorded in the order
 * their setters are called. matchNode and matchWebNode first require the control type to agree,
 * then try the keys in that order and stop at the first hit, logging which keys failed before it.
 * Each instance also carries the action to perform (a checked state, a text value, a list index or
 * a click), plus optional extra data that marks it as living inside a web view.
 */
package com.garsadex.sso;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.sso.web.SSOWebElement;
import com.garsadex.sso.web.WebUtils;

public class SsoControl {

    private static final String logTag = SsoControl.class.getSimpleName();

    private String name, type;
    private long delay;

    private String idValue = null;
    private String codedIdValue = null;
    private String textValue = null;

    private boolean checked = false;
    private String value = "";
    private int valueIndex = 0;
    private boolean clicked = false;

    private int matchCount = 0;
    /**
     * Records the order of search keys: 1 for id, 2 for coded id, 3 for text, and 0 for an unused
     * slot. matchCount is the next free slot.
     */
    private int[] matchTypes = new int[3];

    private SsoControlExtraData extra = null;

    private boolean webView = false;

    public SsoControl(String name, String type, long delay) {
        this.name = name;
        this.type = type;
        this.delay = delay;

        for (int i = 0; i < matchTypes.length; i++) {
            matchTypes[i] = 0;
        }
    }

    public void setChecked(boolean bChecked) {
        checked = bChecked;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Null and empty input both become an empty string, so getValue never returns null.
     */
    public void setValue(String v) {
        if (TextUtils.isEmpty(v)) {
            value = "";
        } else {
            value = v;
        }
    }

    public String getValue() {
        return value;
    }

    public void setValueIndex(int index) {
        valueIndex = index;
    }

    public int getValueIndex() {
        return valueIndex;
    }

    public void markClicked() {
        clicked = true;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isWebView() {
        return webView;
    }

    public void setExtra(SsoControlExtraData e) {
        extra = e;

        // Only extra data whose controlType is exactly "webview" turns this into a web control;
        // null extra data or any other type clears the flag. An empty initCodeId is filled from
        // the coded id, so setCodedIdValue must run before setExtra for that copy to take effect.
        if (extra != null && ("webview".equals(extra.controlType))) {

            webView = true;

            if (TextUtils.isEmpty(extra.initCodeId)) {
                extra.initCodeId = codedIdValue;
            }

            Log.info(logTag, extra.toString());

        } else {
            webView = false;
        }
    }

    public SsoControlExtraData getExtra() {
        return extra;
    }

    /**
     * Each key setter takes a slot only while fewer than three are used. Once all three are used,
     * a further call changes nothing, not even the stored value.
     */
    public void setIdValue(String strId) {
        if (matchCount < matchTypes.length) {
            matchTypes[matchCount++] = 1;
            idValue = strId;
        }
    }

    public void setCodedIdValue(String codeId) {
        if (matchCount < matchTypes.length) {
            matchTypes[matchCount++] = 2;
            codedIdValue = codeId;
        }
    }

    public void setTextValue(String strText) {
        if (matchCount < matchTypes.length) {
            matchTypes[matchCount++] = 3;
            textValue = strText;
        }
    }

    /**
     * Maps a view to the type names used in the SSO data, and a null view gives "unknown". Spinner
     * must be tested before ViewGroup because it is a ViewGroup subclass. Any other view that is
     * not a group counts as a button.
     */
    public static String getViewType(View view) {

        if (view == null)
            return "unknown";

        if (view instanceof RadioButton) {
            // 适用于RadioButton
            return "radiobutton";
        } else if (view instanceof CheckBox) {
            // 适用于CheckBox
            return "checkbox";
        } else if (view instanceof EditText) {
            // 适用于EditText
            return "edittext";
        } else if (view instanceof Spinner) {
            // 适用于Spinner
            return "listview";
        } else if (view instanceof ViewGroup) {
            // 这个肯定不能是按钮了，过滤一次
            return "unknown";
        } else {
            return "button";
        }
    }

    /**
     * Treats a ViewGroup as a button when matching, so container layouts can be click targets. A
     * null view stays "unknown".
     */
    public static String getViewTypeOrButton(View view) {
        String type = getViewType(view);
        if (type.equals("unknown")) {
            if (view instanceof ViewGroup)
                return "button";
        }

        return type;
    }

    /**
     * EditText is tested before TextView because it is a subclass. For an EditText the hint, not
     * the typed text, is what gets compared, so an edit box is found by its placeholder. Views
     * that are not TextViews, and null texts, give an empty string.
     */
    public static String getViewText(View view) {
        assert (view != null);

        CharSequence cs = null;
        if (view instanceof RadioButton) {
            // 适用于RadioButton
            cs = ((RadioButton) view).getText();
        } else if (view instanceof CheckBox) {
            // 适用于CheckBox
            cs = ((CheckBox) view).getText();
        } else if (view instanceof EditText) {
            // 适用于EditText
            cs = ((EditText) view).getHint();
        } else if (view instanceof TextView) {
            // 适用于Button
            cs = ((TextView) view).getText();
        }

        return cs == null ? "" : cs.toString();
    }

    public String getType() {
        return type;
    }

    /**
     * A control without extra data never matches a page. If the extra data has no url, the control
     * matches any non-empty url; otherwise the two urls must agree as judged by
     * WebUtils.isSameUrlIgnoringQuery.
     */
    public boolean matchesUrl(String url) {

        if (TextUtils.isEmpty(url) || extra == null) {
            return false;
        }

        if (TextUtils.isEmpty(extra.url)) {
            return true;
        }

        return WebUtils.isSameUrlIgnoringQuery(extra.url, url);
    }

    /**
     * A control typed "unknown" never matches a native view.
     */
    private boolean matchesType(View view) {

        if ("unknown".equals(type))
            return false;
        return getViewTypeOrButton(view).equals(type);
    }

    private boolean matchesWebType(SSOWebElement webElement) {

        if (webElement == null || TextUtils.isEmpty(type) || "unknown".equals(type)) {
            return false;
        }

        return type.equals(webElement.getControlType());
    }

    private boolean matchesId(View view) {
        if (TextUtils.isEmpty(idValue) || view.getId() == View.NO_ID)
            return false;

        // View ids are compared as decimal strings, so an id key of "42" matches only a view whose
        // id is 42.
        return idValue.equals("" + view.getId());
    }

    private boolean matchesWebId(SSOWebElement webElejment) {
        if (TextUtils.isEmpty(idValue) || webElejment == null) {
            return false;
        }

        return idValue.equals(webElejment.id);
    }

    /**
     * The view's coded id is computed and supplied by the caller; the view itself is not inspected
     * here.
     */
    private boolean matchesCodedId(View view, String codedId) {
        if (codedIdValue == null)
            return false;
        return codedIdValue.equals(codedId);
    }

    private boolean matchesWebCodedId(SSOWebElement webElement) {

        if (TextUtils.isEmpty(codedIdValue) || webElement == null) {
            return false;
        }

        // If the extra data has an initCodeId, the element's initCodedId must also equal it.
        // Without one, the coded id alone decides.
        boolean equalCodeId = codedIdValue.equals(webElement.codedId);
        if (!equalCodeId || extra == null || TextUtils.isEmpty(extra.initCodeId)) {
            return equalCodeId;
        }
        return equalCodeId && extra.initCodeId.equals(webElement.initCodedId);
    }

    private boolean matchesText(View view) {
        if (textValue == null)
            return false;
        return getViewText(view).equals(textValue);
    }

    private boolean matchesWebText(SSOWebElement webElement) {

        // An empty text key never matches, so it cannot match an element that has no text.
        if (TextUtils.isEmpty(textValue)) {
            return false;
        }

        return textValue.equals(webElement.text);
    }

    /**
     * Builds one log entry in which every key before the last of the given steps is reported as
     * failed and the last as succeeded. For example, with keys recorded in the order id then text,
     * steps = 2 logs the id search as failed and the text search as succeeded.
     */
    private void logSearchSteps(int steps) {

        StringBuilder sb = new StringBuilder();
        String cr = System.getProperty("line.separator", "\n");

        sb.append(String.format("search %s finish, follow the steps:", this));
        sb.append(cr);
        for (int i = 0; i < steps && i < matchTypes.length; i++) {

            switch (matchTypes[i]) {
                case 1: {
                    if (i == (steps - 1)) {
                        sb.append(String.format("search by id:%s success", idValue));
                    } else {
                        sb.append(String.format("search by id:%s fail%s", idValue, cr));
                    }
                }
                break;

                case 2: {

                    if (i == (steps - 1)) {
                        sb.append(String.format("search by coded_id:%s success", codedIdValue));
                    } else {
                        sb.append(String.format("search by coded_id:%s fail%s", codedIdValue, cr));
                    }
                }
                break;

                case 3: {
                    if (i == (steps - 1)) {
                        sb.append(String.format("search by text:%s success", textValue));
                    } else {
                        sb.append(String.format("search by text:%s fail%s", textValue, cr));
                    }
                }
                break;

                default:
                    break;
            }
        }

        Log.info(logTag, sb.toString());
    }

    /**
     * Finds the WebView that hosts a web control. A view that has an id is accepted only if that
     * id, as a decimal string, equals webViewId. Only views without an id fall back to comparing
     * the caller's coded id with webViewCodedId.
     */
    public boolean matchesWebView(View view, String codeId) {

        if (view == null || TextUtils.isEmpty(codeId) || !(view instanceof WebView) || extra == null) {
            return false;
        }

        if (view.getId() != View.NO_ID) {
            return ("" + view.getId()).equals(extra.webViewId);
        }

        if (codeId.equals(extra.webViewCodedId)) {
            return true;
        }

        return false;
    }

    /**
     * Checks run in a fixed order: page url, then control type, then each recorded key in order. A
     * null element, a different page or a different type is rejected before any key is tried.
     */
    public boolean matchWebNode(SSOWebElement webElement, String url) {

        if (webElement == null) {
            return false;
        }

        if (!matchesUrl(url)) {
            return false;
        }

        if (!matchesWebType(webElement)) {
            return false;
        }

        // Unused slots hold 0 and fall to the default branch, so the loop skips them.
        for (int i = 0; i < matchTypes.length; i++) {

            switch (matchTypes[i]) {

                case 1: {
                    if (matchesWebId(webElement)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                case 2: {
                    if (matchesWebCodedId(webElement)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                case 3: {
                    if (matchesWebText(webElement)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Native counterpart of matchWebNode. It does not check urls, and the caller must supply the
     * coded id computed for the view.
     */
    public boolean matchNode(View view, String codeId) {

        if (!matchesType(view)) {
            return false;
        }

        for (int i = 0; i < matchTypes.length; i++) {

            switch (matchTypes[i]) {

                case 1: {
                    if (matchesId(view)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                case 2: {
                    if (matchesCodedId(view, codeId)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                case 3: {
                    if (matchesText(view)) {
                        logSearchSteps(i + 1);
                        return true;
                    }
                }
                break;

                default:
                    break;
            }
        }

        return false;
    }

    public long getDelay() {
        return delay;
    }

    @Override
    public String toString() {
        // Web controls show the web view coded id and the control coded id joined by
        // WebUtils.joinWithAt, followed by initCodeId. Native controls show only the three keys.
        String str = "";
        if (isWebView()) {
            String strView = extra == null ? null : extra.initCodeId;
            String strCodeId = WebUtils.joinWithAt(extra == null ? null : extra.webViewCodedId,
                    codedIdValue);
            str = String.format("<%s,%s@web,%s-%s-%s-%s>", name, type, idValue, strCodeId, strView
                    , textValue);
        } else {
            str = String.format("<%s,%s,%s-%s-%s>", name, type, idValue, codedIdValue, textValue);
        }

        return str;
    }
}
