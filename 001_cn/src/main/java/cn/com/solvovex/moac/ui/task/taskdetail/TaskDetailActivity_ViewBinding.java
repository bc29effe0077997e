/*
 * Connects the task detail screen's views to fields of a TaskDetailActivity, routes clicks on five
 * views to its handler methods, and undoes both in unbind. The constructor looks up each view by
 * id under the source view and stores it on the activity. For each clickable view it attaches a
 * listener and keeps the view in a local field, so unbind can later detach that listener. unbind
 * must run at most once, after the constructor, and leaves the activity's bound fields null.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class TaskDetailActivity_ViewBinding implements Unbinder {
  private TaskDetailActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, so unbind can remove it;
   * backView is the only reference to the back button, which has no field on the activity.
   */
  private View managerView;

  private View creatorView;

  private View createRzView;

  private View copyToView;

  private View backView;

  @UiThread
  public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailActivity_ViewBinding(final TaskDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.pbTaskProgress = Utils.findRequiredViewAsType(source, R.id.pb_task_progress, "field 'pbTaskProgress'", NumberProgressBar.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_status, "field 'tvTaskStatus'", TextView.class);
    target.tvTaskRequireCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_task_require_complete_time, "field 'tvTaskRequireCompleteTime'", TextView.class);
    target.tvParentTask = Utils.findRequiredViewAsType(source, R.id.tv_parent_task, "field 'tvParentTask'", TextView.class);
    target.tvParentTaskRequireCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_parent_task_require_complete_time, "field 'tvParentTaskRequireCompleteTime'", TextView.class);
    target.tvTaskWeight = Utils.findRequiredViewAsType(source, R.id.tv_task_weight, "field 'tvTaskWeight'", TextView.class);
    target.tvRealCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_real_complete_time, "field 'tvRealCompleteTime'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // stored field and the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'clickFzr'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    managerView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so rapid repeated taps do not call the handler several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFzr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creator, "field 'tvCreator' and method 'clickCjr'");
    target.tvCreator = Utils.castView(view, R.id.tv_creator, "field 'tvCreator'", TextView.class);
    creatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCjr();
      }
    });
    target.tbTaskDetail = Utils.findRequiredViewAsType(source, R.id.tb_task_detail, "field 'tbTaskDetail'", TabLayout.class);
    target.rvTaskDetail = Utils.findRequiredViewAsType(source, R.id.rv_task_detail, "field 'rvTaskDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_task_create_rz, "field 'rzCreateBtn' and method 'openCreateRZ'");
    target.rzCreateBtn = Utils.castView(view, R.id.rv_task_create_rz, "field 'rzCreateBtn'", FloatingActionButton.class);
    createRzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCreateRZ();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy_to, "field 'ivCopyTo' and method 'onCopyToClick'");
    target.ivCopyTo = Utils.castView(view, R.id.iv_copy_to, "field 'ivCopyTo'", ImageView.class);
    copyToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the two text handlers, onCopyToClick and back receive the clicked view as an
        // argument.
        target.onCopyToClick(p0);
      }
    });
    // The back button is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views, and code that touches them later gets
    // null.
    target.pbTaskProgress = null;
    target.tvTaskName = null;
    target.tvTaskStatus = null;
    target.tvTaskRequireCompleteTime = null;
    target.tvParentTask = null;
    target.tvParentTaskRequireCompleteTime = null;
    target.tvTaskWeight = null;
    target.tvRealCompleteTime = null;
    target.tvManager = null;
    target.tvCreator = null;
    target.tbTaskDetail = null;
    target.rvTaskDetail = null;
    target.rzCreateBtn = null;
    target.ivCopyTo = null;

    // Removing the listeners detaches the anonymous listeners, each of which holds the activity as
    // target, from the views.
    managerView.setOnClickListener(null);
    managerView = null;
    creatorView.setOnClickListener(null);
    creatorView = null;
    createRzView.setOnClickListener(null);
    createRzView = null;
    copyToView.setOnClickListener(null);
    copyToView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
