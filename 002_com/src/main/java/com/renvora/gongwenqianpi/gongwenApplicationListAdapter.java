/*
 * Adapts a list of single_gongwen_application records to rows of a list view. getCount and getItem
 * read the held list, and getView fills one row per position with the title, time, remark,
 * publisher and a status badge. Rows are kept in the base adapter's per-position cache, so a row
 * built once is refilled instead of being inflated again. setList swaps in a new list and asks the
 * view to redraw. getWorkstepString maps numeric step codes to display labels.
 */
package com.renvora.gongwenqianpi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

/*
 * 公文列表的数据适配器
 */
public class gongwenApplicationListAdapter extends CustomListViewAdatpter {

    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up after
     * the next notifyDataSetChanged.
     */
    private ArrayList<single_gongwen_application> list;			//用来绑定 适配器

    public gongwenApplicationListAdapter(Context context, ArrayList<single_gongwen_application> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<single_gongwen_application> getList() {
        return list;
    }

    public void setList(ArrayList<single_gongwen_application> datas) {
        list = datas;
        // Without this call the view keeps the old row count and can ask for positions past the
        // end of the new list.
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
        // The position is also the id, so ids do not stay the same across setList or a reordering.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent){
        // A row already built for this position is reused; otherwise one is inflated and cached.
        // Either way every field below is rewritten, because a reused row still shows what it was
        // last given.
        View rowView = getCacheView(position);
        single_gongwen_application itemData = list.get(position);
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.tcap_application_list_item, null);
            addToCache(position, rowView);
        }

        TextView lbl_tcapapplication_title = (TextView) rowView.findViewById(R.id.lbl_tcapapplication_title);	 //绑定 项目名称
        lbl_tcapapplication_title.setText(itemData.doctitle);
        TextView lbl_tcapapplication_date = (TextView) rowView.findViewById(R.id.lbl_tcapapplication_date);    //时间
        lbl_tcapapplication_date.setText("时间：" + itemData.posttime);
        // The badge is hidden when roamstatus is neither "0" nor "1" and currentstatus is not "2",
        // so a cached row does not keep its previous image.
        ImageView imgjindu = (ImageView) rowView.findViewById(R.id.jiaobiaozhuangtai);                              //在办
        if("0".equals(itemData.roamstatus)){
            imgjindu.setImageResource(R.drawable.zaiban);
            imgjindu.setVisibility(View.VISIBLE);
        }else if("1".equals(itemData.roamstatus)){                                                              //已办
            imgjindu.setImageResource(R.drawable.yiwancheng);
            imgjindu.setVisibility(View.VISIBLE);
        }else{
            imgjindu.setVisibility(View.INVISIBLE);
        }
        // This check runs after the roamstatus branch, so it wins. For example, roamstatus "1"
        // with currentstatus "2" first sets yiwancheng and then replaces it with bohui.
        if("2".equals(itemData.currentstatus)){                                                                 //驳回
            imgjindu.setImageResource(R.drawable.bohui);
            imgjindu.setVisibility(View.VISIBLE);
        }

        TextView txt_app_content = (TextView) rowView.findViewById(R.id.txt_app_content);						//可用备注
        txt_app_content.setText(itemData.docremark);
        TextView lbl_tcapapplication_appuser = (TextView) rowView.findViewById(R.id.lbl_tcapapplication_appuser);		//创建者
        lbl_tcapapplication_appuser.setText("发布人：" + itemData.UserName);

        return rowView;
    }

    /*
     * 获取任务的当前状态字符串
     * 0：办结,1：未审核，2：未派单，3：驳回，4：待办
     */
    private String getWorkstepString(String strWorkStep) {
        // A code with no case, such as 13, falls to default and returns this empty string.
        String strRet = "";

        // Integer.valueOf throws NumberFormatException for null or non-numeric text such as "abc",
        // so callers must pass a numeric string; "-1" maps to the first case.
        switch (Integer.valueOf(strWorkStep)) {
            case -1:
                strRet = "即办通过";
                break;
            case 0:
                strRet = "办结";
                break;
            case 1:
                strRet = "未审核";
                break;
            case 2:
                strRet = "未派单";
                break;
            case 3:
                strRet = "驳回";
                break;
            case 4:
                strRet = "待办";
                break;
            case 5:
                strRet = "在办";
                break;
            case 6:
                strRet = "重派单";
                break;
            case 7:
                strRet = "预约完成";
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
            case 11:
                strRet = "现场办结";
                break;
            case 12:
                strRet = "已撤销";
                break;
            default:
                break;
        }

        return strRet;
    }

}
