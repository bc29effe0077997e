/*
 * Lists forwarding contacts from a list of maps, inflating a fresh row for each getView call and
 * showing the map's name and phone entries in two text views.
 */
package com.renvora.dzdangdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

/*************************************************************************************
 * 功能介绍:通讯录消息适配器
 *************************************************************************************/
public class ForwardContactsAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<HashMap<String,String>> listData;
    public ForwardContactsAdapter(Context context ,ArrayList<HashMap<String,String>> listData){
        this.context=context;
        this.listData=listData;
    }
    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so row data is
        // available only through the list passed to the constructor.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        HashMap<String,String> itemData = listData.get(position);

        // convertView is ignored and a new row is inflated on each call.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_forward_contacts_items,null);
        TextView content = (TextView) view.findViewById(R.id.forward_contact);
        TextView content_name = (TextView) view.findViewById(R.id.forward_contact_name);
        content_name.setText(itemData.get("name"));
        content.setText(itemData.get("phone"));
        return  view;
    }
}
