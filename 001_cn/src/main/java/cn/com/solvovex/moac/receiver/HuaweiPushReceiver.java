/*
 * Receives callbacks from the Huawei push service, logs payloads and events, and passes each call
 * on to the base PushReceiver. When a device token arrives, onToken publishes it as a
 * DeviceTokenEvent on the default EventBus, so subscribers get the token without a reference to
 * this receiver.
 */
package cn.com.solvovex.moac.receiver;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cn.com.solvovex.moac.receiver.model.DeviceTokenEvent;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;

public class HuaweiPushReceiver extends com.huawei.hms.support.api.push.PushReceiver {
    private static final String TAG = "HuaweiPushReceiver";

    public HuaweiPushReceiver() {
        super();
    }

    /**
     * The payload is decoded as UTF-8 only for the log line. The original bytes, not the string,
     * go to the base class, and its result is returned. If decoding throws, "null" is logged.
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        String s = null;
        try {
            s = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onPushMsg: 1 " + s);
        return super.onPushMsg(context, msg, bundle);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        Log.e(TAG, "onEvent: ->" + extras.toString()
                + "event;->" + event.name());
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushMsg(Context context, byte[] msg, String token) {
        String s = null;
        try {
            s = new String(msg, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onPushMsg: 1 " + s);
        super.onPushMsg(context, msg, token);
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        // The base class handles the token before the event is posted, so subscribers run after
        // it.
        super.onToken(context, token, extras);
        Log.e(TAG, "onToken: ->" + token);

        //获取到token 后通过事件发出
        EventBus.getDefault().post(new DeviceTokenEvent(token));
    }
}
