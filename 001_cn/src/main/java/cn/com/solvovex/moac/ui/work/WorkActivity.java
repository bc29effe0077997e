package cn.com.solvovex.moac.ui.work;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.base.FunctionRegister;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Today's date and the common functions of the tab "tabId"; a tap opens the function.
 */
public class WorkActivity extends BaseActivity implements WorkMvpView {

    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rv_common_function)
    RecyclerView rvCommonFunction;
    @BindView(R.id.iv_common_function)
    ImageView ivCommonFunction;

    @Inject
    WorkMvpPresenter<WorkMvpView> mPresenter;

    private final List<Function> functions = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
        mPresenter.getSegment(getIntent().getStringExtra("tabId"));
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        Date today = new Date();
        tvCalendar.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(today));
        tvWeek.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(today));
        tvDay.setText(new SimpleDateFormat("dd", Locale.CHINA).format(today));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Function function = functions.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(function.getFnname());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!new FunctionRegister().handleClick(function, v)) onError("暂不支持该功能");
                    }
                });
            }

            @Override
            public int getItemCount() {
                return functions.size();
            }
        };
        rvCommonFunction.setLayoutManager(new GridLayoutManager(this, 4));
        rvCommonFunction.setAdapter(adapter);
    }

    @Override
    public void loadSegment(List<Segment> segments) {
        functions.clear();
        adapter.notifyDataSetChanged();
        if (segments == null) return;
        for (Segment segment : segments) {
            mPresenter.getFunction(segment.getSegid());
        }
    }

    @Override
    public void loadFunction(List<Function> functionList, String segid) {
        if (functionList == null) return;
        functions.addAll(functionList);
        adapter.notifyDataSetChanged();
    }
}
