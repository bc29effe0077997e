/*
 * Binds the single checkbox of a choose-people row holder, and clears it again on unbind.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChoosePeopleAdapter$VH_ViewBinding implements Unbinder {
  private ChoosePeopleAdapter.VH target;

  @UiThread
  public ChoosePeopleAdapter$VH_ViewBinding(ChoosePeopleAdapter.VH target, View source) {
    this.target = target;

    target.memberRadio = Utils.findRequiredViewAsType(source, R.id.radio_emp, "field 'memberRadio'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleAdapter.VH target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRadio = null;
  }
}
