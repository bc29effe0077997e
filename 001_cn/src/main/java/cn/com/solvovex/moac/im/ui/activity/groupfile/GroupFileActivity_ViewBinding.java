/*
 * Binds the group file screen's views and back-button click to an activity's fields and methods,
 * and clears them again on unbind. The constructor must run before the activity reads the bound
 * fields. unbind may run only once.
 */
package cn.com.solvovex.moac.im.ui.activity.groupfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class GroupFileActivity_ViewBinding implements Unbinder {
  private GroupFileActivity target;

  private View view2131296574;

  @UiThread
  public GroupFileActivity_ViewBinding(GroupFileActivity target) {
    // With no source view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupFileActivity_ViewBinding(final GroupFileActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view is missing or of the wrong type, and the quoted text
    // names the field in that error.
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvNoFileImg = Utils.findRequiredViewAsType(source, R.id.iv_no_file_img, "field 'mIvNoFileImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view2131296574 = view;
    // The debouncing listener drops clicks that come too soon after the previous one, so a double
    // tap on back calls onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupFileActivity target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlRefresh = null;
    target.mRecyclerView = null;
    target.mIvNoFileImg = null;

    // The listener is removed so the stored view no longer refers to the activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
