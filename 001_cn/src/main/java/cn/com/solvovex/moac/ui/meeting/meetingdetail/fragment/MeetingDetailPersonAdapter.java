/*
 * Shows a meeting's attendee list in a RecyclerView, one row per MeetingDetailRyData, filling four
 * text views from its fields. The adapter owns a mutable list that callers change through getData
 * and must then follow with a notify call. Rows report clicks by position to an optional
 * OnItemClickListener.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.MeetingDetailRyResponse;

import java.util.ArrayList;
import java.util.List;

public class MeetingDetailPersonAdapter extends RecyclerView.Adapter<MeetingDetailPersonAdapter.ViewHolder> {
    private OnItemClickListener clickListener;
    private List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> data;

    public MeetingDetailPersonAdapter(OnItemClickListener clickListener, List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> data) {
        this.clickListener = clickListener;
        this.data = data;
        // A null list becomes an empty one, so callers of getData always get a list they can add
        // to.
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(data.get(position));
        // The position is stored on the row view at bind time and read back on click. A row
        // therefore reports the position from its latest bind, e.g. 3 if it was last bound at
        // index 3.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set later through
                // setItemClickListener also applies to rows already bound.
                if (clickListener != null) {
                    clickListener.onItemClick((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the live backing list, not a copy. Callers that change it must call a notify method
     * afterwards, as MeetingDetailPersonFragment does.
     */
    public List<MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData> getData() {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        return this.data;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvCanhuiInfo;
        TextView tvQiandaoTime;

        public ViewHolder(ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches row views itself; true would add
            // the row to the parent twice.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meetingdetail_person, parent, false));
        }

        public ViewHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_name);
            tvAddress = v.findViewById(R.id.tv_address);
            tvCanhuiInfo = v.findViewById(R.id.tv_canhui_info);
            tvQiandaoTime = v.findViewById(R.id.tv_qiandao_time);
        }

        /**
         * Text comes straight from the four getters without null checks on data.
         */
        public void setData(MeetingDetailRyResponse.MeetingDetail.MeetingDetailRyData data) {
            this.tvName.setText(data.getXm());
            this.tvAddress.setText(data.getDwmc());
            this.tvCanhuiInfo.setText(data.getFkxx_content());
            this.tvQiandaoTime.setText(data.getQdsj());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
