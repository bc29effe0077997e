/*
 * Connects a ScheduleFragment to its inflated layout. The constructor looks up each required view
 * by id under the given root, stores it in the fragment's fields, and attaches debounced click
 * listeners that forward taps to fragment methods. Each clickable view is also kept in this
 * object's own fields so that unbind can detach its listener later. unbind may run once after
 * construction: it clears the fragment's view fields and every listener, then drops its own
 * references.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.solvovex.moac.R;

import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ScheduleFragment target;

  /**
   * Held only so that unbind can remove the click listener from this view; the other View fields
   * below serve the same purpose.
   */
  private View yearScheduleClickView;

  private View createLayoutView;

  private View backView;

  private View autoGenerateLayoutView;

  private View commitLayoutView;

  /**
   * Runs on the UI thread with source as the fragment's root view. Each findRequired call fails
   * when its id is missing from that layout and puts the quoted description in the error, so a
   * layout without any of these ids stops binding here.
   */
  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view just found until the listener is set and
    // the view is stored for unbind.
    View view;
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.slSchedule = Utils.findRequiredViewAsType(source, R.id.sl_schedule, "field 'slSchedule'", ScheduleLayout.class);
    target.ivScheduleToday = Utils.findRequiredViewAsType(source, R.id.iv_schedule_today, "field 'ivScheduleToday'", ImageView.class);
    target.ivScheduleUpdate = Utils.findRequiredViewAsType(source, R.id.iv_schedule_update, "field 'ivScheduleUpdate'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scheduleStatusIv = Utils.findRequiredViewAsType(source, R.id.iv_schedule_status, "field 'scheduleStatusIv'", ImageView.class);
    target.qualityRb = Utils.findRequiredViewAsType(source, R.id.rb_quality, "field 'qualityRb'", RatingBar.class);
    target.effectiveRb = Utils.findRequiredViewAsType(source, R.id.rb_effective, "field 'effectiveRb'", RatingBar.class);
    target.approveReviewTv = Utils.findRequiredViewAsType(source, R.id.tv_approve_review, "field 'approveReviewTv'", TextView.class);
    target.approveResultLayout = Utils.findRequiredViewAsType(source, R.id.layout_approve_result, "field 'approveResultLayout'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once as a plain View. It is
    // then cast to ImageView for the field, while the untyped reference receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_2018_year_schedule, "field 'yearScheduleIv' and method 'onMyYearScheduleClick'");
    target.yearScheduleIv = Utils.castView(view, R.id.iv_2018_year_schedule, "field 'yearScheduleIv'", ImageView.class);
    yearScheduleClickView = view;
    // The debouncing listener keeps rapid repeated taps from each reaching onMyYearScheduleClick;
    // the same applies to every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyYearScheduleClick();
      }
    });
    // Bound only for its click; the fragment keeps no field for this layout.
    view = Utils.findRequiredView(source, R.id.layout_create, "method 'onAddClicked'");
    createLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, back and submitSchedule receive the clicked view as an
        // argument.
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_auto_generate, "method 'genAutoSchedule'");
    autoGenerateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.genAutoSchedule();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_commit, "method 'submitSchedule'");
    commitLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitSchedule(p0);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's view fields, then each stored
   * view's listener. After that the fragment holds no views and the views hold no listener that
   * reaches the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleFragment target = this.target;
    // A second call finds target already null and throws here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCalendar = null;
    target.slSchedule = null;
    target.ivScheduleToday = null;
    target.ivScheduleUpdate = null;
    target.toolbar = null;
    target.scheduleStatusIv = null;
    target.qualityRb = null;
    target.effectiveRb = null;
    target.approveReviewTv = null;
    target.approveResultLayout = null;
    target.yearScheduleIv = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captures the fragment.
    yearScheduleClickView.setOnClickListener(null);
    yearScheduleClickView = null;
    createLayoutView.setOnClickListener(null);
    createLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    autoGenerateLayoutView.setOnClickListener(null);
    autoGenerateLayoutView = null;
    commitLayoutView.setOnClickListener(null);
    commitLayoutView = null;
  }
}
