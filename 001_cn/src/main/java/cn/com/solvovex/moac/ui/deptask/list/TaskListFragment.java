/*
 * Shows a paged, pull-to-refresh list of department tasks for one category, four task counts above
 * it, and a tab row that filters the list by progress. Lifecycle and refresh gestures call the
 * injected presenter, and the presenter reports back through the IDepTaskListView callbacks
 * onTasksGet, onTaskGetError, onTaskNumberGet, onTaskNumberGetFail, onTaskDetailGet and
 * onTaskDetailGetFail. The page counter and the refresh mode are shared state: reload resets the
 * page to 1, and only a non-empty task response advances it. Tapping a task asks the presenter for
 * its detail, and a successful detail result opens the detail activity.
 */
package cn.com.solvovex.moac.ui.deptask.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.data.network.model.DepTaskGeneralRequest;
import cn.com.solvovex.moac.data.network.model.DepTaskNumber;
import cn.com.solvovex.moac.data.network.model.DepTaskNumberRequest;
import cn.com.solvovex.moac.data.network.model.QueryDepTaskListRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.customviews.RefreshLayout;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as both the presenter's view and the adapter's item click listener, so every network result
 * and every row tap lands in this class.
 */
public class TaskListFragment extends BaseFragment implements IDepTaskListView, ItemClickListener<DepTaskAbs> {
    /**
     * Injected in onCreateView before the presenter is attached, so no request can be made before
     * the view has been created.
     */
    @Inject
    IDepTaskListPresenter<IDepTaskListView> presenter;
    /**
     * These four count views show "--" whenever the matching count is missing or the count request
     * fails.
     */
    @BindView(R.id.tv_all)
    TextView allTv;
    @BindView(R.id.tv_ongoing)
    TextView ongoingTv;
    @BindView(R.id.tv_warning)
    TextView warningTv;
    @BindView(R.id.tv_overdue)
    TextView overdueTv;
    @BindView(R.id.tl_progress)
    TabLayout progressTl;

    @BindView(R.id.layout_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.layout_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.rv_task)
    RecyclerView taskRv;
    /**
     * Used both as the page size sent to the server and as the threshold that decides whether
     * another page may exist.
     */
    private final int count = 10;
    // progress type sent to the server, indexed by the selected tab position
    private String[] progressTypes = {"1","3", "2","4",};
    /**
     * Sent in both the count request and the list request, so every number and row shown belongs
     * to this category.
     */
    private String categoryType;
    private String categoryTypeName;
    /**
     * The next page to request, starting at 1. onTasksGet raises it after each non-empty result,
     * and reload sets it back to 1.
     */
    private int page = 1;
    /**
     * Created with the fragment rather than the view, so the same adapter and its rows are reused
     * if the view is inflated again.
     */
    private TaskListAdapter adapter = new TaskListAdapter();

    /**
     * Bundle keys that newInstance writes and onCreate reads back; the two must stay identical.
     */
    private static final String ARG_CATEGORY_TYPE = "categoryType";
    private static final String ARG_CATEGORY_TYPE_NAME = "categoryTypeName";

    /**
     * Fields are also stored in the arguments, so they are kept if the system recreates the
     * fragment from saved state.
     */
    public static TaskListFragment newInstance(String categoryType, String categoryTypeName) {
        TaskListFragment fragment = new TaskListFragment();
        fragment.categoryType = categoryType;
        fragment.categoryTypeName = categoryTypeName;
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_TYPE, categoryType);
        args.putString(ARG_CATEGORY_TYPE_NAME, categoryTypeName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores both category fields from the arguments, so a fragment recreated by the system,
     * which skips newInstance, still has them. If there are no arguments, the fields keep whatever
     * values they already hold.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            categoryType = args.getString(ARG_CATEGORY_TYPE);
            categoryTypeName = args.getString(ARG_CATEGORY_TYPE_NAME);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound first because initView and clearNumbers write to the
        // bound views.
        View view = inflater.inflate(R.layout.fragment_dep_task_list, container, false);
        ButterKnife.bind(this, view);

        // Injection has to come before onAttach, and onAttach before the first request, so the
        // presenter has a view to call back into.
        getBaseActivity().getActivityComponent().inject(this);
        presenter.onAttach(this);

        initData();
        // initView runs before the first load because it installs the refresh listener and the tab
        // listener that the later loads depend on.
        initView();
        getNumbers();
        // The first load always asks for page 1 of the tab that is currently selected.
        reload();
        return view;
    }

