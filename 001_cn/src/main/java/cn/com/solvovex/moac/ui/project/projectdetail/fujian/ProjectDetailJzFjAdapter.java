/*
 * Shows each ProjectDetailJzFjData as a row with an icon chosen from wjmc, the name, a size text
 * and two buttons. getData hands out the list the adapter holds, so the owner edits it in place
 * and then calls notifyDataSetChanged. Each button carries its row position in its view tag and
 * reports it to OnItemClickListener as onItemYl or onItemSc. The listener then turns that position
 * back into a list entry.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fujian;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailJzFjResponse;
import cn.com.solvovex.moac.utils.FileUtils;
import cn.com.solvovex.moac.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailJzFjAdapter extends RecyclerView.Adapter<ProjectDetailJzFjAdapter.ViewHolder> {

    private List<ProjectDetailJzFjResponse.ProjectDetailJzFjData> data;
    private OnItemClickListener clickListener;

    /**
     * A null list is replaced by an empty ArrayList, so the adapter holds a list from construction
     * on.
     */
    public ProjectDetailJzFjAdapter(OnItemClickListener clickListener, List<ProjectDetailJzFjResponse.ProjectDetailJzFjData> data) {
        this.clickListener = clickListener;
        this.data = data;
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
        // The tag and listener are set again on every bind because holders are recycled across
        // positions. The tag read at tap time is from the last bind; for example, a holder rebound
        // from row 0 to row 7 reports 7.
        holder.tvYl.setTag(position);
        holder.tvYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps do nothing.
                if (clickListener != null) {
                    clickListener.onItemYl((int) v.getTag());
                }
            }
        });
        holder.tvSc.setTag(position);
        holder.tvSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemSc((int) v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers show once they call a
     * notify method.
     */
    public List<ProjectDetailJzFjResponse.ProjectDetailJzFjData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }


    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Positions passed here come from the button tags set in onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemYl(int position);

        void onItemSc(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView  tvName;
        ImageView ivImg;
        TextView  tvSize;
        TextView  tvYl;
        TextView  tvSc;

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row view itself.
         */
        public ViewHolder(ViewGroup viewGroup) {
            this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_projectdetail_jzfj, viewGroup, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSize = itemView.findViewById(R.id.tv_size);
            tvYl = itemView.findViewById(R.id.tv_yl);
            tvSc = itemView.findViewById(R.id.tv_sc);
        }

        public void setData(ProjectDetailJzFjResponse.ProjectDetailJzFjData data) {
            ivImg.setImageResource(FileUtils.getIconByType(data.getWjmc()));
            tvName.setText(data.getWjmc());
            tvSize.setText(SizeUtil.BTrim.convert((float) data.getFsizeValue()));
        }
    }
}
