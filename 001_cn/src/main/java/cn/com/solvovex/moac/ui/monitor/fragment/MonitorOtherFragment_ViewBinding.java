/*
 * Connects a MonitorOtherFragment to its inflated layout. The constructor finds the scroll view,
 * bar chart and meter chart by id under source and stores them in the fragment's fields, and
 * unbind later sets those fields back to null.
 */
package cn.com.solvovex.moac.ui.monitor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.monitor.custom.detail.BarChart;
import cn.com.solvovex.moac.ui.monitor.custom.detail.MeterChart;

public class MonitorOtherFragment_ViewBinding implements Unbinder {
  private MonitorOtherFragment target;

  @UiThread
  public MonitorOtherFragment_ViewBinding(MonitorOtherFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.monitor_other_wrapper, "field 'mScrollView'", ScrollView.class);
    target.mBarChartBusiness = Utils.findRequiredViewAsType(source, R.id.monitor_other_business_graph, "field 'mBarChartBusiness'", BarChart.class);
    target.mMeterChartDeal = Utils.findRequiredViewAsType(source, R.id.monitor_other_deal_graph, "field 'mMeterChartDeal'", MeterChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorOtherFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mBarChartBusiness = null;
    target.mMeterChartDeal = null;
  }
}
