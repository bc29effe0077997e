package cn.com.solvovex.moac.ui.document;

import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFolderResponse;
import cn.com.solvovex.moac.ui.base.MvpView;

import com.unnamed.b.atv.model.TreeNode;

import java.io.File;
import java.util.List;

public interface DocumentMvpView extends MvpView {

    /**
     * Gets the sub-folders of currentNode.
     */
    void loadFolderDone(List<DocumentFolderResponse.FolderInfo> list, TreeNode currentNode);

    void loadFileDone(List<DocumentFileResponse.FileInfo> list);

    void updateProgress(int progress);

    void downloadFinish(File file);
}
