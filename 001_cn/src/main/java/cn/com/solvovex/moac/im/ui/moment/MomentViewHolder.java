package cn.com.solvovex.moac.im.ui.moment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.im.event.MomentImgEvent;
import cn.com.solvovex.moac.utils.GlideUtils;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One moment: author, text, the part of its kind (filled by the subclass into the view stub),
 * time, like and comment actions, the likers and the comments. The author may delete the moment;
 * a tap on one's own comment deletes it, on another's replies to it.
 */
public abstract class MomentViewHolder extends RecyclerView.ViewHolder implements MomentImageAdapter.OnMomentImageClickListener {

    protected int viewType;
    ImageView ivAvatar;
    TextView tvName, tvContent, tvTime, tvDelete, tvLike, tvComment, tvLikes;
    LinearLayout llComments;
    private OnMomentViewHolderClickListener onMomentViewHolderClickListener;

    public MomentViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvName = itemView.findViewById(R.id.tv_name);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvDelete = itemView.findViewById(R.id.tv_delete);
        tvLike = itemView.findViewById(R.id.tv_like);
        tvComment = itemView.findViewById(R.id.tv_comment);
        tvLikes = itemView.findViewById(R.id.tv_likes);
        llComments = itemView.findViewById(R.id.ll_comments);
        initViewStub((ViewStub) itemView.findViewById(R.id.vs_moment_content));
    }

    protected abstract void initViewStub(ViewStub viewStub);

    protected abstract void initAlterableData(Moment moment);

    /**
     * Records the views of the moment's pictures for the preview's return transition.
     */
    protected abstract void initChildList();

    public void setOnMomentViewHolderClickListener(OnMomentViewHolderClickListener listener) {
        this.onMomentViewHolderClickListener = listener;
    }

    public void setData(final Moment moment) {
        final String me = MvpApp.instance.getCurrentUser().getEmpno();
        final int position = moment.getPosition();
        Glide.with(itemView.getContext()).load(moment.getTxurl())
                .apply(GlideUtils.getGlideOptions()).into(ivAvatar);
        tvName.setText(moment.getEmpname());
        tvContent.setText(moment.getNr());
        tvContent.setVisibility(TextUtils.isEmpty(moment.getNr()) ? View.GONE : View.VISIBLE);
        tvTime.setText(moment.getSj());
        initAlterableData(moment);

        tvDelete.setVisibility(me.equalsIgnoreCase(moment.getEmpno()) ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMomentViewHolderClickListener.deleteMomentClick(v, position);
            }
        });

        boolean liked = false;
        StringBuilder likers = new StringBuilder();
        List<Moment.Like> likes = moment.getLikes();
        if (likes != null) {
            for (Moment.Like like : likes) {
                if (me.equalsIgnoreCase(like.getEmpno())) {
                    liked = true;
                }
                if (likers.length() > 0) {
                    likers.append("，");
                }
                likers.append(like.getDzrxm());
            }
        }
        tvLikes.setText(likers);
        tvLikes.setVisibility(likers.length() == 0 ? View.GONE : View.VISIBLE);
        final boolean isLiked = liked;
        tvLike.setText(liked ? R.string.moment_unlike : R.string.moment_like);
        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLiked) {
                    onMomentViewHolderClickListener.unlikeClick(v, position);
                } else {
                    onMomentViewHolderClickListener.onLikeClick(v, position);
                }
            }
        });
        if (likes != null && likes.size() > 0) {
            final String firstLiker = likes.get(0).getEmpno();
            tvLikes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMomentViewHolderClickListener.onLikeEmpClick(v, firstLiker);
                }
            });
        }

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentConfig config = new CommentConfig();
                config.momentPosition = position;
                config.commentType = CommentConfig.Type.PUBLIC;
                config.empno = me;
                config.moment = moment;
                onMomentViewHolderClickListener.onCommentClick(v, config);
            }
        });

        llComments.removeAllViews();
        List<Moment.Comment> comments = moment.getComments();
        if (comments != null) {
            for (int i = 0; i < comments.size(); i++) {
                final Moment.Comment comment = comments.get(i);
                final int commentPosition = i;
                TextView tvItem = new TextView(itemView.getContext());
                tvItem.setPadding(8, 4, 8, 4);
                String who = TextUtils.isEmpty(comment.getHfdxxm())
                        ? comment.getPlrxm() : comment.getPlrxm() + " 回复 " + comment.getHfdxxm();
                tvItem.setText(who + "：" + comment.getPlnr());
                tvItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentConfig config = new CommentConfig();
                        config.momentPosition = position;
                        config.commentPosition = commentPosition;
                        config.empno = me;
                        config.moment = moment;
                        config.comment = comment;
                        if (me.equalsIgnoreCase(comment.getEmpno())) {
                            onMomentViewHolderClickListener.deleteCommentClick(v, config);
                        } else {
                            config.commentType = CommentConfig.Type.REPLY;
                            onMomentViewHolderClickListener.onCommentClick(v, config);
                        }
                    }
                });
                llComments.addView(tvItem);
            }
        }
        llComments.setVisibility(llComments.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A picture was tapped: the fragment opens the preview with the tapped picture as shared
     * element.
     */
    @Override
    public void onImageClick(View view, int position, List<Moment.Pic> picList) {
        initChildList();
        View image = view.findViewById(R.id.iv_moment);
        EventBus.getDefault().post(new MomentImgEvent(picList, position, image != null ? image : view));
    }

    public interface OnMomentViewHolderClickListener {
        void onLikeClick(View view, int position);

        void unlikeClick(View view, int position);

        void deleteCommentClick(View view, CommentConfig commentConfig);

        void onCommentClick(View view, CommentConfig commentConfig);

        void deleteMomentClick(View view, int position);

        void onLikeEmpClick(View v, String empno);
    }
}
