/*
 * Binds self-reported entries to list rows, showing the remark, time, indicator name, whether
 * attachments exist, and up to four label/value pairs. The list object comes from the caller, so
 * rows the caller adds or clears appear after notifyDataSetChanged. A row view is inflated once
 * per position and kept in the base class cache; later getView calls reuse it and rewrite its
 * text. Each row's tag holds its entry.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zitijiao_Adapter extends CustomListViewAdatpter {
    private ArrayList<singlezitijiaodata> list;
    public ArrayList<String> list1 = new ArrayList<String>();

    public ArrayList<singlezitijiaodata> getList() {
        return list;
    }
    /**
     * Cached views are keyed by position, so they are dropped before redrawing; otherwise the rows
     * would keep the old list's layout.
     */
    public void setList(ArrayList<singlezitijiaodata> list) {
        this.list = list;
        clearCacheViews();
        this.notifyDataSetChanged();
    }
    public zitijiao_Adapter(Context context,ArrayList<singlezitijiaodata> datas) {
        super(context);
        this.list = datas;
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
        // The id is just the position, not a value from the entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Looks up the cached view for this position; the convertView supplied by the list is not
        // used.
        View v = getCacheView(position);
        singlezitijiaodata itemData = list.get(position);
        if (v == null)
        {
            v = inflater.inflate(R.layout.zitijiao_list_items, null);
            addToCache(position, v);
        }
        TextView beizhu = (TextView)v.findViewById(R.id.beizhu);
        beizhu.setText(itemData.beizhu);

        TextView kaohe_ct = (TextView)v.findViewById(R.id.shijian);
        // Prefixes the time value with the label "Time:".
        kaohe_ct.setText("时间："+itemData.kaohe_ct);

        TextView zbmc = (TextView)v.findViewById(R.id.zbmc);
        zbmc.setText(itemData.zbmc);

        TextView fujian = (TextView)v.findViewById(R.id.fujian);

        // Shows "yes" when the attachment field holds any text and "none yet" when it is empty.
        if(!"".equals(itemData.contentpics))
            fujian.setText("有");
        else
            fujian.setText("暂无");

        // A non-empty label makes its row visible and fills label and value; an empty label leaves
        // the row's visibility as it already is.
        if(!"".equals(itemData.name1)){
            LinearLayout data1 = (LinearLayout)v.findViewById(R.id.data1);
            data1.setVisibility(View.VISIBLE);
            TextView name1 = (TextView)v.findViewById(R.id.name1);
            name1.setText(itemData.name1+":");
            TextView value1 = (TextView)v.findViewById(R.id.value1);
            value1.setText(itemData.kaohe_data1);
        }

        if(!"".equals(itemData.name2)){
            LinearLayout data2= (LinearLayout)v.findViewById(R.id.data2);
            data2.setVisibility(View.VISIBLE);
            TextView name2 = (TextView)v.findViewById(R.id.name2);
            name2.setText(itemData.name2+":");
            TextView value2 = (TextView)v.findViewById(R.id.value2);
            value2.setText(itemData.kaohe_data2);
        }

        if(!"".equals(itemData.name3)){
            LinearLayout data3 = (LinearLayout)v.findViewById(R.id.data3);
            data3.setVisibility(View.VISIBLE);
            TextView name3 = (TextView)v.findViewById(R.id.name3);
            name3.setText(itemData.name3+":");
            TextView value3 = (TextView)v.findViewById(R.id.value3);
            value3.setText(itemData.kaohe_data3);
        }

        if(!"".equals(itemData.name4)){
            LinearLayout data4 = (LinearLayout)v.findViewById(R.id.data4);
            data4.setVisibility(View.VISIBLE);
            TextView name4 = (TextView)v.findViewById(R.id.name4);
            name4.setText(itemData.name4+":");
            TextView value4 = (TextView)v.findViewById(R.id.value4);
            value4.setText(itemData.kaohe_data4);
        }

        //缓存数据当作Tag
        v.setTag(itemData);

        return v;
    }

}
