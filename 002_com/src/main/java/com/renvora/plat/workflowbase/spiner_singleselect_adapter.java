/*
 * Supplies single-choice dropdown rows for singleItemResData, each a text label showing item_name.
 * getSelectedIndex maps the first id in itmCheckIDs back to a row position. getView fills the row
 * before handing it to the base class.
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

/**
 * 用于选择下拉列表界面的adpter
 */

public class spiner_singleselect_adapter extends CustomListViewAdatpter {
    public ArrayList<String> itmCheckIDs = new ArrayList<>();
    public Handler dataSelectHandler;
    private ArrayList<singleItemResData> list;

    public spiner_singleselect_adapter(Context context, ArrayList<singleItemResData> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<singleItemResData> getList() {
        return list;
    }

    public void setList(ArrayList<singleItemResData> datas) {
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
     * Finds the row whose id equals itmCheckIDs.get(0); for ids ["2","6","9"] and selection "9" it
     * returns 2. An empty id list, a null first id or no match all return 0, the first row's
     * position, because exceptions are swallowed.
     */
    public int getSelectedIndex() {
        int iRet = 0;
        try {
            String strCid = itmCheckIDs.get(0);
            if (strCid == null)
                return iRet;
            for (int i = 0; i < list.size(); i++) {
                singleItemResData sdd = list.get(i);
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

        final singleItemResData itemData = list.get(position);
        // Tags both the row and the label with the item, so either view leads back to it.
        convertView.setTag(itemData);

        TextView lbl_departmentname = (TextView) convertView.findViewById(R.id.lbl_departmentname);
        final String strName = itemData.item_name;
        lbl_departmentname.setText(strName);
        lbl_departmentname.setTag(itemData);
        // The bound view is passed to the base class's getView, and whatever that returns is what
        // gets shown.
        return super.getView(position, convertView, parent);
    }
}
