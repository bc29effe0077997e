/*
 * Shows a calendar of the user's schedules with a status mark on each day and an approval panel,
 * and lets the user add, edit, complete, delete, auto-generate and submit schedules through the
 * injected presenter. Each reload in querySchedulesAndStatus asks the presenter for schedules, day
 * statuses and approvals across the date span the month grid shows, and the presenter answers
 * through the ScheduleMvpView callbacks. onStatusAndSchedulesGetSuccess keeps the full result in
 * mDataList, writes day codes into SharedStatus and fills approveResults. Clicking a date in the
 * loaded month only refilters mDataList into mScheduleList, the list the adapter shows; clicking
 * into another month clears both and reloads. selectedDay, in yyyyMMdd form, links the clicks, the
 * filter and the submit, generate and status calls.
 */
package cn.com.solvovex.moac.ui.schedule.check;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GenAutoScheduleRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListRequest;
import cn.com.solvovex.moac.data.network.model.QStatusAndScheduleListResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleActivity;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.moac.utils.DateUtils;
import cn.com.solvovex.moac.utils.ToastUtils;

import com.jeek.calendar.widget.calendar.CalendarUtils;
import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.SharedStatus;
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout;
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class ScheduleFragment extends BaseFragment implements ScheduleMvpView {

    public static final String TAG = "CalendarFragment";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.sl_schedule)
    ScheduleLayout slSchedule;
    @BindView(R.id.iv_schedule_today)
    ImageView ivScheduleToday;
    @BindView(R.id.iv_schedule_update)
    ImageView ivScheduleUpdate;
    @BindView(R.id.iv_2018_year_schedule)
    ImageView yearScheduleIv;
    @BindView(R.id.iv_schedule_status)
    ImageView scheduleStatusIv;
    @BindView(R.id.rb_quality)
    RatingBar qualityRb;
    @BindView(R.id.rb_effective)
    RatingBar effectiveRb;
    @BindView(R.id.tv_approve_review)
    TextView approveReviewTv;
    @BindView(R.id.layout_approve_result)
    LinearLayout approveResultLayout;

    @Inject
    ScheduleMvpPresenter<ScheduleMvpView> mPresenter;
    /**
     * Zero-based, as the calendar reports it; onClickDate compares it to choose between a local
     * refilter and a reload.
     */
    private int mMonthLast; //上一次的月份
    /**
     * Year and month as yyyyMM, built by passing day 0 to dateToString; sent as the third field of
     * every status-and-schedule request.
     */
    private String mDate;//选中的月份
    /**
     * Every schedule returned for the visible span, replaced on each successful reload and used as
     * the source for filtering by day; may be null before the first response.
     */
    private List<QStatusAndScheduleListResponse.DataBean> mDataList;
    /**
     * The adapter holds this same instance, so it is only cleared and refilled in place, never
     * reassigned, and each refill is followed by notifyDataSetChanged.
     */
    private List<QStatusAndScheduleListResponse.DataBean> mScheduleList;
    private ScheduleAdapter mAdapter;
    /**
     * Starts at today and is reset by showCurrentSchedule whenever the list is refiltered.
     */
    private String selectedDay;
    /**
     * Approval details keyed by their date string and looked up with selectedDay; cleared when the
     * user moves to another month, otherwise only added to.
     */
    private final HashMap<String, QStatusAndScheduleListResponse.ApproveResult> approveResults = new HashMap<>();
    /**
     * True while the reload started by onResume is pending, so that load shows no success toast;
     * later reloads do show it.
     */
    private boolean isFirst = true;

    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        // Injection has to run before onAttach and setUp, both of which use mPresenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        setUp(view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    @OnClick(R.id.fab_add)
    public void onAddClicked() {
        // Opens the add screen preset to the selected day.
        AddScheduleActivity.startForAdd(mActivity, selectedDay);
    }

    @OnClick(R.id.iv_calendar_back)
    public void back(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.tv_my_year_schedule)
    public void onMyYearScheduleClick() {
        // Opens a page with fixed arguments; the selected date plays no part.
        WorkFlowUnitiveActivity.startForJSP(
                mActivity,
                "GAU_JIANKONG",
                "gaMPubEntry",
                "{\"json\":\"{}\",\"page\":\"rz_rzdsj\"}"
        );
    }

    @Override
    protected void setUp(View view) {
        //设置当前日期的状态
        selectedDay = DateUtils.getCurDateStr("yyyyMMdd");
        mPresenter.qScheduleStatus(selectedDay);

        slSchedule.setOnCalendarClickListener(new OnCalendarClickListener() {
            @Override
            public void onClickDate(int year, int month, int day) {
                tvCalendar.setText(year + getString(R.string.calendar_year) + (month + 1) + getString(R.string.calendar_month));
                // Status is requested for the clicked day in both branches; with the zero-based
                // month, year 2024, month 2, day 5 becomes 20240305.
                mPresenter.qScheduleStatus(dateToString(month, year, day));
                // Same month as the loaded data: refilter mDataList without a request, then update
                // the approval tag and panel for the selectedDay that showCurrentSchedule just
                // set.
                if (mMonthLast == month) {
                    showCurrentSchedule(year, month, day);
                    showApproveStatusTag(selectedDay);
                    showApproveStatus(selectedDay);
                } else {
                    // Another month: remember it, rebuild mDate, drop the old schedules and
                    // approvals and reload; selectedDay and the list change only when the response
                    // arrives.
                    mMonthLast = month;
                    mDate = dateToString(mMonthLast, year, 0);
                    if (mDataList != null && mDataList.size() > 0)
                        mDataList.clear();
                    approveResults.clear();
                    querySchedulesAndStatus();
                }
            }

            @Override
            public void onPageChange(int year, int month, int day) {

            }
        });
        ivScheduleToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slSchedule.getMonthCalendar().setTodayToView();
            }
        });
        ivScheduleUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual refresh; isFirst is already false here, so the response shows the
                // loading-finished toast.
                querySchedulesAndStatus();
            }
        });
        initScheduleList();
    }

    private void initScheduleList() {
        //初始化日程列表
        mMonthLast = slSchedule.getCurrentSelectMonth();
        int currentSelectYear = slSchedule.getCurrentSelectYear();
        tvCalendar.setText(currentSelectYear + getString(R.string.calendar_year) + (mMonthLast + 1) + getString(R.string.calendar_month));
        mDate = dateToString(mMonthLast, currentSelectYear, 0);
        mScheduleList = new ArrayList<>();
        ScheduleRecyclerView schedulerRecyclerView = slSchedule.getSchedulerRecyclerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(schedulerRecyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        schedulerRecyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Keeps rows from cross-fading when they are rebound after a toggle or refilter.
        itemAnimator.setSupportsChangeAnimations(false);
        schedulerRecyclerView.setItemAnimator(itemAnimator);

        mAdapter = new ScheduleAdapter(mScheduleList);
        schedulerRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new ScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, QStatusAndScheduleListResponse.DataBean scheduleDetail) {
                ModifyScheduleActivity.startForModify(mActivity, scheduleDetail.getRcbh(), selectedDay, scheduleDetail.isAutoGened());
            }
        });
        mAdapter.setOnItemChildClickListener(new ScheduleAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildButtonClick(View view, int position) {
                QStatusAndScheduleListResponse.DataBean item = mScheduleList.get(position);
                // "1" becomes "0" and any other value becomes "1". The item changes locally before
                // the presenter call; completeSchedule then reloads what the server holds.
                if ("1".equals(item.getWcqk()))
                    item.setWcqk("0");
                else
                    item.setWcqk("1");

                mPresenter.onScheduleComplete(item.getRcbh(), item.getWcqk());
            }

            @Override
            public void onItemChildDeleteClick(View view, QStatusAndScheduleListResponse.DataBean item) {
                mPresenter.onScheduleDelete(item);
            }
        });

        schedulerRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // On finger lift, closes whichever swipe menu is open; returning false leaves
                // scrolling and clicks to the list.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (viewCache != null) {
                        viewCache.smoothClose();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 年月(日)转 yyyyMM(dd)字符串，day 不大于 0 时只输出年月
     */
    private String dateToString(int month, int year, int day) {
        // Month 2, year 2024, day 5 gives 20240305, and day 0 gives 202403.
        String date;
        month = month + 1;
        if (month < 10) {
            date = (year + "0" + month);
        } else {
            date = ("" + year + month);
        }

        if (day > 0 && day < 10) {
            date += "0" + day;
        } else if (day >= 10) {
            date += "" + day;
        }
        return date;
    }

    @OnClick(R.id.btn_gen_schedule)
    public void genAutoSchedule() {
        mPresenter.genAutoSchedule(new GenAutoScheduleRequest(selectedDay));
    }

    /**
     * Returns yyyyMMdd bounds running from the Sunday on or before the 1st of the selected month
     * to one day after the Saturday on or after its last day.
     */
    private String[] getDateRangeOfCurrentView() {
        int year = slSchedule.getCurrentSelectYear();
        int month = slSchedule.getCurrentSelectMonth();
        slSchedule.getCurrentSelectDay();

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        int startWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.set(year, month, CalendarUtils.getMonthDays(year, month));
        int endWeek = calendar.get(Calendar.DAY_OF_WEEK);

        int startYear;
        int startMonth;
        int startDay = 1;

        // The 1st falls after Sunday, so step back startWeek - 1 days into the previous month,
        // wrapping January to December of the prior year; a Friday (6) start after a 29-day month
        // gives 29 - 5 + 1 = 25.
        if (startWeek > 1) {
            startYear = month > 0 ? year : year - 1;
            startMonth = month > 0 ? month - 1 : 11;
            startDay = CalendarUtils.getMonthDays(startYear, startMonth) - (startWeek - 1) + 1;
        } else {
            startYear = year;
            startMonth = month;
        }

        int endYear;
        int endMonth;
        int endDay = 1;

        // The last day falls before Saturday, so the span runs 7 - endWeek days into the next
        // month, wrapping December to January; a Wednesday (4) end gives endDay 3.
        if (endWeek < 7) {
            endYear = month < 11 ? year : year + 1;
            endMonth = month < 11 ? month + 1 : 0;
            endDay = 7 - endWeek;
        } else {
            endYear = year;
            endMonth = month;
            endDay = CalendarUtils.getMonthDays(year, month);
        }

        // Moves one day past the last visible day, so 3 becomes 4; when endDay is already that
        // month's last day, it rolls to the 1st of the following month, or of January in the next
        // year.
        if (endDay < CalendarUtils.getMonthDays(endYear, endMonth)) {
            endDay = endDay + 1;
        } else {
            if (endMonth < 11) {
                endMonth = endMonth + 1;
            } else {
                endYear = endYear + 1;
                endMonth = 0;
            }
            endDay = 1;
        }
        String startDate = dateToString(startMonth, startYear, startDay);
        String endDate = dateToString(endMonth, endYear, endDay);
        return new String[]{startDate, endDate};
    }

    @Override
    public void onResume() {
        // Every resume reloads the visible span without the success toast.
        isFirst = true;
        querySchedulesAndStatus();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Pairs with onAttach in onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    public void onStatusAndSchedulesGetSuccess(QStatusAndScheduleListResponse.Data data) {
        if (!isFirst)
            ToastUtils.shortSuccessToast(mActivity, R.string.msg_loading_finish);

        List<QStatusAndScheduleListResponse.DayStatus> currentStatus;
        // This local list shadows the approveResults field map, which initStatus fills.
        List<QStatusAndScheduleListResponse.ApproveResult> approveResults;
        // A null result is treated as empty lists, so the day list empties.
        if (data == null) {
            mDataList = new ArrayList<>();
            currentStatus = new ArrayList<>();
            approveResults = new ArrayList<>();
        } else {
            mDataList = data.getSchedules();
            currentStatus = data.getStatuses();
            approveResults = data.getApproves();
        }

        // After a reload, the calendar's current selection decides which day is shown, not the old
        // selectedDay.
        int month = slSchedule.getCurrentSelectMonth();
        int year = slSchedule.getCurrentSelectYear();
        int day = slSchedule.getCurrentSelectDay();

        isFirst = false;

        // Refiltering comes first, so selectedDay matches the calendar before the tag and panel
        // read it.
        showCurrentSchedule(year, month, day);
        initStatus(currentStatus, approveResults);
        showApproveStatusTag(selectedDay);
        showApproveStatus(selectedDay);
    }

    /**
     * Writes three codes for each day into SharedStatus, then invalidates the current month and
     * week views so they redraw.
     */
    private void initStatus(List<QStatusAndScheduleListResponse.DayStatus> currentStatus, List<QStatusAndScheduleListResponse.ApproveResult> approveResultList) {
        // Sorted by DayStatus's own ordering; a null list becomes empty.
        if (currentStatus != null)
            Collections.sort(currentStatus);
        else
            currentStatus = new ArrayList<>();

        int size = currentStatus.size();
        for (int i = 0; i < size; i++) {
            // Approvals are paired by index only while i is below the status count, so any
            // approvals past that count are not stored.
            if (i < approveResultList.size()) {
                QStatusAndScheduleListResponse.ApproveResult approveResult = approveResultList.get(i);
                approveResults.put(approveResult.getDate(), approveResult);
            }
            // In each slot the first true test wins, so a day that is both holiday and overtime
            // gets 1.
            QStatusAndScheduleListResponse.DayStatus dayStatus = currentStatus.get(i);
            // 状态码：1 假日，2 加班；3 请假，4 出差；7 审批好，8 审批差，6 未审批，5 未提交；0 无
            SharedStatus.updateDayStatus(
                    dayStatus.getDate(),
                    dayStatus.isHoliday() ? 1 : dayStatus.isOvertimeInSchedule() ? 2 : 0,
                    dayStatus.isLeave() ? 3 : dayStatus.isTrip() ? 4 : 0,
                    dayStatus.approveGood() ? 7 : dayStatus.approveBad() ? 8 :
                            dayStatus.unApprove() ? 6 : dayStatus.unCommit() ? 5 : 0
            );
        }
        slSchedule.getMonthCalendar().getCurrentMonthView().invalidate();
        slSchedule.getWeekCalendar().getCurrentWeekView().invalidate();
    }

    /**
     * Codes 7, 8, 6 and 5 each get their own icon; any other code, 0 included, hides the tag.
     */
    private void showApproveStatusTag(String selectedDay) {
        int approveStatus = SharedStatus.getApproveStatus(selectedDay);
        if (approveStatus == 7) {
            scheduleStatusIv.setImageResource(R.mipmap.icon_approve_good);
            scheduleStatusIv.setVisibility(View.VISIBLE);
        } else if (approveStatus == 8) {
            scheduleStatusIv.setImageResource(R.mipmap.icon_approve_bad);
            scheduleStatusIv.setVisibility(View.VISIBLE);
        } else if (approveStatus == 6) {
            scheduleStatusIv.setImageResource(R.mipmap.icon_unapproved);
            scheduleStatusIv.setVisibility(View.VISIBLE);
        } else if (approveStatus == 5) {
            scheduleStatusIv.setImageResource(R.mipmap.icon_uncommit);
            scheduleStatusIv.setVisibility(View.VISIBLE);
        } else {
            scheduleStatusIv.setVisibility(View.GONE);
        }
    }

    private void showApproveStatus(String selectedDay) {
        QStatusAndScheduleListResponse.ApproveResult approveResult = approveResults.get(selectedDay);
        // The panel shows only when an approval is stored and the day is rated good (7) or bad
        // (8).
        if (approveResult != null && (SharedStatus.getApproveStatus(this.selectedDay) == 7
                || SharedStatus.getApproveStatus(this.selectedDay) == 8)) {
            // Any value Float.valueOf cannot parse, null included, shows 0 stars.
            try {
                qualityRb.setRating(Float.valueOf(approveResult.getQuality()));
            } catch (Exception e) {
                qualityRb.setRating(0f);
            }

            try {
                effectiveRb.setRating(Float.valueOf(approveResult.getEffective()));
            } catch (Exception e) {
                effectiveRb.setRating(0f);
            }

            approveReviewTv.setText(approveResult.getReview());
            approveResultLayout.setVisibility(View.VISIBLE);
        } else {
            approveResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void qStatusSuccess(String selectedDay) {
    }

    @OnClick(R.id.btn_submit)
    public void submitSchedule(View view) {
        if (TextUtils.isEmpty(selectedDay)) return;

        mPresenter.queryRzpzr();
    }

    @Override
    public void pzrSuccess(String msg) {
        // Only the OK button submits, and selectedDay is read when OK is tapped, not when the
        // dialog opened.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.submitSchedule(selectedDay);
                    }
                }).setNegativeButton(getString(R.string.dialog_cancel), null).show();
    }

    @Override
    public void onGenAutoScheduleSuccess() {
        // Reloads the visible span so the generated schedules appear.
        querySchedulesAndStatus();
    }

    @Override
    public void deleteSuccess(QStatusAndScheduleListResponse.DataBean item) {
        // Removes from both the filtered list and mDataList, so refiltering does not bring it back.
        mScheduleList.remove(item);
        if (mDataList != null)
            mDataList.remove(item);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps schedules whose start and end dates enclose the day, inclusive at both ends, by
     * comparing yyyyMMdd integers; "2024-03-01 08:00" becomes 20240301. qssj and zzsj must start
     * with a 10-character yyyy-MM-dd date or the parsing throws.
     */
    private void showCurrentSchedule(int year, int month, int day) {
        selectedDay = dateToString(month, year, day);
        int intSelectedDay = Integer.parseInt(selectedDay);
        mScheduleList.clear();
        if (mDataList != null && !mDataList.isEmpty()) {
            for (int i = 0; i < mDataList.size(); i++) {
                String qssj = mDataList.get(i).getQssj();
                String zzsj = mDataList.get(i).getZzsj();
                String qssjStr = qssj.substring(0, 10).replace("-", "");
                String zzsjStr = zzsj.substring(0, 10).replace("-", "");
                int intQssj = Integer.parseInt(qssjStr);
                int intZzsj = Integer.parseInt(zzsjStr);
                if (intSelectedDay >= intQssj && intSelectedDay <= intZzsj) {
                    mScheduleList.add(mDataList.get(i));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void completeSchedule() {
        // Reloads as 刷新 does, so the row shows what the server took.
        querySchedulesAndStatus();
    }

    /**
     * 获取指定月份前一个月的最后一天 23:59:59
     *
     * @param year  年份
     * @param month 月份（从0开始）
     * @return 前一个月最后一天的时间
     */
    public Date getEndDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);//注意月份0
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 23);//23时
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // For year 2024 and month 2 (March), this gives 29 February 2024 23:59:59; January rolls
        // back into December of the prior year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);//当前月的1号-1就是上一个月最后一天

        Date endTime = calendar.getTime();

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return endTime;
    }

    @Override
    protected void lazyLoad() {

    }

    private void querySchedulesAndStatus() {
        String[] rangeOfCurrentView = getDateRangeOfCurrentView();
        // Sends the grid's start and end dates together with mDate.
        mPresenter.qStatusAndSchedules(new QStatusAndScheduleListRequest(
                rangeOfCurrentView[0],
                rangeOfCurrentView[1],
                mDate
        ));
    }

    @Override
    public void submitComplete(String selectedDay) {
        ToastUtils.shortSuccessToast(getBaseActivity(), "提交成功");
        // After a successful submit, refreshes the day's status and the whole visible span.
        mPresenter.qScheduleStatus(selectedDay);
        querySchedulesAndStatus();
    }
}
