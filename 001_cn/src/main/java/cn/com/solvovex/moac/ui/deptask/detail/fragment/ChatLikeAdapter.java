/*
 * Renders a list of IChatLike entries as rows showing the message, date, person, an optional
 * progress line, and an optional three-column grid of image attachments, with a divider under
 * every row except the last. onBindViewHolder reads the item at the given position and explicitly
 * shows or hides each optional part, so a recycled holder never keeps an earlier row's state. A
 * tap on the person name goes through VH.onPersonClick to the listener set with
 * setPersonClickListener, which receives the item's person id and its adapter position.
 */
package cn.com.solvovex.moac.ui.deptask.detail.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DepTaskDetail;
import cn.com.solvovex.moac.di.ItemClickListener;
import cn.com.solvovex.moac.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLikeAdapter<E extends IChatLike> extends RecyclerView.Adapter<ChatLikeAdapter<E>.VH> {

    /**
     * Held as given and returned by getList. getItemCount treats null as empty, but
     * onBindViewHolder and onPersonClick index into it directly.
     */
    private List<E> list;
    public ChatLikeAdapter(List<E> list) {
        this.list = list;
    }

    public List<E> getList() {
        return list;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dep_task_detail_chatlike, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {

        IChatLike item = list.get(position);
        holder.messageTv.setText(item.getMessage());
        holder.dateTv.setText(DateUtil.s2d2s(item.getDate()));
        holder.personTv.setText(item.getPerson());
        // Both branches set a colour because holders are reused: a row with a person id gets the
        // primary colour, and a row without one gets grey.
        if (item.getPersonId() != null) {
            holder.personTv.setTextColor(
                    holder.itemView.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.personTv.setTextColor(
                    holder.itemView.getResources().getColor(R.color.txt_777));
        }
        String progress = item.getProgress();
        // Progress is read as a fraction. "0.35" gives 35.0 and shows 35%; the int cast truncates,
        // so "0.999" shows 99%. A value that does not parse throws, and the catch hides the line.
        if (progress != null && !progress.isEmpty()) {
            try {
                double v = Double.valueOf(item.getProgress()) * 100;
                TextView progressTv = holder.progressTv;
                progressTv.setVisibility(View.VISIBLE);
                progressTv.setText("当前进度：".concat(String.valueOf((int)v)).concat("%"));
            } catch (Exception e) {
                holder.progressTv.setVisibility(View.GONE);
            }
        } else {
            holder.progressTv.setVisibility(View.GONE);
        }

        if (item.getExtras() != null && !item.getExtras().isEmpty()) {
            List<DepTaskDetail.Extra> pics = filterPics(item.getExtras());
            if (pics != null && !pics.isEmpty()) {
                RecyclerView extraRv = holder.extrasRv;
                extraRv.setVisibility(View.VISIBLE);
                // A new inner adapter and layout manager are set on every bind, so the grid shows
                // only this row's pictures.
                ChatLikeExtraAdapter extraAdapter = new ChatLikeExtraAdapter(pics);
                extraRv.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
                extraRv.setAdapter(extraAdapter);

            } else {
                holder.extrasRv.setVisibility(View.GONE);
            }
        } else {
            holder.extrasRv.setVisibility(View.GONE);
        }

        // Only the last position hides its divider. Rows are not rebound when items are added
        // later, so the former last row can keep its hidden divider until it is rebound.
        if (position != list.size() - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps extras whose lowercased file name ends in .png, .jpg or .gif: "A.JPG" is kept, while
     * "a.jpeg" and a null name are dropped. Returns null for null or empty input and a possibly
     * empty list otherwise, and the caller checks both cases.
     */
    private List<DepTaskDetail.Extra> filterPics(List<DepTaskDetail.Extra> extras) {

        if (extras == null || extras.isEmpty()) {
            return null;
        }
        List<DepTaskDetail.Extra> pics = new ArrayList<>();
        for (DepTaskDetail.Extra extra : extras) {
            String fileName = extra.getFileName() == null ? null : extra.getFileName().toLowerCase();
            if (fileName != null) {
                if (fileName.endsWith(".png") || fileName.endsWith(".jpg") || fileName.endsWith(".gif")) {
                    pics.add(extra);
                }
            }
        }
        return pics;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Optional; while it is null, taps on the person name do nothing.
     */
    private ItemClickListener<String> personClickListener;
    public void setPersonClickListener(ItemClickListener<String> personClickListener) {
        this.personClickListener = personClickListener;
    }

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
        @BindView(R.id.divider)
        View divider;
        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Nested scrolling is turned off so the picture grid does not dispatch nested scroll
            // events to the scrolling parent.
            extrasRv.setNestedScrollingEnabled(false);
        }

        @OnClick(R.id.tv_person)
        public void onPersonClick() {
            if (personClickListener != null) {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION when the holder has no valid position,
                // and indexing list with it would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The id passed on can be null, because rows without a person id still respond to
                // taps.
                personClickListener.onItemCLick(list.get(position).getPersonId(), position);
            }
        }
    }
}
