/*
 * Binds a list of ItemTousu records to rows of the tousuitem layout, showing content, date,
 * deadline and a status label. Rows are cached per position through the base class's getCacheView
 * and addToCache, not through the convertView argument. The label is set in two passes. The first
 * pass uses the role value iCurrentRoll or the urgent and repeat flags. The second pass checks
 * app_workstep, and because it runs later it overrides the first.
 */
package com.renvora.marketjgl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TousuListAdapter extends CustomListViewAdatpter {
    private ArrayList<ItemTousu> list;
    /**
     * Fixed at construction; a value of 2 labels every row "已完成" before the workstep checks run.
     */
    private int iCurrentRoll;
    @SuppressLint("SimpleDateFormat")
    public TousuListAdapter(Context context, ArrayList<ItemTousu> datas,int iCurrentRoll) {
        super(context);
        list = datas;
        this.iCurrentRoll = iCurrentRoll;
    }

    public ArrayList<ItemTousu> getList() {
        return list;
    }

    public void setList(ArrayList<ItemTousu> datas) {
        list= datas;
        // The adapter keeps the caller's list object, so getList returns that same list and
        // outside changes show after the next refresh.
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

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getCacheView(position);
        ItemTousu itemData = list.get(position);
        // Without a cached view for this position, a new row is inflated and stored for it; either
        // way the row is filled below.
        if(view == null) {
            view = inflater.inflate(R.layout.tousuitem, null);
            addToCache(position, view);
        }
        TextView lbl_tcapapplication_title = (TextView) view.findViewById(R.id.lbl_tcapapplication_title);
        lbl_tcapapplication_title.setText( itemData.app_content);
        //日期
        TextView lbl_tcapapplication_date = (TextView) view.findViewById(R.id.lbl_tcapapplication_date);
        lbl_tcapapplication_date.setText( itemData.app_date);

        TextView txt_app_content = (TextView) view.findViewById(R.id.txt_app_content);
        txt_app_content.setText( itemData.deadline);

        TextView view1 = (TextView) view.findViewById(R.id.lbl_tcapapplication_appuser);
        TextView zhuangtai = (TextView) view.findViewById(R.id.zhuangtai);
        TextView zhuangtai1 = (TextView) view.findViewById(R.id.zhuangtai1);
        // Cleared because a cached row still holds the label it got last time.
        zhuangtai.setText("");
        if(iCurrentRoll == 2) {

            zhuangtai.setText("已完成");
            zhuangtai.setTextColor(Color.BLUE);


        } else if(itemData.is_jiaji.equals("1")&&itemData.is_congfu.equals("1")){
            zhuangtai.setText("加急/重复");
            zhuangtai.setTextColor(Color.RED);
        }
        else {
            // The case with both flags set was handled above, so at most one of these two applies.
            if(itemData.is_jiaji.equals("1")) {
                zhuangtai.setText("加急");
                zhuangtai.setTextColor(Color.RED);
            }
            if(itemData.is_congfu.equals("1")){
                zhuangtai.setText("重复");
                zhuangtai.setTextColor(Color.RED);
            }
        }
        // These checks override the text above, even for iCurrentRoll 2: a row with app_workstep
        // "4" shows "待办" in blue instead of "已完成".
        if(itemData.app_workstep.equals("6")){
            zhuangtai.setText("回退");
            zhuangtai.setTextColor(Color.RED);
        }
        if(itemData.app_workstep.equals("3")){
            zhuangtai.setText("驳回");
            zhuangtai.setTextColor(Color.BLUE);
        }
        if(itemData.app_workstep.equals("4")){
            zhuangtai.setText("待办");
            zhuangtai.setTextColor(Color.BLUE);
        }

        if(itemData.app_workstep.equals("7")){
            zhuangtai.setText("回复");
            zhuangtai.setTextColor(Color.RED);
        }
        if(itemData.app_workstep.equals("8")){
            zhuangtai.setText("延期");
            zhuangtai.setTextColor(Color.RED);
        }
        // Step "2" writes to the second label, so the first keeps its flag text, for example "加急"
        // shown together with "未认领".
        if(itemData.app_workstep.equals("2")){
            zhuangtai1.setText("未认领");
            zhuangtai1.setTextColor(Color.RED);
        }


        return view;
    }



}
