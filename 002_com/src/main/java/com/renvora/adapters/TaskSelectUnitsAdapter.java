/*
 * Shows a list of units, each row with the unit name and a check box, and tracks which rows are
 * checked in two places: the public list1 of row positions stored as strings, and the select flag
 * (1 or 0) on each unit object. getView builds a new row on every call and restores its check mark
 * from list1. It then attaches listeners so that later taps keep both records in step.
 */
package com.renvora.adapters;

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

public class TaskSelectUnitsAdapter extends CustomListViewAdatpter {

    /**
     * Positions of checked rows as decimal strings, e.g. "3" for the fourth row. It is read on
     * every row build to restore check marks, so it must outlive the row views.
     */
    public ArrayList<String> list1 = new ArrayList<String>();
    private ArrayList<singleUnitsByTask> list;

    public TaskSelectUnitsAdapter(Context context, ArrayList<singleUnitsByTask> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<singleUnitsByTask> getList() {
        return list;
    }

    public void setList(ArrayList<singleUnitsByTask> list) {
        this.list = list;
        clearCacheViews();
        notifyDataSetChanged();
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
        // The row id is just the position, so it has the same meaning as the strings kept in
        // list1.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final singleUnitsByTask itemData = list.get(position);
        // A fresh row is inflated on every call: convertView is not reused and no cached view is
        // looked up here, so the check state comes only from list1.
        View view = inflater.inflate(R.layout.mactivity_yanzheng_checkunits_list_items, null);
        TextView company_name = (TextView) view.findViewById(R.id.company_name);
        company_name.setText(itemData.unit_name);
        final CheckBox select = (CheckBox) view.findViewById(R.id.select);
        if (list1 != null) {
            for (int i = 0; i < list1.size(); i++) {
                // The position is compared as text, so row 3 matches only the entry "3".
                if (list1.get(i).equals(Integer.toString(position))) {
                    select.setChecked(true);
                    // The flag is set here directly because the checked-change listener is
                    // attached below, after this setChecked call, and so does not fire for the
                    // restored mark.
                    itemData.select = 1;
                }
            }
        }
        // Keeps list1 in step with taps: checking adds this position's string, and unchecking
        // removes the entries that match it.
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (select.isChecked() == true) {
                    list1.add(Integer.toString(position));
                } else {
                    for (int i = 0; i < list1.size(); i++) {
                        if (list1.get(i).equals(Integer.toString(position))) {
                            list1.remove(i);
                        }
                    }
                }
            }
        });

        // From here on, each change of the box sets the unit's select flag to 1 when checked and 0
        // when unchecked.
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
        return view;
    }
}
