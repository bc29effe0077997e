package cn.com.solvovex.moac.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment that shows mDataList in a vertical list inside a pull-to-refresh layout. Subclasses
 * make the rows (getViewHolder), fill mDataList and call adapter.notifyDataSetChanged().
 */
public abstract class BaseListFragment<T> extends BaseFragment {

    protected TwinklingRefreshLayout trlRefresh;

    protected RecyclerView rvList;

    protected List<T> mDataList = new ArrayList<>();

    protected RecyclerView.Adapter<BaseListViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        trlRefresh = new TwinklingRefreshLayout(inflater.getContext());
        rvList = new RecyclerView(inflater.getContext());
        trlRefresh.addView(rvList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setUp(trlRefresh);
        return trlRefresh;
    }

    @Override
    protected void setUp(View view) {
        adapter = new RecyclerView.Adapter<BaseListViewHolder>() {
            @NonNull
            @Override
            public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return getViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
                holder.onBindViewHolder(position);
            }

            @Override
            public int getItemCount() {
                return mDataList == null ? 0 : mDataList.size();
            }
        };
        rvList.setLayoutManager(new LinearLayoutManager(rvList.getContext()));
        rvList.setAdapter(adapter);
    }

    public abstract BaseListViewHolder getViewHolder(ViewGroup parent, int viewType);
}
