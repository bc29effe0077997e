/*
 * Shows notices grouped by column tabs in a list with pull-to-refresh and load-more. The injected
 * presenter fetches the columns when it is built and later calls loadColumnDone. That method adds
 * one tab per column, asks for page 1 of the selected tab, and only then installs the tab and
 * refresh listeners. Each list request carries a type, 0 to replace the list and 1 to append,
 * which loadListDone uses to choose between refresh and addAll and to decide whether to advance
 * mPage. Tapping a row, or starting with an "openDetail" notice extra, opens
 * NoticeContentActivity.
 */
package cn.com.solvovex.moac.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import javax.inject.Inject;

public class NoticeActivity extends ValidateTokenActivity implements NoticeMvpView,
        NoticeAdapter.OnNoticeClickListener {

    private static final String TAG = "NoticeActivity";

    @Inject
    NoticeMvpPresenter<NoticeMvpView> mPresenter;

    @BindView(R.id.tb_notice)
    TabLayout tbNotice;
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;

    private NoticeAdapter mNoticeAdapter;

    /**
     * Last page loaded for the current tab; tab changes and refresh reset it to 1, and
     * loadListDone increments it only for type 1 responses.
     */
    private int mPage = 1;
    /**
     * Page size sent with every list request.
     */
    private int mNum = 20;
    /**
     * Tag of the selected tab, set in loadColumnDone and on each tab change; refresh and load-more
     * reuse it, so they stay within that column.
     */
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        // Injection must come before onAttach below, since mPresenter is still null until this
        // call.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        // Attaching gives presenter callbacks a view; responses that arrive while no view is
        // attached are dropped by the presenter's isViewAttached checks.
        mPresenter.onAttach(this);

        setUp();

        // Runs after setUp, so a notice passed in the intent opens its content screen at once
        // while the list behind it still loads.
        tryOpenDetail();
    }

    private void tryOpenDetail() {
        Intent intent = getIntent();
        Notice notice = intent.getParcelableExtra("openDetail");
        // The view argument is null here; onNoticeClick reads only the notice.
        if (notice != null) {
            onNoticeClick(null, notice);
        }
    }

    @Override
    protected void setUp() {
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        trlRefresh.setHeaderView(new SinaRefreshView(this));
    }

    @Override
    public void loadColumnDone(List<NoticeTab> list) {
        if (list == null || list.isEmpty())
            return;

        for (NoticeTab noticeTab : list) {
            TabLayout.Tab tab = tbNotice.newTab();
            tab.setText(noticeTab.getContent());
            tab.setTag(noticeTab.getCode());
            tbNotice.addTab(tab);
        }

        TabLayout.Tab tab = tbNotice.getTabAt(tbNotice.getSelectedTabPosition());
        mCode = (String) tab.getTag();
        // Loads page 1 of whichever tab is selected after the tabs are added; an empty list
        // returns early above because it would leave no selected tab.
        mPresenter.loadListByColumn(mCode, mPage, mNum, 0);

        // The listener is added after the tabs, so adding them does not fire onTabSelected, and
        // the first page is requested once, by the call above.
        tbNotice.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mCode = (String) tab.getTag();
                // The adapter exists only after the first non-null list arrives, hence the null
                // check; clearing empties the old column at once while the new page loads.
                if (mNoticeAdapter != null)
                    mNoticeAdapter.clear();
                // Resetting the page makes later load-more calls continue from page 2 of the new
                // column.
                mPage = 1;
                mPresenter.loadListByColumn(mCode, mPage, mNum, 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh asks for page 1 with type 0, so loadListDone replaces the list and
                // leaves mPage at 1.
                mPage = 1;
                mPresenter.loadListByColumn(mCode, mPage, mNum, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page counter moves forward only when the page arrives, so pages run 2, 3,
                // ... after an initial or refreshed page 1 and a failed page is asked for again.
                mPresenter.loadListByColumn(mCode, mPage + 1, mNum, 1);
            }
        });
    }

    @Override
    public void loadListDone(List<Notice> list, int type) {
        // Only load-more responses advance the counter, and it moves even when the list is null or
        // empty. For example, after page 1 a load-more asks for page 2, and its arrival sets mPage
        // to 2.
        if (type == 1)
            mPage++;
        // The first successful response builds the adapter around the returned list object itself.
        // A null first list leaves the recycler without an adapter, so the next response tries
        // again.
        if (rvNotice.getAdapter() == null) {
            if (list == null)
                return;
            mNoticeAdapter = new NoticeAdapter(list);
            mNoticeAdapter.setOnNoticeClickListener(NoticeActivity.this);
            rvNotice.setAdapter(mNoticeAdapter);
        } else {
            // type:0 刷新   1 加载更多
            if (type == 0)
                mNoticeAdapter.refresh(list);
            else
                mNoticeAdapter.addAll(list);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDetach();
    }

    @Override
    public void hideLoading() {
        // Both spinners stop, because the presenter calls this for refresh and load-more alike
        // without saying which one ran.
        trlRefresh.finishRefreshing();
        trlRefresh.finishLoadmore();
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onNoticeClick(View v, Notice notice) {
        // Only the notice is used, since v may be null when called from tryOpenDetail; three of
        // its fields go into the intent as separate extras rather than the Parcelable notice
        // itself.
        Intent intent = new Intent(this, NoticeContentActivity.class);
        intent.putExtra("ggbh", notice.getGgbh());
        intent.putExtra("bt", notice.getBt());
        intent.putExtra("lx", notice.getLx());
        startActivity(intent);
    }
}
