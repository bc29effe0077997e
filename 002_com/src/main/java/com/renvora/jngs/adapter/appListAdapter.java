/*
 * Shows app entries as rows of icon and title, with icons resolved from modelicon through
 * ResourceUtils. getView reuses the view cached for the position, or inflates a new one and
 * registers it through addToCache when none exists. It binds the entry's data on every call, so a
 * refresh after setList redraws cached rows too.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class appListAdapter extends CustomListViewAdatpter {
    private ArrayList<single_app_info> list;

    public appListAdapter(Context c, ArrayList<single_app_info> list) {
        super(c);
        this.list = list;
    }

    public ArrayList<single_app_info> getList() {
        return list;
    }

    public void setList(ArrayList<single_app_info> list) {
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
        convertView = this.getCacheView(position);
        // The entry is read before the cache check because the binding below runs for both cached
        // and new views.
        single_app_info singleApp = list.get(position);
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.thirdactivitysubitem, null);
            // The new view is registered with the base cache so that getCacheView can hand it back
            // for this position later.
            this.addToCache(position, convertView);
        }

        ImageView third_gridimage = (ImageView) convertView.findViewById(R.id.third_gridimage);
        TextView third_gridimagetext = (TextView) convertView.findViewById(R.id.third_gridimagetext);
        third_gridimage.setImageResource(ResourceUtils.getDrawableId(context, singleApp.modelicon));


        third_gridimagetext.setText(singleApp.modeltitle);
        return convertView;
    }
}
