package com.renvora.jngs.zixunhudong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 会话列表的适配器，显示会话名称
 */
public class zixunlistAdatpter extends CustomListViewAdatpter {
    private ArrayList<singlezixunlistItem> datas;

    public zixunlistAdatpter(Context context, ArrayList<singlezixunlistItem> datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zixunlist_item, null);
        }
        TextView txt_name = (TextView) convertView.findViewById(R.id.txt_zixunlist_name);
        txt_name.setText(datas.get(position).name);
        return convertView;
    }
}
