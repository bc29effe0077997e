/*
 * Binds the annotated view fields of MaintainInfoActivity to views found by id under a source
 * view, and connects the save view's click to maintainInfo. The constructor fills every field and
 * registers the listener. unbind reverses this by nulling the fields and removing the listener,
 * and it may run only once per binding.
 */
package cn.com.solvovex.moac.ui.mine.edit.modifyinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MaintainInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; it is null once unbind has run.
   */
  private MaintainInfoActivity target;

  /**
   * Keeps the save view so its listener can still be removed in unbind after target.tvSave has
   * been nulled.
   */
  private View view2131297458;

  @UiThread
  public MaintainInfoActivity_ViewBinding(MaintainInfoActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainInfoActivity_ViewBinding(final MaintainInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not of the given class.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvNameLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgnLabel = Utils.findRequiredViewAsType(source, R.id.tv_orgn_label, "field 'tvOrgnLabel'", TextView.class);
    target.tvOrgn = Utils.findRequiredViewAsType(source, R.id.tv_orgn, "field 'tvOrgn'", TextView.class);
    target.tvInternalLabel = Utils.findRequiredViewAsType(source, R.id.tv_internal_label, "field 'tvInternalLabel'", TextView.class);
    target.tvInternal = Utils.findRequiredViewAsType(source, R.id.tv_internal, "field 'tvInternal'", TextView.class);
    target.tvPostLabel = Utils.findRequiredViewAsType(source, R.id.tv_post_label, "field 'tvPostLabel'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_password_label, "field 'tvPasswordLabel'", TextView.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.tvConfirmPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_confirm_password_label, "field 'tvConfirmPasswordLabel'", TextView.class);
    target.etCallNum = Utils.findRequiredViewAsType(source, R.id.et_call_num, "field 'etCallNum'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // Found once and used for both the tvSave field and the click handler, which is why the
    // failure message names both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'maintainInfo'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297458 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // which limits double submissions of the save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintainInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvNameLabel = null;
    target.tvName = null;
    target.tvOrgnLabel = null;
    target.tvOrgn = null;
    target.tvInternalLabel = null;
    target.tvInternal = null;
    target.tvPostLabel = null;
    target.tvPost = null;
    target.tvPasswordLabel = null;
    target.etPhoneNum = null;
    target.tvConfirmPasswordLabel = null;
    target.etCallNum = null;
    target.etEmail = null;
    target.tvSave = null;

    // Removing the listener stops a view that is still held from calling maintainInfo on a
    // finished activity.
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
  }
}
