/*
 * Binds an image row's holder. The preview image becomes its previewIv field and also sends taps
 * to onPreviewClick, and the delete icon sends taps to onDeleteClick. unbind clears the field and
 * both listeners.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ImageExtraAdapter$VH_ViewBinding implements Unbinder {
  private ImageExtraAdapter.VH target;

  private View ivPreviewClickView;

  private View ivDeleteClickView;

  @UiThread
  public ImageExtraAdapter$VH_ViewBinding(final ImageExtraAdapter.VH target, View source) {
    this.target = target;

    View view;
    // The preview view is fetched once and then cast, so the field and the listener share one
    // instance. A missing id or a view that is not an ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'previewIv' and method 'onPreviewClick'");
    target.previewIv = Utils.castView(view, R.id.iv_preview, "field 'previewIv'", ImageView.class);
    ivPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDeleteClick'");
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageExtraAdapter.VH target = this.target;
    // A second unbind throws here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewIv = null;

    ivPreviewClickView.setOnClickListener(null);
    ivPreviewClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
  }
}
