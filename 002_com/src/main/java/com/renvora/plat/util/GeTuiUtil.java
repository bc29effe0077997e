/*
 * Static wrapper over the GeTui PushManager singleton for starting, stopping and tagging; every
 * call catches and logs exceptions instead of throwing.
 */
package com.renvora.plat.util;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;

import java.util.List;

public class GeTuiUtil {
    public static String LogTag = "GeTuiUtil";

    /**
     * Fetched when the class loads; startGetuiPush fetches it again if it is null.
     */
    public static PushManager pushmanager=PushManager.getInstance();

    /**
     * 初始化个推服务
     */
    public static void startGetuiPush(Context ctx) {

        try {
            Log.d(LogTag, "SDK初始化..." );
            if(pushmanager==null)
                pushmanager=PushManager.getInstance();
            pushmanager.initialize(ctx);

        } catch (Exception e) {
            Log.e(LogTag, e.getMessage());
        }
    }
    /**
     * 停止个推服务
     */
    public static void stopGetuiPush(Context ctx) {

        try {
            Log.d(LogTag, "停止个推..." );
            pushmanager.stopService(ctx);

        } catch (Exception e) {
            Log.e(LogTag, e.getMessage());
        }
    }

    /**
     * 设置tag
     */
    public static void setTags(Context ctx, List<String> listtags) {

        try {
            Log.d(LogTag, "设置tags..." );
            int iLen=listtags.size();
            // Each string becomes a Tag with that name, keeping list order, e.g. ["42", "a"] gives
            // two tags named 42 and a.
            Tag[] tags=new Tag[listtags.size()];
            for(int i=0;i<iLen;i++){
                Tag  tmp=new Tag();
                tmp.setName(listtags.get(i));
                tags[i]=tmp;
            }
            // The whole array is sent in one call; a null list throws inside the try and is only
            // logged.
            pushmanager.setTag(ctx,tags);
        } catch (Exception e) {
            Log.e(LogTag, e.getMessage());
        }
    }

}
