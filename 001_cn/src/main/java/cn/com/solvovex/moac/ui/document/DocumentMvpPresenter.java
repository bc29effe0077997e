package cn.com.solvovex.moac.ui.document;

import android.content.Context;

import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.im.enity.MessageHis;
import cn.com.solvovex.moac.im.enity.MessageInfo;
import cn.com.solvovex.moac.ui.base.MvpPresenter;

import com.unnamed.b.atv.model.TreeNode;

@PerActivity
public interface DocumentMvpPresenter<V extends DocumentMvpView> extends MvpPresenter<V> {

    /**
     * Loads the sub-folders of org_no ("" for the top level) and hands currentNode back with them.
     */
    void getDocumentFolderCall(String org_no, TreeNode currentNode);

    void getDocumentFileCall(String dir_id, int currentPage, int pageSize);

    void startDownFileCall(Context context, String down_uri, double file_size);

    void stopDownFileCall();

    void saveMessageHis(MessageHis messageHis);

    void saveMessageInfo(MessageInfo messageInfo);

    /**
     * Drops the download observers and stops a running download.
     */
    void clearEvent();
}
