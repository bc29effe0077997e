/*
 * Renders the alarm list shown by alarm_info_activity, choosing a row layout from each item's
 * modelclass. Three special kinds (rejected checks, delayed complaints and overdue complaints)
 * share the rejection layout and take their text from the item's extdata JSON. Any other item is
 * an app entry drawn with an icon, a title and group text. Rows carry their single_app_info as the
 * view tag, which the activity reads on click.
 */
package com.renvora.workalarm;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.dataopt.single_app_info;
import com.renvora.plat.util.ResourceUtils;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class alarmListAdapter extends CustomListViewAdatpter
{
    /**
     * The adapter keeps the caller's list object itself, not a copy, so changes the caller makes
     * to that list appear after notifyDataSetChanged.
     */
    private ArrayList<single_app_info> list;

    public alarmListAdapter(Context context, ArrayList<single_app_info> datas){
        super(context);
        list = datas;
    }

    public  ArrayList<single_app_info> getList(){
        return list;
    }
    /**
     * Swaps in a new list reference; the rows redraw at once through notifyDataSetChanged.
     */
    public void setList(ArrayList<single_app_info> datas){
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
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each branch inflates a new row and assigns it to convertView, so the passed-in view is
        // replaced rather than reused.
        single_app_info itemData = list.get(position);

        if(itemData.modelclass.equals("rejectedcheck")) {
            convertView = inflater.inflate(R.layout.reject_checkunit_list_item, null);
            // 驳回企业名称，被驳回标题，检查日期，驳回说明
            TextView lbl_unitname_title = (TextView) convertView.findViewById(R.id.lbl_unitname_title);
            TextView lbl_reject_title = (TextView) convertView.findViewById(R.id.lbl_reject_title);
            TextView jianchariqi = (TextView) convertView.findViewById(R.id.jianchariqi);
            TextView lbl_rejectinfo = (TextView) convertView.findViewById(R.id.lbl_rejectinfo);
            try {
                // extdata is parsed as JSON. optString gives an empty string for an absent key, so
                // a missing field shows only its label. Text that is not JSON throws before
                // setTag, so the row carries no tag.
                JSONObject js = new JSONObject(itemData.extdata);
                lbl_reject_title.setText(js.optString("jgszbmc")+"(被驳回)");
                lbl_unitname_title.setText("企业名称："+js.optString("unit_name"));
                jianchariqi.setText("检查日期："+js.optString("ct_time"));
                lbl_rejectinfo.setText("驳回说明："+js.optString("beizhu"));
                convertView.setTag(itemData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(itemData.modelclass.equals("delaycomplaints")){
            convertView = inflater.inflate(R.layout.reject_checkunit_list_item,null);
            TextView lbl_unitname_title =(TextView)convertView.findViewById(R.id.lbl_unitname_title);
            TextView lbl_reject_title = (TextView)convertView.findViewById(R.id.lbl_reject_title);
            TextView jianchariqi = (TextView)convertView.findViewById(R.id.jianchariqi);
            TextView lbl_rejectinfo = (TextView)convertView.findViewById(R.id.lbl_rejectinfo);
            try {
                // Delayed complaints reuse the rejection layout: the complaint text goes in the
                // company-name slot, the deadline in the date slot and the caller's phone in the
                // description slot.
                JSONObject js = new JSONObject(itemData.extdata);
                lbl_reject_title.setText("已延期投诉");
                lbl_unitname_title.setText((js.optString("contents")));
                jianchariqi.setText("截止日期："+(js.optString("deadline")));
                lbl_rejectinfo.setText("投诉人电话："+(js.optString("from_phone")));
                convertView.setTag(itemData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if(itemData.modelclass.equals("timesovercomplaints")){
            convertView = inflater.inflate(R.layout.reject_checkunit_list_item,null);
            TextView lbl_unitname_title =(TextView)convertView.findViewById(R.id.lbl_unitname_title);
            TextView lbl_reject_title = (TextView)convertView.findViewById(R.id.lbl_reject_title);
            // Overdue complaints differ from delayed ones only in the red heading and its wording.
            lbl_reject_title.setTextColor(Color.RED);
            TextView jianchariqi = (TextView)convertView.findViewById(R.id.jianchariqi);
            TextView lbl_rejectinfo = (TextView)convertView.findViewById(R.id.lbl_rejectinfo);
            try {
                JSONObject js = new JSONObject(itemData.extdata);
                lbl_reject_title.setText("已超期投诉");
                lbl_unitname_title.setText((js.optString("contents")));
                jianchariqi.setText("截止日期："+(js.optString("deadline")));
                lbl_rejectinfo.setText("投诉人电话："+(js.optString("from_phone")));
                convertView.setTag(itemData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            convertView = inflater.inflate(R.layout.alarm_list_item, null);
            ImageView third_gridimage = (ImageView) convertView
                    .findViewById(R.id.third_gridimage);
            TextView txt_app_name = (TextView) convertView
                    .findViewById(R.id.txt_app_name);
            TextView tiaoshu = (TextView) convertView
                    .findViewById(R.id.tiaoshu);
            // App entries show the icon resolved from modelicon, the modeltitle text, and
            // modelgroup in the tiaoshu view.
            third_gridimage.setImageResource(ResourceUtils.getDrawableId(context,itemData.modelicon));
            txt_app_name.setText(itemData.modeltitle);
            tiaoshu.setText(itemData.modelgroup);
            convertView.setTag(itemData);


        }
        // The finished row is passed through the base adapter's getView, and whatever that returns
        // is what the list displays.
        return super.getView(position, convertView, parent);
    }

}
