package cn.com.solvovex.moac.ui.mine;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.DateUnit;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.customviews.ElasticLayout;
import cn.com.solvovex.moac.utils.SimpleChooser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The "my applications" record screens (F04001-F04007): one year's records of one kind, loaded a
 * page at a time. Each subclass loads its own kind through its presenter and says how a record is
 * shown.
 */
public abstract class RecordListActivity<T> extends BaseActivity {

    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    private int year = currentYear;
    protected int page = 1;
    protected final int count = 10;

    private TextView yearTv;
    private ElasticLayout elasticLayout;
    private final List<T> list = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_record);
        inject();
        setUp();
        reloadData();
    }

    /**
     * Injects the presenter and attaches this screen to it.
     */
    protected abstract void inject();

    protected abstract void loadData(String year, int page, int count);

    protected abstract String getRecordText(T record);

    @Override
    protected void setUp() {
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "" : title);
        yearTv = (TextView) findViewById(R.id.tv_year);
        yearTv.setText(year + "年");
        yearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseYear();
            }
        });
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RecordAdapter();
        rv.setAdapter(adapter);
        elasticLayout = (ElasticLayout) findViewById(R.id.layout_elastic);
        elasticLayout.setMode(ElasticLayout.Mode.RefreshMode);
        elasticLayout.setRefreshMode(2);
        elasticLayout.setAnchorView((NestedScrollView) findViewById(R.id.sv));
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void fromTop() {
                reloadData();
            }

            @Override
            public void fromBottom() {
                loadData(String.valueOf(year), page, count);
            }
        });
    }

    private void chooseYear() {
        List<DateUnit> data = new ArrayList<>();
        for (int i = currentYear; i >= 2000; i--) {
            data.add(new DateUnit(i + "", "年"));
        }
        SimpleChooser.create(this).setWidthWrapContent()
                .bindData(data)
                .bindAnchorView(yearTv)
                .bindItemChoseListener(new ItemClickListener<SimpleChooser.KeyValue>() {
                    @Override
                    public void onItemCLick(SimpleChooser.KeyValue object, int position) {
                        year = Integer.valueOf(object.getValue());
                        yearTv.setText(year + "年");
                        reloadData();
                    }
                }).show();
    }

    private void reloadData() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        loadData(String.valueOf(year), page, count);
    }

    /**
     * Appends one loaded page; a short page ends the paging.
     */
    protected void onRecordsGet(List<T> data) {
        elasticLayout.onRefreshComplete();
        if (data != null && !data.isEmpty()) {
            list.addAll(data);
            adapter.notifyDataSetChanged();
            page++;
        } else {
            onError(page == 1 ? "没有查询到相应的记录" : "没有更多了");
        }
        elasticLayout.setRefreshMode(data == null || data.size() < count ? 0 : 2);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        elasticLayout.onRefreshComplete();
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_record, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(getRecordText(list.get(position)));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