    /**
     * Pushes fixed sample counts (one of them empty) and fourteen sample tasks through the same
     * callbacks that network results use, without calling the presenter.
     */
    private void loadTestData() {
        DepTaskNumber number = new DepTaskNumber("512", "100", "", "30");
        onTaskNumberGet(number);
        List<DepTaskAbs> test = Arrays.asList(
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "20","2018.08.22 09:22:00","示例单位","张三","1","1","1","0","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "80","2018.08.22 09:22:00","示例单位","张三","0","0","0","0","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "80","2018.08.22 09:22:00","示例单位","张三","0","1","0","0","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "40","2018.08.22 09:22:00","示例单位","张三","1","1","0","0","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "22","2018.08.22 09:22:00","示例单位","张三","1","1","1","0","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "77","2018.08.22 09:22:00","示例单位","张三","1","1","0","1","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "12","2018.08.22 09:22:00","示例单位","张三","0","0","1","0","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "0","2018.08.22 09:22:00","示例单位","张三","0","0","0","1","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","0","0","1","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","1","0","1","0"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","1","1","1","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","1","1","1","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","1","1","1","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "100","2018.08.22 09:22:00","示例单位","张三","1","1","1","1","1"),
                new DepTaskAbs("123", "在布局文件中把clickable和focusable的值手动添加为true",
                        "关于如何自定义TbaLayout可以去网上搜，有很多文章介绍，这里就不叙述了，一般自定义Tab需要调用tab的setCustomView方法，\n" +
                                "但是发现设置无效,后来查看源码才知道，原来在调用tab.setupWithViewPager方法后会删掉我们之前自定义的tab，所以解决办法就是：\n" +
                                "\n" +
                                "作者：示例作者\n" +
                                "链接：https://blog.example/p/0000\n" +
                                "來源：简书\n" +
                                "简书著作权归作者所有，任何形式的转载都请联系作者获得授权并注明出处。", "75","2018.08.22 09:22:00","示例单位","张三","1","1","1","1","1"));
        // Passed as page 1 with fourteen items, which is at least count, so the list is replaced,
        // the refresh mode becomes 3 and page becomes 2.
        onTasksGet(test, 1);
    }

