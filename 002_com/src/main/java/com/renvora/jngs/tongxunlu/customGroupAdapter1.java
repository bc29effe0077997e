/*
 * Drives a two-level expandable list of contact groups and their contacts, each row with a tick
 * box, and keeps all tick state in the adapter instead of in the views. Ticked contacts are held
 * as two lists, one of ids and one of names, that are added to and removed from together. Each
 * group's tick state is cached in a map keyed by group id. Child box changes and group-row clicks
 * edit those lists, recompute or set the group state, then call notifyDataSetChanged, so
 * getGroupView and getChildView only redraw from the stored state. setList ticks every contact
 * that ContactsDao returns for each group; setList1 unticks them.
 */
package com.renvora.jngs.tongxunlu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.tongxunlu.customContact;
import com.renvora.tongxunlu.customGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class customGroupAdapter1 extends BaseExpandableListAdapter {

    public MainActivity biaojiActivity = new MainActivity();
    /**
     * Only the constructor appends to this list, one contact count per group in group order.
     */
    private List<Integer> renshulist = new ArrayList<Integer>();// 定义一个容器，用来存放标记信息人数
    /**
     * Ids of ticked contacts across all groups, with no duplicates because every add is guarded by
     * contains; a contact id listed in two groups therefore shows as ticked in both.
     */
    private List<String> checkedChildren = new ArrayList<String>();
    /**
     * Every add to checkedChildren is paired with an add of the name here, and every remove with a
     * remove of the name by value.
     */
    private List<String> checkedChildrenname = new ArrayList<String>();
    // 父元素的选中状态：1 全部选中，2 部分选中，3 未选中
    private Map<String, Integer> groupCheckedStateMap = new HashMap<String, Integer>();
    /**
     * May be null; getGroupCount and getGroup then report no groups.
     */
    private List<customGroup> dataList;
    /**
     * 界面加载器
     */
    private LayoutInflater inflater;


    // 构造函数
    public customGroupAdapter1(Context context,
                               ArrayList<customGroup> arrDepartmentInfos1) {
        // The constructor only seeds every group with state 3 and leaves both tick lists empty, so
        // nothing starts ticked.
        dataList = arrDepartmentInfos1;
        inflater = LayoutInflater.from(context);
        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            try {
                customGroup nbtongxunluData1 = arrDepartmentInfos1.get(i);
                groupCheckedStateMap.put(nbtongxunluData1.getId(),  // 初始化
                        3);
                ContactsDao daoService = new ContactsDao();

                customGroup customGroup = null;
                List<customContact> contactInos = null;
                if (nbtongxunluData1 != null) {
                    // The contact count comes from ContactsDao by group id, not from the group's
                    // own children list.
                    contactInos = daoService.getContactInfos2(nbtongxunluData1.id);
                    int nums = contactInos.size();
                    renshulist.add(Integer.valueOf(nums));
                    customGroup = new customGroup(nbtongxunluData1.id,
                            nbtongxunluData1.name, contactInos);
                }


                if (customGroup == null || //
                        customGroup.getChildrenItems() == null ||
                        customGroup.getChildrenItems().isEmpty()) {
                    groupCheckedStateMap.put(nbtongxunluData1.getId(),
                            3);// 子元素制空，则该父元素也制空
                    continue;
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Replaces the groups and rebuilds the selection with all contacts ticked. For example, group
     * A with contacts x and y and group B with y and z give checkedChildren [x, y, z], and both
     * groups get state 1.
     */
    public void setList( 	ArrayList<customGroup> datas) {
        dataList = datas;
        // 初始化checkedChildren
        checkedChildren.clear();
        checkedChildrenname.clear();

        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            // 除过没有子元素的父元素，其余父元素初始化时都被点中了，相应地，子元素也要被添加到checkedChildren中
            try {
                // If the element is null, getId throws here; the catch logs it and the loop moves
                // on to the next group.
                customGroup nbtongxunluData1 = (customGroup) this.getGroup(i);
                // 初始化groupCheckedStateMap
                groupCheckedStateMap.put(nbtongxunluData1.getId(),
                        3);
                ContactsDao daoService = new ContactsDao();
                customGroup customGroup = null;
                List<customContact> contactInos = null;
                if (nbtongxunluData1 != null) {
                    contactInos = daoService.getContactInfos2(nbtongxunluData1.id);
                    customGroup = new customGroup(nbtongxunluData1.id,
                            nbtongxunluData1.name, contactInos);
                }

                if (customGroup == null || //
                        customGroup.getChildrenItems() == null ||
                        customGroup.getChildrenItems().isEmpty()) {
                    groupCheckedStateMap.put(nbtongxunluData1.getId(),
                            3);// 子元素制空，则该父元素也置空
                    continue;
                }
                Iterator<customContact> it = contactInos.iterator();
                while (it.hasNext()) {
                    customContact info = it.next();
                    // The contains check keeps a contact shared by several groups from being added
                    // twice.
                    if (!checkedChildren.contains(info.getId())) {
                        checkedChildren.add(info.getId());// 将有子元素的父元素下对应的子元素添加到checkedChildren中
                        checkedChildrenname.add(info.getName());
                    }
                }
                // Only reached when the group has at least one contact, so empty groups stay at 3.
                groupCheckedStateMap.put(nbtongxunluData1.getId(),
                        1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notifyDataSetChanged();
    }

    /* 更新数据，所有子元素都不选中 */
    public void setList1(ArrayList<customGroup> datas) {
        dataList = datas;
        // 初始化checkedChildren
        checkedChildren.clear();
        checkedChildrenname.clear();
        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            try {
                customGroup nbtongxunluData1 = (customGroup) this.getGroup(i);
                // 初始化groupCheckedStateMap
                groupCheckedStateMap.put(nbtongxunluData1.getId(),
                        3);// 初始状态都是无人员选中
                // 下面将该父元素下的子元素从选中列表中移除
                ContactsDao daoService = new ContactsDao();
                customGroup customGroup = null;
                List<customContact> contactInos = null;
                if (nbtongxunluData1 != null) {
                    contactInos = daoService.getContactInfos2(nbtongxunluData1.id);
                    customGroup = new customGroup(nbtongxunluData1.id,
                            nbtongxunluData1.name, contactInos);
                }

                if (customGroup == null || //
                        customGroup.getChildrenItems() == null ||
                        customGroup.getChildrenItems().isEmpty()) {
                    groupCheckedStateMap.put(nbtongxunluData1.getId(),
                            3);// 子元素制空，则该父元素也置空
                    continue;
                }
                Iterator<customContact> it = contactInos.iterator();
                while (it.hasNext()) {
                    customContact info = it.next();
                    // With a String argument, List.remove drops the first equal element, not an
                    // index.
                    checkedChildren.remove(info.getId());
                    checkedChildrenname.remove(info.getName());
                }
            } catch (Exception e) {
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for a group with no children; a child position past the end of a non-empty list
     * throws from the list.
     */
    public Object getChild(int groupPosition, int childPosition) {
        customGroup customGroup1 = dataList.get(groupPosition);

        if (customGroup1 == null || //
                customGroup1.getChildrenItems() == null ||
                customGroup1.getChildrenItems().isEmpty())
            return (Object) null;
        return customGroup1.getChildrenItems().get(childPosition);
    }

    /**
     * Ids are just positions, consistent with hasStableIds returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    static final class ChildViewHolder {
        TextView childrenNameTV;
        CheckBox childrenCB;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder holder;
        final customContact childrenItem = (customContact) getChild(
                groupPosition, childPosition);
        // Views are recycled: a new row is inflated and its holder stored as the tag only when
        // convertView is null.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = inflater.inflate(R.layout.tongxunlu_children_item, //
                    null);
            holder.childrenNameTV = (TextView) convertView
                    .findViewById(R.id.children_name);
            holder.childrenCB = (CheckBox) convertView
                    .findViewById(R.id.children_cb);
            // 显示复选框
            holder.childrenCB.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        holder.childrenNameTV.setText(childrenItem.getName());
        holder.childrenNameTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        final String childrenId = childrenItem.getId();
        // A new listener is attached on every bind because a recycled box may now stand for a
        // different child, and the captured id and name must match it.
        holder.childrenCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 当点中子元素对应的CheckBox（注意，是子元素的CheckBox）时触发的动作
                if (isChecked) {// 如果是选中
                    // Guards against a second add when the box is set to ticked for a contact
                    // already in the list.
                    if (!checkedChildren.contains(childrenId)) {//如果checkedChildren中不包含该子元素的Id
                        checkedChildren.add(childrenId);
                        checkedChildrenname.add(childrenItem.getName());
                    }
                } else {// 如果点中的是去选，则在checkedChildren中移除之
                    checkedChildren.remove(childrenId);
                    //进而从checkedChildrenname中移除该子元素的姓名
                    checkedChildrenname.remove(childrenItem.getName());
                }
                // 同时再根据点该次选中或去选的影响调整groupCheckedStateMap
                setGroupItemCheckedState(dataList.get(groupPosition));
                // 更新
                notifyDataSetChanged();
            }
        });
        // The listener is already attached, so if the recycled box changes state this fires
        // onCheckedChanged for this same child. The box is set to match checkedChildren, so that
        // call leaves the lists as they are and only recomputes the group state and notifies.
        if (checkedChildren.contains(childrenId))
            holder.childrenCB.setChecked(true);
        else
            holder.childrenCB.setChecked(false);
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Counts the group's own children list, which is also what getChild and the group title
        // use.
        customGroup customGroup = dataList.get(groupPosition);
        if (customGroup == null || //
                customGroup.getChildrenItems() == null ||
                customGroup.getChildrenItems().isEmpty())
            return 0;
        return customGroup.getChildrenItems().size();
    }


    public Object getGroup(int groupPosition) {
        return dataList == null ? (Object) null : dataList.get(groupPosition);
    }

    public int getGroupCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    static final class GroupViewHolder {
        TextView groupNameTV;
        ImageView groupCBImg;
        LinearLayout groupCBLayout;
    }

    /**
     * Group box clicks work all-or-nothing. With 3 children and 2 ticked, the count 2 is not 3, so
     * all three are ticked and the state becomes 1. Clicking again with 3 of 3 ticked unticks them
     * all and sets state 3. A partial group therefore always goes to fully ticked.
     */
    public class GroupCBLayoutOnClickListener implements
            View.OnClickListener {
        private customGroup groupItem;

        public GroupCBLayoutOnClickListener(customGroup groupItem) {
            this.groupItem = groupItem;
        }

        public void onClick(View v) {
            List<customContact> childrenItems = groupItem.getChildrenItems();
            if (childrenItems == null || //
                    childrenItems.isEmpty()) {
                groupCheckedStateMap.put(groupItem.getId(),
                        3);// 子元素制空，则该父元素也制空
                // Returns without notifyDataSetChanged, so no redraw is requested for an empty
                // group.
                return;
            }

            int childrenCheckedCount = 0;// 统计该父元素下被点中的子元素个数，通过它可以知道父元素的状态
            Iterator<customContact> it = childrenItems.iterator();
            while (it.hasNext()) {
                customContact childrenItem = it.next();
                if (checkedChildren.contains(childrenItem.getId()))
                    childrenCheckedCount++;
            }

            boolean select = true;
            if (childrenCheckedCount == childrenItems.size()) {// 如果被点中的子元素个数等于总的子元素个数，那说明目前所有子元素都被选中，点击后将去掉所有子选中，相应的，该父元素状态变为未选中
                select = false;
                groupCheckedStateMap.put(groupItem.getId(),
                            3);//
            } else {// 否则，说明有部分或都不选中，状态都被改为选中，父状态也变为选中
                groupCheckedStateMap.put(groupItem.getId(),
                        1);//
            }

            // Adds are guarded by contains so ids stay unique; removes take the id and name out by
            // value.
            for (customContact ci : childrenItems) {
                String ciId = ci.getId();
                if (select) {
                    if (!checkedChildren.contains(ciId)) {
                        checkedChildren.add(ciId);
                        checkedChildrenname.add(ci.getName());

                    }
                } else {
                    checkedChildren.remove(ciId);
                    checkedChildrenname.remove(ci.getName());
                }
            }

            notifyDataSetChanged();
        }
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        try {
            customGroup groupItem = dataList
                    .get(groupPosition);

            // As with child rows, the views are found once per inflated row and cached in the tag
            // holder.
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = inflater.inflate(R.layout.tongxunlu_group_item,
                        null);
                holder.groupNameTV = (TextView) convertView
                        .findViewById(R.id.group_name);

                holder.groupCBImg = (ImageView) convertView
                        .findViewById(R.id.group_cb_img);
                holder.groupCBLayout = (LinearLayout) convertView
                        .findViewById(R.id.cb_layout);
                // 显示复选框
                holder.groupCBImg.setVisibility(View.VISIBLE);
                holder.groupCBLayout.setVisibility(View.VISIBLE);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // 响应checkBox的点击事件
            // 选中图片的部分点击事件
            holder.groupCBLayout
                    .setOnClickListener(new GroupCBLayoutOnClickListener(groupItem));

            // The title shows the group name with its child count, for example "Sales(4)"; a null
            // children list throws here and is caught below.
            holder.groupNameTV.setText(groupItem.getName() + "("
                    + groupItem.getChildrenItems().size() + ")");

            // Unboxing throws if the group id has no map entry; the catch then logs it and leaves
            // the image as the recycled row had it.
            int state = groupCheckedStateMap.get(groupItem.getId());
            switch (state) {
                case 3:
                    holder.groupCBImg.setImageResource(R.drawable.ck_unchecked);
                    break;
                case 1:
                    holder.groupCBImg.setImageResource(R.drawable.ck_checked);
                    break;
                case 2:
                    holder.groupCBImg
                            .setImageResource(R.drawable.ck_partial_checked);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Still returned when an exception was caught, with whatever content was set before it.
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means children are not selectable as list items; selection changes go
        // only through the CheckBox listener.
        return false;
    }

    /**
     * Derives the state from how many of the group's children are ticked. With 4 children, 0
     * ticked gives 3, 4 ticked gives 1, and 1 to 3 ticked give 2.
     */
    private void setGroupItemCheckedState(customGroup groupItem) {
        List<customContact> childrenItems = groupItem.getChildrenItems();
        if (childrenItems == null || //
                childrenItems.isEmpty()) {
            groupCheckedStateMap.put(groupItem.getId(),
                    3);// 子元素制空，则该父元素也制空
            return;
        }

        int childrenCheckedCount = 0;// 统计该父元素下被点中的子元素个数，通过它可以知道父元素的状态
        Iterator<customContact> it = childrenItems.iterator();
        while (it.hasNext()) {
            customContact childrenItem = it.next();
            if (checkedChildren.contains(childrenItem.getId()))
                childrenCheckedCount++;
        }
        int state;
        if (childrenCheckedCount == 0) {
            state = 3;
        } else if (childrenCheckedCount == childrenItems.size()) {
            state = 1;
        } else {
            state = 2;
        }
        groupCheckedStateMap.put(groupItem.getId(), state);

    }

    /**
     * Returns the adapter's live list, the same one getCheckedChildren returns, so later ticks
     * show up in it and any change a caller makes alters the selection.
     */
    public List<String> getCheckedRecords() {
        return checkedChildren;
    }


    public List<String> getCheckedChildren() {
        return checkedChildren;
    }

    public List<String>getCheckedChildrenname() {
        // Also the live list; its order follows the order in which names were added.
        return checkedChildrenname;
    }

}
