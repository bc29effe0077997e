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
 * 按科室分组的联系人选择列表：一级为科室，二级为科室下的联系人（取自本地通讯录），可勾选人员或整个科室
 */
public class ListViewAdapter2 extends BaseExpandableListAdapter {
    private List<String> checkedChildren = new ArrayList<String>();
    private List<String> checkedChildrenname = new ArrayList<String>();
    // 父元素的选中状态：1 全部选中，2 部分选中，3 未选中
    private Map<String, Integer> groupCheckedStateMap = new HashMap<String, Integer>();
    // 科室编号 -> 该科室的联系人
    private Map<String, ArrayList<singleContact>> childrenMap = new HashMap<String, ArrayList<singleContact>>();
    private List<singleDepartmentInfo> dataList;
    private LayoutInflater inflater;

    public ListViewAdapter2(Context context, ArrayList<singleDepartmentInfo> arrDepartmentInfos) {
        inflater = LayoutInflater.from(context);
        setData(arrDepartmentInfos, false);
    }

    /* 更新数据，所有子元素都选中 */
    public void setList(ArrayList<singleDepartmentInfo> datas) {
        setData(datas, true);
        notifyDataSetChanged();
    }

    /* 更新数据，所有子元素都不选中 */
    public void setList1(ArrayList<singleDepartmentInfo> datas) {
        setData(datas, false);
        notifyDataSetChanged();
    }

    private void setData(ArrayList<singleDepartmentInfo> datas, boolean checkAll) {
        dataList = datas;
        checkedChildren.clear();
        checkedChildrenname.clear();
        childrenMap.clear();
        ContactsDao daoService = new ContactsDao();
        for (singleDepartmentInfo dept : dataList) {
            ArrayList<singleContact> contacts;
            try {
                contacts = daoService.getContactInfos(dept.id);
            } catch (Exception e) {
                contacts = new ArrayList<singleContact>();
            }
            childrenMap.put(dept.id, contacts);
            if (checkAll && !contacts.isEmpty()) {
                for (singleContact sc : contacts) {
                    checkedChildren.add(sc.id);
                    checkedChildrenname.add(sc.name);
                }
                groupCheckedStateMap.put(dept.id, 1);
            } else {
                groupCheckedStateMap.put(dept.id, 3);
            }
        }
    }

    private ArrayList<singleContact> children(int groupPosition) {
        ArrayList<singleContact> list = childrenMap.get(dataList.get(groupPosition).id);
        return list == null ? new ArrayList<singleContact>() : list;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tongxunlu_children_item, null);
        }
        final singleContact childrenItem = children(groupPosition).get(childPosition);
        TextView childrenNameTV = (TextView) convertView.findViewById(R.id.children_name);
        CheckBox childrenCB = (CheckBox) convertView.findViewById(R.id.children_cb);
        childrenCB.setVisibility(View.VISIBLE);
        childrenNameTV.setText(childrenItem.name);
        // 先去掉旧的监听，再按当前选中状态设置复选框
        childrenCB.setOnCheckedChangeListener(null);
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
        return children(groupPosition).size();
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

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tongxunlu_group_item, null);
        }
        final singleDepartmentInfo groupItem = dataList.get(groupPosition);
        final ArrayList<singleContact> childrenItems = children(groupPosition);
        TextView groupNameTV = (TextView) convertView.findViewById(R.id.group_name);
        ImageView groupCBImg = (ImageView) convertView.findViewById(R.id.group_cb_img);
        LinearLayout groupCBLayout = (LinearLayout) convertView.findViewById(R.id.cb_layout);
        groupCBImg.setVisibility(View.VISIBLE);
        groupCBLayout.setVisibility(View.VISIBLE);
        groupNameTV.setText(groupItem.name + "(" + childrenItems.size() + ")");
        // 点击勾选框：全部选中时全部去掉，否则全部选中
        groupCBLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean select = groupCheckedStateMap.get(groupItem.id) != 1;
                for (singleContact sc : childrenItems) {
                    if (select && !checkedChildren.contains(sc.id)) {
                        checkedChildren.add(sc.id);
                        checkedChildrenname.add(sc.name);
                    } else if (!select) {
                        checkedChildren.remove(sc.id);
                        checkedChildrenname.remove(sc.name);
                    }
                }
                setGroupItemCheckedState(groupItem);
                notifyDataSetChanged();
            }
        });
        switch (groupCheckedStateMap.get(groupItem.id)) {
            case 1:
                groupCBImg.setImageResource(R.drawable.ck_checked);
                break;
            case 2:
                groupCBImg.setImageResource(R.drawable.ck_partial_checked);
                break;
            default:
                groupCBImg.setImageResource(R.drawable.ck_unchecked);
                break;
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
        ArrayList<singleContact> childrenItems = childrenMap.get(groupItem.id);
        int childrenCheckedCount = 0;
        if (childrenItems != null) {
            for (singleContact sc : childrenItems) {
                if (checkedChildren.contains(sc.id))
                    childrenCheckedCount++;
            }
        }
        int state;
        if (childrenCheckedCount == 0) {
            state = 3;
        } else if (childrenCheckedCount == childrenItems.size()) {
            state = 1;
        } else {
            state = 2;
        }
        groupCheckedStateMap.put(groupItem.id, state);
    }

    public List<String> getCheckedChildren() {
        return checkedChildren;
    }

    public List<String> getCheckedChildrenname() {
        return checkedChildrenname;
    }
}
