/*
 * Shows journal entries in a RecyclerView, one item_my_journal row per entry. onCreateViewHolder
 * inflates a row, whose ViewHolder scales it and binds its three text views, and onBindViewHolder
 * then fills them from the entry at that position. The adapter reads the list it was given on
 * every bind and count call, so it shares that list with its caller.
 */
package cn.com.solvovex.moac.ui.journal.look.myjournallist;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetJournalListResponse;
import cn.com.solvovex.moac.utils.DateUtil;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyJournalListAdapter extends RecyclerView.Adapter<MyJournalListAdapter.ViewHolder> {

    private List<GetJournalListResponse.Journal> journalList;

    public MyJournalListAdapter(List<GetJournalListResponse.Journal> journalList) {
        this.journalList = journalList;
    }

    @NonNull
    @Override
    public MyJournalListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_journal,parent,false);
        MyJournalListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyJournalListAdapter.ViewHolder holder, int position) {
        GetJournalListResponse.Journal journal = journalList.get(position);
        holder.tvJournalType.setText(journal.getJhbt());
        holder.tvJournalState.setText(journal.getDwbh());
        String txsj = journal.getTxsj();
        if (!TextUtils.isEmpty(txsj)){
            // Parses the stored time with pattern yyyyMMddHHmmss and reformats it as yyyy-MM-dd
            // HH:mm, so the seconds digits are dropped and dashes, a space and a colon are added.
            holder.tvWriteDate.setText(DateUtil.date2Str(DateUtil.str2Calendar(txsj,"yyyyMMddHHmmss"),"yyyy-MM-dd HH:mm"));
        } else {
            // An empty or null time clears the text, which matters because a recycled row would
            // otherwise keep the previous entry's date.
            holder.tvWriteDate.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return journalList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_journal_type)
        TextView tvJournalType;
        @BindView(R.id.tv_journal_state)
        TextView tvJournalState;
        @BindView(R.id.tv_write_date)
        TextView tvWriteDate;
        public ViewHolder(View view) {
            super(view);
            // Scaling runs on the freshly inflated row before its views are bound.
            AutoUtils.autoSize(view);
            ButterKnife.bind(this,view);
        }
    }
}
