package cn.com.solvovex.moac.ui.travel;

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
import cn.com.solvovex.moac.data.network.model.TravelsResponse;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My business trips, for a travel reimbursement. Started with the extra "function", whose workflow a tapped entry opens; the list
 * reloads when that form closes.
 */
public class TravelActivity extends BaseActivity implements TravelMvpView {

    private static final int REQUEST_APPLY = 100;

    @Inject
    TravelMvpPresenter<TravelMvpView> mPresenter;

    private final List<TravelsResponse.TravelsData> list = new ArrayList<>();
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
        ((TextView) findViewById(R.id.toolbar_title)).setText("差旅报销");
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final TravelsResponse.TravelsData item = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText("出差地：" + item.getCcd()
                        + "\n" + item.getQssj() + " - " + item.getJhjssj());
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

    private void apply(TravelsResponse.TravelsData item) {
        if (function == null) return;
        String params = "{\"ccsqlsh\":\"" + item.getCcsqlsh() + "\"}";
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
    public void onListGet(List<TravelsResponse.TravelsData> data) {
        list.clear();
        if (data != null) list.addAll(data);
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) onError("没有可报销的出差");
    }
}
