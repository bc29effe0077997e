/*
 * Connects the views of a ModifyScheduleActivityBackUp layout to its fields and routes user input
 * on five of them to its handler methods, under Butter Knife's Unbinder contract. The constructor
 * looks up every view once, assigns each to the activity and installs listeners; unbind later
 * clears both. The five ...ListenedView fields exist only so unbind can remove the listeners it
 * installed. unbind must follow the constructor and can run once.
 */
package cn.com.solvovex.moac.ui.schedule.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ModifyScheduleActivityBackUp_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private ModifyScheduleActivityBackUp target;

  /**
   * Held references to the views that got listeners, so unbind can detach those listeners without
   * looking the views up again.
   */
  private View tvModifyListenedView;

  private View etModifyTimeListenedView;

  private View tvScheduleTypeListenedView;

  private View tvUrgencyDegreeListenedView;

  private View switchSubmitLeaderListenedView;

  @UiThread
  public ModifyScheduleActivityBackUp_ViewBinding(ModifyScheduleActivityBackUp target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyScheduleActivityBackUp_ViewBinding(final ModifyScheduleActivityBackUp target,
      View source) {
    this.target = target;

    // Reused for each view that also needs a listener: found untyped, cast for the field, then
    // stored and given its listener.
    View view;
    // Each required lookup throws if the id is absent or the view is not of the named class; the
    // quoted text only feeds that error message.
    target.llModifyStart = Utils.findRequiredViewAsType(source, R.id.ll_modify_start, "field 'llModifyStart'", LinearLayout.class);
    target.llModifyEnd = Utils.findRequiredViewAsType(source, R.id.ll_modify_end, "field 'llModifyEnd'", LinearLayout.class);
    target.tvModifyStart = Utils.findRequiredViewAsType(source, R.id.tv_modify_start, "field 'tvModifyStart'", TextView.class);
    target.tvModifyEnd = Utils.findRequiredViewAsType(source, R.id.tv_modify_end, "field 'tvModifyEnd'", TextView.class);
    target.etModifyTitle = Utils.findRequiredViewAsType(source, R.id.et_modify_title, "field 'etModifyTitle'", EditText.class);
    target.etModifyContent = Utils.findRequiredViewAsType(source, R.id.et_modify_content, "field 'etModifyContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onModifyScheduleClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyListenedView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has finished the
    // current one, so a quick double tap calls onModifyScheduleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onModifyScheduleClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_modify_time, "field 'etModifyTime' and method 'onModifyTxsj'");
    target.etModifyTime = Utils.castView(view, R.id.et_modify_time, "field 'etModifyTime'", TextView.class);
    etModifyTimeListenedView = view;
    // Unlike the other click handlers, onModifyTxsj takes no argument, so the clicked view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onModifyTxsj();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule_type, "field 'tvScheduleType' and method 'showScheduleType'");
    target.tvScheduleType = Utils.castView(view, R.id.tv_schedule_type, "field 'tvScheduleType'", TextView.class);
    tvScheduleTypeListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showScheduleType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_urgency_degree, "field 'tvUrgencyDegree' and method 'showUrgencyDegree'");
    target.tvUrgencyDegree = Utils.castView(view, R.id.tv_urgency_degree, "field 'tvUrgencyDegree'", TextView.class);
    tvUrgencyDegreeListenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showUrgencyDegree(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_submit_leader, "field 'switchSubmitLeader' and method 'setSwitchSubmitLeadereader'");
    target.switchSubmitLeader = Utils.castView(view, R.id.switch_submit_leader, "field 'switchSubmitLeader'", Switch.class);
    switchSubmitLeaderListenedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setSwitchSubmitLeadereader(buttonView,isChecked);
      }
    });
    target.etModifyRcxq = Utils.findRequiredViewAsType(source, R.id.et_modify_rcxq, "field 'etModifyRcxq'", EditText.class);
    target.workContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_work_content, "field 'workContentLayout'", LinearLayout.class);
    target.finishStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_finish_status, "field 'finishStatusLayout'", LinearLayout.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.layout_remind, "field 'remindLayout'", LinearLayout.class);
    target.extrasRv = Utils.findRequiredViewAsType(source, R.id.rv_extras, "field 'extrasRv'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the method can still clear the activity's
    // fields; a second call finds the field null and throws.
    ModifyScheduleActivityBackUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views.
    target.llModifyStart = null;
    target.llModifyEnd = null;
    target.tvModifyStart = null;
    target.tvModifyEnd = null;
    target.etModifyTitle = null;
    target.etModifyContent = null;
    target.tvModify = null;
    target.etModifyTime = null;
    target.toolbar = null;
    target.tvScheduleType = null;
    target.tvUrgencyDegree = null;
    target.switchSubmitLeader = null;
    target.etModifyRcxq = null;
    target.workContentLayout = null;
    target.finishStatusLayout = null;
    target.remindLayout = null;
    target.extrasRv = null;
    target.noDataTv = null;

    // The anonymous listeners capture target, so removing them drops their hold on the activity;
    // each field is then nulled so this binding no longer keeps the view either.
    tvModifyListenedView.setOnClickListener(null);
    tvModifyListenedView = null;
    etModifyTimeListenedView.setOnClickListener(null);
    etModifyTimeListenedView = null;
    tvScheduleTypeListenedView.setOnClickListener(null);
    tvScheduleTypeListenedView = null;
    tvUrgencyDegreeListenedView.setOnClickListener(null);
    tvUrgencyDegreeListenedView = null;
    ((CompoundButton) switchSubmitLeaderListenedView).setOnCheckedChangeListener(null);
    switchSubmitLeaderListenedView = null;
  }
}
