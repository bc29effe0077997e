/*
 * Lists deduction records (singlerealjianfen) as rows showing remark, time and score. A row view
 * is built once per position and kept in the base class's per-position cache. Every getView call
 * refills that row from the list, and setList swaps the data and drops the cache.
 */
package com.renvora.jings.extducha;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class DuChaShuJuTJ_Adapter extends CustomListViewAdatpter {

    /**
     * Backing data, held by reference from the caller. getCount, getItem and getView all read it,
     * so it must not be null.
     */
    private ArrayList<singlerealjianfen> list;
    public ArrayList<String> list1 = new ArrayList<String>();
    public DuChaShuJuTJ_Adapter(Context context, ArrayList<singlerealjianfen> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<singlerealjianfen> getList() {
        return list;
    }

    public void setList(ArrayList<singlerealjianfen> list) {
        this.list = list;
        // Cached rows are cleared before notifying, so no row built for the previous list is
        // reused.
        clearCacheViews();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View cacheView = getCacheView(position);
        final singlerealjianfen itemData = list.get(position);
        // The first request for a position inflates and caches the row, and later requests reuse
        // that same view. That is why every field below is set again on each call.
        if(cacheView == null){
            convertView = inflater.inflate(R.layout.zitijiao_list_items, null);
            addToCache(position, convertView);
        }
        else{
            convertView = cacheView;
        }
        LinearLayout fujianzone = (LinearLayout) convertView.findViewById(R.id.fujian_tijiao_zone);
        // The attachment zone and the title text are hidden. The row shows only the remark, the
        // time and one "扣分:" label with the score.
        fujianzone.setVisibility(View.GONE);
        TextView beizhu = (TextView)convertView.findViewById(R.id.beizhu);
        beizhu.setText(itemData.kaohe_beizhu);
        TextView kaohe_ct = (TextView)convertView.findViewById(R.id.shijian);
        kaohe_ct.setText("时间："+itemData.kaohe_ct);
        TextView zbmc = (TextView) convertView.findViewById(R.id.zbmc);
        zbmc.setText(itemData.kaohe_beizhu);
        zbmc.setVisibility(View.GONE);

        LinearLayout ly1 = (LinearLayout)convertView.findViewById(R.id.data1);
        ly1.setVisibility(View.VISIBLE);
        TextView name1= (TextView)convertView.findViewById(R.id.name1);
        name1.setText("扣分:");
        TextView value1  = (TextView)convertView.findViewById(R.id.value1);
        value1.setText(itemData.kaohe_jiafenscore);
        // The record is stored as the tag so a click handler can get it back from the row view.
        convertView.setTag(itemData);
        return convertView;
    }
}
