/*
 * Binds the four views of one attachment row to a TaskLogAdapter.ViewHolderFile and clears them
 * again in unbind. The constructor throws if any id is missing from the row or has the wrong type.
 * unbind may run once, and a second call throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.task.taskdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class TaskLogAdapter$ViewHolderFile_ViewBinding implements Unbinder {
  private TaskLogAdapter.ViewHolderFile target;

  @UiThread
  public TaskLogAdapter$ViewHolderFile_ViewBinding(TaskLogAdapter.ViewHolderFile target,
      View source) {
    this.target = target;

    target.fileWrapper = Utils.findRequiredViewAsType(source, R.id.file_wrapper, "field 'fileWrapper'", LinearLayout.class);
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIcon'", ImageView.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskLogAdapter.ViewHolderFile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of nulling the
    // fields a second time.
    this.target = null;

    target.fileWrapper = null;
    target.fileIcon = null;
    target.fileName = null;
    target.fileSize = null;
  }
}
