/*
 * For links named openTaskByTidForGlo, starts WorkFlowUnitiveActivity's to-do view with the first
 * three parameters in order; fewer than three makes get throw.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;

import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.List;

class OpenTaskByTidForGloFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> list) {
        WorkFlowUnitiveActivity.startForTodoWork(context, list.get(0),list.get(1),list.get(2));
    }

    @Override
    public String funName() {
        return "openTaskByTidForGlo";
    }
}
