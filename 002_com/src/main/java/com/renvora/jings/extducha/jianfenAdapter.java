/*
 * Shows singlejianfendata items in a flat list. Each row carries its item_name, a fixed status
 * icon, and a hidden formula area. Row views are kept per position through the base adapter's
 * cache, which setList clears before notifying so the new list starts with no cached rows.
 * getjsondata is a separate helper that parses a JSON array string into singlezhibiaojsondata
 * objects.
 */
package com.renvora.jings.extducha;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class jianfenAdapter extends CustomListViewAdatpter {

    /**
     * Held by reference, and getList returns the same object, so edits made through it change the
     * adapter's data without a refresh.
     */
    private ArrayList<singlejianfendata> list;
    public ArrayList<String> list1 = new ArrayList<String>();

    public jianfenAdapter(Context context, ArrayList<singlejianfendata> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<singlejianfendata> getList() {
        return list;
    }

    public void setList(ArrayList<singlejianfendata> list) {
        this.list = list;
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
        // The position doubles as the id, so ids do not follow an item across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the cached view for this position when present and inflates one only otherwise.
        // convertView is ignored.
        View rView = getCacheView(position);
        singlejianfendata itemData = list.get(position);

        if (rView == null) {
            rView = inflater.inflate(R.layout.jixiaozhibiao_items, null);
            addToCache(position, rView);
        }

        TextView view = (TextView) rView.findViewById(R.id.txt_jidu);
        TextView txt_niandu = (TextView) rView.findViewById(R.id.txt_niandu);
        // Rebound on every call, whether the view is cached or new, so the text always follows the
        // current list.
        txt_niandu.setText(itemData.item_name);
        rView.setTag(itemData);
        ImageView zhibiaostatus = (ImageView) rView.findViewById(R.id.jiaobiaozhuangtai);
        zhibiaostatus.setImageResource(R.drawable.guifandu_kaohe);

        LinearLayout jixiaozhibiao_zone = (LinearLayout) rView.findViewById(R.id.gongshizhibiaozone);
        // Hidden on each bind, so no row shows this area.
        jixiaozhibiao_zone.setVisibility(View.GONE);


        return rView;
    }

    /**
     * Returns an empty list for an empty or invalid string. If parsing fails partway through the
     * array, the elements read so far are kept. For example, an array of two objects yields two
     * entries.
     */
    public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata) {
        ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(jsondata);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                singlezhibiaojsondata datas = new singlezhibiaojsondata();
                datas.fromJson(jsonObject);
                zhibiaojsondata.add(datas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return zhibiaojsondata;
    }

}
