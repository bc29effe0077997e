/*
 * Binds a WorkFlowUnitiveFragment's web view and progress bar fields to views looked up by id in a
 * source view, and nulls both fields again on unbind.
 */
package cn.com.solvovex.moac.ui.workflowunitive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WorkFlowUnitiveFragment_ViewBinding implements Unbinder {
  private WorkFlowUnitiveFragment target;

  @UiThread
  public WorkFlowUnitiveFragment_ViewBinding(WorkFlowUnitiveFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the requested type.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wb_work_detail, "field 'mWebView'", WebView.class);
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pbWebView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFlowUnitiveFragment target = this.target;
    // Unbinding is allowed only once: target is cleared just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.pbWebView = null;
  }
}
