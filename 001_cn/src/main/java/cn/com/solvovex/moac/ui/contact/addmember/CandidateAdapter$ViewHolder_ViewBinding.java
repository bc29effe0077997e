/*
 * Finds the candidate row's name view inside a given root view and stores it into the holder, then
 * clears it again on unbind; the lookup is required, so a layout without that id fails when the
 * binding is constructed.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class CandidateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateAdapter.ViewHolder target;

  @UiThread
  public CandidateAdapter$ViewHolder_ViewBinding(CandidateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCandidateName = Utils.findRequiredViewAsType(source, R.id.tv_candidate_name, "field 'tvCandidateName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCandidateName = null;
  }
}
