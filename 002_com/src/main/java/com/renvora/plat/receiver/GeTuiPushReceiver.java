/*
 * Handles GeTui push broadcasts by switching on the int extra "action". A pass-through payload is
 * decoded to a String and passed to YxPushManager.DataReceived with the label "GeTui". A client-id
 * binding triggers tag registration built from the stored user id and the shared
 * Const.BD_Listend_channels list, which BaiduPushUtil.delTags clears.
 */
package com.renvora.plat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvora.plat.data.Const;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.util.YxPushManager;

import java.util.ArrayList;
import java.util.List;

public class GeTuiPushReceiver extends BroadcastReceiver {

    public static StringBuilder payloadData = new StringBuilder();

    public static final String TAG = GeTuiPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive() action=" + bundle.getInt("action"));

        switch (bundle.getInt("action")) {
            case 10001:
                //透传消息
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    String data = new String(payload);
                    YxPushManager.DataReceived("GeTui", data);
                    Log.d(TAG, "透传消息" + " message= " + data);
                }
                break;
            case 10002:
                //绑定成功
                String cid = bundle.getString("clientid");
                Log.d(TAG, "绑定成功:" + cid);
                // Refreshes the cached user id from shared data before tagging; "0" is treated the
                // same as having no user.
                Const.strUserID = GlobalData.getSharedData("userid").toString();
                if (Const.strUserID != null && !Const.strUserID.equals("0")) {
                    // The user id goes first, then every listened channel, e.g. id "42" with
                    // channels [a, b] gives tags [42, a, b].
                    List<String> tags = new ArrayList<String>();
                    tags.add(Const.strUserID);
                    tags.addAll(Const.BD_Listend_channels);
                    YxPushManager.setTags(context, tags);
                } else {
                    // Without a user, tags are set only when at least one channel is listened to,
                    // so an empty list is never sent.
                    if (Const.BD_Listend_channels.size() > 0)
                        YxPushManager.setTags(context, Const.BD_Listend_channels);
                }
                break;
        }
    }
}
