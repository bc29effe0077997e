/*
 * Wires a MomentFragment to its layout: the constructor finds six views inside source and stores
 * them in the fragment's fields, and hooks the send text and the share icon to sendClick and
 * shareMoment. The two clickable views are kept in view2131297196 and view2131296656 so that
 * unbind can detach their listeners later, and unbind may run only once per binding.
 */
package cn.com.solvovex.moac.im.ui.moment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MomentFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null here marks the binding as already released.
   */
  private MomentFragment target;

  private View view2131297196;

  private View view2131296656;

  @UiThread
  public MomentFragment_ViewBinding(final MomentFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another type; the quoted
    // text only feeds that error message.
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
    target.rvMoment = Utils.findRequiredViewAsType(source, R.id.rv_moment, "field 'rvMoment'", RecyclerView.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_comment_send, "field 'tvCommentSend' and method 'sendClick'");
    target.tvCommentSend = Utils.castView(view, R.id.tv_comment_send, "field 'tvCommentSend'", TextView.class);
    view2131297196 = view;
    // ButterKnife's debouncing listener keeps rapid repeat taps from firing sendClick twice, and
    // it passes the tapped view through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendClick(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share_moment, "method 'shareMoment'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareMoment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentFragment target = this.target;
    // A second unbind call ends here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trlRefresh = null;
    target.rvMoment = null;
    target.etCommentInput = null;
    target.tvCommentSend = null;
    target.rlEdit = null;
    target.rlToolbar = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
  }
}
