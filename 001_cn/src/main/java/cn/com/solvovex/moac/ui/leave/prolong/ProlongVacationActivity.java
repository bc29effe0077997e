package cn.com.solvovex.moac.ui.leave.prolong;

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
import cn.com.solvovex.moac.data.network.model.VacationItemResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My leaves that can be extended. Started with the extra "function", whose workflow a tapped entry opens; the list
 * reloads when that form closes.
 */
public class ProlongVacationActivity extends BaseActivity implements ProlongVacationMvpView {

    private static final int REQUEST_APPLY = 100;

    @Inject
    ProlongVacationMvpPresenter<ProlongVacationMvpView> mPresenter;

    private final List<VacationItemResponse> list = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private FunctionTemp.FunctionParcelable function;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getList();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        function = getIntent().getParcelableExtra("function");
        ((TextView) findViewById(R.id.toolbar_title)).setText("续假");
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final VacationItemResponse item = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getQjlx_content()
                        + "\n" + item.getQjqssj() + " - " + item.getQjzzsj());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        apply(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(rv);
    }

    private void apply(VacationItemResponse item) {
        if (function == null) return;
        String params = "{\"qjid\":\"" + item.getQjid() + "\"}";
        WorkFlowUnitiveActivity.startForOpenWorkflowResult(this, function, params, REQUEST_APPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_APPLY) {
            mPresenter.getList();
        }
    }

    @Override
    public void onListGet(List<VacationItemResponse> data) {
        list.clear();
        if (data != null) list.addAll(data);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) onError("没有可续假的请假");
    }
}
