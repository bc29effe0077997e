/*
 * Backs a multi-select list of users where each row is a checkbox labelled with UserName and
 * checked when its UserId is in itmCheckIDs. The caller fills itmCheckIDs and dataSelectHandler
 * through the public fields. Checking a box appends the id and posts what=0 with a Bundle of the
 * user and the id list. Unchecking removes the id and posts what=1 with the user object itself as
 * msg.obj, so the receiver must read obj differently depending on what.
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

/**
 * 用于选择下拉列表界面的adpter
 */

public class spiner_mutiselect_user_adapter extends CustomListViewAdatpter {
    /**
     * Starts empty; its entries are UserId strings, matched with equals.
     */
    public ArrayList<String> itmCheckIDs = new ArrayList<String>();
    public Handler dataSelectHandler;

    public spiner_mutiselect_user_adapter(Context context, ArrayList<fm_single_userinfo_Data> datas) {
        super(context);
        list = (datas);
    }

    private ArrayList<fm_single_userinfo_Data> list;

    public ArrayList<fm_single_userinfo_Data> getList() {
        return list;
    }

    public void setList(ArrayList<fm_single_userinfo_Data> datas) {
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spiner_checkbox_item, null);
        }

        final fm_single_userinfo_Data itemData = list.get(position);
        final CheckBox chk_box = (CheckBox) convertView.findViewById(R.id.chk_box);

        final String strName = itemData.UserName;
        chk_box.setText(strName);
        chk_box.setTag(itemData);
        // Detaching the listener first stops the recycled view's previous listener from firing,
        // and editing itmCheckIDs, when setChecked restores this row's state.
        chk_box.setOnCheckedChangeListener(null);
        if (itmCheckIDs.contains(itemData.UserId)) chk_box.setChecked(true);
        else chk_box.setChecked(false);
        chk_box.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fm_single_userinfo_Data itemData = (fm_single_userinfo_Data) buttonView.getTag();
                if (!isChecked) {
                    // Scans from the end and removes only the first match found there, so
                    // unchecking "5" in ["5","9","5"] leaves ["5","9"]. An id that is not in the
                    // list removes nothing and posts no message.
                    for (int k = itmCheckIDs.size() - 1; k >= 0; k--) {
                        String strCompareID = itmCheckIDs.get(k);
                        if (strCompareID.equals(itemData.UserId)) {
                            itmCheckIDs.remove(k);
                            if (dataSelectHandler != null) {
                                Message msg = dataSelectHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = itemData;
                                msg.sendToTarget();
                            }
                            // Returning here ends the scan once one entry has been removed.
                            return;
                        }
                    }
                } else {
                    itmCheckIDs.add(itemData.UserId);
                    //回调数据
                    if (dataSelectHandler != null) {
                        Bundle bundle = new Bundle();
                        Message msg = dataSelectHandler.obtainMessage();
                        msg.what = 0;
                        bundle.putSerializable("itemdata", itemData);
                        bundle.putSerializable("itemselected", itmCheckIDs);
                        msg.obj = bundle;
                        msg.sendToTarget();
                    }
                }
            }
        });
        return convertView;
    }
}
