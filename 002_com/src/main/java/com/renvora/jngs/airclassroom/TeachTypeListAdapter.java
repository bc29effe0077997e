/*
 * Turns a list of singleTeachTypeInfo into rows that show each entry's name. Built rows are kept
 * in the base class cache keyed by position rather than reusing convertView. The list is shared
 * with the caller, who either changes it in place and calls notifyDataSetChanged, or replaces it
 * through setList, which also drops the cached rows.
 */
package com.renvora.jngs.airclassroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TeachTypeListAdapter extends CustomListViewAdatpter {

    private ArrayList<singleTeachTypeInfo> list;

    public ArrayList<singleTeachTypeInfo> getList() {
        return list;
    }

    public void setList(ArrayList<singleTeachTypeInfo> list) {
        this.list = list;
        // The cached rows were built from the old list, so they are dropped before the list view
        // asks for rows again.
        clearCacheViews();
        notifyDataSetChanged();
    }

    public TeachTypeListAdapter(Context context, ArrayList<singleTeachTypeInfo> lists) {
        super(context);
        list = lists;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cached row is returned unchanged, so its text is only rebuilt after clearCacheViews.
        View v = getCacheView(position);
        if (v == null) {
            v = inflater.inflate(R.layout.teach_type_list_item, null);

            TextView txt_teach_type_name = (TextView) v.findViewById(R.id.txt_teach_type_name);

            singleTeachTypeInfo info = list.get(position);
            txt_teach_type_name.setText(info.name);

            // Cached under the position as text, for example row 3 under "3".
            viewItemList.put(String.valueOf(position), v);
        }

        return v;
    }
}
