/*
 * Builds the view for one node of a folder tree and forwards taps on it. Nodes whose
 * have_child_org is "0" use the end layout; other nodes use the root layout at level 1 and the
 * middle layout deeper down. Rows below level 1 are indented. Node taps and check-icon taps go to
 * an optional listener with the node's nodeno, and toggle flips the arrow icon when one exists.
 */
package cn.com.solvovex.moac.ui.document.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.utils.ViewUtils;

import com.unnamed.b.atv.model.TreeNode;

public class DocumentFolderHolder extends TreeNode.BaseNodeViewHolder<DocumentFolderHolder.TreeItem> {
    /**
     * Set only when the middle layout is inflated, so toggle changes an icon only for nodes below
     * level 1 that have children.
     */
    private ImageView iv;
    private OnItemClickListener onItemClickListener;
    /**
     * Looked up only in the root and middle layouts; end nodes never set it.
     */
    private ImageView docCheck;

    public DocumentFolderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final TreeItem value) {
        View v = null;
        if (node.getLevel() == 1){
            if ("0".equals(value.have_child_org)) {
                v = LayoutInflater.from(context).inflate(R.layout.item_document_folder_end,null);
            }else {
                v = LayoutInflater.from(context).inflate(R.layout.item_document_folder_root,null);
                docCheck = v.findViewById(R.id.tv_check);
            }
        }else {
            if ("0".equals(value.have_child_org)) {
                v = LayoutInflater.from(context).inflate(R.layout.item_document_folder_end,null);
            }else {
                v = LayoutInflater.from(context).inflate(R.layout.item_document_folder_middle,null);
                iv = v.findViewById(R.id.iv_document_arrow);
                docCheck = v.findViewById(R.id.tv_check);
            }
        }
        TextView tvName = v.findViewById(R.id.tv_name);
        RelativeLayout rlRoot = v.findViewById(R.id.rl_root);
        tvName.setText(value.nodename);
        int level = node.getLevel();
        // Indent is 17 dp per level beyond the first, e.g. level 3 gets 2 × 17 = 34 dp of left
        // padding and level 1 gets none.
        int levelIndentValue = ViewUtils.dpToPx(17);
        if (level > 1){
            rlRoot.setPadding(levelIndentValue * (level-1),0,0,0);
        }
        // The click goes through the tree library's node listener rather than the row view, and
        // reports the nodeno captured from this node's TreeItem.
        node.setClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode treeNode, Object o) {
                if (onItemClickListener == null) {
                    return;
                }
                onItemClickListener.onItemClick(treeNode, value.nodeno);
            }
        });
        // The check icon exists only in the root and middle layouts, so this listener is bound
        // only when docCheck was found.
        if (docCheck != null){
            docCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener == null) {
                        return;
                    }
                    onItemClickListener.onCheckClick(value.nodeno);
                }
            });
        }

        return v;
    }

    @Override
    public void toggle(boolean active) {
        // The base toggle runs first; then the arrow shows icon_down when the node is active and
        // icon_right otherwise.
        super.toggle(active);
        if (iv == null) {
            return;
        }
        iv.setImageResource(active ? R.mipmap.icon_down:R.mipmap.icon_right);
    }

    /**
     * Returns this so the holder can be built and given its listener in one expression.
     */
    public DocumentFolderHolder setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Holds one node's data: nodename is the shown text, nodeno is the key passed to the listener,
     * and have_child_org equal to "0" selects the end layout.
     */
    public static class TreeItem {
        public String nodename;
        public String have_child_org;
        public String nodeno;

        public TreeItem(String nodename, String have_child_org, String nodeno) {
            this.nodename = nodename;
            this.have_child_org = have_child_org;
            this.nodeno = nodeno;
        }
    }

    /**
     * onItemClick fires for a tap on the node row and onCheckClick for a tap on its check icon,
     * each with the node's nodeno.
     */
    public interface OnItemClickListener {
        void onItemClick(TreeNode node, String nodeno);
        void onCheckClick(String nodeno);
    }
}
