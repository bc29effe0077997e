/*
 * Connects CreateTaskActivity's fields and click handlers to views in its layout, and undoes that
 * on unbind. The constructor looks up each required view by id, casts it to the field's type, and
 * wires the fab and the layout_choose area to onFabClick and onChooseClick. The two view fields
 * keep the clicked views so that unbind can remove their listeners later.
 */
package cn.com.solvovex.moac.ui.task.changxing.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  private CreateTaskActivity target;

  private View view2131296489;

  private View view2131296674;

  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    // When no source view is given, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.taskTitleEt = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'taskTitleEt'", EditText.class);
    target.taskDetailEt = Utils.findRequiredViewAsType(source, R.id.tv_task_detail, "field 'taskDetailEt'", EditText.class);
    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'peopleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view2131296489 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFabClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose, "method 'onChooseClick'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.taskTitleEt = null;
    target.taskDetailEt = null;
    target.peopleTv = null;
    target.fab = null;

    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
  }
}
