/*
 * Finds the RecyclerView with id rv_my_journal in the fragment's inflated view and stores it in
 * rvMyJournal, failing at once if it is missing; unbind clears the field.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MyJournalListFragment_ViewBinding implements Unbinder {
  private MyJournalListFragment target;

  @UiThread
  public MyJournalListFragment_ViewBinding(MyJournalListFragment target, View source) {
    this.target = target;

    target.rvMyJournal = Utils.findRequiredViewAsType(source, R.id.rv_my_journal, "field 'rvMyJournal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJournalListFragment target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyJournal = null;
  }
}
