/*
 * Binds OfficeFragment's five view fields to views found by id under source, and unbind sets them
 * back to null. Every lookup is required, so a layout that lacks any of these ids, or holds a view
 * of another type under one, fails during construction.
 */
package cn.com.solvovex.moac.ui.office;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class OfficeFragment_ViewBinding implements Unbinder {
  private OfficeFragment target;

  @UiThread
  public OfficeFragment_ViewBinding(OfficeFragment target, View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.rvOffice = Utils.findRequiredViewAsType(source, R.id.rv_office, "field 'rvOffice'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tbDbsx = Utils.findRequiredViewAsType(source, R.id.tb_dbsx, "field 'tbDbsx'", TabLayout.class);
    target.rvDbsx = Utils.findRequiredViewAsType(source, R.id.rv_dbsx, "field 'rvDbsx'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.rvOffice = null;
    target.toolbar = null;
    target.tbDbsx = null;
    target.rvDbsx = null;
  }
}
