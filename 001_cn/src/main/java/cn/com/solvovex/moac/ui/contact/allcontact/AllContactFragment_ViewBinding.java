/*
 * ButterKnife binder for AllContactFragment. The constructor finds each required view by id, casts
 * it to the field's type and assigns it. It also hooks the filter label and both filter radio
 * buttons to clickFilter, clickWdxs and clickTdw. Those three views are kept in fields so that
 * unbind can detach their listeners. The fragment passes the Unbinder that ButterKnife.bind
 * returns to setUnBinder.
 */
package cn.com.solvovex.moac.ui.contact.allcontact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AllContactFragment_ViewBinding
  implements Unbinder
{
  private AllContactFragment target;
  /**
   * The three clickable views, held only so unbind can remove their listeners.
   */
  private View view2131296514;
  private View view2131297063;
  private View view2131297062;
  
  @UiThread
  public AllContactFragment_ViewBinding(final AllContactFragment target, View source)
  {
    this.target = target;
    target.trlLoadMore = Utils.findRequiredViewAsType(source, R.id.trl_load_more, "field 'trlLoadMore'", TwinklingRefreshLayout.class);
    target.rvAllContact = Utils.findRequiredViewAsType(source, R.id.rv_all_contact, "field 'rvAllContact'", RecyclerView.class);
    target.svContact = Utils.findRequiredViewAsType(source, R.id.sv_contact, "field 'svContact'", SearchView.class);
    // A missing id or a wrong view type fails here at bind time, and the quoted field and method
    // names go into the error message.
    View view = Utils.findRequiredView(source, R.id.fl_filter, "field 'svFilterFlag' and method 'clickFilter'");
    target.svFilterFlag = Utils.castView(view, R.id.fl_filter, "field 'svFilterFlag'", TextView.class);
    this.view2131296514 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a fast double tap does not flip a filter twice.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.clickFilter(clicked);
      }
    });
    target.svFilterContent = Utils.findRequiredViewAsType(source, R.id.sv_filter_content, "field 'svFilterContent'", FrameLayout.class);
    target.svFilterAll = Utils.findRequiredViewAsType(source, R.id.sv_filter_all, "field 'svFilterAll'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.sv_filter_wdxs, "field 'svFilterXS' and method 'clickWdxs'");
    target.svFilterXS = Utils.castView(view, R.id.sv_filter_wdxs, "field 'svFilterXS'", RadioButton.class);
    this.view2131297063 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.clickWdxs(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sv_filter_tdw, "field 'svFilterTdw' and method 'clickTdw'");
    target.svFilterTdw = Utils.castView(view, R.id.sv_filter_tdw, "field 'svFilterTdw'", RadioButton.class);
    this.view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.clickTdw(clicked);
      }
    });
  }
  
  @CallSuper
  public void unbind()
  {
    AllContactFragment target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Nulling the fields stops the fragment from holding views after unbinding, so it must not
    // touch them afterwards.
    target.trlLoadMore = null;
    target.rvAllContact = null;
    target.svContact = null;
    target.svFilterFlag = null;
    target.svFilterContent = null;
    target.svFilterAll = null;
    target.svFilterXS = null;
    target.svFilterTdw = null;
    // Clearing the listeners stops the views from calling into the fragment.
    this.view2131296514.setOnClickListener(null);
    this.view2131296514 = null;
    this.view2131297063.setOnClickListener(null);
    this.view2131297063 = null;
    this.view2131297062.setOnClickListener(null);
    this.view2131297062 = null;
  }
}
