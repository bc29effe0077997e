/*
 * Fills a MonitorAdapter.ViewHolder's icon and title fields from the given item view, and clears
 * them again on unbind.
 */
package cn.com.solvovex.moac.ui.monitor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MonitorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorAdapter.ViewHolder target;

  @UiThread
  public MonitorAdapter$ViewHolder_ViewBinding(MonitorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required ones, so the item layout must contain both ids with these view
    // types.
    target.ivMonitorIcon = Utils.findRequiredViewAsType(source, R.id.iv_monitor_icon, "field 'ivMonitorIcon'", ImageView.class);
    target.tvMonitorTitle = Utils.findRequiredViewAsType(source, R.id.tv_monitor_title, "field 'tvMonitorTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so any repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMonitorIcon = null;
    target.tvMonitorTitle = null;
  }
}
