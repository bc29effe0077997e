/*
 * Collects the app's colours as packed ARGB ints built with Color.rgb and Color.argb. The first
 * block uses descriptive names and the second block uses the role names the screens use. Many
 * entries share a value, either by pointing at another constant or by repeating the same rgb
 * triple. Changing one constant therefore changes only those that point at it, not those that
 * merely repeat its triple.
 */
package com.garsadex.ssl.vpn.common;

import android.graphics.Color;

/**
 * 颜色主题常量
 */
public class ThemeColors {
    /**
     * Color.rgb sets alpha to 255, so every rgb constant here is fully opaque.
     */
    public static final int colorBgLight = Color.rgb(239, 239, 239);

    public static final int colorGray200 = Color.rgb(200, 200, 200);

    public static final int colorBlue = Color.rgb(0, 122, 255);

    /**
     * Points at colorBlue, so it follows any change to that value.
     */
    public static final int colorPrimary = colorBlue;

    public static final int colorBlueMuted = Color.rgb(139, 191, 252);

    /**
     * Same triple as colorBlueMuted, colorSkyBlue and colorBlueSoft2, but each is an independent
     * value, so editing one leaves the others unchanged.
     */
    public static final int colorBlueSoft = Color.rgb(139, 191, 252);

    public static final int colorGray217 = Color.rgb(217, 217, 217);

    public static final int colorGreen = Color.rgb(36, 172, 112);

    /**
     * The only translucent colour here: alpha 204 of 255, about 80% opaque.
     */
    public static final int colorGreenTranslucent = Color.argb(204, 20, 90, 60);

    public static final int colorSkyBlue = Color.rgb(139, 191, 252);

    public static final int colorAccent = colorSkyBlue;

    /**
     * Repeats colorGreen's triple rather than pointing at it.
     */
    public static final int colorGreenDark = Color.rgb(36, 172, 112);

    public static final int colorGreenMid = Color.rgb(49, 185, 125);

    public static final int colorSuccess = colorGreenMid;

    public static final int colorWhiteSmoke = Color.rgb(246, 246, 246);

    public static final int colorBlueBright = Color.rgb(80, 160, 240);

    public static final int colorNavy = Color.rgb(40, 80, 160);

    public static final int colorDarkNavy = Color.rgb(20, 40, 80);

    /**
     * Repeats colorBlueBright's triple, while colorBlueBright4 points at the constant.
     */
    public static final int colorBlueBright2 = Color.rgb(80, 160, 240);

    public static final int colorGray200Alt = Color.rgb(200, 200, 200);

    public static final int colorBlueBright3 = Color.rgb(80, 160, 240);

    public static final int colorBlueSoft2 = Color.rgb(139, 191, 252);

    public static final int colorBlueBright4 = colorBlueBright;

    public static final int colorBlueLink = colorBlueBright4;

    public static final int colorBgLightAlt = colorBgLight;

    public static final int colorGray220 = Color.rgb(220, 220, 220);

    public static final int colorGray200Dup = colorGray200;

    public static final int colorRedAlert = Color.rgb(255, 87, 87);

    public static final int colorTeal = Color.rgb(0, 150, 136);

    public static final int colorTealAccent = colorTeal;

    public static final int colorRedAccent = colorRedAlert;

    public static final int colorDarkSlate = Color.rgb(26, 56, 78);

    public static final int colorWhiteSmokeAlt = Color.rgb(246, 246, 246);

    // Names the screens use for the colours above.
    public static final int BACKGROUND = colorBgLight;
    /**
     * These pressed and focused texts point at colorBlueSoft, not colorBlueMuted or colorSkyBlue.
     */
    public static final int CERT_BUTTON_PRESSED_TEXT = colorBlueSoft;
    public static final int CERT_BUTTON_TEXT = colorBlue;
    /**
     * DKGRAY, GRAY, WHITE and BLACK are platform Color constants, not defined in this class.
     */
    public static final int CHECK_BOX_TEXT = Color.DKGRAY;
    public static final int DIALOG_BUTTON_NORMAL = Color.WHITE;
    public static final int DIALOG_BUTTON_PRESSED = colorGray217;
    public static final int DIALOG_BUTTON_TEXT = colorBlue;
    public static final int DIALOG_SEPARATOR = colorGray200;
    public static final int DIALOG_TITLE_TEXT = Color.BLACK;
    /**
     * ERROR has its own triple instead of using colorRedAlert, and ERROR_TEXT points at it.
     */
    public static final int ERROR = Color.rgb(220, 50, 50);
    public static final int ERROR_TEXT = ERROR;
    public static final int FLAT_BUTTON_NORMAL = colorBlue;
    public static final int FLAT_BUTTON_PRESSED = colorNavy;
    public static final int ITEM_PRESSED = colorGray220;
    public static final int LIST_DIVIDER = colorGray200;
    public static final int PRESSED = colorGray217;
    /**
     * The title bars, tabs, switch border and several buttons all point at colorBlue, so changing
     * colorBlue recolours them together.
     */
    public static final int TITLE_BAR = colorBlue;
    public static final int TITLE_BAR_BACKGROUND = colorBlue;
    public static final int autoLoginTextColor = Color.DKGRAY;
    public static final int background = colorBgLight;
    public static final int divider = colorGray200;
    public static final int dividerColor = colorGray200;
    public static final int enabledText = Color.WHITE;
    public static final int focusedText = colorBlueSoft;
    public static final int hintText = Color.GRAY;
    public static final int modifyTitleBarColor = colorBlue;
    public static final int pressedText = colorBlueSoft;
    public static final int rememberTextColor = Color.DKGRAY;
    public static final int rowBackground = Color.WHITE;
    public static final int switchBorder = colorBlue;
    public static final int tabText = colorBlue;
    public static final int titleBarColor = colorBlue;
}
