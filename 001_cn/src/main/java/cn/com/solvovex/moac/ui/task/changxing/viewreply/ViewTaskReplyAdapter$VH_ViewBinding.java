/*
 * Binds a reply row holder's four text views by id from the inflated row view and clears them
 * again on unbind; a missing id or a wrong view type makes the lookup throw.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ViewTaskReplyAdapter$VH_ViewBinding implements Unbinder {
    private ViewTaskReplyAdapter.VH target;

    /**
     * source is the row's root view, so ids are searched only within that one row.
     */
    @UiThread
    public ViewTaskReplyAdapter$VH_ViewBinding(ViewTaskReplyAdapter.VH target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
        target.repliedTv = Utils.findRequiredViewAsType(source, R.id.tv_replied, "field 'repliedTv'", TextView.class);
        target.msgTv = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'msgTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewTaskReplyAdapter.VH target = this.target;
        // Unbinding twice throws, and the target is cleared before the fields are.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.timeTv = null;
        target.repliedTv = null;
        target.msgTv = null;
    }
}
