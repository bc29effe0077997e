/*
 * Connects the fragment's view fields to its inflated layout and later clears them.
 * ButterKnife.bind creates this object in the fragment's onCreateView, and the fragment keeps it
 * through setUnBinder. The constructor looks up each id once and assigns the result to the
 * matching field. unbind reverses that and may run only once.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ProjectDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from binding until unbind. A null value afterwards marks the bindings as
   * cleared.
   */
  private ProjectDetailInfoFragment target;

  @UiThread
  public ProjectDetailInfoFragment_ViewBinding(ProjectDetailInfoFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source as the named view type. The quoted text names
    // the field in the error raised when it does not. So a layout missing any of these ids fails
    // here, at bind time, instead of leaving a null field.
    target.tvXmmc = Utils.findRequiredViewAsType(source, R.id.tv_xmmc, "field 'tvXmmc'", TextView.class);
    target.tvSdzt = Utils.findRequiredViewAsType(source, R.id.tv_sdzt, "field 'tvSdzt'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLzdh = Utils.findRequiredViewAsType(source, R.id.tv_lzdh, "field 'tvLzdh'", TextView.class);
    target.tvXmdz = Utils.findRequiredViewAsType(source, R.id.tv_xmdz, "field 'tvXmdz'", TextView.class);
    target.tvZssm = Utils.findRequiredViewAsType(source, R.id.tv_zssm, "field 'tvZssm'", TextView.class);
    target.tvTcsdyj = Utils.findRequiredViewAsType(source, R.id.tv_tcsdyj, "field 'tvTcsdyj'", TextView.class);
    target.tvGwhsdyj = Utils.findRequiredViewAsType(source, R.id.tv_gwhsdyj, "field 'tvGwhsdyj'", TextView.class);
    target.tvSjdjr = Utils.findRequiredViewAsType(source, R.id.tv_sjdjr, "field 'tvSjdjr'", TextView.class);
    target.tvDjrq = Utils.findRequiredViewAsType(source, R.id.tv_djrq, "field 'tvDjrq'", TextView.class);
    target.tvDqfzr = Utils.findRequiredViewAsType(source, R.id.tv_dqfzr, "field 'tvDqfzr'", TextView.class);
    target.tvSdjg = Utils.findRequiredViewAsType(source, R.id.tv_sdjg, "field 'tvSdjg'", TextView.class);
    target.tvSdsj = Utils.findRequiredViewAsType(source, R.id.tv_sdsj, "field 'tvSdsj'", TextView.class);
    target.xxlyTv = Utils.findRequiredViewAsType(source, R.id.tv_xxly, "field 'xxlyTv'", TextView.class);
    target.tzbzTv = Utils.findRequiredViewAsType(source, R.id.tv_tzbz, "field 'tzbzTv'", TextView.class);
    target.zceTv = Utils.findRequiredViewAsType(source, R.id.tv_zce, "field 'zceTv'", TextView.class);
    target.tzeTv = Utils.findRequiredViewAsType(source, R.id.tv_tze, "field 'tzeTv'", TextView.class);
    target.tzfxxLayout = Utils.findRequiredViewAsType(source, R.id.layout_tzfxx, "field 'tzfxxLayout'", LinearLayout.class);
    target.investorsRv = Utils.findRequiredViewAsType(source, R.id.rv_investors, "field 'investorsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailInfoFragment target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the check above catches any
    // repeat call.
    this.target = null;

    // Nulling every view field keeps the fragment from holding on to its destroyed view. After
    // this, any code that touches these fields needs the view to be bound again.
    target.tvXmmc = null;
    target.tvSdzt = null;
    target.tvLxr = null;
    target.tvLzdh = null;
    target.tvXmdz = null;
    target.tvZssm = null;
    target.tvTcsdyj = null;
    target.tvGwhsdyj = null;
    target.tvSjdjr = null;
    target.tvDjrq = null;
    target.tvDqfzr = null;
    target.tvSdjg = null;
    target.tvSdsj = null;
    target.xxlyTv = null;
    target.tzbzTv = null;
    target.zceTv = null;
    target.tzeTv = null;
    target.tzfxxLayout = null;
    target.investorsRv = null;
  }
}
