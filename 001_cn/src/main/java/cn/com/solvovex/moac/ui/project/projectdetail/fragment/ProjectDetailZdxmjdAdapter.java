/*
 * Binds a list of ProjectDetailZdxmjdData rows to a RecyclerView, inflating one
 * item_projectdetail_zdxmjd layout with seven text fields per row. The adapter keeps one mutable
 * list that callers fill through getData and then refresh with notifyDataSetChanged. Row clicks
 * are reported by position through an optional OnItemClickListener, which can be replaced at any
 * time.
 */
package cn.com.solvovex.moac.ui.project.projectdetail.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.ProjectDetailZdxmjdResponse;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailZdxmjdAdapter extends RecyclerView.Adapter<ProjectDetailZdxmjdAdapter.ViewHolder> {

    private OnItemClickListener clickListener;
    /**
     * Not null after construction, because a null list passed in is replaced with an empty
     * ArrayList, so callers can clear and append through getData directly.
     */
    private List<ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData> data;

    public ProjectDetailZdxmjdAdapter(OnItemClickListener clickListener, List<ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData> data) {
        this.clickListener = clickListener;
        this.data = data;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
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
        // The position is stored on the row view so the click handler can read it back when
        // tapped; it holds the position from the most recent bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, for example when the adapter is built with null, and
                // clicks are then ignored.
                if (clickListener != null) {
                    // The tag was stored as a boxed Integer, so this cast unboxes it back to the
                    // bound position.
                    clickListener.onItemClick((int) view.getTag());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMc;
        TextView tvNd;
        TextView tvYd;
        TextView tvDnjhtze;
        TextView tvDnywctze;
        TextView tvYyjdjd;
        TextView tvXyjjdwt;

        public ViewHolder(ViewGroup viewGroup) {
            // The parent is passed so layout params resolve against it, while attachToRoot is
            // false because RecyclerView attaches item views itself.
            this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_projectdetail_zdxmjd, viewGroup, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
            tvMc = itemView.findViewById(R.id.tv_mc);
            tvNd = itemView.findViewById(R.id.tv_nd);
            tvYd = itemView.findViewById(R.id.tv_yd);
            tvDnjhtze = itemView.findViewById(R.id.tv_dnjhtze);
            tvDnywctze = itemView.findViewById(R.id.tv_dnywctze);
            tvYyjdjd = itemView.findViewById(R.id.tv_yyjdjd);
            tvXyjjdwt = itemView.findViewById(R.id.tv_xyjjdwt);

        }

        /**
         * Fills the seven TextViews from the row, with getJdqk feeding tvYyjdjd and getWt feeding
         * tvXyjjdwt, so for those two the getter and view names differ.
         */
        public void setData(ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData data) {
            tvMc.setText(data.getZdxmlx_content());
            tvNd.setText(data.getNd());
            tvYd.setText(data.getYd());
            tvDnjhtze.setText(data.getDnjhtze());
            tvDnywctze.setText(data.getDnywctze());
            tvYyjdjd.setText(data.getJdqk());
            tvXyjjdwt.setText(data.getWt());
        }
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it appear only after the
     * caller notifies the adapter.
     */
    public List<ProjectDetailZdxmjdResponse.ProjectDetailZdxmjdData> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public void setItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
