package cn.com.solvovex.moac.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class SetIpActivity_ViewBinding implements Unbinder {
  private SetIpActivity target;

  private View btnSaveView;

  @UiThread
  public SetIpActivity_ViewBinding(SetIpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetIpActivity_ViewBinding(final SetIpActivity target, View source) {
    this.target = target;

    View view;
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetIpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIp = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
