/*
 * Binds ChoseWayFragment to its inflated layout: finds the radio group and both radio buttons,
 * stores them in the fragment's fields, and sends clicks on the next button to onNext. unbind
 * clears those fields and the click listener and may run only once.
 */
package cn.com.solvovex.moac.ui.forgotpassword.choseway;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ChoseWayFragment_ViewBinding implements Unbinder {
  private ChoseWayFragment target;

  private View tvNext;

  /**
   * Only a root-view constructor exists; the fragment passes the view it inflated in onCreateView.
   */
  @UiThread
  public ChoseWayFragment_ViewBinding(final ChoseWayFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or has another type.
    target.rgFindWay = Utils.findRequiredViewAsType(source, R.id.rg_find_way, "field 'rgFindWay'", RadioGroup.class);
    target.rbCellPhone = Utils.findRequiredViewAsType(source, R.id.rb_cellphone, "field 'rbCellPhone'", RadioButton.class);
    target.rbEmail = Utils.findRequiredViewAsType(source, R.id.rb_email, "field 'rbEmail'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNext'");
    tvNext = view;
    // The debouncing listener filters rapid repeated taps before calling onNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseWayFragment target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgFindWay = null;
    target.rbCellPhone = null;
    target.rbEmail = null;

    // Removing the listener stops the button from keeping a reference to the fragment.
    tvNext.setOnClickListener(null);
    tvNext = null;
  }
}
