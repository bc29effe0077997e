/*
 * Backs a grid of app entries, each cell showing a title and an icon resolved from modelicon
 * through ResourceUtils. One constructor takes a single page of APP_PAGE_SIZE entries from a
 * longer list, and the other uses the whole list. getView recycles the passed-in view, rebinds it
 * on every call and tags it with its single_app_info, so listeners can read the entry from the
 * view.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class HomePageGridViewAdapter extends BaseAdapter {
    private Context mContext;
    public ArrayList<single_app_info> appList;


    public final static int APP_PAGE_SIZE = 4;

    public HomePageGridViewAdapter(Context context, ArrayList<single_app_info> appsInfoList, int pageIndex) {
        mContext = context;

        appList = new ArrayList<>();
        // This selects one page: for pageIndex 2, start is 8 and end is 12, and with 10 entries
        // the loop stops at the list size and copies entries 8 and 9.
        int start = pageIndex * APP_PAGE_SIZE, end = start + APP_PAGE_SIZE;
        for (int i = start; (i < appsInfoList.size()) && (i < end); i++)
            appList.add(appsInfoList.get(i));
    }

    public HomePageGridViewAdapter(Context context, ArrayList<single_app_info> appsInfoList) {
        mContext = context;

        appList = new ArrayList<single_app_info>();
        // The fresh list is discarded here, so appList ends up as the caller's own list.
        appList = appsInfoList;
    }

    @Override
    public int getCount() {
        return appList.size();
    }

    @Override
    public Object getItem(int i) {
        return appList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.homepage_grid_item, viewGroup, false);
        }
        single_app_info mInfo = appList.get(i);
        ImageView Tools_Item_Image = (ImageView) view.findViewById(R.id.Tools_Item_Image);
        TextView Tools_Item_Text = (TextView) view.findViewById(R.id.Tools_Item_Text);
        Tools_Item_Image.setImageResource(ResourceUtils.getDrawableId(mContext, mInfo.modelicon));
        Tools_Item_Text.setText(mInfo.modeltitle);
        view.setTag(mInfo);
        return view;
    }
}
