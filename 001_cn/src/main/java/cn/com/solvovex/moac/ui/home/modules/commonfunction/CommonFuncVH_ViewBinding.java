/*
 * Wires CommonFuncVH's funcRv field to the rv_func view found inside the given source view, and
 * clears it on unbind. The lookup throws if the view is missing or has another type.
 */
package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class CommonFuncVH_ViewBinding implements Unbinder {
  private CommonFuncVH target;

  @UiThread
  public CommonFuncVH_ViewBinding(CommonFuncVH target, View source) {
    this.target = target;

    target.funcRv = Utils.findRequiredViewAsType(source, R.id.rv_func, "field 'funcRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFuncVH target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funcRv = null;
  }
}
