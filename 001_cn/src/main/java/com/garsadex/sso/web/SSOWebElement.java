/*
 * Turns one JSON record describing an HTML element into an object that SSO code can match and
 * classify, then maps its page coordinates onto the screen. fromJson copies the string fields,
 * falls back from init_coded_id to coded_id, derives visibility from the CSS value and parses the
 * tagPosition box. updateViewRect must run after that: it scales the parsed left, top, width and
 * height by the webview scale and offsets them by the webview origin into visibleRect.
 * getControlType and the matches methods read the parsed fields to decide what kind of control the
 * element is and whether it is the one being looked for.
 */
package com.garsadex.sso.web;

import android.graphics.Rect;
import android.text.TextUtils;

import com.garsadex.bugreport.logger.Log;

import java.util.Locale;

import org.json.JSONObject;

/**
 * class for parse html element hierarchy info
 */
public class SSOWebElement {
    public String tagName;

    public String elementId;

    /** elementId, under the name the SSO controls compare. */
    public String id;

    public String codedId;

    public String initCodedId;

    /**
     * Raw CSS visibility string; only the value "hidden", in any letter case, turns visible off,
     * so an empty value leaves the element visible.
     */
    public String visibility;

    /**
     * Value of the JSON "type" key, or "none" when the key is absent; getControlType consults it
     * only for INPUT tags.
     */
    public String inputType;

    public String text;

    /**
     * Read from tagChildElementCount; zero or less marks a leaf for getControlType.
     */
    public int childCount;

    /**
     * left, top, width and height form the page-space box parsed from tagPosition, rounded to
     * whole units; all stay 0 when tagPosition is empty.
     */
    public int left;

    public int top;

    public int width;

    public int height;

    /**
     * Screen-space box written by setBounds, all zeros until updateViewRect or setBounds runs;
     * getVisibleRect hands out this same instance.
     */
    private Rect visibleRect = new Rect(0, 0, 0, 0);

    /**
     * zOrder and layer hold the screen x and y of the element's center, as stored by
     * updateViewRect.
     */
    private int zOrder = 0;

    private int layer = 0;

    private boolean visible = true;

    /**
     * Instances are created only through fromJson.
     */
    private SSOWebElement() {
    }

    /**
     * create element object from json data
     *
     * @param json data
     * @return SSOWebElement
     */
    public static SSOWebElement fromJson(JSONObject json) {
        SSOWebElement element = new SSOWebElement();
        Log.d("SSO-SSOWebElement", "formJson:" + json.toString());

        element.inputType = JsonUtils.optStringOr(json, "type", "none");
        element.tagName = JsonUtils.optStringOr(json, "tagName", "");
        element.elementId = JsonUtils.optStringOr(json, "id", "");
        element.id = element.elementId;
        element.codedId = JsonUtils.optStringOr(json, "coded_id", "");
        element.initCodedId = JsonUtils.optStringOr(json, "init_coded_id", "");
        element.visibility = JsonUtils.optStringOr(json, "visibility", "");
        element.childCount = json.optInt("tagChildElementCount", 0);

        // set init_coded_id if it's null
        if (TextUtils.isEmpty(element.initCodedId)) {
            element.initCodedId = element.codedId;
        }

        // set element's visibility by css's visibility
        element.visible = !"hidden".equalsIgnoreCase(element.visibility);

        element.text = JsonUtils.optStringOr(json, "text", "");

        String position = JsonUtils.optStringOr(json, "tagPosition", "");
        if (!TextUtils.isEmpty(position)) {
            // tagPosition is read as "{{left,top},{width,height}}" with no spaces: leftTop starts
            // after the two opening braces, and widthHeight starts three characters past the first
            // "}" (skipping "},{") and ends at the closing "}}". A string without those braces
            // makes indexOf return -1 and substring throw.
            int index = position.indexOf("}");
            int indexEnd = position.indexOf("}}");
            String leftTop = position.substring(2, index);
            String widthHeight = position.substring(index + 3, indexEnd);
            // Example: "{{10.4,20.6},{30,40}}" yields left 10, top 21, width 30 and height 40 once
            // each part is rounded below.
            String left = leftTop.split(",")[0];
            String top = leftTop.split(",")[1];
            String width = widthHeight.split(",")[0];
            String height = widthHeight.split(",")[1];

            // 四舍五入
            element.left = Math.round(Float.valueOf(left));
            element.top = Math.round(Float.valueOf(top));
            element.width = Math.round(Float.valueOf(width));
            element.height = Math.round(Float.valueOf(height));
        }

        return element;
    }

