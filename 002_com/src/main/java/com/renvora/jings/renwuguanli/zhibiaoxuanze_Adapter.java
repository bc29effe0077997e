/*
 * Adapter for the indicator picker rows. Each row shows the indicator name and its code, and
 * carries its data item as the view tag, which zhibiaoxuanze_Activity reads when a row is tapped.
 * Views are stored per position, but the text and tag are rebound on every getView call.
 */
package com.renvora.jings.renwuguanli;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class zhibiaoxuanze_Adapter extends CustomListViewAdatpter {
    private ArrayList<singlezhibiaoqiyexuanzedata> list;
    public ArrayList<String> list1 = new ArrayList<String>();

    public zhibiaoxuanze_Adapter(Context context, ArrayList<singlezhibiaoqiyexuanzedata> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<singlezhibiaoqiyexuanzedata> getList() {
        return list;
    }

    /**
     * Stored views are cleared so rows are re-inflated for the new list.
     */
    public void setList(ArrayList<singlezhibiaoqiyexuanzedata> list) {
        this.list = list;
        clearCacheViews();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = getCacheView(position);
        // Fetched before the stored-view check so that both new and reused views are bound to the
        // current item.
        final singlezhibiaoqiyexuanzedata  itemData = list.get(position);
        if (v == null) {
            v = inflater.inflate(R.layout.zhibiaoxuanze_items, null);
            addToCache(position, v);
        }
        TextView txt_jidu = (TextView) v.findViewById(R.id.txt_jidu);
        // Category "2" shows zbmc; any other category, including null, shows kpimingcheng.
        if ("2".equals(itemData.leibie)) {
            txt_jidu.setText(itemData.zbmc);
        }else {
            txt_jidu.setText(itemData.kpimingcheng);
        }
        TextView txt_niandu = (TextView) v.findViewById(R.id.txt_niandu);
        txt_niandu.setText(itemData.zbbh);
        // The tap handler in zhibiaoxuanze_Activity reads the item from this tag.
        v.setTag(itemData);
        return v;
    }
}
