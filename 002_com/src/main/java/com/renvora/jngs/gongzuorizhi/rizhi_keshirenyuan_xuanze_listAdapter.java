/*
 * Renders one row per person: the name, a work duration and annotation state looked up by UserId
 * in the shared hashdata map, and a hidden checkbox whose checked state mirrors membership in
 * yixuanren_xuanze. The list and map passed to the constructor are kept by reference, so the
 * activity's later changes to them show up on the next notifyDataSetChanged. Each row is tagged
 * with its person for the activity's item click handler.
 */
package com.renvora.jngs.gongzuorizhi;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class rizhi_keshirenyuan_xuanze_listAdapter extends CustomListViewAdatpter {
    private ArrayList<singlekeshirenyuan_Data> list;
    /**
     * This default map is replaced by the activity's selection map right after construction.
     */
    public HashMap<String, singlekeshirenyuan_Data> yixuanren_xuanze = new HashMap<String, singlekeshirenyuan_Data>();
    public HashMap<String,singlerenyuangongzuoliangdata> hashdata=new HashMap<>();
    public rizhi_keshirenyuan_xuanze_listAdapter(Context context,
                                      ArrayList<singlekeshirenyuan_Data> datas,HashMap<String,singlerenyuangongzuoliangdata> hashdata) {
        super(context);
        this.list = datas;
        this.hashdata=hashdata;
    }


    public ArrayList<singlekeshirenyuan_Data> getList() {
        return list;
    }

    /**
     * Swaps in a new list object and redraws; the old list reference held by the caller is no
     * longer read.
     */
    public void setList(ArrayList<singlekeshirenyuan_Data> datas) {
        this.list = datas;
        this.notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the view the base class returns for this position, inflating a fresh row only
        // when that is null.
        View view = this.getCacheView(position);
        singlekeshirenyuan_Data itemData = list.get(position);
        if (view == null) {
            view = inflater.inflate(R.layout.rizhi_xuanzerenyuan_list_item, null);
        }
        CheckBox checkbox_group = (CheckBox) view.findViewById(R.id.checkbox_group);
        checkbox_group.setVisibility(View.GONE);
        Drawable img_off = view.getResources().getDrawable(R.drawable.mail_duoxuan);
        // The checkbox icon is set to a 25 by 25 size, converted to pixels through Tools.dip2px.
        img_off.setBounds(0, 0, Tools.dip2px(context,25),Tools.dip2px(context,25));
        checkbox_group.setCompoundDrawables(null, null,img_off, null);
        if (yixuanren_xuanze.containsKey(itemData.UserId)) {
            checkbox_group.setChecked(true);
        } else {
            checkbox_group.setChecked(false);
        }
        // Disabling the checkbox means it does not take touches itself, so a tap on the row
        // reaches the list's item click listener.
        checkbox_group.setClickable(false);
        checkbox_group.setEnabled(false);

        TextView title=(TextView)view.findViewById(R.id.title) ;
        TextView gongzuoliang=(TextView)view.findViewById(R.id.gongzuoliang);
        TextView pizhu=(TextView)view.findViewById(R.id.pizhu);
        title.setText(itemData.UserName);
        // Without an entry the row shows zero duration and "未批注"; an is_pizhu value other than "0"
        // or "1" leaves the annotation text unchanged.
        if(hashdata.containsKey(itemData.UserId)){
           singlerenyuangongzuoliangdata data= hashdata.get(itemData.UserId);
           if(data!=null){
               gongzuoliang.setText("时长:"+data.shichang);
               gongzuoliang.setTextColor(Color.parseColor("#f37301"));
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

        // The activity's item click reads this tag to know which person to open.
        view.setTag(itemData);
        return super.getView(position, view, parent);
    }
}
