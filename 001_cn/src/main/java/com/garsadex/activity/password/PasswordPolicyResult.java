/*
 * Codes up to 20 map to a result message; larger codes lose 20 and map to a policy message, so 23
 * gives policy message 3. hasUpper is set only when the resulting code is 0.
 */
package com.garsadex.activity.password;

import com.garsadex.ssl.vpn.common.ResultMessages;

public final class PasswordPolicyResult {
    public final String message;
    public final boolean hasUpper;
    public final boolean hasLower;

    public PasswordPolicyResult(int errorCode) {
        if (errorCode <= 20) {
            this.message = ResultMessages.getResultMessage(errorCode);
        } else {
            errorCode -= 20;
            this.message = ResultMessages.getPolicyMessage(errorCode);
        }

        if (errorCode == 0) {
            this.hasUpper = true;
            this.hasLower = false;
        } else {
            this.hasUpper = false;
            this.hasLower = errorCode > 20;
        }
    }
}
