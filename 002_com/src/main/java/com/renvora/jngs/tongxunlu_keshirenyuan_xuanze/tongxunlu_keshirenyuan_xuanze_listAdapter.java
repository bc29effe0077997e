/*
 * Adapter for the member picker list. It draws each person's name and a checkbox whose state comes
 * from whether their UserId is a key in the selection map. The activity replaces that map with its
 * own, so both share one set of picks. The adapter stores each row's data item as the view tag,
 * which the activity's item click listener reads back.
 */
package com.renvora.jngs.tongxunlu_keshirenyuan_xuanze;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 科室人员选择列表的适配器
 */
public class tongxunlu_keshirenyuan_xuanze_listAdapter extends CustomListViewAdatpter {

    private ArrayList<singlekeshirenyuan_Data> list;
    /**
     * Starts empty and is replaced by the activity's selection map right after construction.
     */
    public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String, singlekeshirenyuan_Data>();


    public tongxunlu_keshirenyuan_xuanze_listAdapter(Context context, ArrayList<singlekeshirenyuan_Data> incomList) {
        super(context);
        // Keeps the caller's list reference rather than a copy, so changes the activity makes show
        // up after notifyDataSetChanged.
        list = incomList;
    }

    public ArrayList<singlekeshirenyuan_Data> getList() {
        return list;
    }

    public void setList(ArrayList<singlekeshirenyuan_Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override

    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list is refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses a view from the base class cache when it returns one, and inflates a new row
        // otherwise.
        convertView = getCacheView(position);

        singlekeshirenyuan_Data itemData = list.get(position);// 得到列表数据

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.xuanzerenyuan_list_item, null);
        }
        // 得到界面控件

        CheckBox checkbox_group = (CheckBox) convertView.findViewById(R.id.checkbox_group);

        Drawable img_off = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
        img_off.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));
        checkbox_group.setCompoundDrawables(null, null, img_off, null);
        // The checked state is recomputed on every bind, so a toggle in the map appears once the
        // list redraws.
        if (yixuanren_xuanze.containsKey(itemData.UserId)) {
            checkbox_group.setChecked(true);
        } else {
            checkbox_group.setChecked(false);
        }
        // The checkbox cannot be clicked and is disabled, so a tap goes to the list's item click
        // listener, which does the toggling.
        checkbox_group.setClickable(false);
        checkbox_group.setEnabled(false);

        TextView title = (TextView) convertView.findViewById(R.id.title);

        title.setText(itemData.UserName);

        // The activity reads this tag in onItemClick to find which person was tapped.
        convertView.setTag(itemData);
        return super.getView(position,convertView,parent);
    }

}
