/*
 * Callbacks the presenter invokes after success: the loaded moments, like and unlike results, a
 * committed comment, and deleted comments or moments, with positions echoing those the presenter
 * was given.
 */
package cn.com.solvovex.moac.im.ui.moment;

import cn.com.solvovex.moac.im.enity.CommentConfig;
import cn.com.solvovex.moac.im.enity.Moment;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface MomentMvpView extends MvpView {

    void loadMomentsDone(List<Moment> momentList);

    void likeSuccess(Moment moment, int position, String data);

    void unlikeSuccess(Moment moment, int position);

    void commitCommentSuccess(Moment.Comment comment);

    void deleteCommentSuccess(CommentConfig config);

    void deleteMomentSuccess(int position);

}
