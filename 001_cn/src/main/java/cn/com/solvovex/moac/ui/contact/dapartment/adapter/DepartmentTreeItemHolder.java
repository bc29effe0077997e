/*
 * Renders one node of a department tree and reports taps on it. createNodeView chooses a layout:
 * level 1 uses the root layout. Deeper nodes use the end layout when zxj is "1" or "2", the middle
 * layout with an arrow when it is "0", and the root layout otherwise. It then sets the name,
 * indents by level and routes node clicks to the listener with the node's orgno. toggle switches
 * the arrow between the down and right icons.
 */
package cn.com.solvovex.moac.ui.contact.dapartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.utils.ViewUtils;

import com.unnamed.b.atv.model.TreeNode;

public class DepartmentTreeItemHolder extends TreeNode.BaseNodeViewHolder<DepartmentTreeItemHolder.DepartmentTreeItem> {
    private static final String TAG = "DepartmentreeItemHolder";
    private OnItemClickListener  onItemClickListener;
    /**
     * Set only when the middle layout is inflated; for other layouts it stays null and toggle only
     * runs the base behaviour.
     */
    ImageView ivArrow;
    public DepartmentTreeItemHolder(Context context) {
        super(context);
    }
    
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    
    @Override
    public View createNodeView(final TreeNode node,final DepartmentTreeItem value) {
        View view=null;
        if (node.getLevel()==1){
            view= LayoutInflater.from(context).inflate(R.layout.item_depart_tree_root,null);
        }else {
            // Nodes deeper than level 1 pick their layout from zxj; an unexpected or null value
            // falls back to the root layout.
            if ("1".equals(value.zxj)||"2".equals(value.zxj)){
                view= LayoutInflater.from(context).inflate(R.layout.item_depart_tree_end,null);
            }else if ("0".equals(value.zxj)){
                view= LayoutInflater.from(context).inflate(R.layout.item_depart_tree_middle,null);
                ivArrow =  view.findViewById(R.id.iv_department_arrow);
            }else {
                view= LayoutInflater.from(context).inflate(R.layout.item_depart_tree_root,null);
            }
        }
        
        TextView tvValue = (TextView) view.findViewById(R.id.tv_name);
        RelativeLayout rlRoot =  view.findViewById(R.id.rl_root);
        tvValue.setText(value.name);
        int level = node.getLevel();
        // Padding grows by 17dp for each level past the first: level 2 gets 17dp, level 3 gets 2 ×
        // 17 = 34dp; level 1 keeps the layout's own padding.
        int padding = ViewUtils.dpToPx(17);
        if (level>1){
            rlRoot.setPadding(padding*(level-1),0,0,0);
        }
        
        // The listener is read at click time, so one set after the view is created still receives
        // clicks, and a null listener makes taps do nothing.
        node.setClickListener(new TreeNode.TreeNodeClickListener() {
            @Override
            public void onClick(TreeNode node, Object nodeValue) {
                if (onItemClickListener==null) return;
                // The orgno comes from the value captured when this view was built, not from the
                // nodeValue argument.
                onItemClickListener.onItemClick(node,value.orgno);
            }
        });
        return view;
    }
    
    @Override
    public void toggle(boolean active) {
        super.toggle(active);
        if (ivArrow==null) return;
        // An active state shows the down icon and an inactive state shows the right icon.
        ivArrow.setImageResource(active?R.mipmap.icon_down:R.mipmap.icon_right);
        
    }
    
    public static class DepartmentTreeItem{
        public String name;
        public String zxj;
        public String orgno;
        public  DepartmentTreeItem(String name,String zxj,String orgno) {
        
            this.name =name;
            this.zxj =zxj;
            this.orgno =orgno;
        }
    }
    public interface OnItemClickListener {
    
        void onItemClick(TreeNode node,String orgno) ;
    
    }
}
