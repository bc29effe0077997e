/*
 * Handles JPush broadcasts. When the current user has a non-empty id, each broadcast starts
 * IMService, and the intent action is then compared with four JPush actions. Two private helpers
 * read notification fields from the extras bundle: one logs the title, alert and extras, and the
 * other parses the extras as JSON.
 */
package cn.com.solvovex.moac.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.service.IMService;

import org.json.JSONObject;

public class PushReceiver extends BroadcastReceiver {
    private final static String TAG = "PushReceiver";
    private NotificationManager mNotificationManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The NotificationManager is fetched once per receiver instance and kept in the field.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing user id ends the broadcast
        // before IMService is started.
        if (TextUtils.isEmpty(MvpApp.instance.getCurrentUser().getUserId())) {
            return;
        }
        IMService.start(context);
        for (String key : bundle.keySet()) {
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
        }
    }

    //打印通知内容
    private void receivingNotification(Context context, Bundle bundle) {
        Log.e(TAG, " title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        Log.e(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        Log.e(TAG, "extras : " + bundle.getString("cn.jpush.android.EXTRA"));
    }

    //解析通知的 extras
    private void openNotification(Context context, Bundle bundle) {
        // If the extras string does not parse as JSON, the exception is logged and the method
        // returns without reading myKey.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        try {
            JSONObject jsonObject = new JSONObject(extras);
            jsonObject.optString("myKey");
        } catch (Exception e) {
            Log.e(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }
}
