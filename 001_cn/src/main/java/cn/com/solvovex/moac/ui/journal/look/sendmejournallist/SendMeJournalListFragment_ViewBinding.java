/*
 * Connects the fragment's RecyclerView field to the view with id rv_send_me_journal in the
 * inflated layout, and clears that field again on unbind.
 */
package cn.com.solvovex.moac.ui.journal.look.sendmejournallist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SendMeJournalListFragment_ViewBinding implements Unbinder {
  private SendMeJournalListFragment target;

  @UiThread
  public SendMeJournalListFragment_ViewBinding(SendMeJournalListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or if the view found is
    // not a RecyclerView.
    target.rvSendMeJournal = Utils.findRequiredViewAsType(source, R.id.rv_send_me_journal, "field 'rvSendMeJournal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMeJournalListFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSendMeJournal = null;
  }
}
