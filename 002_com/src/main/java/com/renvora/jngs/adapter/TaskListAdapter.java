/*
 * Lists registered tasks, one row per singleTaskInfo, showing number, registrant, dispatcher,
 * registration time, completion time and a status label mapped from the task_status code. setList
 * replaces the list, clears the cached views and then notifies, so every row is rebuilt from the
 * new data. getView fills a row only when getCacheView has none for the position, and returns it
 * without passing it through the base getView.
 */
package com.renvora.jngs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleTaskInfo;

import java.util.ArrayList;

public class TaskListAdapter extends CustomListViewAdatpter {
    private ArrayList<singleTaskInfo> list;

    public ArrayList<singleTaskInfo> getList() {
        return list;
    }

    public void setList(ArrayList<singleTaskInfo> list) {
        this.list = list;
        // The clear has to come before the notify: getView returns cached rows without rebinding,
        // so without it rows would go on showing old tasks.
        this.clearCacheViews();
        this.notifyDataSetChanged();
    }

    public TaskListAdapter(Context c, ArrayList<singleTaskInfo> list) {
        super(c);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = this.getCacheView(position);
        if (convertView == null) {
            singleTaskInfo data = list.get(position);

            // Inflated with a null parent, so the layout parameters of the item's root are
            // dropped.
            convertView = this.inflater.inflate(R.layout.mactivity_task_list_item, null);
            TextView task_regiset_number = (TextView) convertView.findViewById(R.id.task_regiset_number);
            task_regiset_number.setText("登记编号：" + data.tasknumber);
            TextView register_man = (TextView) convertView.findViewById(R.id.register_man);
            register_man.setText("登记人：" + data.task_createor_id);
            TextView reciever_man = (TextView) convertView.findViewById(R.id.reciever_man);
            // Both branches set the same dispatcher text; task_status must not be null, since
            // equals is called on it.
            if (data.task_status.equals("9")) {
                reciever_man.setText("派发人：" + data.task_paifa);
            } else {
                reciever_man.setText("派发人：" + data.task_paifa);
            }
            TextView register_datetime = (TextView) convertView.findViewById(R.id.register_datetime);
            register_datetime.setText("登记时间：" + data.task_create_ct);
            TextView reciever_datetime = (TextView) convertView.findViewById(R.id.reciever_datetime);
            // A null date and the two far-future values all show an empty completion time; for
            // 20991231 the text is just the label.
            if (data.task_complete_date == null) {
                reciever_datetime.setText("完成时间：");
            } else {
                if (data.task_complete_date.equals("20991231") || data.task_complete_date.equals("2099.12.31")) {
                    reciever_datetime.setText("完成时间：");
                } else {
                    reciever_datetime.setText("完成时间：" + data.task_complete_date);
                }
            }
            //已登记 派发 驳回 退回      受理      退回  监管所
            //1        2     3     4       5         6     9
            TextView task_list_stauts = (TextView) convertView.findViewById(R.id.task_list_stauts);
            // Codes outside 1 to 6 and 9, such as 7, leave the label empty, and codes 4 and 6
            // share the same label.
            String aa = "";
            if (data.task_status.equals("1")) {
                aa = "已登记";
            } else if (data.task_status.equals("2")) {
                aa = "已派发";
            } else if (data.task_status.equals("3")) {
                aa = "已驳回";
            } else if (data.task_status.equals("4")) {
                aa = "已退回";
            } else if (data.task_status.equals("5")) {
                aa = "已受理";
            } else if (data.task_status.equals("6")) {
                aa = "已退回";
            } else if (data.task_status.equals("9")) {
                aa = "已派发监管所";
            }
            task_list_stauts.setText(aa.toString());
        }
        return convertView;

    }
}
