/*
 * Feeds a ListView with farm knowledge records using the news row layout: picture, title,
 * HTML-stripped abstract, date and read count. setList replaces the held list and notifies
 * observers. getView builds a row only when getCacheView returns nothing for the position, starts
 * the picture download after the text is set, and returns what the base getView gives back.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.dataopt.fm_single_knowledge_data;
import com.renvora.jngs.util.Common;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.DownLoadPicTaskForListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 知识列表适配器
 */
public class FarmKnowledgeListAdapter extends CustomListViewAdatpter {
    /**
     * Held by reference from the constructor or setList; a null list makes getCount throw.
     */
    private ArrayList<fm_single_knowledge_data> list;

    public ArrayList<fm_single_knowledge_data> getList() {
        return list;
    }

    public void setList(ArrayList<fm_single_knowledge_data> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public FarmKnowledgeListAdapter(Context c, ArrayList<fm_single_knowledge_data> list) {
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
        // Cached rows come back unchanged, so a record edited in place after its row was built is
        // not redrawn here.
        convertView = this.getCacheView(position);
        if (convertView == null) {
            fm_single_knowledge_data data = list.get(position);

            // Inflated with a null parent, so inflate does not apply layout parameters from the
            // item's root element.
            convertView = this.inflater.inflate(R.layout.farm_zixun_list_item, null);
            ImageView userImage = (ImageView) convertView.findViewById(R.id.app_product_item_image);
            TextView txt_zixun_title = (TextView) convertView.findViewById(R.id.txt_zixun_title);

            TextView txt_zixun_intro = (TextView) convertView.findViewById(R.id.txt_zixun_intro);
            TextView txt_zixun_senddate = (TextView) convertView.findViewById(R.id.txt_zixun_senddate);
            TextView txt_zixun_readcount = (TextView) convertView.findViewById(R.id.txt_zixun_readcount);

            // No empty check is made on picurl before the task is created, unlike the activity
            // adapter.
            DownLoadPicTaskForListView downLoadPicTaskForListView = new DownLoadPicTaskForListView(this.context, data.picurl, userImage);
            txt_zixun_title.setText(data.title);
            txt_zixun_intro.setText(Common.filterHtml(data.abstracts));
            txt_zixun_senddate.setText(data.ct);
            txt_zixun_readcount.setText(data.readcount);

            downLoadPicTaskForListView.execute();

            convertView = super.getView(position, convertView, viewGroup);
        }
        return convertView;

    }
}
