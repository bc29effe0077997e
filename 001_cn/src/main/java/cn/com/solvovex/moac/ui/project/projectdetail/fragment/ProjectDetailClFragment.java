/*
 * Shows the paged file list for one node of the project held by the host ProjectDetailActivity,
 * with pull to refresh and load more. setUp reads nodeid from the arguments and builds the
 * adapter, whose row clicks ask the presenter to open or store the file at that row. It also wires
 * refresh to restart at page 1 and load more to ask for the adapter's current page. The presenter
 * answers through onGetProjectDetaillCl with the page it was asked for; the fragment then stops
 * both refresh indicators and merges the rows into the adapter's list.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailClResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.utils.ToastUtils;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailClFragment extends BaseFragment implements ProjectDetailClMvpView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @Inject
    ProjectDetailClMvpPresenter<ProjectDetailClMvpView> mPresenter;

    private ProjectDetailClAdapter adapter;
    /**
     * Taken from the "nodeid" argument; it stays null without arguments, and lazyLoad then refuses
     * to load.
     */
    private String nodeid;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail_cl, container, false);
        // Injection must come before mPresenter.onAttach, and view binding before setUp, because
        // setUp uses rvList, trlRefresh and the presenter.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void setUp(View view) {
        Bundle args = getArguments();
        if (args != null) {
            nodeid = args.getString("nodeid");
        }
        adapter = new ProjectDetailClAdapter(new ProjectDetailClAdapter.OnItemClickListener(){
            @Override
            public void onItemYl(int position) {
                // The position indexes the adapter's own list, so url and wjmc come from the row
                // that was tapped.
                mPresenter.openOnlineFile(adapter.getData().get(position).getUrl(), adapter.getData().get(position).getWjmc());
            }

            @Override
            public void onItemSc(int position) {
                mPresenter.storeOnlineFile(adapter.getData().get(position).getUrl());
            }
        }, null);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off, so rows that rebind with new data do not fade between their
        // old and new content.
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);
        rvList.setAdapter(adapter);

        trlRefresh.setHeaderView(new SinaRefreshView(getActivity()));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The host activity is cast to ProjectDetailActivity to read xmbh, so this
                // fragment only works under that host; initPage sets the cursor to 1 first, so the
                // page-1 reply matches it and replaces the list.
                mPresenter.getProjectDetaillCl(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.initPage(), adapter.getNum());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // getPage is the next page not yet loaded, because each non-empty reply advances
                // it; after pages 1 and 2 have loaded it is 3.
                mPresenter.getProjectDetaillCl(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.getPage(), adapter.getNum());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Without arguments or a nodeid, a short toast is shown and no request is sent.
        if (getArguments() == null || TextUtils.isEmpty(nodeid)) {
            ToastUtils.shortInfoToast(getContext(), "数据不完整，无法完成");
            return;
        }
        // The first load asks for the cursor's current page, which is 1 for a new adapter.
        mPresenter.getProjectDetaillCl(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.getPage(), adapter.getNum());
    }

    @Override
    public void onGetProjectDetaillCl(List<ProjectDetailClResponse.ProjectDetailClData> data, int page) {
        trlRefresh.finishRefreshing();
        trlRefresh.finishLoadmore();
        // Page 1 replaces the list while it is the page expected, even when the response is empty,
        // so a refresh with no rows shows an empty list and a late second page-1 reply clears nothing.
        if (page == 1 && adapter.getPage() == page) {
            adapter.getData().clear();
        }
        // Rows are added and the cursor advanced only when the reply has rows and carries the
        // expected page. With the cursor at 2, a 10-row page-2 reply adds the rows and moves it to
        // 3. An empty reply leaves it at 2, so the next load more asks for page 2 again, and a
        // reply for any other page is ignored.
        if(data != null && data.size() > 0 && adapter.getPage() == page) {
            adapter.inCreasePage();
            adapter.getData().addAll(data);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super means replies that arrive later fail the presenter's
        // isViewAttached check on its success paths.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
