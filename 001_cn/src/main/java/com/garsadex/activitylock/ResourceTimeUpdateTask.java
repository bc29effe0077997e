/*
 * Timer task that polls the VPN client's getTrafficIn value. When the value grows past the last
 * one seen, the task posts it to the ResourceTimeHandler together with getTrafficOut. The first
 * baseline comes from the saved ResourceLastAccessTime.
 */
package com.garsadex.activitylock;

import java.util.TimerTask;

class ResourceTimeUpdateTask extends TimerTask {
    final LockConfigManager manager;
    final ResourceTimeHandler handler;
    private long lastResourceTime;

    ResourceTimeUpdateTask(LockConfigManager manager, ResourceTimeHandler handler) {
        this.manager = manager;
        this.handler = handler;
        this.lastResourceTime =
                Long.parseLong(manager.getConfig("ResourceLastAccessTime", "0"));
    }

    public void run() {
        long currTime = manager.vpnClient.getTrafficIn();

        if (currTime > lastResourceTime) {
            lastResourceTime = currTime;
            long timeoutSeconds = manager.vpnClient.getTrafficOut();
            handler
                    .obtainMessage(291, (int) currTime, (int) timeoutSeconds)
                    .sendToTarget();
        }
    }
}
