/*
 * Wires AttendanceActivity's two view fields to the views with ids fl_container and btn_tab, and
 * sets them back to null in unbind. When no source view is passed, the lookup searches the
 * activity window's decor view.
 */
package cn.com.solvovex.moac.ui.attendance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the view is absent or has another
    // type.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.btnTab = Utils.findRequiredViewAsType(source, R.id.btn_tab, "field 'btnTab'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // Since target is nulled on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.btnTab = null;
  }
}
