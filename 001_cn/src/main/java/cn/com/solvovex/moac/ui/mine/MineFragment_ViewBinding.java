package cn.com.solvovex.moac.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View tvModifyPasswordView;

  private View tvMaintainInfoView;

  private View tvSettingView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'modifyPassword'");
    tvModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPassword(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_maintain_info, "method 'maintainInfo'");
    tvMaintainInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maintainInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'setting'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDepart = null;

    tvModifyPasswordView.setOnClickListener(null);
    tvModifyPasswordView = null;
    tvMaintainInfoView.setOnClickListener(null);
    tvMaintainInfoView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
