/*
 * Shows the organisation's departments as an expandable tree, where the user can drill down or
 * open one department's contact list. setUp creates an empty root, places the tree view in the
 * container and asks the presenter for the first level with an empty org number. Each result
 * returns through loadNextLevelDone along with the node it was requested for, and its departments
 * are added as that node's children. Tapping a node whose zxj is "1" or "2" opens
 * DepartmentContactListActivity; any other node either collapses, with its children deleted, or
 * sends a request for its children. When the arguments carry from = "chat_transit", the list is
 * started for a result, and an OK result finishes the host activity with the same data.
 */
package cn.com.solvovex.moac.ui.contact.dapartment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Department;
import cn.com.solvovex.moac.ui.base.BaseFragment;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListActivity;
import cn.com.solvovex.moac.ui.contact.dapartment.adapter.DepartmentTreeItemHolder;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.List;

import javax.inject.Inject;

//通讯录-按单位检索
public class DepartmentFragment extends BaseFragment implements DepartmentContactMvpView, DepartmentTreeItemHolder.OnItemClickListener {

    @SuppressWarnings({"unused", "WeakerAccess"})
    private static final String TAG = "DepartmentFragment";//类名

    /**
     * Invisible top of the tree; the first-level departments are added directly under it.
     */
    private TreeNode mRoot;//树的根节点
    /**
     * Node that the next request is sent for; the request hands it back with its result, which
     * is attached under it.
     */
    private TreeNode mCurrentNode;//树中当前正准备要展开的父节点

    /**
     * Set by getActivityComponent().inject in onCreateView, which runs before setUp uses it.
     */
    @Inject
    DepartmentContactMvpPresenter<DepartmentContactMvpView> mPresenter;
    @BindView(R.id.fl_department_container)
    FrameLayout flDepartmentContainer;

    private AndroidTreeView mTreeView;//依赖库的自定义树控件，用于显示树
    /**
     * The fragment's arguments, which may be null. They are forwarded unchanged to the list
     * activity under the extra "bundle".
     */
    private Bundle bundle;
    private String from;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: inject, bind the views, attach the presenter, then call setUp, which
        // needs both flDepartmentContainer and mPresenter.
        View view=inflater.inflate(R.layout.fragment_department, container, false);

        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this, view));
        mPresenter.onAttach(this);

        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        //创建一个空的根节点
        mRoot = TreeNode.root();
        mTreeView = new AndroidTreeView(getContext(), mRoot);
        mTreeView.setDefaultContainerStyle(R.style.TreeNodeStyle, true);
        mTreeView.setDefaultAnimation(true);
        flDepartmentContainer.addView(mTreeView.getView());

        //当前树的父节点定位到根节点
        mCurrentNode = mRoot;
        //加载第一级的数据
        mPresenter.getLowerDepartmentList("", mCurrentNode);
    }

    //当有数据请求返回时该函数会被调用，在当前节点下展示下一层的数据
    @Override
    public void loadNextLevelDone(List<Department> list, TreeNode currentNode) {
        // Each department becomes one child of currentNode, in the order the list gives.
        for(int i=0;i<list.size();i++){
            // orgname becomes the label, zxj later decides what a tap does, and orgno is the org
            // number sent when this node is expanded.
            Department department=list.get(i);
            //创建树的子节点的holder
            DepartmentTreeItemHolder holder = new DepartmentTreeItemHolder(getBaseActivity());
            //封装子节点的数据
            DepartmentTreeItemHolder.DepartmentTreeItem item = new DepartmentTreeItemHolder.DepartmentTreeItem(department.getOrgname(), department.getZxj(), department.getOrgno());
            holder.setOnItemClickListener(this);
            TreeNode node = new TreeNode(item).setViewHolder(holder);
            // currentNode is the node handed back by the presenter, which is not necessarily
            // mCurrentNode if another node was tapped since the request.
            mTreeView.addNode(currentNode, node);
        }
    }

    /**
     * Intentionally empty: the first level is requested in setUp instead.
     */
    @Override
    protected void lazyLoad() {
    }


    //当树的子节点被点击时，该函数被调用，返回对应组织的id
    @Override
    public void onItemClick(TreeNode clickedNode, String departmentNo) {
        // Every node added by loadNextLevelDone carries a DepartmentTreeItem as its value, so the
        // cast holds for those nodes.
        DepartmentTreeItemHolder.DepartmentTreeItem treeItem=(DepartmentTreeItemHolder.DepartmentTreeItem)clickedNode.getValue();
        // A zxj of "1" or "2" opens the member list. Other values, null included, fall through to
        // expand or collapse; "3", for example, expands.
        if("1".equals(treeItem.zxj)||"2".equals(treeItem.zxj)){
            Intent intent=new Intent(getBaseActivity(), DepartmentContactListActivity.class);
            intent.putExtra("orgNo", treeItem.orgno);
            intent.putExtra("orgName", treeItem.name);
            intent.putExtra("zxj",treeItem.zxj);
            intent.putExtra("bundle",bundle);
            // Only the chat_transit path waits for a result, under request code 1, which
            // onActivityResult checks.
            if(from!=null&& "chat_transit".equals(from)){
                intent.putExtra("from",from);
                startActivityForResult(intent,1);
            } else {
                startActivity(intent);
            }
            return ;
        }
        // An expanded node loses its children, so the next tap on it requests them again rather
        // than reusing the old ones.
        if (clickedNode.isExpanded()) {
            //当前节点回到被点击节点的父节点
            mCurrentNode = clickedNode.getParent();
            clearAllChild(clickedNode);//删除点击事件的treeNode的所有子节点
        } else {
            // Sent with the request, so the response is attached to the node it was asked for even
            // when another node is tapped before it arrives.
            mCurrentNode = clickedNode;
            mPresenter.getLowerDepartmentList(departmentNo, mCurrentNode);
        }
    }

    //删除存储的下级所有子节点数据
    private void clearAllChild(TreeNode node) {
        List<TreeNode> childList = node.getChildren();
        // Walking from the last index down keeps the indices still to be visited valid if
        // deleteChild shrinks this same list.
        for (int i = childList.size() - 1; i >= 0; i--) {
            node.deleteChild(childList.get(i));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 comes only from the chat_transit start. An OK result carries the picked member's
        // extras, and they are passed through as this activity's own result.
        if(requestCode==1&&resultCode== Activity.RESULT_OK){
            getActivity().setResult(Activity.RESULT_OK,data);
            getActivity().finish();
        }
    }
}
