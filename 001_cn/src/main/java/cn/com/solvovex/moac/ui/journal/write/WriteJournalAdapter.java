/*
 * Feeds journal types into a RecyclerView as cells with a title and an icon, and reports a tap on
 * a cell to one listener together with that cell's pdid. The pdid travels through the item view's
 * tag: onBindViewHolder stores it, and onClick reads it back. The adapter itself registers onClick
 * on every cell in onCreateViewHolder. The icon is picked from the last character of the type's
 * value.
 */
package cn.com.solvovex.moac.ui.journal.write;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.GetJournalTypeResponse;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class WriteJournalAdapter extends RecyclerView.Adapter<WriteJournalAdapter.ViewHolder>
        implements View.OnClickListener {

    /**
     * Passing null makes taps be ignored. The listener can be set or replaced at any time, because
     * onClick reads the field on each tap.
     */
    public void setJournalTypeClickListener(OnJournalTypeClickListener journalTypeClickListener) {
        this.onJournalTypeClickListener = journalTypeClickListener;
    }

    private OnJournalTypeClickListener onJournalTypeClickListener;
    private List<GetJournalTypeResponse.JournalType> journalTypeList;

    public WriteJournalAdapter(List<GetJournalTypeResponse.JournalType> journalTypeList) {
        this.journalTypeList = journalTypeList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_write_journal, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, the adapter itself, serves every cell; which item was tapped comes from
        // the view's tag, not from the holder.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GetJournalTypeResponse.JournalType journalType = journalTypeList.get(position);
        holder.tvTypeTitle.setText(journalType.getContent());
        String value = journalType.getValue();
        // The tag is refreshed on every bind, so a recycled cell reports the pdid of the item it
        // now shows.
        holder.itemView.setTag(journalType.getPdid());
        // An empty value skips the icon lookup and leaves the cell without a thumbnail.
        if (TextUtils.isEmpty(value)) {
            Glide.with(holder.itemView.getContext()).clear(holder.ivTypeThumb);
            return;
        }
        // Takes the final character. The check above guarantees value is non-empty here, so
        // length() - 1 is at least 0.
        String number = value.substring(value.length() - 1, value.length());
        // Digits map to five icons by their value modulo five. For example, a value ending in 7
        // gives icon_journal_two, and one ending in 0 or 5 gives icon_journal_zero.
        switch (number) {
            case "1":
            case "6":
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_journal_one).into(holder.ivTypeThumb);
                break;
            case "2":
            case "7":
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_journal_two).into(holder.ivTypeThumb);
                break;
            case "3":
            case "8":
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_journal_three).into(holder.ivTypeThumb);
                break;
            case "4":
            case "9":
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_journal_four).into(holder.ivTypeThumb);
                break;
            case "0":
            case "5":
                Glide.with(holder.itemView.getContext()).load(R.mipmap.icon_journal_zero).into(holder.ivTypeThumb);
                break;
            // A last character that is not a digit loads nothing into the thumbnail.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return journalTypeList.size();
    }

    @Override
    public void onClick(View view) {
        if (onJournalTypeClickListener == null) {
            return;
        }
        // The tag holds the value bound in onBindViewHolder; this cast throws if that value is not
        // a String.
        String pdid = (String) view.getTag();
        onJournalTypeClickListener.onJournalTypeClick(view, pdid);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type_thumb)
        ImageView ivTypeThumb;
        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;
        @BindView(R.id.v_divider_right)
        View dividerRight;
        @BindView(R.id.v_divider_bottom)
        View dividerBottom;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils adjusts the sizes of the inflated cell before ButterKnife binds its child
            // views.
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnJournalTypeClickListener {
        void onJournalTypeClick(View itemView, String pdid);
    }
}
