package com.garsadex.ssl.vpn.common;

import android.text.TextUtils;

/**
 * Builds the password-policy texts of the change-password screens.
 */
public class PolicyTextUtil {
    /**
     * The policy hint followed by one line per rule set in errorCode: bit 0 is the minimum
     * length, the other bits index the policy errors.
     */
    public static String formatPolicy(int errorCode, int minLength) {
        UiStrings texts = StringsManager.uiStrings;
        StringBuilder sb = new StringBuilder(texts.passwordPolicyHint);
        for (int bit = 0; bit < texts.passwordPolicyErrors.length; bit++) {
            if ((errorCode & (1 << bit)) == 0) {
                continue;
            }
            String rule = bit == 0 ? texts.passwordTooShortMessage + " " + minLength : texts.passwordPolicyErrors[bit];
            if (!TextUtils.isEmpty(rule)) {
                sb.append('\n').append(rule);
            }
        }
        return sb.toString();
    }

    /** The policy-violation notice followed by the server's message, if any. */
    public static String formatPolicyError(String message) {
        String notice = StringsManager.uiStrings.passwordPolicyViolationMessage;
        return TextUtils.isEmpty(message) ? notice : notice + "\n" + message;
    }
}
