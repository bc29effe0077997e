/*
 * Binds SimpleFooter's arrow, tip text and progress bar fields to views found by id in the given
 * source view, and clears them again on unbind. It is the binding that ButterKnife.bind(this,
 * view) applies in SimpleFooter.initViews.
 */
package cn.com.solvovex.moac.ui.customviews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ElasticLayout$SimpleFooter_ViewBinding implements Unbinder {
  private ElasticLayout.SimpleFooter target;

  @UiThread
  public ElasticLayout$SimpleFooter_ViewBinding(ElasticLayout.SimpleFooter target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type.
    target.arrowIv = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElasticLayout.SimpleFooter target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowIv = null;
    target.tipTv = null;
    target.pb = null;
  }
}
