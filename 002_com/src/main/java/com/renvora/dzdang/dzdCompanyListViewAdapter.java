/*
 * Adapter that turns a list of company records into rows, each with a colored company name, an
 * info button and a selection checkbox. getView builds every row, tints the name from the record's
 * color label and wires two click handlers. When iCollectGroup is positive they open
 * DacjCollectActivity carrying cjgroup; otherwise they target dzdComGroupListViewAdapter, and both
 * pass the company id. Checkbox changes are written into notifyReceivers.SelectedCompanys, keyed
 * by company id, and the same map is read back to restore each row's check. iViewStatus is read
 * when a row is built, while iCollectGroup and cjgroup are read only when a click happens.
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

public class dzdCompanyListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<singleComponyInfo> list;
    private LayoutInflater inflater;

    /**
     * 0 makes rows selectable through the checkbox; any other value disables the checkbox of each
     * row built afterwards.
     */
    public int iViewStatus = 0;
    /**
     * Greater than 0 selects collect mode; the handlers read it at click time, so changing it also
     * affects rows already on screen.
     */
    public int iCollectGroup = 0;
    public singleCjGroup cjgroup;
    public ArrayList<HashMap<String, Object>> arrlist;
    /**
     * Its SelectedCompanys map is the shared selection state: company id to company name, filled
     * and emptied by the row checkboxes.
     */
    public NotifyReceivers notifyReceivers;

    public dzdCompanyListViewAdapter(Context context,
                                        ArrayList<singleComponyInfo> datas) {
        this.context = context;
        this.list = datas;
        this.inflater = LayoutInflater.from(context);
        this.notifyReceivers=new NotifyReceivers();
    }

    /**
     * Only the list is replaced; the selection map is kept, so an id checked before shows as
     * checked again if it reappears.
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
        // The row position doubles as id, so ids do not follow a company when setList changes the
        // order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final singleComponyInfo item_data = list.get(position);
        final String itemname = item_data.company_name;
        final String CompanyColor = item_data.company_color;

        // convertView is ignored and a new row is inflated on every call, so no listener left over
        // from another position can act on this row.
        View v = inflater.inflate(R.layout.companylistitem, null);
        TextView tv_companyname = (TextView) v.findViewById(R.id.companyname);
        ViewHold hold = new ViewHold();
        hold.hold_companyname = (TextView) v.findViewById(R.id.companyname);
        v.setTag(hold);
        // One of five fixed color labels picks a hex text color; any other label keeps the
        // layout's default color.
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

                // Collect mode passes the group and this company record as serializable extras, in
                // addition to the id and name added below for both targets.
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

        // Same targets as the name click, but collect mode sends only the group (not the company
        // record), and neither mode sends the name.
        Button companyinfobutton = (Button) v.findViewById(R.id.companyinfobutton);
        companyinfobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent myIntent;
                if(iCollectGroup>0){
                    myIntent = new Intent(context,DacjCollectActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("extData",cjgroup);
                    myIntent.putExtras(bundle);

                }else{
                    myIntent= new Intent(context,dzdComGroupListViewAdapter.class);
                }
                myIntent.putExtra("id", item_data.id);

                context.startActivity(myIntent);
            }
        });




        CheckBox chbox= (CheckBox) v.findViewById(R.id.companycheck);

        if (iViewStatus == 0) {
            // The listener is attached before setChecked below, so restoring the state fires it
            // too: true re-puts the same id and name, false removes an id already absent, leaving
            // the map unchanged.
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
            // Here the box is only disabled; its state is not restored from the map, so it keeps
            // the layout's default.
            chbox.setEnabled(false);
        }

        return v;
    }

    class ViewHold {
        public TextView hold_companyname;
    }
}
