/*
 * Feeds a ListView with farm news records, each row showing a picture, title, HTML-stripped
 * abstract, date from ct and read count. The adapter keeps the caller's list, and setList swaps it
 * and notifies observers. getView inflates and fills a row only when getCacheView yields nothing
 * for the position, then hands the filled row to the base getView and returns its result.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.dataopt.fm_single_zixun_data;
import com.renvora.jngs.util.Common;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.DownLoadPicTaskForListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 农事资讯列表适配器
 */
public class FarmZixunListAdapter extends CustomListViewAdatpter {
    /**
     * Shared with the caller rather than copied, so outside changes show after
     * notifyDataSetChanged.
     */
    private ArrayList<fm_single_zixun_data> list;

    public ArrayList<fm_single_zixun_data> getList() {
        return list;
    }

    public void setList(ArrayList<fm_single_zixun_data> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public FarmZixunListAdapter(Context c, ArrayList<fm_single_zixun_data> list) {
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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A cached view returns early with no rebinding; only rows built for the first time read
        // from the list.
        convertView = this.getCacheView(position);
        if (convertView == null) {
            fm_single_zixun_data data = list.get(position);

            convertView = this.inflater.inflate(R.layout.farm_zixun_list_item, null);
            ImageView userImage = (ImageView) convertView.findViewById(R.id.app_product_item_image);
            TextView txt_zixun_title = (TextView) convertView.findViewById(R.id.txt_zixun_title);

            TextView txt_zixun_intro = (TextView) convertView.findViewById(R.id.txt_zixun_intro);
            TextView txt_zixun_senddate = (TextView) convertView.findViewById(R.id.txt_zixun_senddate);
            TextView txt_zixun_readcount = (TextView) convertView.findViewById(R.id.txt_zixun_readcount);
            // The task receives picurl as is, including null or empty values.
            DownLoadPicTaskForListView downLoadPicTaskForListView = new DownLoadPicTaskForListView(this.context, data.picurl, userImage);

            txt_zixun_readcount.setText(data.readcount);
            txt_zixun_title.setText(data.title);
            txt_zixun_intro.setText(Common.filterHtml(data.abstracts));
            txt_zixun_senddate.setText(data.ct);

            // Started only after all text fields are set; the image itself is left to the task.
            downLoadPicTaskForListView.execute();

            convertView = super.getView(position, convertView, viewGroup);
        }
        return convertView;

    }


}
