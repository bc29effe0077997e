/*
 * Connects the activity's annotated fields and click handlers to views found under a source view,
 * and undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * source, so the layout must be set first; onCreate does that before binding. Each required lookup
 * throws an exception naming the field or method when its id is absent from the layout. Each
 * clicked view is kept in its own field so that unbind can clear its listener.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class ProjectDetailJzLogActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ProjectDetailJzLogActivity target;

  /**
   * Kept only so unbind can remove the listener set on that view; the same holds for the five
   * fields below.
   */
  private View view2131297084;

  private View view2131297081;

  private View view2131297076;

  private View view2131297077;

  private View view2131297082;

  private View view2131297075;

  @UiThread
  public ProjectDetailJzLogActivity_ViewBinding(ProjectDetailJzLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailJzLogActivity_ViewBinding(final ProjectDetailJzLogActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.task_log_time, "field 'mTimeTextView'", TextView.class);
    target.mEditView = Utils.findRequiredViewAsType(source, R.id.task_log_txt, "field 'mEditView'", EditText.class);
    target.mImgListWrapper = Utils.findRequiredViewAsType(source, R.id.task_log_img_list_wrapper, "field 'mImgListWrapper'", LinearLayout.class);
    target.mImgList = Utils.findRequiredViewAsType(source, R.id.task_log_img_list, "field 'mImgList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.task_log_time_wrapper, "method 'selectTaskLogTime'");
    view2131297084 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has settled, so a
    // fast double tap on submit gives one submitTaskLog call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTaskLogTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_log_keyboard, "method 'operatekeyboard'");
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operatekeyboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_log_camera_add, "method 'operateCamera'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_log_image_add, "method 'operateAlbum'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.operateAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_log_submit, "method 'submitTaskLog'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitTaskLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_log_back, "method 'onBack'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailJzLogActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mEditView = null;
    target.mImgListWrapper = null;
    target.mImgList = null;

    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbinding.
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
  }
}
