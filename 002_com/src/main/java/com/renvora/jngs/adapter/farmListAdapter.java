/*
 * Lists farming operations, each row showing a picture from picpath, name, ad keyword, address and
 * contact. getView builds and fills a row only when getCacheView returns null for the position. It
 * then returns the inflated view directly, without the base getView step the other list adapters
 * take. setList swaps the held list and notifies the view.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jngs.dataopt.singleFarmingData;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.DownLoadPicTaskForListView;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class farmListAdapter extends CustomListViewAdatpter {
    /**
     * The caller's list is kept by reference; getCount throws if it is null.
     */
    private ArrayList<singleFarmingData> list;

    public farmListAdapter(Context c, ArrayList<singleFarmingData> list) {
        super(c);
        this.list = list;
    }

    public ArrayList<singleFarmingData> getList() {
        return list;
    }

    public void setList(ArrayList<singleFarmingData> list) {
        this.list = list;
        this.notifyDataSetChanged();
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
        // Cached rows are returned without rebinding, so only rows built for the first time read
        // from the list.
        convertView = this.getCacheView(position);
        if (convertView == null) {
            singleFarmingData farmData = list.get(position);

            convertView = this.inflater.inflate(R.layout.farm_list_item, null);
            ImageView userImage = (ImageView) convertView.findViewById(R.id.app_product_item_image);
            TextView productName = (TextView) convertView.findViewById(R.id.app_product_item_name);
            TextView productAdword = (TextView) convertView.findViewById(R.id.app_product_item_adword);
            // The price-named views carry the address and contact text here, as the setText calls
            // below show.
            TextView app_product_item_jdPrice = (TextView) convertView.findViewById(R.id.app_product_item_jdPrice);
            TextView app_product_item_martPrice = (TextView) convertView.findViewById(R.id.app_product_item_martPrice);
            // picpath goes to the task unchecked, even when it is null or empty.
            DownLoadPicTaskForListView downLoadPicTaskForListView = new DownLoadPicTaskForListView(this.context, farmData.picpath, userImage);

            productName.setText(farmData.farmingname);
            productAdword.setText(farmData.adkeyword);
            app_product_item_jdPrice.setText(farmData.address);
            app_product_item_martPrice.setText(farmData.contacus);

            downLoadPicTaskForListView.execute();
        }
        return convertView;

    }

}
