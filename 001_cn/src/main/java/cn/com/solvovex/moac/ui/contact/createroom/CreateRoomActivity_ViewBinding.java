/*
 * Binds CreateRoomActivity's fields by resource ID from the given root view and wires iv_back to
 * back(). unbind reverses every one of these bindings.
 */
package cn.com.solvovex.moac.ui.contact.createroom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class CreateRoomActivity_ViewBinding implements Unbinder {
  private CreateRoomActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back view.
   */
  private View view2131296574;

  @UiThread
  public CreateRoomActivity_ViewBinding(CreateRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateRoomActivity_ViewBinding(final CreateRoomActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail when the ID is absent from the layout, naming the field or
    // method in the message.
    target.etRoomName = Utils.findRequiredViewAsType(source, R.id.et_room_name, "field 'etRoomName'", EditText.class);
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btn_done, "field 'btnDone'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296574 = view;
    // The debouncing listener filters rapid repeat taps before calling back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateRoomActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRoomName = null;
    target.btnDone = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
  }
}
