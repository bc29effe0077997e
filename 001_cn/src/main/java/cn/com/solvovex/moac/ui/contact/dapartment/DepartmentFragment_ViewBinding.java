/*
 * Finds fl_department_container in the given view and stores it in the fragment's field; unbind
 * sets that field back to null. Binding can be cleared only once: a second unbind throws
 * IllegalStateException, because the target has already been set to null.
 */
package cn.com.solvovex.moac.ui.contact.dapartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  @UiThread
  public DepartmentFragment_ViewBinding(DepartmentFragment target, View source) {
    this.target = target;

    target.flDepartmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_department_container, "field 'flDepartmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flDepartmentContainer = null;
  }
}
