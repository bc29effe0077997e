/*
 * Shows a meeting's attached files in a RecyclerView, with one row per file and sticky section
 * headers from the timehop library. Each row shows the file title, the uploader name and the
 * upload time. Rows are grouped by their type string, so entries of the same type must be adjacent
 * in the list. The backing list is owned by the adapter and handed out through getData, so callers
 * fill it in place and then notify the adapter. Row taps report only the position to an
 * OnItemClickListener.
 */
package cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.MeetingDetailClResponse;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeetingDetailFileAdapter extends RecyclerView.Adapter<MeetingDetailFileAdapter.ViewHolder>
        implements StickyRecyclerHeadersAdapter<MeetingDetailFileAdapter.HeaderViewHolder> {

    /**
     * Non-null after construction, because a null argument is replaced with an empty list. The
     * fragment clears and refills this same instance.
     */
    private List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> data;
    private OnItemClickListener clickListener;

    public MeetingDetailFileAdapter(OnItemClickListener clickListener, List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> data) {
        this.clickListener = clickListener;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Uses the char code of the type's first character as the header id, and the sticky-header
        // decoration starts a new header wherever this id changes between neighbours. For example,
        // types "会议材料","会议材料","个人材料" give ids of '会','会','个', which means two headers. Different
        // types that share a first character would merge under one header.
        return data.get(position).getType().charAt(0);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderViewHolder(parent);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        // The header shows the whole type string of the first row in its group, not just the
        // character used for the id.
        viewholder.tvContactHead.setText(data.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(data.get(position));
        // Stores the bound position on the view so the shared click handler can read it back at
        // click time.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The listener receives the position from bind time, and the caller resolves
                    // it against getData().
                    clickListener.onItemClick((Integer) v.getTag());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_meetingdetail_file, parent, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }

        /**
         * Sets the three row texts straight from the item, and each bind overwrites the previous
         * row's values.
         */
        public void setData(MeetingDetailClResponse.MeetingDetail.MeetingDetailClData obj) {
            tvTitle.setText(obj.getWjmc());
            tvName.setText(obj.getWjscrname());
            tvTime.setText(obj.getWjscsj());
        }
    }

    /**
     * Returns the live backing list rather than a copy, so any change a caller makes needs a
     * notify call before it shows on screen.
     */
    public List<MeetingDetailClResponse.MeetingDetail.MeetingDetailClData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the listener given to the constructor, and rows bound afterwards read the new value
     * at click time.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    //header
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tvContactHead;

        public HeaderViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_rv_contact_head, parent, false));
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
            tvContactHead = itemView.findViewById(R.id.tv_contact_head);
            //设置这个头部不需要处理任何事件
            itemView.setClickable(false);
        }


    }


}
