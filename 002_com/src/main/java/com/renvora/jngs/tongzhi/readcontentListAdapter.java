/*
 * Feeds a list view with reply rows, filling one readcontentlistitem layout per singledata with
 * its title, sender name, content and reply time. setList swaps in a new list and calls
 * notifyDataSetChanged so the view refreshes. getView first asks the base class for a cached view
 * of the position and only inflates and fills a new one when none comes back.
 */
package com.renvora.jngs.tongzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

//通知回复列表自定义适配器
public class readcontentListAdapter extends CustomListViewAdatpter {

    /**
     * Held by reference, so changes to the caller's list appear after the next refresh. A null
     * list makes getCount throw.
     */
    private ArrayList<singledata> list;


    public readcontentListAdapter(Context context, ArrayList<singledata> datalist) {
        super(context);
        list = datalist;
    }

    public ArrayList<singledata> getList() {
        return this.list;
    }

    public void setList(ArrayList<singledata> datas) {
        list = datas;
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
        // Uses the position as the id, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The incoming convertView is replaced. Reuse comes only from getCacheView, and a cached
        // row is returned as is, without rebinding its text.
        convertView = getCacheView(position);
        if (convertView == null) {

           singledata item = list.get(position);
            convertView = inflater.inflate(R.layout.readcontentlistitem, null);
            TextView tvhuifuren = (TextView) convertView.findViewById(R.id.huifuren);

            TextView htvneirong = (TextView) convertView.findViewById(R.id.neirong);

            TextView tvbiaoti = (TextView) convertView.findViewById(R.id.biaoti);
            TextView tvhuifushijian = (TextView) convertView.findViewById(R.id.huifushijian);

            String strbiaoti=item.navtitle;
            tvbiaoti.setText(strbiaoti);


            String isread=item.isread;
            String strhuifuren=item.fromname;
            tvhuifuren.setText(strhuifuren);

            // Concatenating with an empty string turns a null replycontent into the text "null"
            // instead of passing null to setText.
            String strneirong=""+item.replycontent;
            htvneirong.setText(strneirong);

            String huifushijian=item.replytime;

            isread.equals("1");
            tvhuifushijian.setText(huifushijian);
        }
        return convertView;
    }
}
