package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.jngs.dataopt.singleFaGui;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 * 通用信息列表的适配器：标题和发布时间
 */
public class general_single_adapter extends CustomListViewAdatpter {
    private ArrayList<singleFaGui> list;

    public general_single_adapter(Context context, ArrayList<singleFaGui> list) {
        super(context);
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.general_single_item, null);
        }
        singleFaGui item = list.get(position);
        TextView txt_title = (TextView) convertView.findViewById(R.id.txt_general_title);
        TextView txt_time = (TextView) convertView.findViewById(R.id.txt_general_time);
        txt_title.setText(item.title);
        txt_time.setText(item.ct);
        return convertView;
    }
}
