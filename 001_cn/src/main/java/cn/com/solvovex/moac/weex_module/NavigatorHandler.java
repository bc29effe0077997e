package cn.com.solvovex.moac.weex_module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.weex_support.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;

/**
 * Opens a Weex page in its own WeexActivity.
 */
public class NavigatorHandler implements WeexSupport.NavigatorHandler {

    private Context mContext;

    public NavigatorHandler(Context context) {
        mContext = context;
    }

    @Override
    public void push(String url, String title) {
        Intent intent = new Intent(mContext, WeexActivity.class);
        intent.putExtra("pageName", title);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
