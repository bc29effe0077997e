/*
 * Looks up the three text views of one journal row inside the given row view and stores them in
 * the holder's fields; unbind later clears those fields again.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MyJournalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyJournalListAdapter.ViewHolder target;

  @UiThread
  public MyJournalListAdapter$ViewHolder_ViewBinding(MyJournalListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout must contain all three ids.
    target.tvJournalType = Utils.findRequiredViewAsType(source, R.id.tv_journal_type, "field 'tvJournalType'", TextView.class);
    target.tvJournalState = Utils.findRequiredViewAsType(source, R.id.tv_journal_state, "field 'tvJournalState'", TextView.class);
    target.tvWriteDate = Utils.findRequiredViewAsType(source, R.id.tv_write_date, "field 'tvWriteDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJournalListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJournalType = null;
    target.tvJournalState = null;
    target.tvWriteDate = null;
  }
}
