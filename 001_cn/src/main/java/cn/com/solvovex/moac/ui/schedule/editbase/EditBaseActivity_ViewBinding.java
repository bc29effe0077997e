/*
 * Connects the views of EditBaseActivity's layout to the activity's fields and routes taps to its
 * handler methods. The constructor looks up each id, casts it and stores it, and for tappable
 * views keeps the view and attaches a debouncing listener. unbind undoes all of this, and may run
 * only once, after construction.
 */
package cn.com.solvovex.moac.ui.schedule.editbase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

public class EditBaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private EditBaseActivity target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind can detach that
   * same listener. Views bound only to a method, such as the add-extra, image, camera and file
   * icons, are held nowhere else.
   */
  private View etModifyTimeClickView;

  private View tvScheduleTypeClickView;

  private View commitTvClickView;

  private View ivAddExtraClickView;

  private View ivImageClickView;

  private View ivCameraClickView;

  private View ivFileClickView;

  @UiThread
  public EditBaseActivity_ViewBinding(EditBaseActivity target) {
    // Searches from the window's decor view, so every id is looked up across the whole activity
    // window. The content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBaseActivity_ViewBinding(final EditBaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class, naming the field from the quoted description.
    target.llModifyStart = Utils.findRequiredViewAsType(source, R.id.ll_modify_start, "field 'llModifyStart'", LinearLayout.class);
    target.llModifyEnd = Utils.findRequiredViewAsType(source, R.id.ll_modify_end, "field 'llModifyEnd'", LinearLayout.class);
    target.tvModifyStart = Utils.findRequiredViewAsType(source, R.id.tv_modify_start, "field 'tvModifyStart'", TextView.class);
    target.tvModifyEnd = Utils.findRequiredViewAsType(source, R.id.tv_modify_end, "field 'tvModifyEnd'", TextView.class);
    target.etModifyTitle = Utils.findRequiredViewAsType(source, R.id.et_modify_title, "field 'etModifyTitle'", EditText.class);
    target.etModifyContent = Utils.findRequiredViewAsType(source, R.id.et_modify_content, "field 'etModifyContent'", EditText.class);
    // Views that are both a field and a click target are fetched once untyped and then cast, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.et_modify_time, "field 'etModifyTime' and method 'onModifyTxsj'");
    target.etModifyTime = Utils.castView(view, R.id.et_modify_time, "field 'etModifyTime'", TextView.class);
    etModifyTimeClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyTxsj();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule_type, "field 'tvScheduleType' and method 'showScheduleType'");
    target.tvScheduleType = Utils.castView(view, R.id.tv_schedule_type, "field 'tvScheduleType'", TextView.class);
    tvScheduleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, showScheduleType receives the clicked view itself.
        target.showScheduleType(p0);
      }
    });
    target.etModifyRcxq = Utils.findRequiredViewAsType(source, R.id.et_modify_rcxq, "field 'etModifyRcxq'", EditText.class);
    target.workContentLayout = Utils.findRequiredViewAsType(source, R.id.layout_work_content, "field 'workContentLayout'", LinearLayout.class);
    target.finishStatusLayout = Utils.findRequiredViewAsType(source, R.id.layout_finish_status, "field 'finishStatusLayout'", LinearLayout.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.layout_remind, "field 'remindLayout'", LinearLayout.class);
    target.fileExtrasRv = Utils.findRequiredViewAsType(source, R.id.rv_file_extras, "field 'fileExtrasRv'", RecyclerView.class);
    target.imageExtrasRv = Utils.findRequiredViewAsType(source, R.id.rv_image_extras, "field 'imageExtrasRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'commitTv' and method 'onModifyScheduleClick'");
    target.commitTv = Utils.castView(view, R.id.tv_commit, "field 'commitTv'", TextView.class);
    commitTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyScheduleClick();
      }
    });
    // No activity field holds this view; only its clicks are routed, to onAddExtraClick.
    view = Utils.findRequiredView(source, R.id.iv_add_extra, "method 'onAddExtraClick'");
    ivAddExtraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddExtraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "method 'onImageClick'");
    ivImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onCameraClick'");
    ivCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_file, "method 'onFileClick'");
    ivFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBaseActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object lives on. Code
    // that reads these fields after unbind gets null.
    target.llModifyStart = null;
    target.llModifyEnd = null;
    target.tvModifyStart = null;
    target.tvModifyEnd = null;
    target.etModifyTitle = null;
    target.etModifyContent = null;
    target.etModifyTime = null;
    target.toolbar = null;
    target.tvScheduleType = null;
    target.etModifyRcxq = null;
    target.workContentLayout = null;
    target.finishStatusLayout = null;
    target.remindLayout = null;
    target.fileExtrasRv = null;
    target.imageExtrasRv = null;
    target.commitTv = null;

    // Each listener is removed before its reference is dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from the view.
    etModifyTimeClickView.setOnClickListener(null);
    etModifyTimeClickView = null;
    tvScheduleTypeClickView.setOnClickListener(null);
    tvScheduleTypeClickView = null;
    commitTvClickView.setOnClickListener(null);
    commitTvClickView = null;
    ivAddExtraClickView.setOnClickListener(null);
    ivAddExtraClickView = null;
    ivImageClickView.setOnClickListener(null);
    ivImageClickView = null;
    ivCameraClickView.setOnClickListener(null);
    ivCameraClickView = null;
    ivFileClickView.setOnClickListener(null);
    ivFileClickView = null;
  }
}
