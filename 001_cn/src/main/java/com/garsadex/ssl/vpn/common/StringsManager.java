package com.garsadex.ssl.vpn.common;

/**
 * Gives the texts that are in use; they are initialised on first access.
 */
public class StringsManager {
    public static UiStrings uiStrings;

    static {
        UiStrings.init();
        uiStrings = UiStrings.current;
    }
}
