package cn.com.solvovex.moac.ui.document;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.network.model.DocumentFileResponse;
import cn.com.solvovex.moac.data.network.model.DocumentFolderResponse;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.document.adapter.DocumentFolderHolder;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * The folder tree of the document library. A folder expands on a tap; its check button opens
 * the folder's files.
 */
public class DocumentFolderFragment extends BaseFragment implements DocumentMvpView,
        DocumentFolderHolder.OnItemClickListener {

    @Inject
    DocumentMvpPresenter<DocumentMvpView> mPresenter;

    private AndroidTreeView mTreeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_department, container, false);
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }

    @Override
    protected void setUp(View view) {
        TreeNode root = TreeNode.root();
        mTreeView = new AndroidTreeView(getContext(), root);
        mTreeView.setDefaultContainerStyle(R.style.TreeNodeStyle, true);
        mTreeView.setDefaultAnimation(true);
        ((FrameLayout) view.findViewById(R.id.fl_department_container)).addView(mTreeView.getView());
        mPresenter.getDocumentFolderCall("", root);
    }

    @Override
    public void loadFolderDone(List<DocumentFolderResponse.FolderInfo> list, TreeNode currentNode) {
        if (list == null) return;
        for (DocumentFolderResponse.FolderInfo info : list) {
            DocumentFolderHolder holder = new DocumentFolderHolder(getBaseActivity()).setOnItemClickListener(this);
            DocumentFolderHolder.TreeItem item = new DocumentFolderHolder.TreeItem(info.getNodename(),
                    info.getHave_child_org(), info.getNodeno());
            mTreeView.addNode(currentNode, new TreeNode(item).setViewHolder(holder));
        }
    }

    @Override
    public void onItemClick(TreeNode node, String nodeno) {
        DocumentFolderHolder.TreeItem item = (DocumentFolderHolder.TreeItem) node.getValue();
        // A leaf folder has nothing to expand, so a tap opens its files.
        if ("0".equals(item.have_child_org)) {
            onCheckClick(nodeno);
            return;
        }
        // Collapsing drops the loaded children, so the next expand asks the server again.
        if (node.isExpanded()) {
            List<TreeNode> children = node.getChildren();
            for (int i = children.size() - 1; i >= 0; i--) {
                node.deleteChild(children.get(i));
            }
        } else {
            mPresenter.getDocumentFolderCall(nodeno, node);
        }
    }

    @Override
    public void onCheckClick(String nodeno) {
        Intent intent = new Intent(getBaseActivity(), DocumentFileActivity.class);
        intent.putExtra("dir_id", nodeno);
        startActivity(intent);
    }

    @Override
    public void loadFileDone(List<DocumentFileResponse.FileInfo> list) {
    }

    @Override
    public void updateProgress(int progress) {
    }

    @Override
    public void downloadFinish(File file) {
    }
}
