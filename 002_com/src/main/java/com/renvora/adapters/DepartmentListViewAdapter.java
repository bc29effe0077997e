/*
 * Lists departments with their contact counts. In the "onlydepartment" and "multiple" modes the
 * icon is swapped for a checkbox, and its state is written back into the item's bSelected and
 * xuanzhong fields. In "multiple" mode, tapping the content area broadcasts the department and its
 * position to this app's receivers. In any other mode, rows only show the name and count, with no
 * listeners.
 */
package com.renvora.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.singleDepartmentInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/**
 *
 * 部门列表
 *
 */
@SuppressLint("Instantiatable")
public class DepartmentListViewAdapter extends CustomListViewAdatpter {

    /**
     * Action of the broadcast sent when a department's content area is tapped. Receivers must
     * register for this exact value.
     */
    public static String SEND_DEPMENT_SELECT="market_department_item_select";
    private Context pcontext;
    /**
     * Hides the inherited inflater of the same name; getView inflates with this one, made from the
     * same context.
     */
    private LayoutInflater inflater;
    private ArrayList<singleDepartmentInfo> list;

    /**
     * Display mode. equals is called on it in getView, so it must not be null.
     */
    private String   strLocalDisplay;

    @SuppressLint("Instantiatable")
    public DepartmentListViewAdapter(Context context,
                                     ArrayList<singleDepartmentInfo> datas,String strInDisplay) {
        super(context);
        this.pcontext=context;
        this.list=datas;
        this.inflater=LayoutInflater.from(context);
        this.strLocalDisplay=strInDisplay;
    }

    /**
     * Clearing the cached rows makes each new row derive xuanzhong again from bSelected and
     * bPartSelected.
     */
    public void setList(ArrayList<singleDepartmentInfo> datas)
    {
        this.list=datas;
        this.clearCacheViews();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View cacheView=this.getCacheView(position);
        if(cacheView==null)
        {
            final singleDepartmentInfo itemData=list.get(position);
            String itemname=itemData.name;
            cacheView=inflater.inflate(R.layout.departmentitem, null);

            TextView tv_itemTextView= (TextView)cacheView.findViewById(R.id.txt_departmentName);
            tv_itemTextView.setText(itemname);
            TextView txt_contactcount=(TextView)cacheView.findViewById(R.id.txt_lianxiren);
            // The count is wrapped in parentheses, so 5 reads as (5).
            txt_contactcount.setText("("+itemData.contactcount+")");
            View departmentzone=cacheView.findViewById(R.id.department_contentzone);
            // Only these two modes get a checkbox. Everything inside this block, content-area
            // listener included, exists only for them.
            if(strLocalDisplay.equals("onlydepartment")||strLocalDisplay.equals("multiple")){
                ImageView img_department=(ImageView)(cacheView.findViewById(R.id.img_department));
                img_department.setVisibility(View.GONE);
                final CheckBox ckbox=(CheckBox)(cacheView.findViewById(R.id.check_department));
                ckbox.setVisibility(View.VISIBLE);
                // A partly selected department also shows as checked and is marked xuanzhong "1";
                // a row made again after 全不选 clears it.
                if(itemData.bSelected||itemData.bPartSelected)
                {
                    ckbox.setChecked(true);
                    itemData.xuanzhong="1";
                }else
                {
                    itemData.xuanzhong="";
                }
                ckbox.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // The click has already toggled the box, so isChecked gives the new state.
                        if(ckbox.isChecked())
                        {
                            itemData.bSelected=true;
                            itemData.xuanzhong="1";
                        }else
                        {
                            // Unchecking clears bSelected and xuanzhong.
                            itemData.bSelected=false;
                            itemData.xuanzhong="";
                        }
                    }

                });
                //给部门内容区设置事件
                departmentzone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //非仅选部门模式时广播所选部门
                        if(!strLocalDisplay.equals("onlydepartment"))
                        {

                            // The department goes in the keshi extra and the position in the
                            // position extra, as a string. setPackage keeps delivery to receivers
                            // inside this app.
                            Intent myIntent = new Intent();
                            myIntent.setAction(SEND_DEPMENT_SELECT);
                            myIntent.putExtra("keshi", itemData);
                            myIntent.putExtra("position", Integer.toString(position));
                            myIntent.setPackage(pcontext.getPackageName());
                            pcontext.sendBroadcast(myIntent);
                        }
                    }
                });

            }
            viewItemList.put(String.valueOf(position), cacheView);//缓存视图
        }
        return cacheView;
    }
}
