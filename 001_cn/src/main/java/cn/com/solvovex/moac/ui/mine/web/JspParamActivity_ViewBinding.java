/*
 * Binds JspParamActivity's views and click handlers: the constructor looks up each view by id in
 * the source view, stores it in the activity's fields and attaches debounced listeners that call
 * confirm and back, and unbind reverses all of this. It runs on the UI thread after the layout is
 * set, and unbind may run only once.
 */
package cn.com.solvovex.moac.ui.mine.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class JspParamActivity_ViewBinding implements Unbinder {
  private JspParamActivity target;

  private View btnConfirmView;
  private View backView;

  @UiThread
  public JspParamActivity_ViewBinding(JspParamActivity target) {
    // With no source given, the window's decor view is searched, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JspParamActivity_ViewBinding(final JspParamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, using the quoted text in its message,
    // when the id is absent or the view has another type.
    target.llInputInfo = Utils.findRequiredViewAsType(source, R.id.ll_input_info, "field 'llInputInfo'", LinearLayout.class);
    target.etAppid = Utils.findRequiredViewAsType(source, R.id.et_appid, "field 'etAppid'", EditText.class);
    target.etEntrance = Utils.findRequiredViewAsType(source, R.id.et_entrance, "field 'etEntrance'", EditText.class);
    target.etJSON = Utils.findRequiredViewAsType(source, R.id.et_json, "field 'etJSON'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // The button view is kept so unbind can remove its listener later.
    btnConfirmView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the current one has been
    // handled, so a quick double tap calls confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    // The back icon has no field in the activity; only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JspParamActivity target = this.target;
    // A second unbind throws, as target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInputInfo = null;
    target.etAppid = null;
    target.etEntrance = null;
    target.etJSON = null;
    target.btnConfirm = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity, so the views
    // no longer keep it reachable.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
