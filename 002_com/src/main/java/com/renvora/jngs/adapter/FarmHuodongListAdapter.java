/*
 * Feeds a ListView with farm activity records, each row showing a picture, title, HTML-stripped
 * abstract, read count and post date. The list is held by reference, and setList swaps it and asks
 * the view to refresh. getView builds a row only when the base class's getCacheView has nothing
 * for that position, and then passes the built row through the base getView.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.dataopt.fm_single_huodong_data;
import com.renvora.jngs.util.Common;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.DownLoadPicTaskForListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 农事活动列表适配器
 */
public class FarmHuodongListAdapter extends CustomListViewAdatpter {
    /**
     * Backing data that getCount and getItem read directly, so it must not be null once the
     * adapter is attached to a list.
     */
    private ArrayList<fm_single_huodong_data> list;

    public ArrayList<fm_single_huodong_data> getList() {
        return list;
    }

    public void setList(ArrayList<fm_single_huodong_data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public FarmHuodongListAdapter(Context c, ArrayList<fm_single_huodong_data> list) {
        super(c);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so position 3 has id 3 whatever record sits there.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A non-null cached view is returned as is, without rebinding, so its content comes from
        // whichever record was at that position when the row was first built.
        convertView = this.getCacheView(position);
        if (convertView == null) {
            fm_single_huodong_data data = list.get(position);
            convertView = this.inflater.inflate(R.layout.farm_huodong_list_item, null);

            ImageView img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
            TextView txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            TextView txt_content = (TextView) convertView.findViewById(R.id.txt_content);
            TextView txt_readcount = (TextView) convertView.findViewById(R.id.txt_readcount);
            TextView txt_postdate = (TextView) convertView.findViewById(R.id.txt_postdate);

            // The download runs only for a non-null, non-empty URL; otherwise the ImageView keeps
            // whatever the layout gives it.
            if (data.picurl != null && !data.picurl.equals("")) {
                DownLoadPicTaskForListView downLoadPicTaskForListView = new DownLoadPicTaskForListView(this.context, data.picurl, img_pic);
                downLoadPicTaskForListView.execute();
            }

            txt_title.setText(data.navtitle);
            txt_content.setText(Common.filterHtml(data.abstracts));
            txt_readcount.setText(data.readcount);
            txt_postdate.setText(data.postdate);
            // The row handed back is whatever the base getView returns for the built view, which
            // need not be the inflated view itself.
            convertView = super.getView(position, convertView, viewGroup);
        }
        return convertView;
    }

}
