package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

/**
 * Binds the fragment layout's list into the fragment's field; unbind clears it.
 */
public class OfficialDocFileFragment_ViewBinding implements Unbinder {
  private OfficialDocFileFragment target;

  @UiThread
  public OfficialDocFileFragment_ViewBinding(OfficialDocFileFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialDocFileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
