/*
 * Connects CopyToActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id, failing if one is missing or of the wrong type, and stores it in the
 * activity. For the receiver, send and back views it installs a debouncing listener that forwards
 * to pickReceiver, copyTo or backClick. The three clickable views are also kept here, so unbind
 * can later remove their listeners and clear every field; a second unbind then throws.
 */
package cn.com.solvovex.moac.ui.copyto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class CopyToActivity_ViewBinding implements Unbinder {
  private CopyToActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners.
   */
  private View view2131297437;

  private View view2131297209;

  private View view2131296574;

  @UiThread
  public CopyToActivity_ViewBinding(CopyToActivity target) {
    // With no source given, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CopyToActivity_ViewBinding(final CopyToActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCopytoTitle = Utils.findRequiredViewAsType(source, R.id.tv_copyto_title, "field 'tvCopytoTitle'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The receiver view both fills a field and drives pickReceiver, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'pickReceiver'");
    target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickReceiver(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_to, "field 'tvCopyTo' and method 'copyTo'");
    target.tvCopyTo = Utils.castView(view, R.id.tv_copy_to, "field 'tvCopyTo'", TextView.class);
    view2131297209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyTo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'backClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyToActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvCopytoTitle = null;
    target.etRemark = null;
    target.tvReceiver = null;
    target.tvCopyTo = null;
    target.ivBack = null;

    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
