/*
 * Binds singlehistoryItem rows to the zixunhistory_item layout for a list view, showing each row's
 * notice, name and time.
 */
package com.renvora.jngs.zixunhudongnsr;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class historyAdatpter extends CustomListViewAdatpter {
    public ArrayList<singlehistoryItem> datas;

    public historyAdatpter(Context context) {
        super(context);

    }

    public historyAdatpter(Context context, ArrayList<singlehistoryItem> listDatas) {
        super(context);
        datas = listDatas;
    }

    @Override
    public int getCount() {
        // The count is read straight from the shared list, so the owner must call
        // notifyDataSetChanged after changing that list.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are cached per position by the base class rather than recycled through
        // convertView. A position is inflated only once, but its three text fields are set again
        // on every call, so a changed item still shows its current values.
        View tmpView = getCacheView(position);
        final singlehistoryItem sjdData = datas.get(position);
        if (tmpView == null) {
            tmpView = inflater.inflate(R.layout.zixunhistory_item, null);
            addToCache(position, tmpView);
        }
        TextView content_notice = (TextView) tmpView.findViewById(R.id.content_notice);
        TextView name = (TextView) tmpView.findViewById(R.id.name);
        TextView time = (TextView) tmpView.findViewById(R.id.time);

        content_notice.setText(sjdData.notice);
        name.setText(sjdData.name);
        time.setText(sjdData.time);

        return tmpView;

    }

}
