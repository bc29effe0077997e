package com.renvora.jngs.qingjia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

// 请假审批意见列表的AdapterView的填充
public class qingjiayijian_listAdapter extends CustomListViewAdatpter {

    private ArrayList<single_qingjiashenpi_state> list;

    public qingjiayijian_listAdapter(Context context, ArrayList<single_qingjiashenpi_state> datas) {
        super(context);
        this.list = datas;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.yijian_list_items, null);
        single_qingjiashenpi_state item = list.get(position);

        TextView shenpiren = (TextView) view.findViewById(R.id.shenpiren_text);
        TextView shenpiyijian = (TextView) view.findViewById(R.id.shenpiyijian_text);
        shenpiren.setText(item.roamusername);
        shenpiyijian.setText(item.roamremark);

        viewItemList.put(String.valueOf(position), view);
        return view;
    }
}
