package cn.com.solvovex.moac.ui.office;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Work;

import java.util.List;

/**
 * Work list rows; a tap goes to the listener.
 */
public class WorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Work> list;
    private OnWorkClickListener onWorkClickListener;

    public interface OnWorkClickListener {
        void onWorkClick(Work work, View itemView);
    }

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public WorkAdapter(List<Work> list) {
        this.list = list;
    }

    public void setOnWorkClickListener(OnWorkClickListener listener) {
        this.onWorkClickListener = listener;
    }

    /**
     * Replaces the rows; works may be the list this adapter already holds.
     */
    public void refresh(List<Work> works) {
        if (works != list) {
            list.clear();
            if (works != null) list.addAll(works);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Work item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(item.getTlabel());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWorkClickListener != null) onWorkClickListener.onWorkClick(item, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
