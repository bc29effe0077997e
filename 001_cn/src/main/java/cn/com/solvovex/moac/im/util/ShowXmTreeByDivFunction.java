/*
 * Opens ProjectDetailActivity for links named showXmTreeByDiv, putting the first parameter in the
 * xmbh extra; at least one parameter is needed, else get(0) throws.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.List;

class ShowXmTreeByDivFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> list) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra("xmbh",list.get(0));
        context.startActivity(intent);
    }

    @Override
    public String funName() {
        return "showXmTreeByDiv";
    }
}
