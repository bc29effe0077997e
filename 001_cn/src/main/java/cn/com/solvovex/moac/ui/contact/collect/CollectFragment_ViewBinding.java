/*
 * Binds CollectFragment's trlLoadMore and rvAllContact fields to views found by id under the given
 * root. It fails if either view is missing or has the wrong type. unbind sets both fields back to
 * null.
 */
package cn.com.solvovex.moac.ui.contact.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  @UiThread
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    target.trlLoadMore = Utils.findRequiredViewAsType(source, R.id.trl_load_more, "field 'trlLoadMore'", TwinklingRefreshLayout.class);
    target.rvAllContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvAllContact'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectFragment target = this.target;
    // unbind can succeed only once. The first call clears target, so a second call throws instead
    // of nulling fields on a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trlLoadMore = null;
    target.rvAllContact = null;
  }
}
