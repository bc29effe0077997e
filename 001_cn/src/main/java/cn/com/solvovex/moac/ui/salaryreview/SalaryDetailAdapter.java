/*
 * Shows a list of SalaryItem rows in a RecyclerView, with one row per item whose two text cells
 * take getBtmc and getJe. The adapter keeps the caller's list reference and does not copy it, so
 * the caller's later changes appear only after a notify call on this adapter.
 */
package cn.com.solvovex.moac.ui.salaryreview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetSalaryDetailResponse;

import java.util.List;

/**
 * 工资条展示列表
 */

public class SalaryDetailAdapter extends RecyclerView.Adapter<SalaryDetailAdapter.VH> {

    /**
     * May be null, in which case getItemCount reports zero and onBindViewHolder is never reached.
     */
    private List<GetSalaryDetailResponse.SalaryItem> list;

    public SalaryDetailAdapter(List<GetSalaryDetailResponse.SalaryItem> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_salary_detail, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // RecyclerView passes a position below getItemCount, so list is non-null here and the
        // index is in range.
        GetSalaryDetailResponse.SalaryItem item = list.get(position);
        holder.nameTv.setText(item.getBtmc());
        holder.amountTv.setText(item.getJe());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_amount)
        TextView amountTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
