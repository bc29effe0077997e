/*
 * Lists tasks under five tabs, each with its own TaskAdapter, created on first use and shown in a
 * single shared RecyclerView. Selecting a tab resets mPage to 1, puts that tab's adapter in the
 * RecyclerView, records queryType and asks the presenter for page 1. Pull-to-refresh reloads page
 * 1 and load-more requests the next page, both with the stored queryType. Results come back
 * through onTasksGet, which picks an adapter by the selected tab and replaces its rows on page 1
 * or appends them on later pages. Tapping a row opens the task detail screen, and a long press
 * opens a bottom popup that leads to CopyToActivity.
 */
package cn.com.solvovex.moac.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Task;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.copyto.CopyToActivity;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailActivity;
import cn.com.solvovex.moac.utils.RelativePopFactory;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import javax.inject.Inject;

public class TaskFragment extends BaseTabFragment implements TaskMvpView, TaskAdapter.OnTaskClickListener, TaskAdapter.OnTaskLongClickListener {

    public static final String TAG = "TaskFragment";

    /**
     * Serves as both the inflation parent and the anchor for the long-press popup.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.tb_task_type)
    TabLayout tbTaskType;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;

    /**
     * Each tab has its own adapter, so a tab's rows survive switching away and back. Each adapter
     * stays null until loadByTab or onTasksGet first needs it for that tab.
     */
    private TaskAdapter mTaskAdapterFZ;
    private TaskAdapter mTaskAdapterCJ;
    private TaskAdapter mTaskAdapterCY;
    private TaskAdapter mTaskAdapterGZ;
    private TaskAdapter mTaskAdapterCSW;

