/*
 * Backs a checkbox list in a dialog where each singleItemResData row shows item_name and is
 * checked when its id is in itmCheckIDs. The id list is the caller's own object, so a toggle edits
 * it directly. It then posts a what=1 Message to dataSelectHandler whose Bundle holds the toggled
 * item and the whole list, and redraws the rows.
 */
package com.renvora.plat.workflowbase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.util.Tools;
import com.renvora.plat.workflowdata.singleItemResData;
import com.renvora.yxplatform.R;

import java.util.ArrayList;

/**
 * 用于选择下拉列表树界面的adpter
 */

public class spiner_mutiselect_adapter_mydialog extends CustomListViewAdatpter {
    public ArrayList<String> itmCheckIDs = new ArrayList<String>();
    public Handler dataSelectHandler;

    /**
     * The stored id list is the same object the caller passed in. A null handler still lets
     * toggles update that list but posts no message.
     */
    public spiner_mutiselect_adapter_mydialog(Context context, ArrayList<String> itmCheckID, ArrayList<singleItemResData> datas, Handler handler) {
        super(context);
        list = (datas);
        itmCheckIDs = itmCheckID;
        dataSelectHandler = handler;
    }

    private ArrayList<singleItemResData> list;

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final singleItemResData itemData = list.get(position);
        if (convertView == null) convertView = inflater.inflate(R.layout.spiner_textview_item_mydialog, null);
        CheckBox chk_box = (CheckBox) convertView.findViewById(R.id.checkbox_dialog);
        // setCompoundDrawables draws with the bounds set on the drawable, not its intrinsic size,
        // so the 25dp square is set first. The third argument places the icon to the right of the
        // text.
        Drawable img_off = convertView.getResources().getDrawable(R.drawable.mail_duoxuan);
        img_off.setBounds(0, 0, Tools.dip2px(context, 25), Tools.dip2px(context, 25));//控制drawable的大小

        chk_box.setCompoundDrawables(null, null, img_off, null);
        final String strName = itemData.item_name;
        chk_box.setText(strName);
        chk_box.setTag(itemData);
        // Checked state is taken from itmCheckIDs, not from whatever state the recycled view still
        // holds.
        if (itmCheckIDs.contains(itemData.id)) chk_box.setChecked(true);
        else chk_box.setChecked(false);
        chk_box.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                singleItemResData itemData = (singleItemResData) buttonView.getTag();
                if (isChecked) {
                    // The contains test keeps each id in the list once. remove with a String
                    // argument uses the Object overload, so unchecking "3" in ["3","7"] leaves
                    // ["7"].
                    if (!itmCheckIDs.contains(itemData.id)) itmCheckIDs.add(itemData.id);
                } else {
                    if (itmCheckIDs.contains(itemData.id)) {
                        itmCheckIDs.remove(itemData.id);
                    }
                }
                //回调数据
                if (dataSelectHandler != null) {
                    Bundle bundle = new Bundle();
                    Message msg = dataSelectHandler.obtainMessage();
                    msg.what = 1;
                    bundle.putSerializable("itemresdata", itemData);
                    bundle.putSerializable("itemresselected", itmCheckIDs);
                    msg.obj = bundle;
                    msg.sendToTarget();
                }
                // Redraws all rows so every box reflects the updated id list.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
