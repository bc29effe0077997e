/*
 * Shows a list of units, each row with the unit name and a checkbox, and tracks which rows are
 * checked in two ways: list1 holds the checked positions as strings, and each item's select field
 * holds 1 or 0. A row view is built once per position and stored in viewItemList. Checked state is
 * restored from list1 only at the moment a row is first built, and setList drops the stored views
 * so every row is rebuilt against the new data.
 */
package com.renvora.jings.renwuguanli;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class zhibiaoqiye_list_Adapter extends CustomListViewAdatpter {
    /**
     * Backing data, held by reference from the constructor, so changes the caller makes to that
     * list show here after notifyDataSetChanged.
     */
    private ArrayList<singleUnitsByTask> list;
    // positions of the checked items, as strings
    public ArrayList<String> list1 = new ArrayList<String>();

    public zhibiaoqiye_list_Adapter(Context context, ArrayList<singleUnitsByTask> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<singleUnitsByTask> getList() {
        return list;
    }

    /**
     * Stored views are cleared before notifying, otherwise rows already built would keep showing
     * the old names and checkbox states.
     */
    public void setList(ArrayList<singleUnitsByTask> list) {
        this.list = list;
        clearCacheViews();
        this.notifyDataSetChanged();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A stored view is returned untouched, so its checkbox keeps whatever state the user last
        // left it in.
        View v = getCacheView(position);
        if (v == null) {
            final singleUnitsByTask itemData = list.get(position);
            v = inflater.inflate(R.layout.zhibiaoqiye_checkunits_list_items, null);
            TextView company_name = (TextView) v.findViewById(R.id.company_name);
            company_name.setText(itemData.unit_name);
            CheckBox select = (CheckBox) v.findViewById(R.id.select);
            // Runs before the change listener is attached at the end of this block, so setChecked
            // does not reach it; that is why select is set to 1 by hand here.
            if (list1 != null && list1.size() > 0) {
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).equals(Integer.toString(position))) {
                        select.setChecked(true);
                        itemData.select = 1;
                    }
                }
            }
            // The click listener updates list1 and the change listener updates itemData.select, so
            // the two records are kept in step only through user clicks on this checkbox.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (select.isChecked()) {
                        zhibiaoqiye_list_Adapter.this.list1.add(Integer.toString(position));
                    } else {
                        // On uncheck, the entry equal to this row's position string is removed
                        // from list1.
                        for (int i = 0; i < zhibiaoqiye_list_Adapter.this.list1.size(); i++) {
                            if (zhibiaoqiye_list_Adapter.this.list1.get(i).equals(Integer.toString(position))) {
                                zhibiaoqiye_list_Adapter.this.list1.remove(i);
                            }
                        }
                    }
                }
            });
            // Mirrors every change of check state into the item as 1 for checked and 0 for
            // unchecked.
            select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        itemData.select = 1;
                    } else {
                        itemData.select = 0;
                    }
                }
            });
            // Stored under the position as a string, the same key form that list1 uses.
            viewItemList.put(String.valueOf(position), v);
        }
        return v;
    }
}
