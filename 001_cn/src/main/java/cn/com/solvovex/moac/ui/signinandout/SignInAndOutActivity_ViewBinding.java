/*
 * Looks up the map view and the two button images in the activity's layout, stores them on the
 * activity's fields, and wires four click targets to the activity's handler methods through
 * debouncing listeners. Each clicked view is kept so that unbind can detach its listener. Unbind
 * may run only once; a second call throws.
 */
package cn.com.solvovex.moac.ui.signinandout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.baidu.mapapi.map.MapView;

public class SignInAndOutActivity_ViewBinding implements Unbinder {
  private SignInAndOutActivity target;

  private View view2131296658;

  private View view2131296659;

  private View view2131296334;

  private View view2131296636;

  @UiThread
  public SignInAndOutActivity_ViewBinding(SignInAndOutActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInAndOutActivity_ViewBinding(final SignInAndOutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong type fails with an exception whose text is the quoted field
    // description.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "field 'signinIv' and method 'signInClick'");
    target.signinIv = Utils.castView(view, R.id.iv_sign_in, "field 'signinIv'", ImageView.class);
    view2131296658 = view;
    // The debouncing listener drops repeated clicks until the main thread has posted back, so a
    // quick double tap does not send two sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signInClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'signoutIv' and method 'signOutClick'");
    target.signoutIv = Utils.castView(view, R.id.iv_sign_out, "field 'signoutIv'", ImageView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signOutClick(v);
      }
    });
    // The locate button gets only a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_locate, "method 'locate'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.locate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_overflow, "method 'onOverflow'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOverflow(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAndOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the exception above instead of
    // touching the fields again.
    this.target = null;

    target.mapView = null;
    target.signinIv = null;
    target.signoutIv = null;

    // Listeners are removed so the views no longer reference the activity.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
  }
}
