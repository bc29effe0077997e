/*
 * Opens OfficialDocDetailActivity for links named showGongWenFromDIV, putting the first parameter
 * in the gwid extra; at least one parameter is needed, else get(0) throws.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailActivity;

import java.util.List;

class ShowGongwenFromDivFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> params) {
        Intent intent = new Intent(context, OfficialDocDetailActivity.class);
        intent.putExtra("gwid", params.get(0));
        context.startActivity(intent);
    }

    @Override
    public String funName() {
        return "showGongWenFromDIV";
    }
}
