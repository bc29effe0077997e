/*
 * Thin static wrappers over the Baidu PushManager for starting, stopping and managing tags;
 * delTags also clears the shared Const.BD_Listend_channels list that GeTuiPushReceiver reads when
 * registering tags.
 */
package com.renvora.plat.util;

import android.content.Context;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.renvora.plat.data.Const;

import java.util.List;

public class BaiduPushUtil {
    public static String LogTag = "BaiduPushUtil";

    /**
     * 启动百度推送
     */
    public static void startBaiduPush(Context ctx) {
        // Logs in by API key, taken from the meta value named "api_key" through PackageUtils.
        PushManager.startWork(ctx, PushConstants.LOGIN_TYPE_API_KEY, PackageUtils.getMetaValue(ctx, "api_key"));
    }

    /**
     * 设置百度推送tags
     */
    public static void setTags(Context ctx, List<String> listtags) {
        PushManager.setTags(ctx, listtags);
    }

    /**
     * 删除百度推送tags并清空已监听频道
     */
    public static void delTags(Context ctx, List<String> listtags) {
        PushManager.delTags(ctx, listtags);
        Const.BD_Listend_channels.clear();
    }

    /**
     * 获取百度推送tags列表
     */
    public static void getlistTags(Context ctx) {
        // Only issues the request; nothing is returned here.
        PushManager.listTags(ctx);
    }

    /**
     * 停止百度推送
     */
    public static void stopWork(Context ctx) {
        PushManager.stopWork(ctx);
    }
}
