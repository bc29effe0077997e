/*
 * Opens ModifyScheduleActivity for links named showRiChengDetl, putting the first parameter in the
 * rcbh extra; at least one parameter is needed, else get(0) throws.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;

import java.util.List;

class ScheduleFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> params) {
        Intent intent = new Intent(context, ModifyScheduleActivity.class);
        intent.putExtra("rcbh", params.get(0));
        context.startActivity(intent);
    }

    @Override
    public String funName() {
        return "showRiChengDetl";
    }
}
