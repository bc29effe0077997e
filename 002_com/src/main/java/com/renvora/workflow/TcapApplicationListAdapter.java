/*
 * Binds application records to list rows. Each row shows title, date, content and publisher, plus
 * a corner badge chosen by the workflow step. The date turns red for records still at step 4 or 5
 * whose order date has passed. Row views are cached per position through the base class. The list
 * passed in is kept by reference, so changes to it appear after notifyDataSetChanged.
 */
package com.renvora.workflow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TcapApplicationListAdapter extends CustomListViewAdatpter {

    private ArrayList<single_tcap_application> list;
    /**
     * Page index supplied by the caller; rows built with a value of 1 never get the overdue
     * colour.
     */
    private int iCurrentRoll;
    /**
     * Pattern for app_order_date; the single-letter M, d, H and m fields also accept numbers
     * without leading zeros.
     */
    public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/M/d H:m");
    private Date date;
    /**
     * Taken once when the adapter is created, so overdue checks compare against that moment rather
     * than the time a row is drawn.
     */
    private Date now = new Date();

    public TcapApplicationListAdapter(Context context,
                                      ArrayList<single_tcap_application> datas, int iCurrentRoll) {
        super(context);
        list = datas;
        this.iCurrentRoll = iCurrentRoll;
    }

    // 获取list
    public ArrayList<single_tcap_application> getList() {
        return list;
    }

    // 手动设置list
    public void setList(ArrayList<single_tcap_application> datas) {
        // Replaces the backing list and redraws the rows.
        list = datas;
        this.notifyDataSetChanged();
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
        // Row ids are simply positions.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewgroup) {
        // A cached view for this position is reused. Otherwise the row layout is inflated and
        // cached under i, so each position keeps its own view.
        View temp = getCacheView(i);
        // 单元的数据记录
        single_tcap_application itemData;

        itemData = list.get(i);

        if (temp == null) {
            temp = inflater.inflate(R.layout.tcap_application_list_item, null);

            addToCache(i, temp);
        }

        TextView tmpTextView;

        tmpTextView = (TextView) temp
                .findViewById(R.id.lbl_tcapapplication_title);

        tmpTextView.setText(itemData.app_title);

        TextView dateTextView = (TextView) temp.findViewById(R.id.lbl_tcapapplication_date);
        dateTextView.setText("时间：" + itemData.app_date);
        ImageView imgjindu = (ImageView) temp.findViewById(R.id.jiaobiaozhuangtai);
        // Steps "4", "5", "0", "12" and "3" each show their own badge. Any other step hides the
        // badge with INVISIBLE, which keeps its space in the layout.
        if("4".equals(itemData.app_workstep)) {
            imgjindu.setImageResource(R.drawable.daiban);
            imgjindu.setVisibility(View.VISIBLE);
        }
        else if("5".equals(itemData.app_workstep)) {
            imgjindu.setImageResource(R.drawable.zaiban);
            imgjindu.setVisibility(View.VISIBLE);
        }
        else if("0".equals(itemData.app_workstep)) {
            imgjindu.setImageResource(R.drawable.yiwancheng);
            imgjindu.setVisibility(View.VISIBLE);
        }
        else if("12".equals(itemData.app_workstep)) {
            imgjindu.setImageResource(R.drawable.yichexiao_jiaobiao);
            imgjindu.setVisibility(View.VISIBLE);
        }

        else if("3".equals(itemData.app_workstep)) {
            imgjindu.setImageResource(R.drawable.bohui);
            imgjindu.setVisibility(View.VISIBLE);
        }
        else {
            imgjindu.setVisibility(View.INVISIBLE);
        }

        tmpTextView = (TextView) temp.findViewById(R.id.txt_app_content);
        tmpTextView.setText(itemData.app_content);
        tmpTextView = (TextView) temp
                .findViewById(R.id.lbl_tcapapplication_appuser);
        tmpTextView.setText("发布人：" + itemData.appusername);
        // 清除上一条记录的日期，解析失败时不参与超期判断
        date = null;
        try {
            // If parsing throws ParseException, date stays null and the row is never marked
            // overdue.
            date = dateformat.parse(itemData.app_order_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 超过预约时间仍未办结的记录，时间标红
        if (iCurrentRoll != 1) {
            // Example: with iCurrentRoll 0, a step "5" record whose order date is earlier than now
            // gets red date text. 0x90ff0000 is red with partial alpha.
            if (itemData.app_workstep.equals("4") || itemData.app_workstep.equals("5")) {
                if (date != null && now.compareTo(date) > 0) {
                    dateTextView.setTextColor(0x90ff0000);
                }
            }

        }

        return temp;
    }

    private String getWorkstepString(String strWorkStep) {
        String strRet = "";

        // The code must be an integer string, or Integer.valueOf throws NumberFormatException.
        // Numbers without a case, such as 13, return an empty string.
        switch (Integer.valueOf(strWorkStep)) {
            case -1:
                strRet = "即办通过";
                break;
            case 3:
                strRet = "驳回";
                break;
            case 4:
                strRet = "待办";
                break;
            case 2:
                strRet = "未派单";
                break;
            case 6:
                strRet = "重派单";
                break;
            case 0:
                strRet = "办结";
                break;
            case 1:
                strRet = "未审核";
                break;
            case 7:
                strRet = "预约完成";
                break;
            case 5:
                strRet = "在办";
                break;
            case 12:
                strRet = "已撤销";
                break;
            case 11:
                strRet = "现场办结";
                break;
            case 8:
                strRet = "现场待办";
                break;
            case 9:
                strRet = "现场驳回";
                break;
            case 10:
                strRet = "现场在办";
                break;

        }

        return strRet;
    }

}
