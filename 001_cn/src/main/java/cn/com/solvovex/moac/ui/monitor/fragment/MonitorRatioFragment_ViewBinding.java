/*
 * Ties a MonitorRatioFragment to its view tree. The constructor resolves the scroll view and the
 * three pie charts by id under source and writes them into the fragment, and unbind clears those
 * four fields and its own reference.
 */
package cn.com.solvovex.moac.ui.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.monitor.custom.detail.PieChart;

public class MonitorRatioFragment_ViewBinding implements Unbinder {
  private MonitorRatioFragment target;

  @UiThread
  public MonitorRatioFragment_ViewBinding(MonitorRatioFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.monitor_ratio_wrapper, "field 'mScrollView'", ScrollView.class);
    target.mPieChartDeal = Utils.findRequiredViewAsType(source, R.id.monitor_ratio_deal_graph, "field 'mPieChartDeal'", PieChart.class);
    target.mPieChartOrg = Utils.findRequiredViewAsType(source, R.id.monitor_ratio_org_graph, "field 'mPieChartOrg'", PieChart.class);
    target.mPieChartBusiness = Utils.findRequiredViewAsType(source, R.id.monitor_ratio_business_graph, "field 'mPieChartBusiness'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorRatioFragment target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mPieChartDeal = null;
    target.mPieChartOrg = null;
    target.mPieChartBusiness = null;
  }
}
