/*
 * Binds one note list row's title, content, date and delete icon views to the holder's fields.
 * Construction fails if any id is missing or has the wrong type, and unbind clears the fields
 * again.
 */
package cn.com.solvovex.moac.ui.notebook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class NoteListAdapter$VH_ViewBinding implements Unbinder {
  private NoteListAdapter.VH target;

  @UiThread
  public NoteListAdapter$VH_ViewBinding(NoteListAdapter.VH target, View source) {
    this.target = target;

    // Unlike the screen binding, this one sets no click listeners; VH registers its own in its
    // constructor.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'deleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListAdapter.VH target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.dateTv = null;
    target.deleteIv = null;
  }
}
