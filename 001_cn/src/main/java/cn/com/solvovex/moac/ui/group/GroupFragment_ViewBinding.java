/*
 * Looks up the fragment's group list and search/add bar in the inflated layout, and wires the
 * create and search rows to onCreateClick and onSearchClick. unbind reverses all of this, so it
 * must run exactly once after construction.
 */
package cn.com.solvovex.moac.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  private View createView;

  private View searchView;

  @UiThread
  public GroupFragment_ViewBinding(final GroupFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that names the field or method when the id is
    // missing or has the wrong view type.
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
    target.addNSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_add, "field 'addNSearchLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_create, "method 'onCreateClick'");
    createView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks starts
    // CreateRoomActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onSearchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroupList = null;
    target.addNSearchLayout = null;

    // Removing the listeners stops the create and search views from holding the fragment through
    // the click callbacks.
    createView.setOnClickListener(null);
    createView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
