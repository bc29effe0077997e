/*
 * Renders a task's log entries in a RecyclerView. Each row shows a message, a formatted date, the
 * person, an optional progress percentage, a three-column grid of image attachments and an icon
 * chosen by log type. The adapter reads the list it was given each time it counts items, binds a
 * row or handles a click. Tapping the person name passes that entry's person id and position to
 * the listener installed with setPersonClickListener.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment.alllog;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.AllLogItem;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.ui.deptask.detail.fragment.ChatLikeExtraAdapter;
import cn.com.solvovex.moac.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class AllLogAdapter extends RecyclerView.Adapter<AllLogAdapter.VH> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    private List<AllLogItem> list;

    public AllLogAdapter(List<AllLogItem> list) {
        this.list = list;
    }

    @Override
    public AllLogAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dep_task_detail_all_log, parent, false);
        return new AllLogAdapter.VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        AllLogItem item = list.get(position);
        holder.messageTv.setText(item.getMessage());
        holder.dateTv.setText(DateUtil.s2d2s(item.getDate()));
        holder.personTv.setText(item.getPerson());
        String personId = item.getPersonId();
        // Entries that carry a person id show the name in colorPrimary, and the rest use txt_777.
        if (personId != null) {
            holder.personTv.setTextColor(
                    holder.itemView.getResources().getColor(R.color.colorPrimary));
        } else
            holder.personTv.setTextColor(
                    holder.itemView.getResources().getColor(R.color.txt_777));
        String progress = item.getProgress();
        // Double.valueOf throws on text that is not a number; the catch hides the progress line in
        // that case instead of failing the bind.
        try {
            // Progress is never shown for "bz" or "cb" entries, or when the progress text is null
            // or empty.
            if ("bz".equals(item.getLogType())
                    || "cb".equals(item.getLogType())
                    || progress == null || progress.isEmpty()) {
                holder.progressTv.setVisibility(View.GONE);
            } else {
                // Progress is stored as a fraction and truncated rather than rounded. For example,
                // "0.456" becomes 45.6, then 45, giving the label "当前进度：45%".
                double pro = Double.valueOf(progress) * 100;
                holder.progressTv.setVisibility(View.VISIBLE);
                holder.progressTv.setText("当前进度：".concat(String.valueOf((int) pro)).concat("%"));
            }
        } catch (Exception e) {
            holder.progressTv.setVisibility(View.GONE);
        }
        if (item.getExtras() == null || item.getExtras().isEmpty()) {
            holder.extrasRv.setVisibility(View.GONE);
        } else {
            // Only image attachments are shown, so the grid is also hidden when every extra is
            // filtered out.
            List<DepTaskDetail.Extra> pics = filterPics(item.getExtras());
            if (pics == null || pics.isEmpty()) {
                holder.extrasRv.setVisibility(View.GONE);
            } else {
                holder.extrasRv.setVisibility(View.VISIBLE);
                // A new adapter and a new three-column grid layout are created on every bind, so a
                // recycled row never shows the previous entry's pictures.
                ChatLikeExtraAdapter adapter = new ChatLikeExtraAdapter(pics);
                holder.extrasRv.setLayoutManager(new GridLayoutManager(
                        holder.itemView.getContext(), 3));
                holder.extrasRv.setAdapter(adapter);
            }
        }
        holder.typeIv.setImageResource(getTypeRes(item.getLogType()));
        // Every row has a divider except the last one.
        if (position != list.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a log type to its icon. Any type other than "bz", "jz", "dbfk" or "cb" gets the "other"
     * icon.
     */
    @DrawableRes
    private int getTypeRes(String logType) {
        int res = R.mipmap.icon_dep_all_log_type_other;
        switch (logType) {
            case "bz":
                res = R.mipmap.icon_dep_all_log_type_comment;
                break;
            case "jz":
                res = R.mipmap.icon_dep_all_log_type_progress;
                break;
            case "dbfk":
                res = R.mipmap.icon_dep_all_log_type_supervise;
                break;
            case "cb":
                res = R.mipmap.icon_dep_all_log_type_urge;
                break;
        }
        return res;
    }

    /**
     * Keeps extras whose file name ends in .png, .jpg or .gif, ignoring case and keeping their
     * order. Items with a null name are skipped. Returns null for null or empty input; otherwise
     * the list returned may be empty.
     */
    private List<DepTaskDetail.Extra> filterPics(List<DepTaskDetail.Extra> list) {
        if (list == null || list.isEmpty())
            return null;
        List<DepTaskDetail.Extra> result = new ArrayList<>();
        for (DepTaskDetail.Extra item : list) {
            String fileName = item.getFileName() == null ? null : item.getFileName().toLowerCase();
            if (fileName != null) {
                if (fileName.endsWith(".png")
                        || fileName.endsWith(".jpg")
                        || fileName.endsWith(".gif")) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Optional. While it is null, taps on a person name do nothing.
     */
    private ItemClickListener<String> personClickListener;

    public void setPersonClickListener(ItemClickListener<String> personClickListener) {
        this.personClickListener = personClickListener;
    }

    /**
     * An inner class, so click handling can read the adapter's list and listener at the moment of
     * the click.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message)
        TextView messageTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_person)
        TextView personTv;
        @BindView(R.id.tv_progress)
        TextView progressTv;
        @BindView(R.id.rv_extras)
        RecyclerView extrasRv;
        @BindView(R.id.iv_type)
        ImageView typeIv;
        @BindView(R.id.divider)
        View divider;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested scrolling is turned off so that the attachment grid does not scroll
            // separately inside the outer list.
            extrasRv.setNestedScrollingEnabled(false);
        }

        @OnClick(R.id.tv_person)
        public void onPersonClick() {
            if (personClickListener != null) {
                // getAdapterPosition can be NO_POSITION (-1) while a layout is pending, in which
                // case the click is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                AllLogItem item = list.get(pos);
                // The listener receives the entry's person id, which may be null, together with
                // its adapter position.
                personClickListener.onItemCLick(item.getPersonId(), pos);
            }
        }
    }
}
