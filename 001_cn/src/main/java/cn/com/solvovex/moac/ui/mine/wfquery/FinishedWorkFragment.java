package cn.com.solvovex.moac.ui.mine.wfquery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.WFQueryResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * The workflows of one query kind (argument "type", a WFQueryType key), a page at a time. A tap
 * opens the workflow's sheet.
 */
public class FinishedWorkFragment extends BaseFragment implements WFQueryMvpView {

    @Inject
    WFQueryMvpPresenter<WFQueryMvpView> mPresenter;

    private WFQueryAdapter adapter;
    private ElasticLayout elasticLayout;
    private boolean loaded;

    public static FinishedWorkFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        FinishedWorkFragment fragment = new FinishedWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wfquery, container, false);
        getActivityComponent().inject(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        WFQueryType type = WFQueryType.getTypeByKey(getArguments().getString("type"));
        adapter = new WFQueryAdapter(type, null, new WFQueryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(WFQueryResponse.WFQueryData data) {
                WorkFlowUnitiveActivity.startForWorkSheet(getContext(), data.getPiid(), null);
            }
        }, null);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        elasticLayout = (ElasticLayout) view.findViewById(R.id.layout_elastic);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView((NestedScrollView) view.findViewById(R.id.sv));
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                mPresenter.getDataList(adapter.getTypeKey(), adapter.initCurPage(), adapter.getpNum());
            }

            @Override
            public void fromBottom() {
                mPresenter.getDataList(adapter.getTypeKey(), adapter.getCurPage(), adapter.getpNum());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Each tab loads its first page once, when it is first shown.
        if (loaded) return;
        loaded = true;
        showLoading();
        mPresenter.getDataList(adapter.getTypeKey(), adapter.initCurPage(), adapter.getpNum());
    }

    @Override
    public void onGetDataList(String cxlx, List<WFQueryResponse.WFQueryData> list, int page) {
        onLoadEnd();
        if (page == 1) adapter.getData().clear();
        if (list != null && !list.isEmpty()) {
            adapter.getData().addAll(list);
            adapter.increasePage();
        } else if (page > 1) {
            onError("没有更多了");
        }
        adapter.notifyDataSetChanged();
        elasticLayout.setRefreshMode(list == null || list.size() < adapter.getpNum() ? 0 : 2);
    }

    void onLoadEnd() {
        if (elasticLayout != null) elasticLayout.onRefreshComplete();
    }
}
