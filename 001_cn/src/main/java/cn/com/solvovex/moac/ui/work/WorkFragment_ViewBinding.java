/*
 * Binds the toolbar and segment container of a WorkFragment and routes clicks on the scan and news
 * views to clickScan and clickNews. The fragment passes in its own inflated view as source.
 */
package cn.com.solvovex.moac.ui.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * The clicked views are kept here so unbind can remove their listeners later.
   */
  private View fragmentScanView;

  private View ivNewsView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.tbToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'tbToolbar'", Toolbar.class);
    target.segmentContainer = Utils.findRequiredViewAsType(source, R.id.layout_segment_container, "field 'segmentContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.fragment_scan, "method 'clickScan'");
    fragmentScanView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click is
    // still being handled, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "method 'clickNews'");
    ivNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNews();
      }
    });
  }

  /**
   * Clears the fragment's fields and both click listeners, so neither the views nor the listeners
   * keep the fragment alive. A second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbToolbar = null;
    target.segmentContainer = null;

    fragmentScanView.setOnClickListener(null);
    fragmentScanView = null;
    ivNewsView.setOnClickListener(null);
    ivNewsView = null;
  }
}
