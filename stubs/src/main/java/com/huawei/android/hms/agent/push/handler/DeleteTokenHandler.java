// Plain stand-in for HMSAgent's token deletion callback (not served).
package com.huawei.android.hms.agent.push.handler;

public interface DeleteTokenHandler {

    void onResult(int rst);
}
