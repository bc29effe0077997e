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
 * A list of groups by name; a tap hands the group to the listener.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    private List<GroupModel> groupModels;
    private OnGroupItemClickListener onGroupItemClickListener;

    public GroupAdapter(List<GroupModel> groupModels) {
        this.groupModels = groupModels;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final GroupModel groupModel = groupModels.get(position);
        holder.tvGroupName.setText(groupModel.getRoomName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGroupItemClickListener != null) {
                    onGroupItemClickListener.onGroupItemClick(groupModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groupModels == null ? 0 : groupModels.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;

        GroupViewHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
        }
    }

    public interface OnGroupItemClickListener {
        void onGroupItemClick(GroupModel groupModel);
    }
}
