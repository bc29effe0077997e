// Plain stand-in for Huawei's HMSAgent (not served): no Huawei push service is reached; a token deletion is
// recorded in the log and reported done.
package com.huawei.android.hms.agent;

import android.util.Log;

import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;

public final class HMSAgent {

    private HMSAgent() {
    }

    public static final class Push {

        private Push() {
        }

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            Log.i("HMSAgent(stand-in)", "deleteToken " + token);
            handler.onResult(0);
        }
    }
}
