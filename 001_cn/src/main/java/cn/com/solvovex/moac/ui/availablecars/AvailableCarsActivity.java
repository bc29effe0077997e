package cn.com.solvovex.moac.ui.availablecars;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.CarInfo;
import cn.com.solvovex.moac.data.db.model.DriverInfo;
import cn.com.solvovex.moac.data.network.model.QueryCarListRequest;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Available cars and drivers (3305F0019): filter the pool by driver and plate number.
 */
public class AvailableCarsActivity extends BaseActivity implements AvailableCarsMvpView {

    @Inject
    AvailableCarsMvpPresenter<AvailableCarsMvpView> mPresenter;

    private final List<CarInfo> cars = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView driverTv;
    private String sjid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_available_cars);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp();
        query();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "可用车辆" : title);
        driverTv = (TextView) findViewById(R.id.tv_driver);
        driverTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryDrivers();
            }
        });
        findViewById(R.id.btn_query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mine_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                CarInfo car = cars.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(car.getCph()
                        + "\n司机：" + car.getXm() + "\n状态：" + car.getZt());
            }

            @Override
            public int getItemCount() {
                return cars.size();
            }
        };
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    private void query() {
        String cph = ((EditText) findViewById(R.id.et_cph)).getText().toString().trim();
        mPresenter.queryCars(new QueryCarListRequest(sjid, cph));
    }

    @Override
    public void onDriversGet(List<DriverInfo> drivers) {
        if (drivers == null || drivers.isEmpty()) {
            onError("没有司机信息");
            return;
        }
        SimpleChooser.create(this).setWidthMatchParent()
                .bindData(drivers)
                .bindAnchorView(driverTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue item, int position) {
                        sjid = item.getValue();
                        driverTv.setText(item.getKey());
                    }
                }).show();
    }

    @Override
    public void onCarsGet(List<CarInfo> list) {
        cars.clear();
        if (list != null) cars.addAll(list);
        adapter.notifyDataSetChanged();
        if (cars.isEmpty()) onError("没有查询到车辆");
    }
}
