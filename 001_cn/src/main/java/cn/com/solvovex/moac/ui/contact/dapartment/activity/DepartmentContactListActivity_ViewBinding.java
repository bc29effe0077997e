/*
 * Binds the activity's recycler view and title text and routes taps on iv_back to back() through a
 * debouncing click listener. The one-argument constructor searches the window's decor view. unbind
 * clears both fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class DepartmentContactListActivity_ViewBinding implements Unbinder {
  private DepartmentContactListActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener later.
   */
  private View view2131296574;

  @UiThread
  public DepartmentContactListActivity_ViewBinding(DepartmentContactListActivity target) {
    // Uses the whole window's decor view as the root, so the ids are looked up across the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentContactListActivity_ViewBinding(final DepartmentContactListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvDepartmentContactList = Utils.findRequiredViewAsType(source, R.id.rv_department_contact_list, "field 'rvDepartmentContactList'", RecyclerView.class);
    target.tvContactListTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_list_title, "field 'tvContactListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296574 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentContactListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDepartmentContactList = null;
    target.tvContactListTitle = null;

    // Detaching the listener drops its reference to the activity along with the cleared fields.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
