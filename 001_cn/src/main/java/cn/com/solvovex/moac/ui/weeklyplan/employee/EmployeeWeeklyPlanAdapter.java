/*
 * Displays WeeklyPlan rows from a list it keeps by reference rather than copying, so its owner
 * changes that list and then calls the notify methods. Each row shows the plan's getCjr, getCjrq
 * with the week number, getBzjh and getSzzj; only the detail view reacts to taps, reporting the
 * plan and its position to the listener.
 */
package cn.com.solvovex.moac.ui.weeklyplan.employee;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.WeeklyPlan;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class EmployeeWeeklyPlanAdapter extends RecyclerView.Adapter<EmployeeWeeklyPlanAdapter.VH> {
    private List<WeeklyPlan> list;
    private ItemClickListener<WeeklyPlan> itemViewClickListener;

    public EmployeeWeeklyPlanAdapter(List<WeeklyPlan> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_plan, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        WeeklyPlan item = list.get(position);
        holder.nameTv.setText(item.getCjr());
        // For example a zc of 3 appends " 第3周" after the getCjrq text.
        holder.dateTv.setText(item.getCjrq() + " 第" + item.getZc() + "周");
        holder.planTv.setText(item.getBzjh());
        holder.summaryTv.setText(item.getSzzj());
    }

    public void setItemViewClickListener(ItemClickListener<WeeklyPlan> listener) {
        this.itemViewClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_detail)
        TextView detailTv;
        @BindView(R.id.tv_summary)
        TextView summaryTv;
        @BindView(R.id.tv_plan)
        TextView planTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            detailTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION is returned for a holder whose row is being removed or not yet laid out,
            // so such taps are ignored instead of indexing the list with -1.
            if (itemViewClickListener != null && position != RecyclerView.NO_POSITION)
                itemViewClickListener.onItemCLick(list.get(position), position);
        }
    }
}
