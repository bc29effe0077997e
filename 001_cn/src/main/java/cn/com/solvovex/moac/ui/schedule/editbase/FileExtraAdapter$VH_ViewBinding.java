/*
 * Binds a file row's holder. It fills the holder's file-name text field from the row view and
 * sends delete-icon taps to onDeleteClick. unbind reverses both and may run only once.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class FileExtraAdapter$VH_ViewBinding implements Unbinder {
  private FileExtraAdapter.VH target;

  private View ivDeleteClickView;

  @UiThread
  public FileExtraAdapter$VH_ViewBinding(final FileExtraAdapter.VH target, View source) {
    this.target = target;

    View view;
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'fileNameTv'", TextView.class);
    // The delete icon is only a click target, so it is kept solely in ivDeleteClickView for unbind
    // to detach. A missing id throws IllegalStateException.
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
    FileExtraAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileNameTv = null;

    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
  }
}
