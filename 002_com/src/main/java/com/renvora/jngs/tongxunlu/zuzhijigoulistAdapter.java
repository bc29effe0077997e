package com.renvora.jngs.tongxunlu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.util.YuanView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 组织机构：按科室分组的联系人列表，子项的 tag 为该联系人（singlelianxirenData）
 */
public class zuzhijigoulistAdapter extends BaseExpandableListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<singlezongzuData> list;

    public zuzhijigoulistAdapter(Context parcontext, ArrayList<singlezongzuData> listData) {
        context = parcontext;
        inflater = LayoutInflater.from(context);
        list = listData;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).zuData.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).zuData.size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        singlelianxirenData ssd = list.get(groupPosition).zuData.get(childPosition);
        convertView = inflater.inflate(R.layout.zuzhijiegou_children_item, null);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView xing_text = (TextView) convertView.findViewById(R.id.xing_text);
        YuanView xing_view = (YuanView) convertView.findViewById(R.id.xing_view);
        name.setText(ssd.name);
        // 头像显示姓名的第一个字
        xing_text.setText(ssd.name.length() > 0 ? ssd.name.substring(0, 1) : "");
        xing_view.setViewcolor(ssd.leftviewcolor);
        convertView.setTag(ssd);
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        singlezongzuData ssd = list.get(groupPosition);
        convertView = inflater.inflate(R.layout.zuzhijiegou_group_item, null);
        ImageView zhuangtai_img = (ImageView) convertView.findViewById(R.id.zhuangtai_img);
        TextView keshiname = (TextView) convertView.findViewById(R.id.keshiname);
        keshiname.setText(ssd.zuname + "(" + ssd.zuData.size() + ")");
        convertView.setTag(ssd);
        if (isExpanded) {
            zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianshouqi);
        } else {
            zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianzhankai);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
