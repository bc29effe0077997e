/*
 * Feeds a list of Moment items to a RecyclerView and picks an image or web row holder for each
 * item from its cmtype. Each holder reports taps to this adapter, which forwards them to one
 * OnMomentClickListener; MomentFragment registers itself as that listener. onBindViewHolder writes
 * the adapter position into each moment before binding, so click positions index getData()
 * directly. The list given to the constructor is kept by reference, so caller and adapter share
 * it, and addAll and refresh change it and then redraw every row.
 */
package cn.com.solvovex.moac.im.ui.moment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;

import java.util.List;

public class MomentAdapter extends RecyclerView.Adapter<MomentViewHolder> implements MomentViewHolder.OnMomentViewHolderClickListener {

    private static final String TAG = "MomentAdapter";
    List<Moment> momentList;
    Context context;
    private OnMomentClickListener onMomentClickListener;

    public MomentAdapter(List<Moment> circleList, Context context) {
        this.momentList = circleList;
        this.context = context;
    }

    public List<Moment> getData() {
        return momentList;
    }

    /**
     * Callers add this to a moment position to get its row; with 0, moment 3 is row 3.
     */
    public int getHeaderSize() {
        return 0;//有一个头部就写1，没有头部就写0
    }

    public void setOnMomentClickListener(OnMomentClickListener onMomentClickListener) {
        this.onMomentClickListener = onMomentClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on a String calls its hashCode, so a null cmtype throws NullPointerException
        // here.
        String cmtype = momentList.get(position).getCmtype();
        switch (cmtype) {
            case "multi":
                return 0;
            case "web":
                return 1;
            // Any cmtype other than "web" gets the image row, type 0.
            default:
                return 0;
        }
    }

    @Override
    public MomentViewHolder onCreateViewHolder(ViewGroup parent, int cmtype) {
        // Both types inflate the same item_moment shell; the image holder then fills the shell's
        // view stub with its grid.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment, parent, false);
        MomentViewHolder momentViewHolder = null;
        switch (cmtype) {
            case 0:
                momentViewHolder = new ImageMomentViewHolder(inflate);
                ((ImageMomentViewHolder) momentViewHolder).setOnMomentViewHolderClickListener(this);
                break;
            case 1:
                momentViewHolder = new WebMomentViewHolder(inflate);
                ((WebMomentViewHolder) momentViewHolder).setOnMomentViewHolderClickListener(this);
                break;
            default:
                break;
        }
        return momentViewHolder;
    }

    @Override
    public void onBindViewHolder(MomentViewHolder holder, int position) {
        Moment moment = momentList.get(position);
        // The position stored here is what this row's clicks report later, so rows below a removal
        // must be rebound to keep it current.
        moment.setPosition(position);
        holder.setData(moment);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return momentList == null ? 0 : momentList.size();
    }

    /**
     * 添加数据刷新界面
     */
    public void addAll(List<Moment> data) {
        // With a null list the new data is dropped and nothing is redrawn.
        if (momentList != null) {
            momentList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 刷新全部数据
     */
    public void refresh(List<Moment> data) {
        if (momentList != null) {
            // The old list is emptied, then the given list itself becomes the adapter's data and
            // is shared with the caller.
            momentList.clear();
            momentList = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onLikeClick(View view, int position) {
        //点赞
        if (onMomentClickListener == null) return;
        // Like and unlike taps are ignored when no listener is set.
        onMomentClickListener.onLikeClick(position);
    }

    @Override
    public void unlikeClick(View view, int position) {
        if (onMomentClickListener == null) return;
        onMomentClickListener.unlikeClick(position);
    }

    @Override
    public void deleteCommentClick(View view, final CommentConfig commentConfig) {
        onMomentClickListener.deleteCommentClick(commentConfig);
    }

    @Override
    public void onCommentClick(View view, final CommentConfig commentConfig) {
        onMomentClickListener.onCommentClick(commentConfig);
    }

    @Override
    public void deleteMomentClick(View view, int position) {
        onMomentClickListener.deleteMomentClick(position);
    }

    @Override
    public void onLikeEmpClick(View v, String empno) {
        onMomentClickListener.onLikeEmpClick(v, empno);
    }

    /**
     * Implemented by the host to act on taps; positions are the ones stored on each moment in
     * onBindViewHolder.
     */
    public interface OnMomentClickListener {
        void onLikeClick(int position);

        void unlikeClick(int position);

        void onCommentClick(CommentConfig config);

        void deleteCommentClick(CommentConfig config);

        void deleteMomentClick(int position);

        void onLikeEmpClick(View v, String empno);
    }
}
