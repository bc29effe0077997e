/*
 * Adapts a list of singlehistoryItem records to rows of the zixunhistory_item layout, showing each
 * record's notice, name and time. A row is inflated once per position and kept through the base
 * class cache, then refilled on every getView call.
 */
package com.renvora.jngs.zixunhudong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class historyAdatpter extends CustomListViewAdatpter{
    public ArrayList<singlehistoryItem> datas;
    /**
     * Leaves datas null; it must be assigned before the list calls getCount.
     */
    public historyAdatpter(Context context) {
        super(context);
    }
    public historyAdatpter(Context context,
                          ArrayList<singlehistoryItem> listDatas) {
        super(context);
        // Keeps the caller's list itself, so adding to that list and calling notifyDataSetChanged
        // is how new rows appear.
        datas = listDatas;
    }
    @Override
    public int getCount() {
        return datas.size();
    }
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = getCacheView(position);
        final singlehistoryItem sjdData = datas.get(position);
        if(view == null){
            view = inflater.inflate(R.layout.zixunhistory_item, null);

            // 将生成的视图对象放入到缓存中
            addToCache(position,view);
        }

        TextView content_notice=(TextView) view.findViewById(R.id.content_notice);
        TextView name=(TextView) view.findViewById(R.id.name);
        TextView time=(TextView) view.findViewById(R.id.time);
        content_notice.setText(sjdData.notice);
        name.setText(sjdData.name);
        time.setText(sjdData.time);
        return view;
    }

}
