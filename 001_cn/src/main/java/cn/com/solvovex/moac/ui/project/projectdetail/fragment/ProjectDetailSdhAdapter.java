/*
 * Shows ProjectDetailSdhData rows in a RecyclerView, inflating one item_projectdetail_sdh layout
 * per row and filling seven text views from the row's getters. The adapter keeps the list it is
 * given as its own list. Its owner fills that list through getData() and then calls
 * notifyDataSetChanged(). Only the tvYl view reacts to taps: it carries its row position as a tag
 * and hands that position to an OnItemClickListener, and the owner uses it to look the row up
 * again in getData().
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailSdhResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailSdhAdapter extends RecyclerView.Adapter<ProjectDetailSdhAdapter.ViewHolder> {
    private OnItemClickListener clickListener;
    private List<ProjectDetailSdhResponse.ProjectDetailSdhData> data;

    public ProjectDetailSdhAdapter(OnItemClickListener listener, List<ProjectDetailSdhResponse.ProjectDetailSdhData> data) {
        this.clickListener = listener;
        this.data = data;
        // A null list is replaced with an empty ArrayList, so callers of getData() can clear and
        // addAll without a null check.
        if (data == null) {
            this.data = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ProjectDetailSdhAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectDetailSdhAdapter.ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ProjectDetailSdhAdapter.ViewHolder holder, final int position) {
        holder.setData(data.get(position));
        //设置点击事件
        holder.tvYl.setTag(position);
        holder.tvYl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast expects the Integer tag set above; with no listener the tap does
                // nothing.
                if (clickListener != null) clickListener.onItemClick((int) view.getTag());
            }
        });
    }

    /**
     * 获取给每一个item创建的viewholder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMc;
        TextView tvHysj;
        TextView tvHylx;
        TextView tvHydd;
        TextView tvZzdw;
        TextView tvZzz;
        TextView tvLxr;
        TextView tvYl;

        public ViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_projectdetail_sdh, parent, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvMc = (TextView) itemView.findViewById(R.id.tv_mc);
            tvHysj = (TextView) itemView.findViewById(R.id.tv_hysj);
            tvHylx = (TextView) itemView.findViewById(R.id.tv_hylx);
            tvHydd = (TextView) itemView.findViewById(R.id.tv_hydd);
            tvZzdw = (TextView) itemView.findViewById(R.id.tv_zzdw);
            tvZzz = (TextView) itemView.findViewById(R.id.tv_zzz);
            tvLxr = (TextView) itemView.findViewById(R.id.tv_lxr);
            tvYl = (TextView) itemView.findViewById(R.id.tv_yl);
        }

        public void setData(ProjectDetailSdhResponse.ProjectDetailSdhData data) {
            tvMc.setText(data.getHyzt());
            tvHysj.setText(data.getHykssjStr());
            tvHylx.setText(data.getSxlx_content());
            tvHydd.setText(data.getHydd());
            tvZzdw.setText(data.getZzdwmc());
            tvZzz.setText(data.getZzzname());
            tvLxr.setText(data.getLxrname());
        }
    }

    public List<ProjectDetailSdhResponse.ProjectDetailSdhData> getData() {
        if (data == null) data = new ArrayList<>();
        return data;
    }

    /**
     * Replaces the constructor's listener. The click handler reads this field at tap time, so rows
     * that are already bound use the new listener too.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
