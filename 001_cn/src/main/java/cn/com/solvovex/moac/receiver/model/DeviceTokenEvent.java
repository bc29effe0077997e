package cn.com.solvovex.moac.receiver.model;

/**
 * Posted by HuaweiPushReceiver with the push token; MainActivity saves it on the server.
 */
public class DeviceTokenEvent {
    String deviceToken;

    public DeviceTokenEvent(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }
}
