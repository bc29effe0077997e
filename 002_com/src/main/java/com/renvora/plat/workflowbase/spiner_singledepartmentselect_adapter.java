/*
 * Supplies the rows of a single-choice department dropdown, each a text label showing a
 * singleDepartmentData name. getSelectedIndex maps the first id in itmCheckIDs back to a row
 * position so the caller can preselect it.
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.singleDepartmentData;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

/**
 * 用于选择下拉列表界面的adpter
 */

public class spiner_singledepartmentselect_adapter extends CustomListViewAdatpter {
    public ArrayList<String> itmCheckIDs = new ArrayList<String>();
    public Handler dataSelectHandler;

    public spiner_singledepartmentselect_adapter(Context context, ArrayList<singleDepartmentData> datas) {
        super(context);
        list = (datas);
    }

    private ArrayList<singleDepartmentData> list;

    public ArrayList<singleDepartmentData> getList() {
        return list;
    }

    public void setList(ArrayList<singleDepartmentData> datas) {
        this.list = (datas);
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
        return position;
    }

    /**
     * Returns the position of the department whose id equals itmCheckIDs.get(0); a list with ids
     * ["4","8"] and selection "8" gives 1. An empty selection list throws inside the try and
     * returns 0. A null first id or no match also returns 0, the same value as the first row.
     */
    public int getSelectedIndex() {
        int iRet = 0;
        try {
            String strCid = itmCheckIDs.get(0);
            if (strCid == null)
                return iRet;
            for (int i = 0; i < list.size(); i++) {
                singleDepartmentData sdd = list.get(i);
                if (sdd.id.equals(strCid)) {
                    iRet = i;
                    break;
                }
            }
        } catch (Exception ex) {
        }
        return iRet;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spiner_text_item, null);
        }

        final singleDepartmentData itemData = list.get(position);
        // The item is tagged on both the row and the label, so code holding either view can get
        // the department back.
        convertView.setTag(itemData);

        TextView lbl_departmentname = (TextView) convertView.findViewById(R.id.lbl_departmentname);
        final String strName = itemData.name;
        lbl_departmentname.setText(strName);
        lbl_departmentname.setTag(itemData);
        return convertView;
    }
}
