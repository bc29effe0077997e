/*
 * Adapts a list of singzidingyigridviewdata into grid cells, each showing a drawable looked up by
 * name and a caption. The paged constructor copies one page of up to APP_PAGE_SIZE items into a
 * list of its own. The other constructor keeps a reference to the caller's list, so later changes
 * to that list show up after notifyDataSetChanged.
 */
package com.renvora.jings.richangjianguan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZidingyiGridViewAdapter extends BaseAdapter {

    public static final int APP_PAGE_SIZE = 4;

    private Context mContext;

    public ArrayList<singzidingyigridviewdata> appList;

    public ZidingyiGridViewAdapter(Context context, ArrayList<singzidingyigridviewdata> list, int page) {
        mContext = context;
        appList = new ArrayList<singzidingyigridviewdata>();
        // Page n covers indices n*4 through n*4+3. For example, page 2 of a 10-item list copies
        // indices 8 and 9, and a page past the end gives an empty adapter.
        int startIndex = page * APP_PAGE_SIZE;
        int endIndex = startIndex + APP_PAGE_SIZE;

        for (int i = startIndex; i < list.size()
                && i < endIndex; i++) {
            appList.add(list.get(i));
        }
    }
    public ZidingyiGridViewAdapter(Context context, ArrayList<singzidingyigridviewdata> list) {
        mContext = context;
        appList = new ArrayList<singzidingyigridviewdata>();
        appList = list;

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
    public View getView(int position, View view, ViewGroup arg2) {
        // The grid passes a view back for reuse when it has one. Inflating against the parent with
        // attachToRoot false keeps the grid's layout params without adding the view twice.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(
                    R.layout.zidingyi_view_items, arg2, false);
        }
        singzidingyigridviewdata appinfo = appList.get(position);

        final ImageView Tools_Item_Image = (ImageView) view.findViewById(R.id.Tools_Item_Image);
        // itemImage holds a drawable resource name that is resolved at runtime, and an empty name
        // shows no_image. If the lookup throws, the background is left unchanged, so a reused cell
        // keeps its earlier image.
        if (!"".equals(appinfo.itemImage)) {
            try
            {
                Tools_Item_Image.setBackgroundResource(ResourceUtils.getDrawableId(mContext, appinfo.itemImage));
            }
            catch (Exception e){

            }
        } else {
            Tools_Item_Image.setBackgroundResource(ResourceUtils.getDrawableId(mContext, "no_image"));
        }

        final TextView Tools_Item_Text = (TextView) view.findViewById(R.id.Tools_Item_Text);
        Tools_Item_Text.setText(appinfo.itemText);

        // The tag carries the item, so click handlers can read it back from the cell.
        view.setTag(appinfo);
        return view;

    }
}
