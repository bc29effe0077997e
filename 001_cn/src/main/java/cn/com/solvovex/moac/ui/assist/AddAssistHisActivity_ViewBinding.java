/*
 * Connects an AddAssistHisActivity's views to its fields and click handlers, and later removes
 * those connections. The one-argument constructor passes the window's decor view as the root to
 * the two-argument constructor. That constructor looks up each view by id, casts it to the field's
 * type, and for clickable views attaches a DebouncingOnClickListener that calls a method on the
 * activity. Each clickable view is also kept in a field of this object, so unbind can detach its
 * listener. unbind may run once; after that the target reference is null.
 */
package cn.com.solvovex.moac.ui.assist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class AddAssistHisActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AddAssistHisActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the six view fields below serve
   * the same purpose for the other clickable views.
   */
  private View view2131296292;

  private View view2131296298;

  private View view2131296300;

  private View view2131296297;

  private View view2131296294;

  private View view2131296293;

  private View view2131296724;

  @UiThread
  public AddAssistHisActivity_ViewBinding(AddAssistHisActivity target) {
    // The layout must already be set on the window, because every lookup in the other constructor
    // is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAssistHisActivity_ViewBinding(final AddAssistHisActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error raised when the
    // id is absent or castView finds the wrong type.
    view = Utils.findRequiredView(source, R.id.assist_log_back, "field 'assistLogBack' and method 'onBack'");
    target.assistLogBack = Utils.castView(view, R.id.assist_log_back, "field 'assistLogBack'", ImageView.class);
    view2131296292 = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the cast
    // in one call, and nothing keeps them for unbind.
    target.assistLogTitle = Utils.findRequiredViewAsType(source, R.id.assist_log_title, "field 'assistLogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assist_log_submit, "field 'assistLogSubmit' and method 'submit'");
    target.assistLogSubmit = Utils.castView(view, R.id.assist_log_submit, "field 'assistLogSubmit'", TextView.class);
    view2131296298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.assistLogTime = Utils.findRequiredViewAsType(source, R.id.assist_log_time, "field 'assistLogTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assist_log_time_wrapper, "field 'assistLogTimeWrapper' and method 'selectAssistTime'");
    target.assistLogTimeWrapper = Utils.castView(view, R.id.assist_log_time_wrapper, "field 'assistLogTimeWrapper'", LinearLayout.class);
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAssistTime();
      }
    });
    target.tvFamilyMaster = Utils.findRequiredViewAsType(source, R.id.tv_family_master, "field 'tvFamilyMaster'", TextView.class);
    target.tvAssistPerson = Utils.findRequiredViewAsType(source, R.id.tv_assist_person, "field 'tvAssistPerson'", TextView.class);
    target.assistLogTxt = Utils.findRequiredViewAsType(source, R.id.assist_log_txt, "field 'assistLogTxt'", EditText.class);
    target.assistLogImgList = Utils.findRequiredViewAsType(source, R.id.assist_log_img_list, "field 'assistLogImgList'", RecyclerView.class);
    target.assistLogImgListWrapper = Utils.findRequiredViewAsType(source, R.id.assist_log_img_list_wrapper, "field 'assistLogImgListWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.assist_log_keyboard, "field 'assistLogKeyboard' and method 'operatekeyboard'");
    target.assistLogKeyboard = Utils.castView(view, R.id.assist_log_keyboard, "field 'assistLogKeyboard'", ImageView.class);
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operatekeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.assist_log_image_add, "field 'assistLogImageAdd' and method 'operateAlbum'");
    target.assistLogImageAdd = Utils.castView(view, R.id.assist_log_image_add, "field 'assistLogImageAdd'", ImageView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.assist_log_camera_add, "field 'assistLogCameraAdd' and method 'operateCamera'");
    target.assistLogCameraAdd = Utils.castView(view, R.id.assist_log_camera_add, "field 'assistLogCameraAdd'", ImageView.class);
    view2131296293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateCamera();
      }
    });
    // This view is bound only for its click handler, and no activity field receives it. It is
    // still stored so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_assist_person, "method 'selectAssistPersion'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAssistPersion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAssistHisActivity target = this.target;
    // Calling unbind a second time fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, so the activity no longer holds these
    // views.
    target.assistLogBack = null;
    target.assistLogTitle = null;
    target.assistLogSubmit = null;
    target.assistLogTime = null;
    target.assistLogTimeWrapper = null;
    target.tvFamilyMaster = null;
    target.tvAssistPerson = null;
    target.assistLogTxt = null;
    target.assistLogImgList = null;
    target.assistLogImgListWrapper = null;
    target.assistLogKeyboard = null;
    target.assistLogImageAdd = null;
    target.assistLogCameraAdd = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
