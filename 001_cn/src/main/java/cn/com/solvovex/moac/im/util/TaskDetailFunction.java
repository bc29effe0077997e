/*
 * Opens TaskDetailActivity for links named showRenWuTreeRES, putting the first parameter in the
 * rwbh extra; at least one parameter is needed, else get(0) throws.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;

import java.util.List;

class TaskDetailFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> params) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("rwbh", params.get(0));
        context.startActivity(intent);
    }

    @Override
    public String funName() {
        return "showRenWuTreeRES";
    }
}
