package com.garsadex.ssl.vpn.common;

/**
 * Texts for the codes that the gateway's password API answers with.
 */
public class ResultMessages {
    public static String getResultMessage(int code) {
        return pick(StringsManager.uiStrings.modifyPasswordResults, code);
    }

    public static String getPolicyMessage(int code) {
        return pick(StringsManager.uiStrings.passwordPolicyErrors, code);
    }

    private static String pick(String[] texts, int code) {
        if (texts == null || code < 0 || code >= texts.length) {
            return StringsManager.uiStrings.unknownErrorMessage;
        }
        return texts[code];
    }
}
