/*
 * Displays LeaveSummary rows in a RecyclerView from a list owned by the caller. The adapter
 * neither copies nor changes that list, so the caller must notify it after edits. Each row shows a
 * name, a count and days, alternates its background colour and reports taps on its detail view to
 * the registered ItemClickListener.
 */
package cn.com.solvovex.moac.ui.leave.summary;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.LeaveSummary;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class LeaveSummaryAdapter extends RecyclerView.Adapter<LeaveSummaryAdapter.VH> {
    private List<LeaveSummary> list;
    private ItemClickListener<LeaveSummary> itemClickListener;

    /**
     * Keeps the reference as given, so the caller's edits appear after notifyDataSetChanged.
     */
    public LeaveSummaryAdapter(List<LeaveSummary> list) {
        this.list = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_summary, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        LeaveSummary ls = list.get(position);
        holder.nameTv.setText(ls.getXm());
        holder.leaveTimesTv.setText(ls.getQjcs());
        holder.leaveDaysTv.setText(ls.getQjzc());
        // Even positions get white and odd positions get bg_color, giving striped rows.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.white : R.color.bg_color);
        // Hides the divider only on the last row: with 3 rows, positions 0 and 1 show it and
        // position 2 does not; INVISIBLE keeps the row height unchanged.
        holder.divider.setVisibility(position < list.size()-1? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setItemClickListener(ItemClickListener<LeaveSummary> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView nameTv;

        @BindView(R.id.tv_leave_times)
        TextView leaveTimesTv;

        @BindView(R.id.tv_leave_days)
        TextView leaveDaysTv;

        @BindView(R.id.tv_detail)
        TextView detailTv;

        @BindView(R.id.divider)
        View divider;


        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the detail view reacts to taps, not the whole row.
            detailTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(itemClickListener!=null)
            {
                int pos = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while a row is being removed or before
                // layout, so the click is dropped instead of indexing the list with -1.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                itemClickListener.onItemCLick(list.get(pos),pos);
            }
        }
    }
}
