/*
 * Connects an OtherInfoFragment to its inflated layout. The constructor finds each annotated view
 * under the root, stores it in the fragment's field, and wires the four toggle labels to their
 * click handlers. unbind reverses this by nulling every field and removing the listeners, and it
 * may run only once. The four clickable views are also kept in fields of this class, so unbind can
 * still reach them after the fragment's references are cleared.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.otherinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class OtherInfoFragment_ViewBinding implements Unbinder {
  private OtherInfoFragment target;

  /**
   * Holds the same view as target.hideWatchersTv but survives the nulling of the fragment fields;
   * the three fields below do the same for their labels.
   */
  private View hideWatchersTvView;

  private View showWatchersTvView;

  private View hideCoopsTvView;

  private View showCoopsTvView;

  @UiThread
  public OtherInfoFragment_ViewBinding(final OtherInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the view found can be cast into its field and also given
    // its listener.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, with the field named in the message.
    target.deadlineTv = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'deadlineTv'", TextView.class);
    target.creatorTv = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'creatorTv'", TextView.class);
    target.respPersonTv = Utils.findRequiredViewAsType(source, R.id.tv_resp_person, "field 'respPersonTv'", TextView.class);
    target.respOrgTv = Utils.findRequiredViewAsType(source, R.id.tv_resp_org, "field 'respOrgTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hide_watchers, "field 'hideWatchersTv' and method 'onHideWatcherClick'");
    target.hideWatchersTv = Utils.castView(view, R.id.tv_hide_watchers, "field 'hideWatchersTv'", TextView.class);
    hideWatchersTvView = view;
    // The listener calls back into the fragment through the final target parameter;
    // DebouncingOnClickListener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideWatcherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_watchers, "field 'showWatchersTv' and method 'onShowWatcherClick'");
    target.showWatchersTv = Utils.castView(view, R.id.tv_show_watchers, "field 'showWatchersTv'", TextView.class);
    showWatchersTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowWatcherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hide_coops, "field 'hideCoopsTv' and method 'onHideCoopsClick'");
    target.hideCoopsTv = Utils.castView(view, R.id.tv_hide_coops, "field 'hideCoopsTv'", TextView.class);
    hideCoopsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHideCoopsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_coops, "field 'showCoopsTv' and method 'onShowCoopsClick'");
    target.showCoopsTv = Utils.castView(view, R.id.tv_show_coops, "field 'showCoopsTv'", TextView.class);
    showCoopsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCoopsClick();
      }
    });
    target.watchersRv = Utils.findRequiredViewAsType(source, R.id.rv_watchers, "field 'watchersRv'", RecyclerView.class);
    target.coopsRv = Utils.findRequiredViewAsType(source, R.id.rv_coops, "field 'coopsRv'", RecyclerView.class);
    target.watchersLayout = Utils.findRequiredViewAsType(source, R.id.layout_watchers, "field 'watchersLayout'", LinearLayout.class);
    target.coopsLayout = Utils.findRequiredViewAsType(source, R.id.layout_coops, "field 'coopsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoFragment target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deadlineTv = null;
    target.creatorTv = null;
    target.respPersonTv = null;
    target.respOrgTv = null;
    target.hideWatchersTv = null;
    target.showWatchersTv = null;
    target.hideCoopsTv = null;
    target.showCoopsTv = null;
    target.watchersRv = null;
    target.coopsRv = null;
    target.watchersLayout = null;
    target.coopsLayout = null;

    // The saved references, not the fragment fields, still point at these views here. Without
    // removing the listeners, each view would keep a listener that refers to the fragment.
    hideWatchersTvView.setOnClickListener(null);
    hideWatchersTvView = null;
    showWatchersTvView.setOnClickListener(null);
    showWatchersTvView = null;
    hideCoopsTvView.setOnClickListener(null);
    hideCoopsTvView = null;
    showCoopsTvView.setOnClickListener(null);
    showCoopsTvView = null;
  }
}
