/*
 * Binds the views of one ExtraFileAdapter.VH by resource id and is what ButterKnife.bind in that
 * holder's constructor uses. The cancel, download and preview layouts also get click listeners
 * that call the holder's onCancelClick, onDownloadClick and onPreviewClick. The other six views
 * are only looked up and cast. unbind clears every bound field and detaches the three listeners,
 * and a second call fails.
 */
package cn.com.solvovex.moac.ui.deptask.extras;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ExtraFileAdapter$VH_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; unbind sets this to null, and that null is how a second unbind is
   * detected.
   */
  private ExtraFileAdapter.VH target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after it has
   * already nulled the holder's own layout fields.
   */
  private View cancelClickView;

  private View downloadClickView;

  private View previewClickView;

  @UiThread
  public ExtraFileAdapter$VH_ViewBinding(final ExtraFileAdapter.VH target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using this description text, if the id is absent from source, so the
    // row layout must contain all nine ids.
    view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'cancelLayout' and method 'onCancelClick'");
    target.cancelLayout = Utils.castView(view, R.id.layout_cancel, "field 'cancelLayout'", LinearLayout.class);
    cancelClickView = view;
    // The debouncing listener filters out rapid repeated taps before doClick forwards to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_download, "field 'downloadLayout' and method 'onDownloadClick'");
    target.downloadLayout = Utils.castView(view, R.id.layout_download, "field 'downloadLayout'", LinearLayout.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_preview, "field 'previewLayout' and method 'onPreviewClick'");
    target.previewLayout = Utils.castView(view, R.id.layout_preview, "field 'previewLayout'", LinearLayout.class);
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewClick();
      }
    });
    // Views without a click handler are looked up and cast in a single step.
    target.fileTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_file_type, "field 'fileTypeIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.downloadPb = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'downloadPb'", ProgressBar.class);
    target.fileSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'fileSizeTv'", TextView.class);
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.tv_download_percent, "field 'percentTv'", TextView.class);
    target.percentLayout = Utils.findRequiredViewAsType(source, R.id.layout_percent, "field 'percentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraFileAdapter.VH target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelLayout = null;
    target.downloadLayout = null;
    target.previewLayout = null;
    target.fileTypeIv = null;
    target.titleTv = null;
    target.downloadPb = null;
    target.fileSizeTv = null;
    target.percentTv = null;
    target.percentLayout = null;

    // Removing the listeners stops the views from calling back into the holder once its fields are
    // null.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
  }
}
