/*
 * Adapts a list of single_tcap_application rows for a report list, mixing group header rows,
 * marked by app_tcapid equal to "title", with item rows. getView reuses views through getCacheView
 * and addToCache from CustomListViewAdatpter, keyed by position. It fills item rows with the
 * title, date, a status icon chosen by app_workstep, a count badge, a type and time line, and the
 * publisher. getWorkstepString maps numeric workstep codes to status labels.
 */
package com.renvora.workreport;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TReportListDataAdapter extends CustomListViewAdatpter{

    private Context gcontext;
    private ArrayList<single_tcap_application>  list;


    public TReportListDataAdapter(Context context, ArrayList<single_tcap_application> datas) {
        super(context);
        this.gcontext=context;
        this.list=datas;
    }

    public ArrayList<single_tcap_application> getList() {
        return this.list;
    }

    public void setList(ArrayList<single_tcap_application> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCacheView returns the view stored for this position or null. On null, the matching
        // layout is inflated and cached under the same position.
        View view=getCacheView(position);
        single_tcap_application itemData = list.get(position);
        // A row whose app_tcapid is the literal "title" is a group header that shows only
        // app_title.
        if(itemData.app_tcapid.equals("title")){
            if(null==view){
                view = inflater.inflate(R.layout.activity_work_report_line, null);
                addToCache(position,view);
            }
            TextView lbl_tcapapplication_title = (TextView) view.findViewById(R.id.reportgroupline);
            lbl_tcapapplication_title.setText(itemData.app_title);
        }
        else {
            if(null==view){
                view = inflater.inflate(R.layout.gongzuobiaodan_list_item, null);
                addToCache(position,view);
            }
            TextView jiezhiriqi = (TextView) view.findViewById(R.id.jiezhiriqi);
            TextView jiaobiao_shuzi = (TextView) view.findViewById(R.id.jiaobiao_shuzi);
            TextView lbl_tcapapplication_title = (TextView) view.findViewById(R.id.lbl_tcapapplication_title);
            lbl_tcapapplication_title.setText(itemData.app_title);

            TextView lbl_tcapapplication_date = (TextView) view.findViewById(R.id.lbl_tcapapplication_date);
            lbl_tcapapplication_date.setText("时间：" + itemData.app_date);

            ImageView imgjindu = (ImageView) view.findViewById(R.id.jiaobiaozhuangtai);
            // 报表状态1:未审核(黄色)，2:未派单(红色)，4:未处理(黄色)，5:在办(蓝色)，
            // 待办：4,5
            // 完成：0
            // 驳回：3
            if ("4".equals(itemData.app_workstep)) {
                imgjindu.setImageResource(R.drawable.weitian);
                imgjindu.setVisibility(View.VISIBLE);
            } else if ("5".equals(itemData.app_workstep)) {
                imgjindu.setImageResource(R.drawable.yitian);
                imgjindu.setVisibility(View.VISIBLE);
            } else if ("0".equals(itemData.app_workstep)) {
                imgjindu.setImageResource(R.drawable.yitian);
                imgjindu.setVisibility(View.VISIBLE);
            } else if ("12".equals(itemData.app_workstep)) {
                imgjindu.setImageResource(R.drawable.yichexiao_jiaobiao);
                imgjindu.setVisibility(View.VISIBLE);
            } else if ("3".equals(itemData.app_workstep)) {

                imgjindu.setImageResource(R.drawable.bohui);
                imgjindu.setVisibility(View.VISIBLE);
            }

            // An empty or "0" count leaves the badge untouched, so only a count like "3" makes it
            // visible with that text.
            if (itemData.taskcounts.equals("")) {

            } else if (itemData.taskcounts.equals("0")) {

            } else {
                jiaobiao_shuzi.setVisibility(View.VISIBLE);
                jiaobiao_shuzi.setText(itemData.taskcounts);
            }

            TextView txt_app_content = (TextView) view.findViewById(R.id.txt_app_content);
            // An empty cycletype is shown as the daily type with a deadline.
            if (itemData.cycletype.equals("")) {

                // A 19-character time such as yyyy-MM-dd HH:mm:ss is cut to 16 characters,
                // dropping the seconds. The cut is written back into itemData, so later calls see
                // the shorter value.
                if (itemData.endtime.length() == 19) {
                    itemData.endtime = itemData.endtime.substring(0, 16);
                }
                String strTemp = "类型:" + "日常";
                //工作类型
                txt_app_content.setText(strTemp);
                jiezhiriqi.setText("截止时间:" + itemData.endtime);

            } else if (itemData.cycletype.equals("周报")) {

                String strTemp = "类型:" + itemData.cycletype;
                txt_app_content.setText(strTemp);
                jiezhiriqi.setText("可以上报时间:" + itemData.endtime);

            } else {
                String strTemp = "类型:" + itemData.cycletype;
                txt_app_content.setText(strTemp);
                jiezhiriqi.setText("截止时间:" + itemData.endtime);

            }

            TextView lbl_tcapapplication_appuser = (TextView) view.findViewById(R.id.lbl_tcapapplication_appuser);
            lbl_tcapapplication_appuser.setText("发布人：" + itemData.appusername);
        }

        return view;
    }
    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric step. A numeric code outside
     * -1 to 12 falls through every case and returns an empty string.
     */
    private String getWorkstepString(String strWorkStep){

        String strRet="";
        switch(Integer.valueOf(strWorkStep)){

            case -1:
                strRet="即办通过";
                break;
            case 0:
                strRet="办结";
                break;
            case 1:
                strRet="未审核";
                break;
            case 2:
                strRet="未派单";
                break;
            case 3:
                strRet="驳回";
                break;
            case 4:
                strRet="待办";
                break;
            case 5:
                strRet="在办";
                break;
            case 6:
                strRet="重派单";
                break;
            case 7:
                strRet="预约完成";
                break;
            case 8:
                strRet="现场待办";
                break;
            case 9:
                strRet="现场驳回";
                break;
            case 10:
                strRet="现场在办";
                break;
            case 11:
                strRet="现场办结";
                break;
            case 12:
                strRet="已撤销";
                break;

        }
        return strRet;
    }
}
