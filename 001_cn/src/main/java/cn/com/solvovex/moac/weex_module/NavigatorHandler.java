package cn.com.solvovex.moac.weex_module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.solvovex.moac.ui.assist.AddAssistHisActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.utils.AppConstants;
import cn.com.solvovex.weex_support.WeexActivity;
import cn.com.solvovex.weex_support.WeexSupport;

import java.util.Collections;

/**
 * Opens a Weex page in its own WeexActivity, or the app's screen a page names (AppConstants), with the
 * url's query as its extras.
 */
public class NavigatorHandler implements WeexSupport.NavigatorHandler {

    private Context mContext;

    public NavigatorHandler(Context context) {
        mContext = context;
    }

    @Override
    public void push(String url, String title) {
        Uri uri = Uri.parse(url);
        Class<?> screen = AppConstants.FUNCTION_ASSIST_ADD.equals(uri.getPath()) ? AddAssistHisActivity.class
                : AppConstants.FUNC_MAP.equals(uri.getPath()) ? SignInAndOutActivity.class : null;
        Intent intent = new Intent(mContext, screen != null ? screen : WeexActivity.class);
        for (String name : screen != null ? uri.getQueryParameterNames() : Collections.<String>emptySet()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
        intent.putExtra("pageName", title);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