    /**
     * Resets the counts and configures the refresh gestures, the recycler and the tab selection.
     * It is meant to run once per inflated view.
     */
    private void initView() {
        clearNumbers();
        // Mode 1 is the starting mode, and onTasksGet sets it again whenever no further page is
        // expected.
        refreshLayout.setRefreshMode(1);
        // Pulling from the top reloads both the counts and the first page, while pulling from the
        // bottom fetches only the next page.
        refreshLayout.setRefreshListener(new RefreshLayout.RefreshListener() {

            @Override
            public void fromTop() {
                getNumbers();
                reload();
            }

            @Override
            public void fromBottom() {
                loadMore();
            }
        });

        // Rows are laid out as a vertical, non-reversed list.
        taskRv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        taskRv.setAdapter(adapter);
        adapter.setItemClickListener(this);

        // Only a newly selected tab triggers a reload from page 1 with that tab's progress type;
        // reselecting or unselecting a tab does nothing.
        progressTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Results arrive asynchronously in onTaskNumberGet or onTaskNumberGetFail.
     */
    private void getNumbers() {
        presenter.queryTaskNumber(this, new DepTaskNumberRequest(categoryType));
    }

    /**
     * Sets page back to 1 before loading, so that onTasksGet replaces the adapter's rows instead
     * of appending to them.
     */
    private void reload() {
        this.page = 1;
        loadData(page);
    }

    /**
     * Requests the current page value, which onTasksGet has already advanced past the last page
     * that was shown.
     */
    private void loadMore() {
        loadData(page);
    }

    /**
     * Builds the request from the selected tab's progress type, the category, the page number and
     * the fixed page size.
     */
    private void loadData(int pageNo) {
        presenter.loadTask(this, new QueryDepTaskListRequest(progressTypes[progressTl.getSelectedTabPosition()],
                categoryType, pageNo, count));
    }

    /**
     * Renders one page of results. For example, if page 1 returns 10 tasks, the rows are replaced,
     * the mode becomes 3 and page becomes 2. If page 2 then returns 4 tasks, they are appended,
     * the mode becomes 1 and page becomes 3.
     */
    @Override
    public void onTasksGet(List<DepTaskAbs> tasks, int pageNo) {
        // The refresh indicator is stopped first on every path, whether the result is empty or
        // not.
        refreshLayout.onRefreshComplete();
        // A null list is treated the same as an empty one. On page 1 it shows the empty layout; on
        // a later page it shows a snackbar with the "no more" message and leaves the existing rows
        // in place.
        if ((tasks == null || tasks.isEmpty())) {
            if (pageNo == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
                taskRv.setVisibility(View.GONE);
            } else {
                showSnackBar("没有更多了");
            }
            refreshLayout.setRefreshMode(1);
        } else {
            // The list is shown again after an earlier empty first page had hidden it.
            if (taskRv.getVisibility() != View.VISIBLE) {
                taskRv.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            }
            if (pageNo == 1) {
                adapter.refreshData(tasks);
            } else {
                adapter.appendData(tasks);
            }
            // A page shorter than count is taken to be the last one. A full page leaves mode 3
            // set, so a bottom pull can request the next page.
            if (tasks.size() < count) {
                refreshLayout.setRefreshMode(1);
            } else {
                refreshLayout.setRefreshMode(3);
            }
            // The page is advanced only here, so an empty page or an error causes the same page to
            // be requested again on the next bottom pull.
            ++page;
        }
    }

    /**
     * The page counter is left unchanged, so a retry asks for the same page again. A failed first
     * page falls back to mode 1, and a failed later page keeps mode 3.
     */
    @Override
    public void onTaskGetError(int pageNo, String message) {
        refreshLayout.onRefreshComplete();
        if (pageNo == 1) {
            refreshLayout.setRefreshMode(1);
        } else {
            refreshLayout.setRefreshMode(3);
        }
        showSnackBar(message);
    }

    /**
     * Each count is shown as given, and "--" replaces any count that is null or empty. For
     * example, a warning count of "" is shown as "--".
     */
    @Override
    public void onTaskNumberGet(DepTaskNumber number) {
        allTv.setText(TextUtils.isEmpty(number.getTotal()) ? "--" : number.getTotal());
        ongoingTv.setText(TextUtils.isEmpty(number.getOngoing()) ? "--" : number.getOngoing());
        warningTv.setText(TextUtils.isEmpty(number.getWarning()) ? "--" : number.getWarning());
        overdueTv.setText(TextUtils.isEmpty(number.getOverdue()) ? "--" : number.getOverdue());
    }

    /**
     * Clears all four counts rather than leaving stale values from a previous category or refresh.
     */
    @Override
    public void onTaskNumberGetFail(String message) {
        clearNumbers();
        showSnackBar(message);
    }

    /**
     * The detail was requested by onItemCLick, and the activity opens only once it has arrived.
     */
    @Override
    public void onTaskDetailGet(DepTaskDetail detail) {
        DepTaskDetailActivity.start(mActivity, detail);
    }

    @Override
    public void onTaskDetailGetFail(String message) {
        showSnackBar(message);
    }

    /**
     * Restores the placeholder that onTaskNumberGet also uses for missing counts.
     */
    private void clearNumbers() {
        allTv.setText("--");
        ongoingTv.setText("--");
        warningTv.setText("--");
        overdueTv.setText("--");
    }

    /**
     * Returns the category name from newInstance or the arguments, or null if neither provided
     * one.
     */
    public String getPageTitle() {
        return categoryTypeName;
    }

    /**
     * Looks up the task's detail through the presenter, and the result arrives in onTaskDetailGet
     * or onTaskDetailGetFail.
     */
    @Override
    public void onItemCLick(DepTaskAbs item, int position) {
        String taskId = item.getTaskId();
        // A task with a null or empty id gets a snackbar message and no request is made.
        if(TextUtils.isEmpty(taskId)){
            showSnackBar("该任务不支持查看详情");
        } else {
            presenter.loadTaskDetail(this, new DepTaskGeneralRequest(taskId));
        }
    }

    /**
     * Left empty, because the view is prepared in initView, which onCreateView calls.
     */
    @Override
    protected void setUp(View view) {

    }

    private void initData() {

    }
}
