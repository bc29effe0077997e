/*
 * Connects ModifyPasswordActivity's annotated fields and click handlers to views in its layout.
 * The constructor looks up each view by id and writes it into the activity's field. It attaches
 * debouncing listeners that send the two save ids to savePassword and the next id to goNext. The
 * target and the three clickable views are kept so that unbind can clear them. It must run after
 * the layout is set, as the activity's onCreate does.
 */
package cn.com.solvovex.moac.ui.mine.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks the bindings as already cleared.
   */
  private ModifyPasswordActivity target;

  /**
   * These three views are held only so unbind can detach their listeners; tv_save and tv_next have
   * no matching activity field.
   */
  private View tvSaveStandardView;

  private View tvSaveView;

  private View tvNextView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgn = Utils.findRequiredViewAsType(source, R.id.tv_orgn, "field 'tvOrgn'", TextView.class);
    target.tvInternal = Utils.findRequiredViewAsType(source, R.id.tv_internal, "field 'tvInternal'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // tv_save_standard is both a field and a click source, so it is found once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_save_standard, "field 'tvSaveStandard' and method 'savePassword'");
    target.tvSaveStandard = Utils.castView(view, R.id.tv_save_standard, "field 'tvSaveStandard'", TextView.class);
    tvSaveStandardView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession after one it has just
    // handled, so a fast double tap calls savePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePassword(p0);
      }
    });
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.etOfficeLocation = Utils.findRequiredViewAsType(source, R.id.et_office_location, "field 'etOfficeLocation'", EditText.class);
    target.etOfficeRoom = Utils.findRequiredViewAsType(source, R.id.et_office_room, "field 'etOfficeRoom'", EditText.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    target.llOfficeLocation = Utils.findRequiredViewAsType(source, R.id.ll_office_location, "field 'llOfficeLocation'", LinearLayout.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buttons, "field 'llBottomButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'savePassword'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'goNext'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the activity no longer holds the views after unbinding.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvOrgn = null;
    target.tvInternal = null;
    target.tvPost = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvSaveStandard = null;
    target.rgGender = null;
    target.etOfficeLocation = null;
    target.etOfficeRoom = null;
    target.llGender = null;
    target.llOfficeLocation = null;
    target.llBottomButtons = null;

    // Removing the listeners means the views no longer call back into the activity's handlers.
    tvSaveStandardView.setOnClickListener(null);
    tvSaveStandardView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
