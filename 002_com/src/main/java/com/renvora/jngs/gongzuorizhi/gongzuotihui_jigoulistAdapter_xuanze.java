/*
 * Backs a two-level list of department groups and their people, where the user ticks people or
 * whole groups and sees each person's article count and annotation status from hashdata. Selection
 * lives in three shared maps: yixuanren maps selected person ids to names, and group_xuanzhong and
 * group_zhankai map an office_id to group positions, stored as strings, that are fully ticked or
 * that have selected members. The child and group checkbox listeners both update these maps and
 * then call notifyDataSetChanged. getGroupView then redraws each group box from the maps as
 * ticked, half-ticked or unticked. Each group's queding view opens GZRZMainActivity for that whole
 * department.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu.singlelianxirenData;
import com.renvora.jngs.tongxunlu.singlezongzuData;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.jngs.util.JngsApplication;
import com.renvora.jngs.util.YuanView;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class gongzuotihui_jigoulistAdapter_xuanze extends BaseExpandableListAdapter {
    protected Context context;
    protected ArrayList<singlezongzuData> list;
    protected LayoutInflater inflater;
    public HashMap<String, String> yixuanren = new HashMap<String, String>();//已选人
    /**
     * Keys are the members' office_id values and values are group positions as decimal strings, so
     * entries refer to the current order of list.
     */
    public HashMap<String, ArrayList<String>> group_xuanzhong = new HashMap<String, ArrayList<String>>();//组中已选中
    public HashMap<String, ArrayList<String>> group_zhankai = new HashMap<String, ArrayList<String>>();//组中展开

    /**
     * Holds work data per person id and is read by getChildView; the constructor replaces this
     * default with the caller's map by reference, so both sides share one map.
     */
    public HashMap<String, singlerenyuangongzuoliangdata> hashdata = new HashMap<String, singlerenyuangongzuoliangdata>();

    public gongzuotihui_jigoulistAdapter_xuanze(Context parcontext,
                                                ArrayList<singlezongzuData> listData, HashMap<String, singlerenyuangongzuoliangdata> hashdata) {
        this.context = parcontext;
        inflater = LayoutInflater.from(context);
        this.list = listData;
        this.hashdata = hashdata;
    }

    /**
     * The selection maps are kept, so positions already stored in group_xuanzhong and
     * group_zhankai are read against the new list's order.
     */
    public void setList(ArrayList<singlezongzuData> datas) {
        this.list = datas;
        notifyDataSetChanged();
    }

    public Object getChild(int groupPosition, int childPosition) {

        return list.get(groupPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {

        return 0L;
    }

    public int getChildrenCount(int groupPosition) {

        return list.get(groupPosition).zuData.size();
    }

    /**
     * Builds a fresh id-to-name map of the group's members; members sharing an id collapse into
     * one entry holding the later name, so callers comparing against its size count distinct ids.
     */
    public HashMap<String, String> getgrouphasmap(int groupPosition) {
        HashMap<String, String> returnhas = new HashMap<String, String>();
        int icount = list.get(groupPosition).zuData.size();
        for (int i = 0; i < icount; i++) {
            returnhas.put(list.get(groupPosition).zuData.get(i).id, list.get(groupPosition).zuData.get(i).name);
        }
        return returnhas;
    }

    /**
     * Returns the index of the first group whose upper-cased name starts with the character whose
     * code is section, or -1 if none does; for section 65 a group named "abc" matches. An empty
     * zuname throws at charAt(0).
     */
    public int getPositionForSection(int section) {
        int position = -1;
        for (int i = 0; i < getGroupCount(); i++) {
            String sortStr = list.get(i).zuname;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                position = i;
                break;
            }
        }
        return position;
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, final ViewGroup parent) {
        //childPosition为点击的子项的位置
        final singlelianxirenData ssd = list.get(groupPosition).zuData.get(childPosition);
        final singlezongzuData data = list.get(groupPosition);
        // A new row is inflated on every call and convertView is never reused, so each row gets
        // fresh listeners bound to its own groupPosition and member.
        View view = inflater.inflate(R.layout.gongzuotihui_children_item,
                null);
        view.findViewById(com.renvora.yxplatform.R.id.fengexian);
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView xing_text = (TextView) view.findViewById(R.id.xing_text);
        YuanView xing_view = (YuanView) view.findViewById(R.id.xing_view);
        CheckBox checkbox_child = (CheckBox) view.findViewById(R.id.checkbox_child);
        checkbox_child.setVisibility(View.GONE);
        Drawable img_off =view.getResources().getDrawable(R.drawable.mail_duoxuan);
        img_off.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));
        checkbox_child.setCompoundDrawables(null, null, img_off, null);
        // The checked state is restored before the listener is attached below, so this setChecked
        // does not run the selection bookkeeping.
        if (yixuanren.containsKey(ssd.id)) {
            checkbox_child.setChecked(true);
        } else {
            checkbox_child.setChecked(false);
        }
        TextView gongzuoliang = (TextView) view.findViewById(R.id.gongzuoliang);
        TextView pizhu = (TextView) view.findViewById(R.id.pizhu);
        // A person with no hashdata entry shows zero and unannotated; an entry mapped to null
        // leaves the layout's texts as they are, and an is_pizhu other than "0" or "1" leaves
        // pizhu unset.
        if (hashdata.containsKey(ssd.id)) {
            singlerenyuangongzuoliangdata data1 = hashdata.get(ssd.id);
            if (data1 != null) {
                gongzuoliang.setText("文章:" + data1.shichang);
                gongzuoliang.setTextColor(Color.parseColor("#f37301"));
                //0未批注 1批注
                if ("0".equals(data1.is_pizhu)) {
                    pizhu.setText("未批注");
                    pizhu.setTextColor(Color.parseColor("#666666"));
                } else if ("1".equals(data1.is_pizhu)) {
                    pizhu.setText("已批注");
                    pizhu.setTextColor(Color.parseColor("#f37301"));
                }
            }
        } else {
            gongzuoliang.setText("文章:0");
            pizhu.setText("未批注");
            pizhu.setTextColor(Color.parseColor("#666666"));
            gongzuoliang.setTextColor(Color.parseColor("#666666"));
        }

        checkbox_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {//选中状态
                    if (!yixuanren.containsKey(ssd.id)){
                        yixuanren.put(ssd.id, ssd.name);
                    }
                    // Counts how many distinct ids of this group are selected. When all are
                    // selected, the group is recorded as fully checked under this person's
                    // office_id. Otherwise only this group's position is removed from that
                    // office's list.
                    Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
                    int i = getgrouphasmap(groupPosition).size();
                    int y = 0;
                    while (ite.hasNext()) {
                        String key = ite.next();
                        if (yixuanren.containsKey(key)) {
                            y++;
                        }
                    }
                    // Example: group 2 holds ids a, b and c; ticking c while a and b are already
                    // in yixuanren makes both i and y 3, so "2" joins the list under c's
                    // office_id.
                    if (i == y) {
                        ArrayList<String> xuanzhong_has = new ArrayList<String>();
                        xuanzhong_has.add(String.valueOf(groupPosition));
                        if (group_xuanzhong.get(ssd.office_id) != null) {
                            xuanzhong_has = group_xuanzhong.get(ssd.office_id);
                            if (!xuanzhong_has.contains(String.valueOf(groupPosition))) {
                                xuanzhong_has.add(String.valueOf(groupPosition));
                            }
                        }
                        group_xuanzhong.put(ssd.office_id, xuanzhong_has);
                    } else {
                        ArrayList<String> xuanzhong_has = new ArrayList<String>();
                        if (group_xuanzhong.get(ssd.office_id) != null) {
                            xuanzhong_has = group_xuanzhong.get(ssd.office_id);
                            xuanzhong_has.remove(String.valueOf(groupPosition));
                        }
                        group_xuanzhong.put(ssd.office_id, xuanzhong_has);
                    }


                    // Whatever the count, ticking a child adds this group's position to the
                    // office's group_zhankai list once, creating the list if needed.
                    ArrayList<String> zhankai_has = new ArrayList<String>();
                    if (group_zhankai.get(ssd.office_id) != null) {
                        zhankai_has = group_zhankai.get(ssd.office_id);
                        if (!zhankai_has.contains(String.valueOf(groupPosition))) {
                            zhankai_has.add(String.valueOf(groupPosition));
                        }
                    } else {
                        zhankai_has.add(String.valueOf(groupPosition));
                    }
                    group_zhankai.put(ssd.office_id, zhankai_has);
                } else {
                    //未选中状态
                    if (yixuanren.containsKey(ssd.id)){
                        yixuanren.remove(ssd.id);
                    }
                    // If no list exists yet, an empty one is stored.
                    ArrayList<String> xuanzhong_has = new ArrayList<String>();
                    if (group_xuanzhong.get(ssd.office_id) != null) {
                        xuanzhong_has = group_xuanzhong.get(ssd.office_id);
                        if (xuanzhong_has.contains(String.valueOf(groupPosition))) {
                            xuanzhong_has.remove(String.valueOf(groupPosition));
                        }
                    }
                    group_xuanzhong.put(ssd.office_id, xuanzhong_has);
                    Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
                    int i = getgrouphasmap(groupPosition).size();
                    int y = 0;
                    while (ite.hasNext()) {
                        String key = ite.next();
                        if (yixuanren.containsKey(key)) {
                            y++;
                        }
                    }

                    // The group leaves group_zhankai only when its last selected member is
                    // unticked; with 1 of 3 still selected, y is 1 and the position stays.
                    if (y == 0) {
                        ArrayList<String> zhankai_has = new ArrayList<String>();
                        if (group_zhankai.get(ssd.office_id) != null) {
                            zhankai_has = group_zhankai.get(ssd.office_id);
                            if (zhankai_has.contains(String.valueOf(groupPosition))) {
                                zhankai_has.remove(String.valueOf(groupPosition));
                            }
                        }
                        group_zhankai.put(ssd.office_id, zhankai_has);
                    }

                }
                // Redraws every row so the group checkbox reflects the new counts.
                notifyDataSetChanged();
            }
        });

        name.setText(ssd.name);
        gongzuoliang.setText("文章:" + ssd.rencount);
        // Shows at most the first two characters of the name. The surrounding try in getGroupView
        // does not cover child rows.
        xing_text.setText(ssd.name.substring(0, Math.min(2, ssd.name.length())));
        xing_view.setViewcolor(ssd.leftviewcolor);
        view.setTag(ssd);
        return view;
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

        return 0L;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        //groupPosition为点击的组项的位置
        final singlezongzuData ssd = list.get(groupPosition);
        // Any exception while building the row is printed and the view built so far is returned,
        // or the passed convertView if inflation itself failed.
        try {
            convertView = inflater.inflate(
                    R.layout.gongzuotihui_group_item_xuanze,
                    null);
            ImageView zhuangtai_img = (ImageView) convertView.findViewById(R.id.zhuangtai_img);
            TextView keshiname = (TextView) convertView.findViewById(R.id.keshiname);
            TextView queding = (TextView) convertView.findViewById(R.id.queding);
            CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            Drawable img_off =convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
            img_off.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));
            checkbox_group.setCompoundDrawables(null, null, img_off, null);
            // State is looked up by the first member's office_id, so an empty group shows
            // unchecked. A group whose office has no entry shows
            // unchecked and with no half-checked icon.
            if (!ssd.zuData.isEmpty() && group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                if (!group_xuanzhong.get(ssd.zuData.get(0).office_id).contains(String.valueOf(groupPosition))) {//group未选中状态


                    checkbox_group.setChecked(false);

                    Iterator<String> ite = getgrouphasmap(groupPosition).keySet().iterator();
                    int i = getgrouphasmap(groupPosition).size();
                    int y = 0;
                    while (ite.hasNext()) {
                        String key = ite.next();
                        if (yixuanren.containsKey(key)) {
                            y++;
                        }
                    }


                    // Example: 1 of 3 distinct ids selected gives y 1 and i 3, so the half-ticked
                    // icon replaces the plain one; 0 or all 3 keep the plain icon.
                    if (y > 0 && y < i) {
                        //    活动半选
                        Drawable img_banxuan =convertView.getResources().getDrawable(R.drawable.mail_banxuan);
                        img_banxuan.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));
                        checkbox_group.setCompoundDrawables(null, null, img_banxuan, null);
                    }
                } else {//group选中状态
                    checkbox_group.setChecked(true);

                }
            }

            // group点击选中监听
            checkbox_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // Group state is keyed by the first member's office_id, so an empty group
                    // changes nothing and only redraws.
                    if (ssd.zuData.isEmpty()) {
                        notifyDataSetChanged();
                        return;
                    }
                    // Ticking a group records its position under the office in both lists, once
                    // each, and adds every member not yet selected to yixuanren.
                    if (isChecked) {

                        ArrayList<String> xuanzhong_has = new ArrayList<String>();
                        xuanzhong_has.add(String.valueOf(groupPosition));
                        if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                            xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                            if (!xuanzhong_has.contains(String.valueOf(groupPosition))) {
                                xuanzhong_has.add(String.valueOf(groupPosition));
                            }
                        }
                        group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);


                        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                            if (!yixuanren.containsKey(ssd.zuData.get(i).id)) {
                                yixuanren.put(ssd.zuData.get(i).id, ssd.zuData.get(i).name);
                            }
                        }
                        ArrayList<String> zhankai_has = new ArrayList<String>();
                        zhankai_has.add(String.valueOf(groupPosition));
                        if (group_zhankai.get(ssd.zuData.get(0).office_id) != null) {
                            zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
                            if (!zhankai_has.contains(String.valueOf(groupPosition))) {
                                zhankai_has.add(String.valueOf(groupPosition));
                            }
                        }
                        group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);
                    } else {
                        if (!isChecked) {

                            // Unticking reverses it: the position leaves both of the office's
                            // lists and every member of the group leaves yixuanren.
                            ArrayList<String> xuanzhong_has = new ArrayList<String>();
                            if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                                xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                                if (xuanzhong_has.contains(String.valueOf(groupPosition))) {
                                    xuanzhong_has.remove(String.valueOf(groupPosition));
                                }
                            }
                            group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);


                            for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                                if (yixuanren.containsKey(ssd.zuData.get(i).id)) {
                                    yixuanren.remove(ssd.zuData.get(i).id);
                                }
                            }
                            ArrayList<String> zhankai_has = new ArrayList<String>();
                            if (group_zhankai.get(ssd.zuData.get(0).office_id) != null) {
                                zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
                                if (zhankai_has.contains(String.valueOf(groupPosition))) {
                                    zhankai_has.remove(String.valueOf(groupPosition));
                                }
                            }
                            group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

            // Sends a receiver standing for the whole department, with UserId "0", an empty
            // UserName and this group's zuid and zuname, as extra "renyuan" with type "0", then
            // calls the application's exit().
            queding.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    singlekeshirenyuan_Data jieshourendata = new singlekeshirenyuan_Data();
                    jieshourendata.UserId = "0";
                    jieshourendata.UserName = "";
                    jieshourendata.department_id = ssd.zuid;
                    jieshourendata.departname = ssd.zuname;

                    Intent intent_query = new Intent(context, GZRZMainActivity.class);
                    intent_query.putExtra("renyuan", jieshourendata);
                    intent_query.putExtra("type", "0");
                    context.startActivity(intent_query);
                    JngsApplication.getInstance().exit();
                }
            });

            // The header shows the group name followed by keshicount in parentheses.
            keshiname.setText(ssd.zuname+"(文章："+ssd.keshicount+")");
            convertView.setTag(ssd);

            // The arrow image follows the expand state the list passes in.
            if (isExpanded) {// ture(正在展开) false（正在关闭）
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

        // Every group and child id is 0, so ids are reported as not stable.
        return false;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }


}
