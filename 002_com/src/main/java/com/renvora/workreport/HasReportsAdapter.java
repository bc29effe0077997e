/*
 * Feeds a list view of submitted reports from an ArrayList of singleHasReportsItemData. Each row
 * shows the report title, a submit time cut from the first 12 characters of tran_code, and up to
 * three name and content pairs from arrItemData. setList swaps the backing list and redraws.
 * getCount and getView read the list directly, so it must not be null.
 */
package com.renvora.workreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class HasReportsAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes the caller makes to this list show up after the next
     * notifyDataSetChanged.
     */
    private ArrayList<singleHasReportsItemData> list;

    public ArrayList<singleHasReportsItemData> getList() {
        return list;
    }

    public void setList(ArrayList<singleHasReportsItemData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    private LayoutInflater inflater;
    private Context context;


    public HasReportsAdapter(Context context, ArrayList<singleHasReportsItemData> arrLocalNotifyInfos) {
        this.context = context;
        this.list = arrLocalNotifyInfos;
        this.inflater = LayoutInflater.from(context);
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
        // The row position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        singleHasReportsItemData d = list.get(position);
        String itemname = d.app_title;
        // A new row is inflated on every call, and convertView is not reused.
        convertView = inflater.inflate(R.layout.activity_work_reported_list_item, null);
        TextView faburenTextView_title = (TextView) convertView.findViewById(R.id.txt_report_item_title);
        faburenTextView_title.setText(itemname);

        TextView txt_item_conent1 = (TextView) convertView.findViewById(R.id.TextViewContent01s);
        TextView txt_item_conent2 = (TextView) convertView.findViewById(R.id.TextViewContent02s);
        TextView txt_item_conent3 = (TextView) convertView.findViewById(R.id.TextViewContent03s);

        TextView txt_item_head1 = (TextView) convertView.findViewById(R.id.TextViewHeader01s);
        TextView txt_item_head2 = (TextView) convertView.findViewById(R.id.TextViewHeader02s);
        TextView txt_item_head3 = (TextView) convertView.findViewById(R.id.TextViewHeader03s);

        TextView tvsubmit_time = (TextView) convertView.findViewById(R.id.reportsubmit_time);
        // tran_code must hold at least 12 characters laid out as year, month, day, hour and
        // minute, which become yyyy-MM-dd HH:mm. A shorter string throws
        // StringIndexOutOfBoundsException.
        String strTime = d.tran_code.substring(0, 12);
        strTime = strTime.substring(0, 4) + "-" + strTime.substring(4, 6)
                + "-" + strTime.substring(6, 8) + " "
                + strTime.substring(8, 10) + ":" + strTime.substring(10, 12);
        tvsubmit_time.setText(strTime);
        // When arrItemData is null, the three pairs keep whatever visibility the layout gives
        // them.
        if (d.arrItemData != null) {
            if (d.arrItemData.size() > 0) {
                txt_item_head1.setVisibility(View.VISIBLE);
                txt_item_conent1.setVisibility(View.VISIBLE);
                txt_item_head1.setText(d.arrItemData.get(0).item_name + ":");
                txt_item_conent1.setText(d.arrItemData.get(0).content);

                // A slot is filled first and then hidden again when its item_type is "9" or its
                // item_type_res is "1", so such an item takes a slot without showing. If the first
                // item has type "9", only slots two and three appear.
                if (d.arrItemData.get(0).item_type.equals("9") || d.arrItemData.get(0).item_type_res.equals("1")) {
                    txt_item_head1.setVisibility(View.GONE);
                    txt_item_conent1.setVisibility(View.GONE);
                }

            }
            // The second item gets the same handling as the first slot.
            if (d.arrItemData.size() > 1) {
                txt_item_head2.setVisibility(View.VISIBLE);
                txt_item_conent2.setVisibility(View.VISIBLE);
                txt_item_head2.setText(d.arrItemData.get(1).item_name + ":");
                txt_item_conent2.setText(d.arrItemData.get(1).content);

                if (d.arrItemData.get(1).item_type.equals("9") || d.arrItemData.get(1).item_type_res.equals("1")) {
                    txt_item_head2.setVisibility(View.GONE);
                    txt_item_conent2.setVisibility(View.GONE);
                }

            }
            // This is the third and last slot; any items beyond the third are not shown.
            if (d.arrItemData.size() > 2) {
                txt_item_head3.setVisibility(View.VISIBLE);
                txt_item_conent3.setVisibility(View.VISIBLE);
                txt_item_head3.setText(d.arrItemData.get(2).item_name + ":");
                txt_item_conent3.setText(d.arrItemData.get(2).content);

                if (d.arrItemData.get(2).item_type.equals("9") || d.arrItemData.get(2).item_type_res.equals("1")) {
                    txt_item_head3.setVisibility(View.GONE);
                    txt_item_conent3.setVisibility(View.GONE);
                }

            }

        }

        return convertView;
    }

}
