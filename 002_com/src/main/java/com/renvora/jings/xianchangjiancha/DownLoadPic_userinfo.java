/*
 * Downloads a picture through the parent rolling-picture task and, once the file exists, posts its
 * absolute path to a replaceable handler.
 */
package com.renvora.jings.xianchangjiancha;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.renvora.plat.util.DownLoadRollingPicTask;

import java.io.File;

public class DownLoadPic_userinfo extends DownLoadRollingPicTask {
    private boolean isbiluOK = true;

    /**
     * A plain Handler ignores its messages, so the path only reaches code that assigns its own
     * handler here before the download finishes.
     */
    public Handler handler = new Handler();

    public DownLoadPic_userinfo(Context parentActivity, String picUrlString, ImageView ivImageView) {
        super(parentActivity, picUrlString, ivImageView);
    }

    // Hands the downloaded file's path to the handler instead of showing it directly
    protected void onPostExecute(File result) {
        // A null or missing file sends nothing, so only completed downloads reach the handler.
        if (null != result && result.exists()) {
            Message ms = new Message();
            ms.arg1 = 0;
            ms.obj = result.getAbsolutePath();
            handler.sendMessage(ms);
        }
    }
}
