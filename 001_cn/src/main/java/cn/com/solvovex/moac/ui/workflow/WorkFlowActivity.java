package cn.com.solvovex.moac.ui.workflow;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Work;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.office.WorkAdapter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My work list: work waiting to be claimed and work I have claimed, in two tabs. A tap opens the
 * work's form.
 */
public class WorkFlowActivity extends BaseActivity implements WorkFlowMvpView, WorkAdapter.OnWorkClickListener {

    @Inject
    WorkFlowMvpPresenter<WorkFlowMvpView> mPresenter;

    private final List<Work> works = new ArrayList<>();
    private WorkAdapter adapter;
    private boolean claimed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getWorkList(claimed);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("工作");
        adapter = new WorkAdapter(works);
        adapter.setOnWorkClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        TabLayout tlTabs = (TabLayout) findViewById(R.id.tl_tabs);
        tlTabs.addTab(tlTabs.newTab().setText("待签收"));
        tlTabs.addTab(tlTabs.newTab().setText("待办理"));
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                claimed = tab.getPosition() == 1;
                adapter.refresh(new ArrayList<Work>());
                mPresenter.getWorkList(claimed);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void loadWorkList(boolean claimed, List<Work> list) {
        // A list of the tab no longer shown is dropped.
        if (claimed != this.claimed) return;
        adapter.refresh(list);
    }

    @Override
    public void onWorkClick(Work work, View itemView) {
        Intent intent = new Intent(this, TodoWorkActivity.class);
        intent.putExtra("appid", "GAU_SYX");
        intent.putExtra("entranceId", work.getEntranceid());
        intent.putExtra("tid", work.getTid());
        startActivity(intent);
    }
}