    @Inject
    TaskMvpPresenter<TaskMvpView> mPresenter;
    /**
     * A single page counter shared by all tabs, starting at 1, that holds the page of the latest
     * request. onTasksGet reads it to choose between replacing and appending rows. mNum is the
     * page size sent with every request.
     */
    private int mPage = 1;
    private int mNum = 20;
    /**
     * The query string of the current tab, reused by refresh and load-more. It starts with the
     * first tab's value.
     */
    private String queryType = "wfz";
    private RelativePopFactory mRelativePopFactory;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task, container, false);
        // The order matters: injection supplies mPresenter, binding fills the view fields, and
        // attaching comes next. setUp runs last, because it reads the bound views and calls the
        // presenter.
        getActivityComponent().inject(this);
        // The unbinder is handed to the base fragment, which can release the bindings later.
        setUnBinder(ButterKnife.bind(this, view));
        // The view is attached before setUp sends the first request.
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setUp has run once, from onCreateView: one first load and one tab listener, so each tab
        // change loads once.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setUp(View view) {
        // Loads the first page for whichever tab is selected when the view is created.
        loadByTab();

        // Only a change to another tab triggers a reload. Reselecting the current tab does
        // nothing.
        tbTaskType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               loadByTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        trlRefresh.setHeaderView(new SinaRefreshView(getBaseActivity()));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1, so onTasksGet replaces the list instead of appending
                // to it.
                mPage = 1;
                mPresenter.loadTask(queryType, mPage, mNum);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // mPage is raised before the request is sent, so onTasksGet sees a value above 1
                // and appends. Example: after the first page, load-more asks for page 2 with 20
                // items.
                mPage++;
                mPresenter.loadTask(queryType, mPage, mNum);
            }
        });

        rvTask.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Detaching before the base class tears down the view matches the onAttach call in
        // onCreateView.
        mPresenter.onDetach();
        super.onDestroyView();
    }

    /**
     * Maps the selected tab position to its adapter and query string: 0 is "wfz", 1 is "wcj", 2 is
     * "wcy", 3 is "wgz" and 4 is "csw". Any other position, such as the -1 TabLayout reports when
     * no tab is selected, uses the first tab's values. mPage is reset first so the reply replaces
     * rows. The adapter is placed in the RecyclerView before the request, so the reply fills the
     * list on screen.
     */
    private void loadByTab() {

        mPage = 1;
        switch (tbTaskType.getSelectedTabPosition()) {
            case 0:
                if (mTaskAdapterFZ == null) {
                    mTaskAdapterFZ = new TaskAdapter();
                    mTaskAdapterFZ.setOnTaskLongClickListener(this);
                    mTaskAdapterFZ.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterFZ);
                queryType = "wfz";
                mPresenter.loadTask("wfz", mPage, mNum);
                break;
            case 1:
                if (mTaskAdapterCJ == null) {
                    mTaskAdapterCJ = new TaskAdapter();
                    mTaskAdapterCJ.setOnTaskLongClickListener(this);
                    mTaskAdapterCJ.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterCJ);
                queryType = "wcj";
                mPresenter.loadTask("wcj", mPage, mNum);
                break;
            case 2:
                if (mTaskAdapterCY == null) {
                    mTaskAdapterCY = new TaskAdapter();
                    mTaskAdapterCY.setOnTaskLongClickListener(this);
                    mTaskAdapterCY.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterCY);
                queryType = "wcy";
                mPresenter.loadTask("wcy", mPage, mNum);
                break;
            case 3:
                if (mTaskAdapterGZ == null) {
                    mTaskAdapterGZ = new TaskAdapter();
                    mTaskAdapterGZ.setOnTaskLongClickListener(this);
                    mTaskAdapterGZ.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterGZ);
                queryType = "wgz";
                mPresenter.loadTask("wgz", mPage, mNum);
                break;
            case 4:
                if (mTaskAdapterCSW == null) {
                    mTaskAdapterCSW = new TaskAdapter();
                    mTaskAdapterCSW.setOnTaskLongClickListener(this);
                    mTaskAdapterCSW.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterCSW);
                queryType = "csw";
                mPresenter.loadTask("csw", mPage, mNum);
                break;
            default:
                if (mTaskAdapterFZ == null) {
                    mTaskAdapterFZ = new TaskAdapter();
                    mTaskAdapterFZ.setOnTaskLongClickListener(this);
                    mTaskAdapterFZ.setOnTaskClickListener(this);
                }
                rvTask.setAdapter(mTaskAdapterFZ);
                queryType = "wfz";
                mPresenter.loadTask("wfz", mPage, mNum);
                break;
        }
    }

    @Override
    public void showLoading() {
        trlRefresh.startRefresh();
    }

    @Override
    public void hideLoading() {
        // Both are stopped, since a failed request may be a refresh or a load-more.
        trlRefresh.finishRefreshing();
        trlRefresh.finishLoadmore();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onTasksGet(List<Task> tasks) {
        // The indicator is ended whichever gesture started this request.
        trlRefresh.finishLoadmore();
        trlRefresh.finishRefreshing();
        // Routing uses the currently selected tab position, with the same cases as loadByTab. A
        // position outside 0 to 4 matches no case, so no adapter is changed.
        switch (tbTaskType.getSelectedTabPosition()) {
            case 0:
                // If this tab has no adapter yet, one is built around the received list and set on
                // the RecyclerView. Otherwise page 1 replaces the rows and later pages append to
                // them.
                if (mTaskAdapterFZ == null) {
                    mTaskAdapterFZ = new TaskAdapter(tasks);
                    mTaskAdapterFZ.setOnTaskLongClickListener(this);
                    mTaskAdapterFZ.setOnTaskClickListener(this);

                    rvTask.setAdapter(mTaskAdapterFZ);
                } else {
                    // Example: a load-more with mPage at 3 appends up to 20 rows. A later refresh
                    // sets mPage back to 1, so the same call replaces all rows.
                    if (mPage == 1) {
                        mTaskAdapterFZ.refresh(tasks);
                    } else {
                        mTaskAdapterFZ.add(tasks);
                    }
                }
                break;
            case 1:
                if (mTaskAdapterCJ == null) {
                    mTaskAdapterCJ = new TaskAdapter(tasks);
                    mTaskAdapterCJ.setOnTaskLongClickListener(this);
                    mTaskAdapterCJ.setOnTaskClickListener(this);

                    rvTask.setAdapter(mTaskAdapterCJ);
                } else {
                    if (mPage == 1) {
                        mTaskAdapterCJ.refresh(tasks);
                    } else {
                        mTaskAdapterCJ.add(tasks);
                    }
                }
                break;
            case 2:
                if (mTaskAdapterCY == null) {
                    mTaskAdapterCY = new TaskAdapter(tasks);
                    mTaskAdapterCY.setOnTaskLongClickListener(this);
                    mTaskAdapterCY.setOnTaskClickListener(this);

                    rvTask.setAdapter(mTaskAdapterCY);
                } else {
                    if (mPage == 1) {
                        mTaskAdapterCY.refresh(tasks);
                    } else {
                        mTaskAdapterCY.add(tasks);
                    }
                }
                break;
            case 3:
                if (mTaskAdapterGZ == null) {
                    mTaskAdapterGZ = new TaskAdapter(tasks);
                    mTaskAdapterGZ.setOnTaskLongClickListener(this);
                    mTaskAdapterGZ.setOnTaskClickListener(this);

                    rvTask.setAdapter(mTaskAdapterGZ);
                } else {
                    if (mPage == 1) {
                        mTaskAdapterGZ.refresh(tasks);
                    } else {
                        mTaskAdapterGZ.add(tasks);
                    }
                }
                break;
            case 4:
                if (mTaskAdapterCSW == null) {
                    mTaskAdapterCSW = new TaskAdapter(tasks);
                    mTaskAdapterCSW.setOnTaskLongClickListener(this);
                    mTaskAdapterCSW.setOnTaskClickListener(this);

                    rvTask.setAdapter(mTaskAdapterCSW);
                } else {
                    if (mPage == 1) {
                        mTaskAdapterCSW.refresh(tasks);
                    } else {
                        mTaskAdapterCSW.add(tasks);
                    }
                }
                break;
        }
    }

    @Override
    public void onTaskClick(Task task, View view) {

        Intent intent = TaskDetailActivity.getStartIntent(getBaseActivity());
        // The detail screen gets the task's rwbh under the key "rwbh".
        intent.putExtra("rwbh", task.getRwbh());
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        // The back icon closes the whole hosting activity, not only this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void onTaskLongClick(Task task, View view) {
        // Only rwbh and rwbt are carried into the popup and from there to the copy screen.
        showContextMenu(task.getRwbh(), task.getRwbt());
    }

    private void showContextMenu(final String rwbh, final String rwbt) {
        // Passing llRoot as parent with attach set to false gives the content llRoot's layout
        // parameters without adding it to the view tree.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_copy_to, llRoot, false);
        TextView tvOperationOne = contentView.findViewById(R.id.tv_operation_one);
        tvOperationOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCopyToDialog(rwbh, rwbt);
            }
        });
        // Each long press builds a new full-width popup at the bottom, anchored to llRoot. It
        // replaces the one in the field, which showCopyToDialog later dismisses.
        mRelativePopFactory = new RelativePopFactory.Builder(mActivity)
                .setContentView(contentView)
                .setAnchorView(llRoot)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimation(R.style.PopupWindowAnimation)
                .setGravity(Gravity.BOTTOM)
                .setOutCancel(true)
                .setResponseBack(true)
                .build();
        mRelativePopFactory.show();
    }

    private void showCopyToDialog(String rwbh, String rwbt) {
        // The popup is closed before the new activity starts, so it does not stay shown over the
        // list.
        mRelativePopFactory.dismiss();
        Intent intent = new Intent(mActivity, CopyToActivity.class);
        // The same rwbh value goes out under the key "xmbh" here, while the detail screen receives
        // it under "rwbh". The "type" extra is set to "task".
        intent.putExtra("type", "task");
        intent.putExtra("xmbh", rwbh);
        intent.putExtra("title", rwbt);
        startActivity(intent);
    }
}
