/*
 * Wires the four views of a journal-type grid cell into the adapter's ViewHolder fields, and nulls
 * them again on unbind.
 */
package cn.com.solvovex.moac.ui.journal.write;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WriteJournalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WriteJournalAdapter.ViewHolder target;

  @UiThread
  public WriteJournalAdapter$ViewHolder_ViewBinding(WriteJournalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the cell layout. The first two lookups also
    // check the view's type, while the two dividers are taken as plain Views.
    target.ivTypeThumb = Utils.findRequiredViewAsType(source, R.id.iv_type_thumb, "field 'ivTypeThumb'", ImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.dividerRight = Utils.findRequiredView(source, R.id.v_divider_right, "field 'dividerRight'");
    target.dividerBottom = Utils.findRequiredView(source, R.id.v_divider_bottom, "field 'dividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteJournalAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTypeThumb = null;
    target.tvTypeTitle = null;
    target.dividerRight = null;
    target.dividerBottom = null;
  }
}
