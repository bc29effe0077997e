package com.renvora.tongxunlu;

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

import com.renvora.plat.data.singleContact;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定分组（科室）的联系人选择列表：子元素可勾选，父元素点选时全选或全不选
 */
public class ListViewAdapter2 extends BaseExpandableListAdapter {

    private List<String> checkedChildren = new ArrayList<String>();
    private List<String> checkedChildrenname = new ArrayList<String>();
    // 父元素的选中状态：1 全部选中，2 部分选中，3 未选中
    private Map<String, Integer> groupCheckedStateMap = new HashMap<String, Integer>();
    private List<singleDepartmentInfo> dataList;
    private LayoutInflater inflater;

    public ListViewAdapter2(Context context, ArrayList<singleDepartmentInfo> arrDepartmentInfos1) {
        dataList = arrDepartmentInfos1;
        inflater = LayoutInflater.from(context);
        for (singleDepartmentInfo group : dataList) {
            groupCheckedStateMap.put(group.id, 3);
        }
    }

    /* 更新数据，所有子元素都选中 */
    public void setList(ArrayList<singleDepartmentInfo> datas) {
        dataList = datas;
        checkedChildren.clear();
        checkedChildrenname.clear();
        for (singleDepartmentInfo group : dataList) {
            List<singleContact> contacts = childrenOf(group);
            groupCheckedStateMap.put(group.id, contacts.isEmpty() ? 3 : 1);
            for (singleContact contact : contacts) {
                checkedChildren.add(contact.id);
                checkedChildrenname.add(contact.name);
            }
        }
        notifyDataSetChanged();
    }

    /* 更新数据，所有子元素都不选中 */
    public void setList1(ArrayList<singleDepartmentInfo> datas) {
        dataList = datas;
        checkedChildren.clear();
        checkedChildrenname.clear();
        for (singleDepartmentInfo group : dataList) {
            groupCheckedStateMap.put(group.id, 3);
        }
        notifyDataSetChanged();
    }

    private List<singleContact> childrenOf(singleDepartmentInfo group) {
        return group.AllContact == null ? new ArrayList<singleContact>() : group.AllContact;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return childrenOf(dataList.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final singleContact childrenItem = (singleContact) getChild(groupPosition, childPosition);
        convertView = inflater.inflate(R.layout.tongxunlu_children_item, null);
        TextView childrenNameTV = (TextView) convertView.findViewById(R.id.children_name);
        CheckBox childrenCB = (CheckBox) convertView.findViewById(R.id.children_cb);
        childrenCB.setVisibility(View.VISIBLE);
        childrenNameTV.setText(childrenItem.name);
        childrenCB.setChecked(checkedChildren.contains(childrenItem.id));
        childrenCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!checkedChildren.contains(childrenItem.id)) {
                        checkedChildren.add(childrenItem.id);
                        checkedChildrenname.add(childrenItem.name);
                    }
                } else {
                    checkedChildren.remove(childrenItem.id);
                    checkedChildrenname.remove(childrenItem.name);
                }
                setGroupItemCheckedState(dataList.get(groupPosition));
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        return childrenOf(dataList.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return dataList == null ? null : dataList.get(groupPosition);
    }

    public int getGroupCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final singleDepartmentInfo groupItem = dataList.get(groupPosition);
        convertView = inflater.inflate(R.layout.tongxunlu_group_item, null);
        TextView groupNameTV = (TextView) convertView.findViewById(R.id.group_name);
        ImageView groupCBImg = (ImageView) convertView.findViewById(R.id.group_cb_img);
        LinearLayout groupCBLayout = (LinearLayout) convertView.findViewById(R.id.cb_layout);
        groupCBImg.setVisibility(View.VISIBLE);
        groupCBLayout.setVisibility(View.VISIBLE);
        groupNameTV.setText(groupItem.name + "(" + childrenOf(groupItem).size() + ")");
        // 点选父元素：全部选中时全部去选，否则全部选中
        groupCBLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<singleContact> contacts = childrenOf(groupItem);
                boolean select = !Integer.valueOf(1).equals(groupCheckedStateMap.get(groupItem.id));
                for (singleContact contact : contacts) {
                    if (select && !checkedChildren.contains(contact.id)) {
                        checkedChildren.add(contact.id);
                        checkedChildrenname.add(contact.name);
                    } else if (!select) {
                        checkedChildren.remove(contact.id);
                        checkedChildrenname.remove(contact.name);
                    }
                }
                setGroupItemCheckedState(groupItem);
                notifyDataSetChanged();
            }
        });
        Integer state = groupCheckedStateMap.get(groupItem.id);
        if (state != null && state == 1) {
            groupCBImg.setImageResource(R.drawable.ck_checked);
        } else if (state != null && state == 2) {
            groupCBImg.setImageResource(R.drawable.ck_partial_checked);
        } else {
            groupCBImg.setImageResource(R.drawable.ck_unchecked);
        }
        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private void setGroupItemCheckedState(singleDepartmentInfo groupItem) {
        List<singleContact> contacts = childrenOf(groupItem);
        int checkedCount = 0;
        for (singleContact contact : contacts) {
            if (checkedChildren.contains(contact.id)) {
                checkedCount++;
            }
        }
        int state = checkedCount == 0 ? 3 : (checkedCount == contacts.size() ? 1 : 2);
        groupCheckedStateMap.put(groupItem.id, state);
    }

    public List<String> getCheckedChildren() {
        return checkedChildren;
    }

    public List<String> getCheckedChildrenname() {
        return checkedChildrenname;
    }
}
