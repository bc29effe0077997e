/*
 * Shows the user's notes for a chosen date range, fetched page by page, and lets them add, open,
 * edit and delete notes. The start and end dates live in six int fields that initDate fills and
 * the date pickers overwrite; queryList turns them into yyyyMMdd strings for the presenter's
 * request. Results come back through onNotesGet, which appends to the list the adapter displays
 * and advances page, so page names the next page to fetch. Deletes, additions and edits return
 * through onDeleteSuccess or onActivityResult, which either reload from an affected page or patch
 * rows in place.
 */
package cn.com.solvovex.moac.ui.notebook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.NoteInfo;
import cn.com.solvovex.moac.data.network.model.DeleteNoteRequest;
import cn.com.solvovex.moac.data.network.model.QueryNoteListRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.utils.DialogUtil;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * 周日记本
 */
public class NoteBookActivity extends BaseActivity implements NoteBookMvpView {

    /**
     * Set by the activity component in onCreate, attached to this view there and detached in
     * onDestroy.
     */
    @Inject
    NoteBookMvpPresenter<NoteBookMvpView> mPresenter;
    @BindView(R.id.tv_start_date)
    TextView startTv;
    @BindView(R.id.tv_end_date)
    TextView endTv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_refresh)
    ElasticLayout refreshLayout;

    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a newly added
     * note from an edited one.
     */
    private final int REQUEST_ADD = 1000;
    private final int REQUEST_MODIFY = 2000;

    /**
     * Calendar-style date parts: months are 0-based (0 to 11) and days 1-based, so the label and
     * query strings add 1 to the month.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * Backing list for the adapter; it is only ever mutated in place, never reassigned, and each
     * change is followed by an adapter notify call.
     */
    private List<NoteInfo> list = new ArrayList<>();
    private NoteListAdapter adapter;
    /**
     * 1-based number of the next page to request; count is the page size, used both in the request
     * and to map list positions back to pages.
     */
    private int page = 1;
    private static final int count = 10;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, NoteBookActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        // Injection comes before anything touches mPresenter, and views are bound before onAttach
        // and setUp use them.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        // initDate must run before setUp, because setUp calls updateDateTv, which formats the date
        // fields.
        initDate();
        setUp();
    }

    /**
     * Sets the default range to a seven-day week. DAY_OF_WEEK counts Sunday as 1 through Saturday
     * as 7, so adding 1 - DAY_OF_WEEK moves back to the Sunday on or before today; on a Wednesday
     * (4) that adds -3. Adding 6 more days gives the following Saturday as the end. Calendar
     * carries month and year over, so a week spanning a month end yields different start and end
     * months.
     */
    private void initDate() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.add(java.util.Calendar.DAY_OF_YEAR, 1 - calendar.get(java.util.Calendar.DAY_OF_WEEK));
        startYear = calendar.get(java.util.Calendar.YEAR);
        startMonth = calendar.get(java.util.Calendar.MONTH);
        startDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        calendar.add(java.util.Calendar.DAY_OF_YEAR, 6);
        endYear = calendar.get(java.util.Calendar.YEAR);
        endMonth = calendar.get(java.util.Calendar.MONTH);
        endDay = calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        // When no title extra is given, or it is empty, a default notebook title is shown; the
        // intent from getStartIntent carries none.
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "日记本";
        }
        titleTv.setText(title);
        adapter = new NoteListAdapter(list);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        updateDateTv();
        // Only pulling from the bottom does anything: it fetches the next page.
        refreshLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {

            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });

        // Opens the detail screen with the tapped note as an extra; the edited note is read back
        // in onActivityResult under REQUEST_MODIFY.
        adapter.setItemClickListener(new ItemClickListener<NoteInfo>() {
            @Override
            public void onItemCLick(NoteInfo item, int pos) {
                Intent intent = new Intent(NoteBookActivity.this, NoteDetailActivity.class);
                intent.putExtra("note", item);
                startActivityForResult(intent, REQUEST_MODIFY);
            }
        });
        // Deletion waits for confirmation; the list changes only later, when the presenter's
        // success path calls onDeleteSuccess.
        adapter.setItemDeleteListener(new ItemClickListener<NoteInfo>() {
            @Override
            public void onItemCLick(final NoteInfo item, int pos) {
                DialogUtil.showDialog(NoteBookActivity.this, "提示", "您确定要删除本条日记吗？", "确定", "取消",
                        new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.deleteNote(new DeleteNoteRequest(item.getRjid()));
                            }
                        }, new DialogUtil.OnNegativeClickedListener() {
                            @Override
                            public void onClick(DialogInterface view, int pos) {
                                view.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Zero-pads month and day to two digits for display: month index 2 and day 5 become 03 and 05
     * between the year, month and day characters.
     */
    private void updateDateTv() {
        String startStr = startYear + "年" + (startMonth + 1 < 10 ? "0" : "") + (startMonth + 1)
                + "月" + (startDay < 10 ? "0" : "") + startDay + "日";
        startTv.setText(startStr);
        String endStr = endYear + "年" + (endMonth + 1 < 10 ? "0" : "") + (endMonth + 1)
                + "月" + (endDay < 10 ? "0" : "") + endDay + "日";
        endTv.setText(endStr);
    }

    /**
     * Picking a different start date only stores it, redraws the labels and changes the refresh
     * mode; the list is not reloaded until the query button is pressed.
     */
    @OnClick(R.id.tv_start_date)
    public void onStartDateClick(View v) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                if (startYear != year || startMonth != month || startDay != day) {
                    refreshLayout.setRefreshMode(0);
                }
                startYear = year;
                startMonth = month;
                startDay = day;
                updateDateTv();
            }
        }, startYear, startMonth, startDay);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);
        dialog.show(getSupportFragmentManager(), "start");
    }

    /**
     * Same flow as onStartDateClick, applied to the end date fields.
     */
    @OnClick(R.id.tv_end_date)
    public void onEndDateClick(View v) {
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                if (endYear != year || endMonth != month || endDay != day) {
                    refreshLayout.setRefreshMode(0);
                }
                endYear = year;
                endMonth = month;
                endDay = day;
                updateDateTv();
            }
        }, endYear, endMonth, endDay);
        dialog.setFirstDayOfWeek(Calendar.MONDAY);
        dialog.show(getSupportFragmentManager(), "start");
    }

    /**
     * Starts a fresh query from page 1, clearing the shown list first so onNotesGet's appends
     * start from empty.
     */
    @OnClick(R.id.btn_query)
    public void onQueryClick(View v) {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        queryList(page);
    }

    /**
     * createMode asks the detail screen for a new note; on RESULT_OK the list is reloaded from
     * page 1.
     */
    @OnClick(R.id.fab)
    public void onAddClick(View v) {
        Intent intent = new Intent(this, NoteDetailActivity.class);
        intent.putExtra("createMode", true);
        startActivityForResult(intent, REQUEST_ADD);
    }

    //loadMore 为true表示上拉操作，否则是查询按钮
    private void queryList(int page) {
        // Builds yyyyMMdd strings, zero-padded like the labels: year Y, month index 0 and day 9
        // give Y followed by 0109.
        String startDate = startYear + "" + (startMonth + 1 < 10 ? "0" : "") + (startMonth + 1) + "" + (startDay < 10 ? "0" : "") + startDay;
        String endDate = endYear + "" + (endMonth + 1 < 10 ? "0" : "") + (endMonth + 1) + "" + (endDay < 10 ? "0" : "") + endDay;
        // The last argument marks a load-more request, meaning any page after the first; on
        // failure the presenter uses it to call onLoadMoreFail.
        mPresenter.loadNotesListByPage(new QueryNoteListRequest(startDate, endDate
                , page, count, page != 1));
    }

    /**
     * Requests page, which onNotesGet has already advanced past the last non-empty page received.
     */
    private void loadMore() {
        queryList(page);
    }

    /**
     * Drops every note from the given page onward and refetches from it, keeping the first
     * (currentPage - 1) * count items. With count 10, page 2 keeps 10 items; page 1 keeps none,
     * because stayList stays empty and retainAll clears the list.
     */
    public void refreshCurrentPage(int currentPage) {
        page = currentPage;
        List<NoteInfo> stayList = new ArrayList<>();
        if (currentPage > 1)
            stayList = list.subList(0, (currentPage - 1) * count);
        list.retainAll(stayList);
        adapter.notifyDataSetChanged();
        queryList(page);
    }

    /**
     * Appends the returned page and advances page only when it is non-empty; an empty page after
     * the first shows an end-of-list message. A page shorter than count sets refresh mode 0, a
     * full page mode 2, and the refresh indicator is completed in both cases. After two full pages
     * the list holds 20 items and page is 3.
     */
    @Override
    public void onNotesGet(List<NoteInfo> list) {

        // The parameter shadows the field: this.list is the displayed list, list is the new page.
        int oldSize = this.list.size();
        if (!list.isEmpty()) {
            this.list.addAll(list);
            adapter.notifyItemRangeInserted(oldSize, list.size());
            page++;
        } else {
            if (page != 1) {
                onError("没有更多了");
            }
        }
        if (list.size() < count) {
            refreshLayout.setRefreshMode(0);
        } else {
            refreshLayout.setRefreshMode(2);
        }
        refreshLayout.onRefreshComplete();
    }

    /**
     * Finds the first note with that rjid and reloads from the page holding it, so later items
     * shift up without the deleted row; index 13 gives 13 / 10 + 1 = page 2. A null rjid matches
     * nothing.
     */
    @Override
    public void onDeleteSuccess(String rjid) {
        for (NoteInfo info : this.list) {
            if (rjid != null && rjid.equals(info.getRjid())) {
                int position = this.list.indexOf(info);
                refreshCurrentPage(position / count + 1);
                break;
            }
        }
    }

    /**
     * Only ends the refresh indicator; the error message is shown by the presenter.
     */
    @Override
    public void onLoadMoreFail() {
        refreshLayout.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored unless the detail screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD:
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    queryList(page);
                    break;
                case REQUEST_MODIFY:
                    // Edits are applied in place: title and nr are copied onto each entry whose
                    // rjid matches, and only those rows are redrawn, so loaded pages and scroll
                    // position stay as they are.
                    NoteInfo modifiedInfo = data.getParcelableExtra("note");
                    if (modifiedInfo != null) {
                        for (int i = 0; i < list.size(); i++) {
                            NoteInfo info = list.get(i);
                            if (info.getRjid() != null && info.getRjid().equals(modifiedInfo.getRjid())) {
                                info.setTitle(modifiedInfo.getTitle());
                                info.setNr(modifiedInfo.getNr());
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
