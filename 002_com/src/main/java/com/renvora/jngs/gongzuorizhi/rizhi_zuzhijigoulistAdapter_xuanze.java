/*
 * Drives a two-level expandable list of groups and their members with multi-select. Group rows
 * come from the list of singlezongzuData, child rows from each group's zuData, and each member's
 * workload line comes from hashdata. Selection is kept in three shared public maps rather than in
 * the views: yixuanren holds selected member ids, group_xuanzhong holds the group positions
 * counted as fully selected, and group_zhankai holds the group positions marked for expansion, the
 * latter two keyed by office_id. Every checkbox listener edits these maps and then calls
 * notifyDataSetChanged, so getGroupView and getChildView rebuild each row's checked, half-checked
 * and expanded state from the maps.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Context;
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
import com.renvora.jngs.util.YuanView;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class rizhi_zuzhijigoulistAdapter_xuanze extends BaseExpandableListAdapter {

    //根据子元素的ID来区分那些人被选中
    public HashMap<String,String> yixuanren = new HashMap<String,String>();
    //根据group的ID来区分，先判断这个group是否被选中
    public HashMap<String,ArrayList<String>> group_xuanzhong = new HashMap<String,ArrayList<String>>();
    //根据group的ID来区分，先判断这个group是否被展开
    public HashMap<String,ArrayList<String>> group_zhankai= new HashMap<String,ArrayList<String>>();
    //人员工作量
    public HashMap<String,singlerenyuangongzuoliangdata> hashdata= new HashMap<String,singlerenyuangongzuoliangdata>();
    protected Context context;
    protected LayoutInflater inflater;
    protected ArrayList<singlezongzuData> list;


    /**
     * Keeps references to the caller's list and workload map rather than copies, so later changes
     * made by the caller show on the next redraw.
     */
    public rizhi_zuzhijigoulistAdapter_xuanze(Context parcontext,ArrayList<singlezongzuData> listData,
                                              HashMap<String,singlerenyuangongzuoliangdata> hashdata) {
        context = parcontext;
        inflater = LayoutInflater.from(context);
        list = listData;
        this.hashdata = hashdata;
    }

    /**
     * Swaps in a new group list and redraws. The selection maps are left untouched, so positions
     * stored in them now refer to the new list's order.
     */
    public void setList (ArrayList<singlezongzuData> datas){
        this.list = datas;
        notifyDataSetChanged();
    }

    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int icount=list.get(groupPosition).zuData.size();
        return icount;
    }

    //根据group的下标获取这个group下的所有child的id和name
    public HashMap<String,String> getgrouphasmap(int groupPosition){

        // Builds a fresh map on each call. Members sharing an id collapse into one entry, so its
        // size counts distinct ids, which the selection counts compare against.
        HashMap<String,String> returnhas= new HashMap<String,String>();

        int icount=list.get(groupPosition).zuData.size();

        for(int i=0;i<icount;i++){

            returnhas.put(list.get(groupPosition).zuData.get(i).id,list.get(groupPosition).zuData.get(i).name);
        }

        return returnhas;
    }

    /**
     * Returns the index of the first group whose upper-cased name starts with the character whose
     * code equals section, or -1 if none does. For example, section 65 matches a group named "abc"
     * because 'A' is 65.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < this.getGroupCount(); i++) {
            String sortStr = list.get(i).zuname;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, final ViewGroup parent) {

        final singlelianxirenData ssd = list.get(groupPosition).zuData.get(childPosition);
        final singlezongzuData data = list.get(groupPosition);

        // A new row is inflated on every call instead of reusing convertView, so each row starts
        // without a listener from an earlier binding.
        convertView = inflater.inflate(R.layout.rizhi_zuzhijiegou_children_item, null);
        convertView.findViewById(com.renvora.yxplatform.R.id.fengexian);

        // declare1 needs the group position so its listener can update that group's entries in the
        // selection maps.
        declare1(convertView, ssd, groupPosition);

        return convertView;
    }

    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    public int getGroupCount() {
        return list.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final singlezongzuData ssd = list.get(groupPosition);
        try {
            // Inflated fresh for the same reason as child rows: a reused view would still carry an
            // old checkbox listener.
            convertView = inflater.inflate(R.layout.zuzhijiegou_group_item_xuanze, null);
            ImageView zhuangtai_img = (ImageView) convertView.findViewById(R.id.zhuangtai_img);
            TextView keshiname = (TextView) convertView.findViewById(R.id.keshiname);
            CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);
            checkbox_group.setVisibility(View.GONE);
            // Default icon for the unselected state. Further down it is replaced by the
            // half-selected icon when some, but not all, members are selected.
            Drawable img_off = convertView.getResources().getDrawable(
                    R.drawable.mail_duoxuan);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            img_off.setBounds(0, 0, Tools
                    .dip2px(context, 25), Tools
                    .dip2px(context, 25));
            checkbox_group.setCompoundDrawables(null, null, img_off, null);

            // Reads office_id from zuData.get(0), so a group with no members skips the selection
            // state.
            if (!ssd.zuData.isEmpty() && group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                // A group shows as checked only when its office_id has a list and that list
                // contains this group's position as a string.
                if (group_xuanzhong.get(ssd.zuData.get(0).office_id)
                        .contains(String.valueOf(groupPosition))) {
                    //如果这个group被选中啦
                    checkbox_group.setChecked(true);
                } else {
                    //判断这个group是否有被选中的
                    checkbox_group.setChecked(false);
                    //半选中状态
                    Iterator<String> ite=this.getgrouphasmap(groupPosition).keySet().iterator();
                    // Counts how many of this group's distinct member ids are selected. With 4
                    // members and 2 selected, y is 2 and i is 4, so the half-selected icon
                    // appears. With 0 selected, or with all 4 selected but the position missing
                    // from the list, the default icon stays.
                    int i=this.getgrouphasmap(groupPosition).size();
                    int y=0;
                    while (ite.hasNext()){

                        String key=ite.next();

                        if(yixuanren.containsKey(key)){
                            y=y+1;
                        }


                    }


                    if(y>0 && y<i){

                        Drawable img_banxuan = convertView.getResources().getDrawable(
                                R.drawable.mail_banxuan);
                        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        img_banxuan.setBounds(0, 0, Tools
                                .dip2px(context, 25), Tools
                                .dip2px(context, 25));
                        checkbox_group.setCompoundDrawables(null, null, img_banxuan, null);

                    }

                }
            }

            // Attached after setChecked, so restoring the checked state above does not fire this
            // listener during binding.
            checkbox_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //第一步：判断这个单位是否已经在选中的部门下
                        ArrayList<String> xuanzhong_has = new ArrayList<String>();
                        // This one-item list is used only when the office has no list yet.
                        // Otherwise the stored list is updated in place and the position is added
                        // once, keeping its entries unique.
                        xuanzhong_has.add(String.valueOf(groupPosition));
                        if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                            xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                            if (!xuanzhong_has.contains(String.valueOf(groupPosition))) {
                                xuanzhong_has.add(String.valueOf(groupPosition));
                            }
                        }

                        group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);

                        //第三步：把所有的人员加进去
                        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                            // Adds every member of the group, so checking a group turns any
                            // partial selection into a full one.
                            if (!yixuanren.containsKey(ssd.zuData.get(i).id)) {
                                yixuanren.put(ssd.zuData.get(i).id, ssd.zuData.get(i).name);
                            }
                        }

                        //第四步：展开选中的单位
                        ArrayList<String> zhankai_has = new ArrayList<String>();
                        zhankai_has.add(String.valueOf(groupPosition));
                        if (group_zhankai.get(ssd.zuData.get(0).office_id) != null) {
                            zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
                            if (!zhankai_has.contains(String.valueOf(groupPosition))) {
                                zhankai_has.add(String.valueOf(groupPosition));
                            }
                        }

                        group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);

                    } else if (!isChecked) {

                        //移除单位
                        ArrayList<String> xuanzhong_has = new ArrayList<String>();
                        if (group_xuanzhong.get(ssd.zuData.get(0).office_id) != null) {
                            xuanzhong_has = group_xuanzhong.get(ssd.zuData.get(0).office_id);
                            if (xuanzhong_has.contains(String.valueOf(groupPosition))) {
                                // Passing a String selects ArrayList.remove(Object), so the
                                // position text is removed rather than the element at that index.
                                xuanzhong_has.remove(String.valueOf(groupPosition));
                            }
                        }

                        group_xuanzhong.put(ssd.zuData.get(0).office_id, xuanzhong_has);

                        //第三步：把所有的人员移除掉
                        for (int i = 0; i < getChildrenCount(groupPosition); i++) {
                            if (yixuanren.containsKey(ssd.zuData.get(i).id)) {

                                yixuanren.remove(ssd.zuData.get(i).id);
                            }
                        }

                        //第四步：把这个单位移除展开集合中去
                        ArrayList<String> zhankai_has = new ArrayList<String>();

                        if (group_zhankai.get(ssd.zuData.get(0).office_id) != null) {
                            zhankai_has = group_zhankai.get(ssd.zuData.get(0).office_id);
                            if (zhankai_has.contains(String.valueOf(groupPosition))) {
                                zhankai_has.remove(String.valueOf(groupPosition));
                            }
                        }

                        group_zhankai.put(ssd.zuData.get(0).office_id, zhankai_has);

                    }

                    // Redraws all rows so group icons and child checkboxes reflect the updated
                    // maps.
                    notifyDataSetChanged();
                }
            });

            keshiname.setText(ssd.zuname);

            convertView.setTag(ssd);

            if (isExpanded) {
                // The arrow drawable follows the list's own expanded state, not group_zhankai.
                zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianshouqi);
            } else{
                zhuangtai_img.setBackgroundResource(R.drawable.xieyoujianzhankai);
            }

        }catch (Exception e){
            // Any failure while binding is printed and the row is still returned, possibly only
            // partly filled in.
            e.printStackTrace();
        }


        return convertView;

    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void declare1(View vi, final singlelianxirenData ssd, final int groupPosition) {
        CheckBox checkbox_child = (CheckBox) vi.findViewById(R.id.checkbox_child);
        checkbox_child.setVisibility(View.GONE);
        Drawable img_off = vi.getResources().getDrawable(
                R.drawable.mail_duoxuan);
        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        img_off.setBounds(0, 0, Tools
                .dip2px(context, 25), Tools
                .dip2px(context, 25));
        checkbox_child.setCompoundDrawables(null, null, img_off, null);

        // The checkbox state comes only from yixuanren, so a group check or a redraw elsewhere
        // shows up here on the next bind.
        if(yixuanren.containsKey(ssd.id)){
            checkbox_child.setChecked(true);
        }else{
            checkbox_child.setChecked(false);
        }

        TextView gongzuoliang=(TextView)vi.findViewById(R.id.gongzuoliang);
        TextView pizhu=(TextView)vi.findViewById(R.id.pizhu);
        // A member with a workload entry shows its duration in orange. A member without one shows
        // a duration of 0 and the unannotated text, both in grey.
        if(hashdata.containsKey(ssd.id)){
            singlerenyuangongzuoliangdata data=hashdata.get(ssd.id);
            if(data!=null){
                gongzuoliang.setText("时长:"+data.shichang);
                gongzuoliang.setTextColor(Color.parseColor("#f37301"));
                // Only "0" and "1" set the annotation text. Any other value leaves the layout's
                // default text and colour.
                if("0".equals(data.is_pizhu)){
                    pizhu.setText("未批注");
                    pizhu.setTextColor(Color.parseColor("#666666"));
                }else if("1".equals(data.is_pizhu)){
                    pizhu.setText("已批注");
                    pizhu.setTextColor(Color.parseColor("#f37301"));
                }
            }
        }else{
            gongzuoliang.setText("时长:0");
            pizhu.setText("未批注");
            pizhu.setTextColor(Color.parseColor("#666666"));
            gongzuoliang.setTextColor(Color.parseColor("#666666"));
        }





        // Attached after setChecked, like the group listener, so binding does not trigger it.
        checkbox_child.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    if(!yixuanren.containsKey(ssd.id)){
                        yixuanren.put(ssd.id,ssd.name);
                    }
                    //子元素的改变可能会影响父节点的显示
                    //要判断父节点是否应该半选中或者显示成选中
                    //第一步：当前子元素下一共有多少人和父节点下一共有多少人
                    //第二步：查看已经选中的人当中有多少人属于当前父节点
                    //第三步：比较上两步的差异，如果已经选中的人等于父节点下所有的人，那么父节点就显示选中状态
                    Iterator<String> ite=getgrouphasmap(groupPosition).keySet().iterator();
                    // Example: in a group of 3 where 2 are already selected, checking the third
                    // gives y = 3 = i. The group's position is then added to group_xuanzhong and
                    // its header shows as checked. Otherwise the position is taken out.
                    int i=getgrouphasmap(groupPosition).size();
                    int y=0;
                    while (ite.hasNext()){

                        String key=ite.next();

                        if(yixuanren.containsKey(key)){
                            y=y+1;
                        }


                    }

                            if(y==i){

                                ArrayList<String> xuanzhong_has=new ArrayList<String>();
                                xuanzhong_has.add(String.valueOf(groupPosition));
                                if(group_xuanzhong.get(ssd.office_id)!=null){
                                    xuanzhong_has=group_xuanzhong.get(ssd.office_id);
                                    if(!xuanzhong_has.contains(String.valueOf(groupPosition))){
                                        xuanzhong_has.add(String.valueOf(groupPosition));
                                    }
                                }

                                group_xuanzhong.put(ssd.office_id, xuanzhong_has);

                            }else{

                                // Not all members are selected, so only this group's position is
                                // removed from the office's position list.
                                ArrayList<String> xuanzhong_has=new ArrayList<String>();
                                if(group_xuanzhong.get(ssd.office_id)!=null){
                                    xuanzhong_has=group_xuanzhong.get(ssd.office_id);
                                    xuanzhong_has.remove(String.valueOf(groupPosition));
                                }

                                group_xuanzhong.put(ssd.office_id, xuanzhong_has);
                            }

                    //父节点默认展开一次
                    ArrayList<String> zhankai_has=new ArrayList<String>();
                    // Runs whenever a member is checked, so the group's position joins the
                    // expansion list even when the group is only partly selected.
                    if(group_zhankai.get(ssd.office_id)!=null){
                        zhankai_has=group_zhankai.get(ssd.office_id);
                        if(!zhankai_has.contains(String.valueOf(groupPosition))){
                            zhankai_has.add(String.valueOf(groupPosition));
                        }
                    }else{

                        zhankai_has.add(String.valueOf(groupPosition));
                    }

                    group_zhankai.put(ssd.office_id,zhankai_has);


                } else {

                    if(yixuanren.containsKey(ssd.id)){

                        yixuanren.remove(ssd.id);
                    }

                    //把父节点从选中集合中移除
                    ArrayList<String> xuanzhong_has=new ArrayList<String>();
                    // Once any member is unchecked the group cannot be fully selected, so its
                    // position always leaves group_xuanzhong.
                    if(group_xuanzhong.get(ssd.office_id)!=null){
                        xuanzhong_has=group_xuanzhong.get(ssd.office_id);
                        if(xuanzhong_has.contains(String.valueOf(groupPosition))){
                            xuanzhong_has.remove(String.valueOf(groupPosition));
                        }
                    }

                    group_xuanzhong.put(ssd.office_id, xuanzhong_has);

                    //把父节点折叠
                    Iterator<String> ite=getgrouphasmap(groupPosition).keySet().iterator();
                    // Example: in a group of 3 where only this member was selected, y is 0 after
                    // removal and the position leaves the expansion list. If another member is
                    // still selected, the position stays.
                    int i=getgrouphasmap(groupPosition).size();
                    int y=0;
                    while (ite.hasNext()){

                        String key=ite.next();

                        if(yixuanren.containsKey(key)){
                            y=y+1;
                        }


                    }

                    if(y==0){

                        ArrayList<String> zhankai_has=new ArrayList<String>();
                        if(group_zhankai.get(ssd.office_id)!=null){
                            zhankai_has=group_zhankai.get(ssd.office_id);
                            if(zhankai_has.contains(String.valueOf(groupPosition))){
                                zhankai_has.remove(String.valueOf(groupPosition));
                            }
                        }

                        group_zhankai.put(ssd.office_id, zhankai_has);
                    }

                }

                // Redraws so the group header's checked or half-checked icon is recomputed from
                // the updated maps.
                notifyDataSetChanged();

            }
        });

        TextView name = (TextView) vi.findViewById(R.id.name);
        TextView xing_text = (TextView) vi.findViewById(R.id.xing_text);
        YuanView xing_view = (YuanView) vi.findViewById(R.id.xing_view);
        name.setText(ssd.name);
        // Shows at most the first 2 characters of the name.
        xing_text.setText(ssd.name.substring(0, Math.min(2, ssd.name.length())));
        // The member's own colour value is handed to the round view next to the initials.
        xing_view.setViewcolor(ssd.leftviewcolor);

        // The row's tag carries the member object so code reading the row later can reach its
        // data.
        vi.setTag(ssd);
    }

}
