/*
 * Shows the About screen with this app's own layout, icon and text lines, reusing the
 * AboutActivity base for title and content setup, with the version line built from Const.version.
 */
package com.renvora.jngs.activity;

import android.os.Bundle;

import com.renvora.plat.activity.AboutActivity;
import com.renvora.plat.data.Const;
import com.renvora.shichangjianguan_new.R;

public class AboutActivity_mq extends AboutActivity {

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.aboutactivity_maqiao);
        PrepareComponents();
        SetAppTitle("关于");
        creatview();

        topimg.setImageResource(R.drawable.dongguan_ico);
        setContent("示例政务服务平台", "软件版本: V" + Const.version, "版权所有：示例县示例镇","版权所有：示例县示例镇","技术支持:示例开发团队");
    }
}
