/*
 * Binds rvList and trlRefresh from the inflated view by id and type, and findRequiredViewAsType
 * fails at once if either view is missing or has the wrong type. unbind nulls both fields and
 * drops the target reference. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ProjectDetailClFragment_ViewBinding implements Unbinder {
  private ProjectDetailClFragment target;

  @UiThread
  public ProjectDetailClFragment_ViewBinding(ProjectDetailClFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailClFragment target = this.target;
    // The null target is what marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.trlRefresh = null;
  }
}
