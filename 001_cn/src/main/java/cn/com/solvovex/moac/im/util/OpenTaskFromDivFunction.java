/*
 * For links named openTaskFromDIV, opens WorkFlowUnitiveActivity's work-sheet view for the first
 * parameter.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;

import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.List;

class OpenTaskFromDivFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> list) {
        // The second parameter is optional and defaults to an empty string; the first is required.
        String curNode = "";
        if (list.size()>1)
            curNode=list.get(1);
        WorkFlowUnitiveActivity.startForWorkSheet(context, list.get(0),curNode);
    }

    @Override
    public String funName() {
        return "openTaskFromDIV";
    }
}
