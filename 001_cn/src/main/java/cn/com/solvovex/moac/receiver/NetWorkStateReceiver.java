/*
 * Turns broadcasts into a NetChangedEvent on the default EventBus. The event is posted only when
 * NetUtils.getNetWorkState returns 0 or 1; any other value posts nothing.
 */
package cn.com.solvovex.moac.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.service.model.NetChangedEvent;
import cn.com.solvovex.moac.utils.NetUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听网络变化
 */

public class NetWorkStateReceiver extends BroadcastReceiver {
    private static final String TAG = NetWorkStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The state is read again from NetUtils on each broadcast, not taken from the intent.
        int state = NetUtils.getNetWorkState(context);
        if (state == 0 || state == 1) {
            EventBus.getDefault().post(new NetChangedEvent());
        }
    }
}
