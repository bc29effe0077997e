/*
 * Supplies spinner rows for singleTcapData, labelling each with tcap_name. getView and
 * getDropDownView bind rows the same way. Each asks the base class for a view through
 * getCacheView, inflates spiner_tcap_item when none comes back, and passes the result to the
 * matching base method. getSelectedIndex turns the first id in itmCheckIDs into a position for
 * preselection.
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomSpinnerAdatpter;
import com.renvora.plat.workflowdata.singleTcapData;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

/**
 * 用于选择下拉列表界面的adpter
 */

public class spiner_tcap_select_adapter extends CustomSpinnerAdatpter {
    public ArrayList<String> itmCheckIDs = new ArrayList<String>();
    public Handler dataSelectHandler;
    private ArrayList<singleTcapData> list;

    public spiner_tcap_select_adapter(Context context, ArrayList<singleTcapData> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<singleTcapData> getList() {
        return list;
    }

    public void setList(ArrayList<singleTcapData> datas) {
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
     * Matches itmCheckIDs.get(0) against each ID field; with IDs ["10","11"] and selection "11" it
     * returns 1. An empty list, a null id or no match returns 0.
     */
    public int getSelectedIndex() {
        int iRet = 0;
        try {
            String strCid = itmCheckIDs.get(0);
            if (strCid == null)
                return iRet;
            for (int i = 0; i < list.size(); i++) {
                singleTcapData sdd = list.get(i);
                if (sdd.ID.equals(strCid)) {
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
        // The passed convertView is not used; the view comes from getCacheView instead.
        View cacheView = getCacheView(position, parent);
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.spiner_tcap_item, null);

        }

        final singleTcapData itemData = list.get(position);
        // Tags both the row and the label with the item, so a selection handler can read it from
        // either view.
        cacheView.setTag(itemData);

        TextView lbl_tcapname = (TextView) cacheView.findViewById(R.id.lbl_tcapname);
        final String strName = itemData.tcap_name;
        lbl_tcapname.setText(strName);
        lbl_tcapname.setTag(itemData);
        return super.getView(position, cacheView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Uses the same binding as getView, so the open list and the closed spinner show identical
        // text.
        View cacheView = getCacheView(position, parent);
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.spiner_tcap_item, null);

        }

        final singleTcapData itemData = list.get(position);
        cacheView.setTag(itemData);

        TextView lbl_tcapname = (TextView) cacheView.findViewById(R.id.lbl_tcapname);
        final String strName = itemData.tcap_name;
        lbl_tcapname.setText(strName);
        lbl_tcapname.setTag(itemData);
        return super.getDropDownView(position, cacheView, parent);
    }
}
