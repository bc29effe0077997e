package com.garsadex.ssl.vpn.common;

/**
 * The password-policy texts under the name the forced password change calls: PolicyTextUtil.
 */
public class PolicyTextFormatter extends PolicyTextUtil {
    /** The policy-violation notice followed by the server's message, if any. */
    public static String format(String message) {
        return formatPolicyError(message);
    }
}
