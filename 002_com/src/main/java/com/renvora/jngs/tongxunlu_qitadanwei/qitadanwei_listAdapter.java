/*
 * Adapts a list of singleoffice_Data to rows built from shiju_list_item: the office name as title
 * plus its first character inside a colored circle. Each row view gets its item as tag, which the
 * activity's click listener reads back.
 */
package com.renvora.jngs.tongxunlu_qitadanwei;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.jngs.tongxunlu_zidingyifenzu.singleoffice_Data;
import com.renvora.jngs.util.YuanView;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.Random;

public class qitadanwei_listAdapter extends CustomListViewAdatpter{
    private ArrayList<singleoffice_Data> list;
    public qitadanwei_listAdapter(Context context, ArrayList<singleoffice_Data> datas) {
        super(context);
        // Keeps the caller's list reference, so changes the caller makes to that list show after
        // notifyDataSetChanged.
        list = datas;
    }

    public ArrayList<singleoffice_Data> getList() {
        return list;
    }

    public void setList(ArrayList<singleoffice_Data> datas) {
        list = datas;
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
        // The row id is simply its position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view from the base class's cache is reused; only when none exists is a new row
        // inflated.
        View cacheView = getCacheView(position);
        singleoffice_Data itemData = list.get(position);
        if (cacheView == null) {
            cacheView = inflater.inflate( R.layout.shiju_list_item, null);
        }
        YuanView topview = (YuanView)cacheView.findViewById(R.id.top_view);

        // A color is drawn at random from five on every getView call, so a row's circle color can
        // change each time it is redrawn.
        topview.setViewcolor(suijicolor());
        topview.setViewSize(15);
        TextView toptext = (TextView)cacheView.findViewById(R.id.top_text);
        TextView title = (TextView)cacheView.findViewById(R.id.title);
        title.setText(itemData.name);
        // Non-empty names show their first character, so "ABC" shows "A"; an empty name shows "#".
        if((itemData.name).length()>=1){
            try {
                toptext.setText(itemData.name.substring(0,1));
            }catch (Exception e){

            }
        }
        else {
            toptext.setText("#");
        }
        cacheView.setTag(itemData);
        // The filled view is handed to the base adapter's getView, whose return value is what the
        // list displays.
        return super.getView(position, cacheView, parent);
    }
    private String suijicolor(){
        String[] arr = {"#9bcc5c","#6c9ce0","#f78c65","#f5a953","#6dc750"};
        Random rad=new Random();
        return arr[(rad.nextInt(arr.length))];
    }

}
