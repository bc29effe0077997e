/*
 * Binds a list of groups, each holding a list of people, to an expandable list. Each group row
 * shows the group name and an expand indicator. Each child row shows a person's name, that name's
 * first character in a round marker, and a deduction total. Group and child rows are inflated
 * fresh on every call and tagged with their data object, so handlers can read it back with getTag.
 * setList swaps the whole backing list and refreshes, and getPositionForSection maps an initial
 * letter to the index of the first group whose name starts with it.
 */
package com.renvora.jings.extducha;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.util.YuanView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class XuanZhe_KeShi_RenYuanAdapter extends BaseExpandableListAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Must not be null, because getGroupCount and every lookup call methods on it directly.
     */
    protected ArrayList<singlezongzuData> list;

    public XuanZhe_KeShi_RenYuanAdapter(Context parcontext, ArrayList<singlezongzuData> listData) {
        context = parcontext;
        inflater = LayoutInflater.from(context);
        list = listData;
    }

    /**
     * Stores the reference rather than a copy, then notifies so the list view re-queries counts
     * and rows.
     */
    public void setList(ArrayList<singlezongzuData> datas) {
        list = datas;
        notifyDataSetChanged();
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return (Object) list.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty zuData gives a group with no children.
        return list.get(groupPosition).zuData.size();
    }

    /**
     * 根据首字母查询它的位置
     */
    public int getPositionForSection(int section) {
        // Scans in list order, so when several groups share a first letter the earliest one wins.
        // For example, section 65 ('A') matches a group named "abc", because the name is
        // upper-cased before the comparison.
        for (int i = 0; i < getGroupCount(); i++) {
            String sortStr = list.get(i).zuname;
            // An empty zuname throws StringIndexOutOfBoundsException here. Upper-casing makes
            // lowercase and uppercase initials fall into the same section.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        // Negative result when no group starts with the letter, which is not a valid group index.
        return -1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Both lookups throw IndexOutOfBoundsException if either position is out of range.
        singlelianxirenData ssd = list.get(groupPosition).zuData.get(childPosition);
        singlezongzuData data = list.get(groupPosition);

        // convertView is ignored and a new row is inflated on each call. Passing null as the
        // parent means the layout's root layout params are not applied.
        convertView = inflater.inflate(R.layout.zuzhijiegou_children_item, null);
        convertView.findViewById(com.renvora.yxplatform.R.id.fengexian);
        TextView name = (TextView) convertView.findViewById(R.id.name);
        // 减分总值
        TextView jianfenvalue = (TextView) convertView.findViewById(R.id.personjianfen_value);
        jianfenvalue.setVisibility(View.VISIBLE);
        TextView xing_text = (TextView) convertView.findViewById(R.id.xing_text);
        YuanView xing_view = (YuanView) convertView.findViewById(R.id.xing_view);
        name.setText(ssd.name);
        // The first character of the name fills the round marker, and an empty name throws here.
        xing_text.setText(ssd.name.substring(0, 1));
        xing_view.setViewcolor(ssd.leftviewcolor);
        // Prefix label plus the raw string value, so a JianfenValue of "3" shows as "督查减分：3".
        jianfenvalue.setText("督查减分："+ssd.JianfenValue);

        // The tag lets a row click handler recover the person object.
        convertView.setTag(ssd);

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return (Object) list.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Read outside the try, so a bad groupPosition throws to the caller rather than being
        // caught below.
        singlezongzuData ssd = list.get(groupPosition);
        try {
            convertView = inflater.inflate(R.layout.zuzhijiegou_group_item, null);
            ImageView zhuangtai_img = (ImageView) convertView.findViewById(R.id.zhuangtai_img);
            TextView keshiname = (TextView) convertView.findViewById(R.id.keshiname);
            keshiname.setText(ssd.zuname);

            convertView.setTag(ssd);

            // Uses one drawable when the list reports the group expanded and the other when
            // collapsed.
            if (isExpanded) {
                zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianshouqi);
            } else {
                zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianzhankai);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Every id is 0, so stable ids are reported as unavailable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
