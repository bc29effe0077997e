/*
 * Binds the views of a MeetingDetailInfoFragment's layout to its fields, wires a click handler,
 * and clears them again on unbind. The constructor looks up each view by resource id inside the
 * given source view. A missing view or one of the wrong type fails, and the quoted field or method
 * name identifies which one. The click view is kept in view2131297253 so that unbind can detach
 * its listener.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MeetingDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the bindings as cleared.
   */
  private MeetingDetailInfoFragment target;

  private View view2131297253;

  @UiThread
  public MeetingDetailInfoFragment_ViewBinding(final MeetingDetailInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, so a layout missing any of these ids fails
    // at bind time rather than later with a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvCanhuiInfo = Utils.findRequiredViewAsType(source, R.id.tv_canhui_info, "field 'tvCanhuiInfo'", TextView.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.tvQiandaoTime = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_time, "field 'tvQiandaoTime'", TextView.class);
    target.tvFeedbackLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedback_label, "field 'tvFeedbackLabel'", TextView.class);
    target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_fankui, "method 'onClickFankui'");
    view2131297253 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so rapid taps on
    // the feedback view do not call onClickFankui several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFankui(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailInfoFragment target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind stops at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvTimeStart = null;
    target.tvDuration = null;
    target.tvOrg = null;
    target.tvAddress = null;
    target.tvSummary = null;
    target.tvCanhuiInfo = null;
    target.tvBeizhu = null;
    target.tvQiandaoTime = null;
    target.tvFeedbackLabel = null;
    target.llFeedback = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by the
    // view.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
  }
}
