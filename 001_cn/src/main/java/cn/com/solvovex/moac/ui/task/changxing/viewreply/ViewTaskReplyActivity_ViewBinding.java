/*
 * Looks up the activity's seven views by id and stores them in its bound fields, and on unbind
 * clears those fields so the activity no longer holds the views. onCreate binds after
 * setContentView, so every id must exist in that layout by then.
 */
package cn.com.solvovex.moac.ui.task.changxing.viewreply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;

public class ViewTaskReplyActivity_ViewBinding implements Unbinder {
    private ViewTaskReplyActivity target;

    @UiThread
    public ViewTaskReplyActivity_ViewBinding(ViewTaskReplyActivity target) {
        // Searches the whole window through its decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewTaskReplyActivity_ViewBinding(ViewTaskReplyActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so the layout
        // and these fields must agree.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.taskTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitleTv'", TextView.class);
        target.taskDetailTv = Utils.findRequiredViewAsType(source, R.id.tv_task_detail, "field 'taskDetailTv'", TextView.class);
        target.taskDateTv = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'taskDateTv'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_elastic, "field 'refreshLayout'", ElasticLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewTaskReplyActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTv = null;
        target.taskTitleTv = null;
        target.taskDetailTv = null;
        target.taskDateTv = null;
        target.rv = null;
        target.refreshLayout = null;
        target.sv = null;
    }
}
