/*
 * Binds the fragment's list, refresh layout and add button from its root view, and routes the
 * button's clicks to addProjectJz. unbind clears the fields and the listener. It may run only
 * once: a second call throws IllegalStateException because target is already null.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ProjectDetailJzFragment_ViewBinding implements Unbinder {
  private ProjectDetailJzFragment target;

  /**
   * Keeps the add button so that unbind can remove its click listener.
   */
  private View view2131296490;

  @UiThread
  public ProjectDetailJzFragment_ViewBinding(final ProjectDetailJzFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // string names the field in that message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'addProjectJz'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    view2131296490 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap opens the add screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addProjectJz(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailJzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.trlRefresh = null;
    target.fabAdd = null;

    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
