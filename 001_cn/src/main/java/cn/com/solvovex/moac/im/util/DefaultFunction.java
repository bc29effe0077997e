/*
 * Handles links whose function name is "default" by showing a fixed toast and ignoring the
 * parameters.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;

import cn.com.solvovex.moac.utils.ToastUtils;

import java.util.List;

class DefaultFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> list) {
        ToastUtils.showToast(context,"手机端暂不支持改操作，请在电脑端操作");
    }

    @Override
    public String funName() {
        return "default";
    }
}
