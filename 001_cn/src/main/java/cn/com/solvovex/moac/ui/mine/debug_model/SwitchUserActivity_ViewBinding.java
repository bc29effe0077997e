/*
 * ButterKnife binding for SwitchUserActivity. The constructor finds the title TextView and the
 * five clickable views in the layout, wires the four account buttons to onChoose and the back
 * button to onBack, and keeps each view so unbind can detach its listener. It is created through
 * ButterKnife.bind in onCreate, whose Unbinder is handed to setUnBinder, and unbind may run only
 * once.
 */
package cn.com.solvovex.moac.ui.mine.debug_model;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SwitchUserActivity_ViewBinding implements Unbinder {
  private SwitchUserActivity target;

  /**
   * Held only so unbind can clear this view's listener, as with the other view fields below.
   */
  private View wanghongzhiView;

  private View yuanzhipingView;

  private View lixiaView;

  private View shengwenxinView;

  private View ivBackView;

  @UiThread
  public SwitchUserActivity_ViewBinding(SwitchUserActivity target) {
    // Binding to the activity itself searches its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchUserActivity_ViewBinding(final SwitchUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequired calls throw an exception naming the field or method if the id is not in the
    // layout, so a layout change that drops a view fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wanghongzhi, "method 'onChoose'");
    wanghongzhiView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // account switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuanzhiping, "method 'onChoose'");
    yuanzhipingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lixia, "method 'onChoose'");
    lixiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shengwenxin, "method 'onChoose'");
    shengwenxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    ivBackView = view;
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
    SwitchUserActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    wanghongzhiView.setOnClickListener(null);
    wanghongzhiView = null;
    yuanzhipingView.setOnClickListener(null);
    yuanzhipingView = null;
    lixiaView.setOnClickListener(null);
    lixiaView = null;
    shengwenxinView.setOnClickListener(null);
    shengwenxinView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
