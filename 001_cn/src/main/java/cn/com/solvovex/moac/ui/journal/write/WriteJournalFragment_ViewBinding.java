/*
 * Binds the fragment's RecyclerView and Toolbar fields to their views in the inflated layout and
 * resolves the white color from resources. unbind clears the two view fields.
 */
package cn.com.solvovex.moac.ui.journal.write;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class WriteJournalFragment_ViewBinding implements Unbinder {
  private WriteJournalFragment target;

  @UiThread
  public WriteJournalFragment_ViewBinding(WriteJournalFragment target, View source) {
    this.target = target;

    target.rvJournalType = Utils.findRequiredViewAsType(source, R.id.rv_journal_type, "field 'rvJournalType'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The color is read through the source view's context. Being a plain int, it is left unchanged
    // by unbind.
    target.colorWhite = ContextCompat.getColor(source.getContext(), R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteJournalFragment target = this.target;
    // A second unbind call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvJournalType = null;
    target.toolbar = null;
  }
}
