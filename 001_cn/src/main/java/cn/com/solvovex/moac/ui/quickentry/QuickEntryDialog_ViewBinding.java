/*
 * Binds QuickEntryDialog's four view fields to views in its layout and sends clicks on the plus
 * icon to onCloseClick. plusView keeps that view so unbind can detach its click listener after
 * clearing the target's fields; a second unbind throws.
 */
package cn.com.solvovex.moac.ui.quickentry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickEntryDialog_ViewBinding implements Unbinder {
  private QuickEntryDialog target;

  private View plusView;

  @UiThread
  public QuickEntryDialog_ViewBinding(final QuickEntryDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, and castView then checks the type for
    // plusIv.
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'plusIv' and method 'onCloseClick'");
    target.plusIv = Utils.castView(view, R.id.iv_plus, "field 'plusIv'", ImageView.class);
    plusView = view;
    // DebouncingOnClickListener drops clicks arriving right after one it has just handled, so a
    // quick double tap calls onCloseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    target.backgroundIv = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'backgroundIv'", ImageView.class);
    target.funcPager = Utils.findRequiredViewAsType(source, R.id.vp_func, "field 'funcPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickEntryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plusIv = null;
    target.backgroundIv = null;
    target.funcPager = null;
    target.indicator = null;

    // Removing the listener stops later clicks from reaching the cleared target.
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
