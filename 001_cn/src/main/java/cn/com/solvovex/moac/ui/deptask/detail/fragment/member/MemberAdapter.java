/*
 * Lists task members in a RecyclerView and marks the member whose person id equals chargerId with
 * the charge label. A tap anywhere on a row passes that member and its position to the listener
 * installed with setItemClickListener. The member list is read at bind and at click time.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.member;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskMember;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.VH> {

    private List<DepTaskMember> members;
    /**
     * Stays null when the one-argument constructor is used, and then no row shows the charge
     * label.
     */
    private String chargerId;

    public MemberAdapter(List<DepTaskMember> members) {
        this.members = members;
    }

    public MemberAdapter(List<DepTaskMember> members, String chargerId) {
        this.members = members;
        this.chargerId = chargerId;
    }

    @Override
    public MemberAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dep_task_member, parent, false);
        return new MemberAdapter.VH(v);
    }

    @Override
    public void onBindViewHolder(MemberAdapter.VH holder, int position) {
        DepTaskMember member = members.get(position);
        holder.memberNameTv.setText(member.getPerson());
        String memberId = member.getPersonId();
        // A member with a null person id never matches, even when chargerId is also null.
        if (memberId != null && memberId.equals(chargerId)) {
            holder.chargeTv.setVisibility(View.VISIBLE);
        } else
            holder.chargeTv.setVisibility(View.GONE);
        // The last row's divider is INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        if (position != members.size() -1)
            holder.divider.setVisibility(View.VISIBLE);
        else
            holder.divider.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    /**
     * Optional. While it is null, row taps do nothing.
     */
    private ItemClickListener<DepTaskMember> itemClickListener;

    public void setItemClickListener(ItemClickListener<DepTaskMember> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_member_name)
        TextView memberNameTv;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_charge)
        TextView chargeTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row view is clickable, not just one child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position can be NO_POSITION (-1) during a pending layout; the click is then
                // ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The member is looked up at click time, so it matches the row's current adapter
                // position.
                DepTaskMember member = members.get(pos);
                itemClickListener.onItemCLick(member, pos);
            }
        }
    }
}
