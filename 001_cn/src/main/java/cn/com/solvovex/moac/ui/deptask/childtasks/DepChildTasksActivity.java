package cn.com.solvovex.moac.ui.deptask.childtasks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskAbs;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The child tasks of one supervision task (extra "rwbh"); a tap opens the child's detail.
 */
public class DepChildTasksActivity extends BaseActivity implements IDepChildTasksView {

    @Inject
    IDepChildTasksPresenter<IDepChildTasksView> mPresenter;

    private final List<DepTaskAbs> tasks = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Context context, String rwbh) {
        Intent intent = new Intent(context, DepChildTasksActivity.class);
        intent.putExtra("rwbh", rwbh);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.loadChildTasks(getIntent().getStringExtra("rwbh"));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("子任务");
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final DepTaskAbs task = tasks.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(task.getTitle()
                        + "\n责任人：" + task.getRespPerson() + "  进度：" + task.getProgress() + "%"
                        + "\n期限：" + task.getDeadline());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadTaskDetail(task.getTaskId());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return tasks.size();
            }
        };
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(rv);
    }

    @Override
    public void onChildTasksGet(List<DepTaskAbs> list) {
        tasks.clear();
        if (list != null) tasks.addAll(list);
        adapter.notifyDataSetChanged();
        if (tasks.isEmpty()) onError("没有子任务");
    }

    @Override
    public void onTaskDetailGet(DepTaskDetail detail) {
        DepTaskDetailActivity.start(this, detail);
    }
}
