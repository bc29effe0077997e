/*
 * Supplies grid cells for a list of singledongguanmaindata items, each shown as a title plus a
 * background icon looked up by name. One constructor copies a single page of up to APP_PAGE_SIZE
 * items from a full list, while the other uses the given list directly. getView reuses recycled
 * cells and tags each cell with its item.
 */
package com.renvora.shichangjianguan_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.util.ResourceUtils;

import java.util.ArrayList;

public class DongguanviewAdapter extends BaseAdapter {
    public static final int APP_PAGE_SIZE = 4;
    private Context mContext;
    public ArrayList<singledongguanmaindata> appList;

    /**
     * Page p covers indices p*4 through p*4+3. For example, with 10 items, page 2 starts at 8 and
     * stops at size 10, so it takes only indices 8 and 9; a page past the end leaves appList
     * empty.
     */
    public DongguanviewAdapter(Context context,
                               ArrayList<singledongguanmaindata> list, int page) {
        mContext = context;
        appList = new ArrayList<singledongguanmaindata>();
        int startIndex = page * APP_PAGE_SIZE;
        int endIndex = startIndex + APP_PAGE_SIZE;
        for (int i = startIndex; i < list.size() && i < endIndex; i++) {
            appList.add(list.get(i));
        }
        }

    public DongguanviewAdapter(Context context,ArrayList<singledongguanmaindata> list) {
        mContext = context;
        appList = new ArrayList<singledongguanmaindata>();
        // The new list made just above is replaced, so appList is the caller's own list and
        // changes made through either reference are seen by both.
        appList=list;
    }

    public int getCount() {
        return appList.size();
    }

    public Object getItem(int position) {
        return appList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new cell, which is not yet attached to parent; a
        // recycled cell is filled in again as is.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.dongguangridview_items, parent, false);
        }
        singledongguanmaindata app = appList.get(position);
        TextView biaoti_text = (TextView) convertView.findViewById(R.id.biaoti_text);
        ImageView icon_img = (ImageView) convertView.findViewById(R.id.icon_img);
        // If modelicon can't be resolved, the icon's background is cleared, so no recycled row's
        // icon stays behind.
        try {
            int icon_id = ResourceUtils.getDrawableId(mContext,
                    app.modelicon);
            icon_img.setBackgroundResource(icon_id);
        }catch (Exception e){
            icon_img.setBackgroundResource(0);
        }
        biaoti_text.setText(app.modeltitle);
        // Storing the item as the tag lets code holding only the view get its item back without
        // knowing the position.
        convertView.setTag(app);

        return convertView;
    }
}
