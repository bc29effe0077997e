/*
 * Adapter that renders company records as rows with a color-tinted name, an info button and a
 * checkbox, and tracks checked companies in notifyReceivers.SelectedCompanys keyed by company id.
 * getView builds each row from scratch, chooses the text color from the record's color label, and
 * attaches two click handlers. The two handlers build the same intent: in collect mode
 * (iCollectGroup > 0) they open DacjCollectActivity with cjgroup and the company record, otherwise
 * they target dzdComGroupListViewAdapter, and both add the id and name. iViewStatus decides at
 * build time whether the checkbox is active, while the click handlers read iCollectGroup and
 * cjgroup only when pressed.
 */
package com.renvora.dzdang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renvora.dzdangdata.singleCjGroup;
import com.renvora.dzdangdata.singleComponyInfo;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.HashMap;

public class dzdCompanyListViewAdapter1 extends BaseAdapter {

    private Context context;
    private ArrayList<singleComponyInfo> list;
    private LayoutInflater inflater;

    /**
     * 0 lets the user check rows; any other value disables the checkbox on rows built from then
     * on.
     */
    public int iViewStatus = 0;
    /**
     * Positive values switch both click targets to DacjCollectActivity; because it is read at
     * click time, rows already shown follow the change.
     */
    public int iCollectGroup = 0;
    public singleCjGroup cjgroup;
    public ArrayList<HashMap<String, Object>> arrlist;
    /**
     * Shared selection state: SelectedCompanys maps each checked company's id to its name and is
     * consulted when rows are rebuilt.
     */
    public NotifyReceivers notifyReceivers;

    public dzdCompanyListViewAdapter1(Context context,
                                        ArrayList<singleComponyInfo> datas) {
        this.context = context;
        this.list = datas;
        this.inflater = LayoutInflater.from(context);
        this.notifyReceivers=new NotifyReceivers();
    }

    /**
     * Replacing the list keeps the selection map, so previously checked ids stay checked wherever
     * they show up in the new data.
     */
    public void setList(ArrayList<singleComponyInfo> datas) {
        this.list = datas;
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
        // Position is used as the id, so the same company can get a different id after setList.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final singleComponyInfo item_data = list.get(position);
        final String itemname = item_data.company_name;
        final String CompanyColor = item_data.company_color;

        // A new row is inflated per call and convertView is not used, so listeners from another
        // position never linger on this row.
        View v = inflater.inflate(R.layout.companylistitem, null);
        TextView tv_companyname = (TextView) v.findViewById(R.id.companyname);
        ViewHold hold = new ViewHold();
        hold.hold_companyname = (TextView) v.findViewById(R.id.companyname);
        v.setTag(hold);
        // Five fixed color labels map to hex colors; an unmatched label leaves the default text
        // color from the layout.
        if(CompanyColor.equals("蓝色")){
            hold.hold_companyname.setTextColor(Color
                    .parseColor("#436EEE"));

        }
        else if(CompanyColor.equals("绿色")){
            hold.hold_companyname.setTextColor(Color
                    .parseColor("#008B00"));
        }
        else if(CompanyColor.equals("橙色")){
            hold.hold_companyname.setTextColor(Color
                    .parseColor("#D2691E"));
        }
        else if(CompanyColor.equals("红色")){
            hold.hold_companyname.setTextColor(Color
                    .parseColor("#CD0000"));
        }
        else if(CompanyColor.equals("黄色")){
            hold.hold_companyname.setTextColor(Color
                    .parseColor("#FFD700"));
        }
        hold.hold_companyname.setText(itemname);
        tv_companyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent;

                // Collect mode wraps the group and the company record in a Bundle; id and name are
                // added afterwards for either target.
                if(iCollectGroup>0){
                    myIntent = new Intent(context,DacjCollectActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("extData",cjgroup);
                    bundle.putSerializable("cominfo",item_data);
                    myIntent.putExtras(bundle);

                }else{
                    myIntent= new Intent(context,dzdComGroupListViewAdapter.class);
                }
                myIntent.putExtra("id",item_data.id);
                myIntent.putExtra("name",item_data.company_name);
                context.startActivity(myIntent);

            }
        });

        Button companyinfobutton = (Button) v.findViewById(R.id.companyinfobutton);
        companyinfobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent;
                // Unlike the name click in the other company adapter, this info button also sends
                // the company record and name, so both clicks here produce identical intents.
                if(iCollectGroup>0){
                    myIntent = new Intent(context,DacjCollectActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("extData",cjgroup);
                    bundle.putSerializable("cominfo",item_data);
                    myIntent.putExtras(bundle);
                }else{
                    myIntent= new Intent(context,dzdComGroupListViewAdapter.class);
                }

                myIntent.putExtra("id", item_data.id);
                myIntent.putExtra("name", item_data.company_name);

                context.startActivity(myIntent);
            }
        });




        CheckBox chbox= (CheckBox) v.findViewById(R.id.companycheck);

        if (iViewStatus == 0) {
            // Attached before the setChecked below, so restoring state re-fires it: checking
            // re-puts the same id and name, unchecking removes an id that was not there, and the
            // map ends unchanged.
            chbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked){
                        notifyReceivers.SelectedCompanys.put(item_data.id,item_data.company_name);
                    }
                    else{
                        notifyReceivers.SelectedCompanys.remove(item_data.id);
                    }
                }
            });
            if(notifyReceivers.SelectedCompanys.containsKey(item_data.id)){
                chbox.setChecked(true);
            }else{
                chbox.setChecked(false);
            }

        }else{
            // Disabled boxes are not synced with the map and show the layout's default state.
            chbox.setEnabled(false);
        }

        return v;
    }

    class ViewHold {
        public TextView hold_companyname;
    }
}
