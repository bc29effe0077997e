/*
 * Connects EnterAccountFragment to its inflated layout. The constructor finds the account field
 * and the next button inside the given root and routes button clicks to onNext. unbind releases
 * both references and must run only once.
 */
package cn.com.solvovex.moac.ui.forgotpassword.enteraccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class EnterAccountFragment_ViewBinding implements Unbinder {
  private EnterAccountFragment target;

  private View view2131297375;

  @UiThread
  public EnterAccountFragment_ViewBinding(final EnterAccountFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing or has the wrong type, the description string names
    // the field in the resulting error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onNext'");
    view2131297375 = view;
    // The debouncing listener ignores rapid repeat taps, which keeps duplicate lookups from being
    // sent.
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
    EnterAccountFragment target = this.target;
    // Because the first call nulls target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;

    // Removing the listener drops its captured fragment reference, so the button no longer calls
    // onNext.
    view2131297375.setOnClickListener(null);
    view2131297375 = null;
  }
}