    /**
     * update element's view rect to actual webview
     *
     * @param xy    position of webview
     * @param scale scale of webview
     */
    public void updateViewRect(int[] xy, float scale, Rect ignored) {
        // Without a two-element origin, the element keeps its previous visibleRect, zOrder and
        // layer.
        if (xy == null || xy.length != 2) {
            return;
        }
        // zOrder and layer get the element's center on screen; width / 2 is integer division, so
        // Math.floor has nothing left to drop. Example: origin (100, 50), left 10, width 31 and
        // scale 2 give 100 + (10 + 15) * 2 = 150.
        int zOrder = (int) (xy[0] + (this.left + Math.floor(this.width / 2)) * scale);
        int layer = (int) (xy[1] + (this.top + Math.floor(this.height / 2)) * scale);

        // Each value is truncated toward zero by the int cast after scaling; with the numbers
        // above, left = 100 + 10 * 2 = 120 and width = 62, so visibleRect spans x from 120 to 182.
        int left = (int) (xy[0] + this.left * scale);
        int top = (int) (xy[1] + this.top * scale);
        int width = (int) (this.width * scale);
        int height = (int) (this.height * scale);

        // update visible rect
        this.setBounds(left, top, width, height);

        // update zOrder and Layers
        this.setZOrder(zOrder);
        this.setLayer(layer);

        Log.d("SSO-SSOWebElement", String.format(Locale.getDefault(),
                "html[l,t,w,h][%d,%d,%d,%d]--->view visible[x,y,w,h][%d,%d,%d,%d]--->rect:%s",
                this.left, this.top, this.width, this.height, left, top, width, height, visibleRect.toString()));
    }

    @Override
    public String toString() {
        return "{" +
                String.format(Locale.getDefault(), "(%s:%s)", "tagName", tagName) + "," +
                String.format(Locale.getDefault(), "(%s:%s)", "id", elementId) + "," +
                String.format(Locale.getDefault(), "(%s:%s)", "coded_id", codedId) + "," +
                String.format(Locale.getDefault(), "(%s:%s)", "init_coded_id", initCodedId) + "," +
                String.format(Locale.getDefault(), "(%s:%s)", "tagChildElementCount", "" + childCount) + "," +
                String.format(Locale.getDefault(), "(%s:%s)", "visible", "" + visible) + "," +
                String.format(Locale.getDefault(), "{(left:top:width:height) (%d,%d,%d,%d)}", left, top, width, height) +
                "," + visibleRect.toString() +
                "}";
    }

    /**
     * Plain equality, so an empty codedId matches an empty value, unlike matchesId.
     */
    public boolean matchesCodedId(String value) {
        return codedId.equals(value);
    }

    public boolean matchesInitCodedId(String value) {
        return initCodedId.equals(value);
    }

    public boolean matchesId(String value) {
        // An empty elementId never matches, not even an empty value.
        if (TextUtils.isEmpty(elementId)) {
            return false;
        }
        return elementId.equals(value);
    }

    /**
     * Maps the tag and input type to one of "edittext", "button", "checkbox", "radiobutton" or
     * "unknown".
     */
    public String getControlType() {
        // 标签名为空时返回 unknown
        if (TextUtils.isEmpty(tagName)) {
            return "unknown";
        }

        // 判断当前控件类型
        if ("INPUT".equalsIgnoreCase(tagName)) {
            if (inputType.equalsIgnoreCase("text")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("number")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("password")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("submit")) {
                return "button";
            } else if (inputType.equalsIgnoreCase("reset")) {
                return "button";
            } else if (inputType.equalsIgnoreCase("button")) {
                return "button";
            } else if (inputType.equalsIgnoreCase("checkbox")) {
                return "checkbox";
            } else if (inputType.equalsIgnoreCase("radio")) {
                return "radiobutton";
            } else if (inputType.equalsIgnoreCase("color")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("date")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("month")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("week")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("time")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("datetime")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("datetime-local")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("email")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("range")) {
                return "edittext";
            } else if (inputType.equalsIgnoreCase("tel") || inputType.equalsIgnoreCase("url")) {
                return "edittext";
            }
            // Any other INPUT type, including the "none" default used when the JSON had no type,
            // counts as a button.
            return "button";
        } else if ("BUTTON".equalsIgnoreCase(tagName)) {
            return "button";
        } else if ("SELECT".equalsIgnoreCase(tagName)) {
            return "edittext";
        } else if ("A".equalsIgnoreCase(tagName)) {
            return "button";
        }

        // 判断html页面结构标记
        if (isStructuralTag()) {
            return "unknown";
        }

        // 没有子元素
        if (childCount <= 0) {
            // A visible leaf of any other tag, such as a DIV with no children, is treated as
            // clickable; a hidden leaf, or one with children, falls through to unknown.
            if (visible) {
                return "button";
            }
        }

        return "unknown";
    }

    /**
     * An empty tagName counts as structural, though getControlType returns before it can reach
     * that case.
     */
    public boolean isStructuralTag() {
        if (!TextUtils.isEmpty(tagName)) {
            String tag = tagName.toLowerCase();
            return "html".equals(tag)
                    || "body".equals(tag)
                    || "meta".equals(tag)
                    || "title".equals(tag)
                    || "style".equals(tag)
                    || "script".equals(tag)
                    || "br".equals(tag);
        }
        return true;
    }

    /**
     * Takes a width and height, not a right and bottom: right = l + w and bottom = t + h.
     */
    public void setBounds(int l, int t, int w, int h) {
        visibleRect.left = l;
        visibleRect.top = t;
        visibleRect.right = l + w;
        visibleRect.bottom = t + h;
    }

    public Rect getVisibleRect() {
        return visibleRect;
    }

    public void setZOrder(int zIndex) {
        this.zOrder = zIndex;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public String getText() {
        return this.text;
    }
}
