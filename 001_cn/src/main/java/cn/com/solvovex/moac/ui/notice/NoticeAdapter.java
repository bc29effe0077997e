/*
 * Backs the notice list with a mutable list of Notice rows, one row layout per item, and forwards
 * row taps to a single listener. Each bound row stores its Notice as the item view's tag, and the
 * adapter is the click listener of every row, so onClick reads the tag to find the tapped notice.
 * clear, refresh and addAll change the list in place and redraw every row.
 */
package cn.com.solvovex.moac.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Notice;
import cn.com.solvovex.moac.utils.DateUtils;

import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Held by reference from the constructor, so clear and addAll change the caller's list; it
     * must be mutable for those calls.
     */
    private List<Notice> noticeList;

    private OnNoticeClickListener mOnNoticeClickListener;

    interface OnNoticeClickListener {
        void onNoticeClick(View view, Notice notice);
    }

    void setOnNoticeClickListener(OnNoticeClickListener listener) {
        mOnNoticeClickListener = listener;
    }

    NoticeAdapter(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bt)
        TextView tvBt;
        @BindView(R.id.tv_zz)
        TextView tvZZ;
        @BindView(R.id.tv_fbsj)
        TextView tvFbsj;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Precondition: the list is not null.
     */
    public void clear() {
        noticeList.clear();
        notifyDataSetChanged();
    }

    /**
     * Null input is ignored; an empty list still triggers a full redraw.
     */
    public void addAll(List<Notice> list) {
        if (list == null)
            return;

        noticeList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Replaces the contents rather than the reference, so the list given to the constructor
     * receives the new rows; null input keeps the old rows.
     */
    public void refresh(List<Notice> list) {
        if (list == null)
            return;

        if (noticeList == null) {
            noticeList = new ArrayList<>();
            noticeList.addAll(list);
            notifyDataSetChanged();
        } else {
            noticeList.clear();
            noticeList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public NoticeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notice, parent, false);

        ViewHolder viewHolder = new ViewHolder(v);

        // One shared listener serves every row; the tapped notice is found later from the tag that
        // onBindViewHolder sets.
        viewHolder.itemView.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Notice notice = noticeList.get(position);
        holder.tvBt.setText(notice.getBt());
        holder.tvZZ.setText(notice.getZz());
        String fbsj;
        // A null or empty fbsj value is shown as empty text rather than being passed to DateUtils.
        if (notice.getFbsj() != null && !"".equals(notice.getFbsj())) {
            fbsj = DateUtils.s2d2s(notice.getFbsj());
        } else {
            fbsj = "";
        }
        holder.tvFbsj.setText(fbsj);
        // The tag is rewritten on every bind, so a recycled row reports the notice it now shows.
        holder.itemView.setTag(notice);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (noticeList == null)
            return 0;

        return noticeList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnNoticeClickListener == null)
            return;

        Notice notice = (Notice) v.getTag();
        mOnNoticeClickListener.onNoticeClick(v, notice);
    }
}
