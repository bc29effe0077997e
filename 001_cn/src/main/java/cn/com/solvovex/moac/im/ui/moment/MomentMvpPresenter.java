/*
 * Declares the moment-feed actions a presenter offers its MomentMvpView: paged loading by skip and
 * top, liking, unliking, committing and deleting comments, and deleting moments.
 */
package cn.com.solvovex.moac.im.ui.moment;

import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

public interface MomentMvpPresenter<V extends MomentMvpView>extends MvpPresenter<V> {
    void loadMoments(int skip, int top);
    void likeMoment(Moment moment, int position);
    void unlikeMoment(Moment moment,int position);
    void commitComment(String momentId, String content,String replyId);
    void deleteComment(CommentConfig config);
    void deleteMoment(String momentId, int position);

}
