/*
 * Opens MeetingDetailActivity for links named showHuiYiByTree, passing the first parameter as the
 * meetid extra; at least one parameter is needed, else get(0) throws.
 */
package cn.com.solvovex.moac.im.util;

import android.content.Context;
import android.content.Intent;

import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;

import java.util.List;

class MeetingFunction extends ImplicitLinkHandler.LinkFunction {
    @Override
    public void onClick(Context context, List<String> params) {
        Intent intent = new Intent(context, MeetingDetailActivity.class);
        intent.putExtra("meetid", params.get(0));
        context.startActivity(intent);
    }

    @Override
    public String funName() {
        return "showHuiYiByTree";
    }
}
