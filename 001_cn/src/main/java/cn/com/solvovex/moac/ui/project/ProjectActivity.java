package cn.com.solvovex.moac.ui.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectResponse;
import cn.com.solvovex.moac.data.network.model.ProjectTab;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Projects by tab (F01006, F05005); an item opens its detail.
 */
public class ProjectActivity extends BaseActivity implements ProjectMvpView {

    @Inject
    ProjectMvpPresenter<ProjectMvpView> mPresenter;

    private TabLayout tlTabs;
    private ElasticLayout elasticLayout;
    private final List<ProjectResponse.ProjectData> list = new ArrayList<>();
    private ItemAdapter adapter;
    private String cxfw;
    private int page = 1;
    private final int num = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getProjectTabs();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "项目" : title);
        tlTabs = (TabLayout) findViewById(R.id.tl_tabs);
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                cxfw = (String) tab.getTag();
                reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ItemAdapter();
        rv.setAdapter(adapter);
        elasticLayout = (ElasticLayout) findViewById(R.id.layout_elastic);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView((NestedScrollView) findViewById(R.id.sv));
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                reload();
            }

            @Override
            public void fromBottom() {
                mPresenter.getProductData(cxfw, page, num);
            }
        });
    }

    private void reload() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        showLoading();
        mPresenter.getProductData(cxfw, page, num);
    }

    @Override
    public void onGetTabs(List<ProjectTab> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            onError("没有可查询的分类");
            return;
        }
        // Adding the first tab selects it, which loads its first page.
        for (ProjectTab tab : tabs) {
            tlTabs.addTab(tlTabs.newTab().setText(tab.getType()).setTag(tab.getCxfw()));
        }
    }

    @Override
    public void onGetProjects(String cxfw, List<ProjectResponse.ProjectData> data) {
        elasticLayout.onRefreshComplete();
        // A page of a tab that is no longer shown is dropped.
        if (!TextUtils.equals(cxfw, this.cxfw)) return;
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            onError(page == 1 ? "没有查询到相应的项目" : "没有更多了");
        }
        elasticLayout.setRefreshMode(data == null || data.size() < num ? 0 : 2);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        elasticLayout.onRefreshComplete();
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_record, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProjectResponse.ProjectData item = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getXmmc()
                    + "\n建设单位：" + item.getXmjsdw()
                    + "\n责任人：" + item.getZrr()
                    + "\n状态：" + item.getXmsdzt_content());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProjectActivity.this, ProjectDetailActivity.class);
                    intent.putExtra("xmbh", item.getXmbh());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
