/*
 * Lists monthly salary entries. Each row shows the getYf and getSfhj values of one SalaryPerMonth.
 * Taps on a row go to an optional ItemClickListener along with the tapped entry and its position.
 * The list reference is shared with the caller, which fills or clears it and then notifies this
 * adapter.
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
import cn.com.solvovex.moac.data.network.model.GetSalaryListResponse;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class SalaryListAdapter extends RecyclerView.Adapter<SalaryListAdapter.VH> {

    /**
     * Kept by reference, and getItemCount treats null as an empty list.
     */
    private List<GetSalaryListResponse.SalaryPerMonth> list;
    /**
     * This is optional, and row taps are ignored while it is null.
     */
    private ItemClickListener<GetSalaryListResponse.SalaryPerMonth> itemClickListener;

    public SalaryListAdapter(List<GetSalaryListResponse.SalaryPerMonth> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_salary_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        GetSalaryListResponse.SalaryPerMonth item = list.get(position);
        holder.dateTv.setText(item.getYf());
        holder.salaryTv.setText(item.getSfhj());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_salary)
        TextView salaryTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder itself listens on the whole row view, so a tap anywhere on the row
            // reaches onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is NO_POSITION while a row is being removed or right after the
            // data changed. Such taps are dropped, so list.get never receives -1.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemCLick(list.get(position)
                        , position);
            }
        }
    }

    public void setItemClickListener(ItemClickListener<GetSalaryListResponse.SalaryPerMonth> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
