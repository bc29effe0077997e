/*
 * Shows members as selectable rows, greys out those already in the room, and tracks which of the
 * others the user has picked. Rows are created with this adapter as their click handler; binding
 * stores the row position in the view tag, and onClick reads it back to toggle the member in the
 * selected list, tell the listener and rebind that one row. The member, room and selected lists
 * are held by reference, so the caller and the adapter share and change the same lists.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AddMemberAdapter extends RecyclerView.Adapter<AddMemberAdapter.ViewHolder> implements View.OnClickListener {

    private static final String TAG = AddMemberAdapter.class.getSimpleName();

    /**
     * Backing list for the rows; refresh replaces its contents in place, not the reference, so the
     * list given to the constructor is changed too.
     */
    private List<Member> memberList;
    private List<Member> roomMemberList;
    private OnMemberClickListener onMemberClickListener;
    /**
     * Starts empty; setSelectedMemberList swaps in a caller's list, which onClick then adds to and
     * removes from.
     */
    private List<Member> selectedMemberList;

    public void setOnMemberClickListener(OnMemberClickListener memberClickListener) {
        onMemberClickListener = memberClickListener;
    }

    public AddMemberAdapter(List<Member> memberList, List<Member> roomMemberList) {
        this.memberList = memberList;
        this.roomMemberList = roomMemberList;
        selectedMemberList = new ArrayList<>();
    }

    public void refresh(List<Member> memberList) {
        this.memberList.clear();
        this.memberList.addAll(memberList);
        notifyDataSetChanged();
    }

    public void setSelectedMemberList(List<Member> selectedMemberList) {
        this.selectedMemberList = selectedMemberList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_member, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Member member = memberList.get(position);

        holder.tvMemberName.setText(member.getEmpname());
        holder.tvMemberOrgn.setText(member.getDwmc());
        holder.tvMemberNsjgmc.setText(member.getNsjgmc());
        // onClick finds the member through this position tag, and it is set again on every bind,
        // so a recycled view points at its current row.
        holder.itemView.setTag(position);

        // Room membership wins over selection: a member found in both lists still shows the
        // disabled icon. Both lookups rely on Member's equals.
        if (roomMemberList.contains(member)) {
            holder.ivChoice.setBackgroundResource(R.mipmap.icon_contact_disable);
        } else {
            if (selectedMemberList.contains(member)) {
                holder.ivChoice.setBackgroundResource(R.mipmap.icon_contact_selected);
            } else {
                holder.ivChoice.setBackgroundResource(R.mipmap.icon_contact_normal);
            }
        }
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Member member = memberList.get(position);

        // Members already in the room cannot be toggled, and no listener call or rebind happens
        // for them.
        if (roomMemberList.contains(member)) {
            return;
        }

        if (!selectedMemberList.contains(member)) {
            selectedMemberList.add(member);
            if (onMemberClickListener != null) {
                onMemberClickListener.onMemberAdd(v, member);
            }
        } else {
            selectedMemberList.remove(member);
            if (onMemberClickListener != null) {
                onMemberClickListener.onMemberDelete(v, member);
            }
        }
        // Rebinds only the clicked row so its icon flips: a first click on row 3 adds that member
        // and row 3 shows selected, and a second click removes it and row 3 shows normal.
        notifyItemChanged(position);
    }

    public interface OnMemberClickListener {
        void onMemberAdd(View view, Member member);

        void onMemberDelete(View view, Member member);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R.id.tv_member_orgn)
        TextView tvMemberOrgn;
        @BindView(R.id.tv_member_nsjgmc)
        TextView tvMemberNsjgmc;
        @BindView(R.id.iv_choice)
        ImageView ivChoice;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
