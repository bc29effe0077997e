/*
 * RecyclerView adapter that shows one row per LeaveDetail, with type, date range, day count,
 * reason and status. It keeps the list it was given rather than a copy, so the owner can change
 * the list and then call notifyDataSetChanged. The showStatus flag is fixed at construction, and
 * each holder uses it to show or hide the status area.
 */
package cn.com.solvovex.moac.ui.leave.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.LeaveDetail;

import java.util.List;

public class LeaveDetailsAdapter extends RecyclerView.Adapter<LeaveDetailsAdapter.VH> {

    /**
     * Shared with the caller by reference; changes the caller makes show up after a notify call.
     */
    private List<LeaveDetail> list;
    /**
     * Only the constructor sets this, so every holder this adapter creates gets the same status
     * visibility.
     */
    private boolean showStatus = false;

    public LeaveDetailsAdapter(List<LeaveDetail> list, boolean showStatus) {
        this.list = list;
        this.showStatus = showStatus;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leave_detail, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int position) {
        LeaveDetail leaveDetail = list.get(position);
        vh.typeTv.setText(leaveDetail.getQjlx());
        // Joins start and end with a hyphen. For example, start "A" and end "B" display as "A-B".
        // A null part is printed as "null".
        vh.dateTv.setText(leaveDetail.getQjqsrq() + "-" + leaveDetail.getQjzzrq());
        vh.leaveDaysTv.setText(leaveDetail.getQjts());
        vh.reasonTv.setText(leaveDetail.getQjyy());
        // A null status shows as empty text, so a recycled row does not keep the previous item's
        // status.
        vh.statusTv.setText(leaveDetail.getQjzt() == null ? "" : leaveDetail.getQjzt());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static inner class, so the constructor can read the enclosing adapter's showStatus.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView typeTv;

        @BindView(R.id.tv_leave_days)
        TextView leaveDaysTv;

        @BindView(R.id.tv_date)
        TextView dateTv;

        @BindView(R.id.tv_reason)
        TextView reasonTv;

        @BindView(R.id.tv_status)
        TextView statusTv;

        @BindView(R.id.layout_status)
        LinearLayout statusLayout;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Visibility is set once per holder, when it is created; onBindViewHolder does not
            // change it.
            statusLayout.setVisibility(showStatus ? View.VISIBLE : View.GONE);
        }
    }
}
