/*
 * Lists the Jz entries of one project node, with pull-to-refresh, load-more, an add button and
 * per-entry delete. Every request goes through the presenter with the xmbh from
 * ProjectDetailActivity, the nodeid from the arguments and the adapter's page counters. Results
 * come back in onGetProjectDetaillJz, which merges them into the adapter and moves the page
 * counter on. Refresh, a successful add and a successful delete restart at page 1 through
 * initPage, while the first load and load-more use the current page. The fab's parent is hidden
 * while a request runs and shown again when a page arrives.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

import javax.inject.Inject;

public class ProjectDetailJzFragment extends BaseFragment implements ProjectDetailJzMvpView, ProjectDetailJzAdapter.OnJzItemClickListener {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    /**
     * Attached to this fragment in onCreateView and detached in onDestroyView.
     */
    @Inject
    ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView> mPresenter;
    private ProjectDetailJzAdapter adapter;

    /**
     * Node key read from the arguments in setUp; lazyLoad makes no request when it is empty.
     */
    private String nodeid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_projectdetail_jz, container, false);
        // Injection and view binding must come before setUp, which uses both mPresenter and the
        // bound views.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this, view));

        mPresenter.onAttach(this);
        setUp(view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void setUp(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            nodeid = bundle.getString("nodeid");
        }
        // The adapter starts with an empty list and receives rows only through
        // onGetProjectDetaillJz.
        adapter = new ProjectDetailJzAdapter(new ProjectDetailJzAdapter.OnItemClickListener() {

            @Override
            public void onItemFjClick(int position) {
                // Reads the entry at the clicked position from the adapter's list. An entry
                // without rzbh only shows a toast; otherwise the attachment screen opens with xmbh
                // and rzbh.
                String rzbh = adapter.getData().get(position).getRzbh();
                if (TextUtils.isEmpty(rzbh)) {
                    Toast.makeText(getContext(), "数据不完整", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getContext(), ProjectDetailJzFjActivity.class);
                    // Casts the host to ProjectDetailActivity, the same cast that supplies xmbh to
                    // every request here.
                    intent.putExtra("xmbh", ((ProjectDetailActivity) getActivity()).xmbh);
                    intent.putExtra("rzbh", rzbh);
                    startActivity(intent);
                }

            }

        }, null);
        adapter.setOnJzItemClickListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Change animations are off, so notifyDataSetChanged redraws rows in place without
        // cross-fading them.
        animator.setSupportsChangeAnimations(false);
        rvList.setItemAnimator(animator);
        rvList.setAdapter(adapter);
        trlRefresh.setHeaderView(new SinaRefreshView(getActivity()));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // the button's frame holds its word, so the two hide and show together
                ((View) fabAdd.getParent()).setVisibility(View.GONE);
                // initPage resets the counter to 1, so a refresh reloads from the start and its
                // reply clears the old rows.
                mPresenter.getProjectDetaillJz(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.initPage(), adapter.getNum());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((View) fabAdd.getParent()).setVisibility(View.GONE);
                // Asks for the current page, which already points one past the last accepted page.
                mPresenter.getProjectDetaillJz(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.getPage(), adapter.getNum());
            }
        });

    }


    @Override
    protected void lazyLoad() {
        // With no arguments or an empty nodeid, no request is made and only a toast is shown.
        if (getArguments() == null || TextUtils.isEmpty(nodeid)) {
            Toast.makeText(getContext(), "数据不完成，无法完成", Toast.LENGTH_SHORT).show();
        } else {
            ((View) fabAdd.getParent()).setVisibility(View.GONE);
            mPresenter.getProjectDetaillJz(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.getPage(), adapter.getNum());
        }
    }

    @Override
    public void onGetProjectDetaillJz(List<ProjectDetailJzResponse.ProjectDetailJzData> data, int page) {
        trlRefresh.finishRefreshing();
        trlRefresh.finishLoadmore();
        // Rows are cleared only for a page-1 reply while the counter is still 1, that is, after
        // the first load or a restart.
        if (page == 1 && adapter.getPage() == page) {
            adapter.getData().clear();
        }
        if (data != null && data.size() > 0) {
            // A reply is accepted only if its page equals the counter, which then advances. For
            // example, a refresh sets the counter to 1 while a page-3 load is still pending: the
            // page-3 reply sees counter 1 and is dropped, and the page-1 reply clears the rows,
            // adds its entries and moves the counter to 2. An empty reply leaves the counter
            // unchanged, so the next load-more asks for the same page again.
            if (adapter.getPage() == page) {
                adapter.inCreasePage();
                adapter.getData().addAll(data);
            }
        }
        // Redraws even when nothing was accepted, so a list that was only cleared still shows as
        // empty.
        adapter.notifyDataSetChanged();
        ((View) fabAdd.getParent()).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fab_add)
    public void addProjectJz(View view) {
        Intent intent = new Intent(getContext(), ProjectDetailJzLogActivity.class);
        intent.putExtra("xmbh", ((ProjectDetailActivity) getActivity()).xmbh);
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1 reloads from page 1; every other result goes to the
        // default handling.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ((View) fabAdd.getParent()).setVisibility(View.GONE);
            mPresenter.getProjectDetaillJz(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.initPage(), adapter.getNum());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onOverlayDeleteClick(ProjectDetailJzResponse.ProjectDetailJzData data) {
        // Only an entry whose jlr equals the current user's empno goes to the server for deletion;
        // any other entry reports an error instead.
        if (data.getJlr().equals(MvpApp.instance.getCurrentUser().getEmpno())) {
            mPresenter.deleteProjectProgress(data);
        } else {
            onError("无法删除");
        }

    }

    @Override
    public void deleteProgressSuccess() {
        // After a delete, the list reloads from page 1 instead of removing the row locally.
        mPresenter.getProjectDetaillJz(((ProjectDetailActivity) getActivity()).xmbh, nodeid, adapter.initPage(), adapter.getNum());

    }

    @Override
    public void onDestroyView() {
        // Detaches before the views are destroyed, so replies that arrive later are dropped by the
        // presenter's isViewAttached checks.
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
