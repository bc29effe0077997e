package cn.com.solvovex.moac.ui.group;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.GroupModel;

import java.util.List;

/**
 * My chat groups by name; a tap goes to the listener.
 */
public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<GroupModel> list;
    private OnGroupItemClickListener onGroupItemClickListener;

    public interface OnGroupItemClickListener {
        void onGroupItemClick(GroupModel groupModel);
    }

    /**
     * Keeps the caller's list, so the caller notifies the adapter after changing it.
     */
    public GroupAdapter(List<GroupModel> list) {
        this.list = list;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener listener) {
        this.onGroupItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_record, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GroupModel group = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(group.getRoomName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGroupItemClickListener != null) onGroupItemClickListener.onGroupItemClick(group);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
