/*
 * Binds twelve TextView fields of an OfficialDocInfoFragment to views in its layout and clears
 * them again. The constructor looks up each view by resource id under the given source view and
 * assigns it straight into the target's field. unbind forgets the target and nulls every field.
 * Each binding can be unbound once: a second call throws IllegalStateException.
 */
package cn.com.solvovex.moac.ui.officialdoc.officialdocdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class OfficialDocInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private OfficialDocInfoFragment target;

  @UiThread
  public OfficialDocInfoFragment_ViewBinding(OfficialDocInfoFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent under source or the view is
    // not a TextView; the quoted field name goes into that error message.
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    target.tvJjcd = Utils.findRequiredViewAsType(source, R.id.tv_jjcd, "field 'tvJjcd'", TextView.class);
    target.tvMj = Utils.findRequiredViewAsType(source, R.id.tv_mj, "field 'tvMj'", TextView.class);
    target.tvNgdw = Utils.findRequiredViewAsType(source, R.id.tv_ngdw, "field 'tvNgdw'", TextView.class);
    target.tvNgr = Utils.findRequiredViewAsType(source, R.id.tv_ngr, "field 'tvNgr'", TextView.class);
    target.tvGwlx = Utils.findRequiredViewAsType(source, R.id.tv_gwlx, "field 'tvGwlx'", TextView.class);
    target.tvZcsdw = Utils.findRequiredViewAsType(source, R.id.tv_zcsdw, "field 'tvZcsdw'", TextView.class);
    target.tvCsdw = Utils.findRequiredViewAsType(source, R.id.tv_csdw, "field 'tvCsdw'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the fragment's fields can still
    // be nulled after this binding has let go of it.
    OfficialDocInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping references to views of a layout that has
    // been torn down.
    target.tvBt = null;
    target.tvJjcd = null;
    target.tvMj = null;
    target.tvNgdw = null;
    target.tvNgr = null;
    target.tvGwlx = null;
    target.tvZcsdw = null;
    target.tvCsdw = null;
    target.tvBz = null;
    target.tvZw = null;
    target.tvPreview = null;
    target.tvCollect = null;
  }
}
