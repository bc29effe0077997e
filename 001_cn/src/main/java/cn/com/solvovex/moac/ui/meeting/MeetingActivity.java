package cn.com.solvovex.moac.ui.meeting;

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
import cn.com.solvovex.moac.data.network.model.MeetingResponse;
import cn.com.solvovex.moac.data.network.model.TabResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailActivity;
import cn.com.solvovex.moac.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Meetings by tab (F05003); an item opens its detail.
 */
public class MeetingActivity extends BaseActivity implements MeetingMvpView {

    @Inject
    MeetingMvpPresenter<MeetingMvpView> mPresenter;

    private TabLayout tlTabs;
    private ElasticLayout elasticLayout;
    private final List<MeetingResponse.MeetingData> list = new ArrayList<>();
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
        mPresenter.getMeetingTabs();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.toolbar_title)).setText(TextUtils.isEmpty(title) ? "会议" : title);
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
                mPresenter.getMeetingData(cxfw, page, num);
            }
        });
    }

    private void reload() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        showLoading();
        mPresenter.getMeetingData(cxfw, page, num);
    }

    @Override
    public void onGetTabs(List<TabResponse.TabData> tabs) {
        if (tabs == null || tabs.isEmpty()) {
            onError("没有可查询的分类");
            return;
        }
        // Adding the first tab selects it, which loads its first page.
        for (TabResponse.TabData tab : tabs) {
            tlTabs.addTab(tlTabs.newTab().setText(tab.getType()).setTag(tab.getCxfw()));
        }
    }

    @Override
    public void onGetMeetings(String cxfw, List<MeetingResponse.MeetingData> data) {
        elasticLayout.onRefreshComplete();
        // A page of a tab that is no longer shown is dropped.
        if (!TextUtils.equals(cxfw, this.cxfw)) return;
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            onError(page == 1 ? "没有查询到相应的会议" : "没有更多了");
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
            final MeetingResponse.MeetingData item = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getHynr()
                    + "\n时间：" + item.getHykssj() + " - " + DateUtils.format(item.getHyjssj(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm")
                    + "\n地点：" + item.getHydd()
                    + "\n组织单位：" + item.getZzdwmc());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MeetingActivity.this, MeetingDetailActivity.class);
                    intent.putExtra("meetid", item.getMeetid());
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
