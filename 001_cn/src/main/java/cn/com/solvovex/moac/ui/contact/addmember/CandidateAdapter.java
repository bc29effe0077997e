/*
 * Shows members as rows that display only the name and reports taps on them to an optional
 * listener. Each bind stores the member itself in the row's view tag, so onClick can hand that
 * member to the listener without looking up a position. The list is held by reference, so changes
 * to it appear only after the owner calls a notify method.
 */
package cn.com.solvovex.moac.ui.contact.addmember;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.ViewHolder>
        implements View.OnClickListener {
    List<Member> memberList;
    private OnCandidateClickListener mOnCandidateClickListener;

    public void setOnCandidateClickListener(OnCandidateClickListener onCandidateClickListener) {
        mOnCandidateClickListener = onCandidateClickListener;
    }

    public CandidateAdapter(List<Member> memberList) {
        this.memberList = memberList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_candidate, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.itemView.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Member member = memberList.get(position);
        holder.tvCandidateName.setText(member.getEmpname());
        // Tagging the member instead of the position ties a click to the member the row last
        // showed, even if the list has shifted since that bind.
        holder.itemView.setTag(member);
    }

    @Override
    public int getItemCount() {
        return memberList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are ignored.
        if (mOnCandidateClickListener == null) {
            return;
        }
        mOnCandidateClickListener.onCandidateClick(v, (Member) v.getTag());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_candidate_name)
        TextView tvCandidateName;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCandidateClickListener {
        void onCandidateClick(View view, Member member);
    }
}
