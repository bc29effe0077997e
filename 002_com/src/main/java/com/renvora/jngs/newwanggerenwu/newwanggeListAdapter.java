/*
 * Feeds one page's rows to a list view, reading straight from the list it was given. Callers that
 * change that list must call notifyDataSetChanged; setList does this itself when the list is
 * replaced. Each row shows the title, the time, the description and the task type from
 * single_newwangge_datas.
 */
package com.renvora.jngs.newwanggerenwu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class newwanggeListAdapter extends CustomListViewAdatpter {

    private ArrayList<single_newwangge_datas> list;

    public newwanggeListAdapter(Context context, ArrayList<single_newwangge_datas> list) {
        super(context);
        this.list = list;
    }

    public ArrayList<single_newwangge_datas> getList() {
        return list;
    }

    public void setList(ArrayList<single_newwangge_datas> list) {
        this.list = list;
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
        // The id is just the position, so ids are not stable when rows are cleared or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the view the base class cached for this position, and inflates and caches a new
        // one only when none is found. The text fields are reset on every call, so a reused view
        // always shows the current item.
        View view = getCacheView(position);
        single_newwangge_datas itemData = list.get(position);
        if (null == view) {
            view = inflater.inflate(R.layout.wanggerewu_list_item, null);
            addToCache(position, view);
        }
        //设置（事件）标题
        TextView lbl_tcapapplication_title = (TextView) view.findViewById(R.id.lbl_tcapapplication_title);
        lbl_tcapapplication_title.setText(itemData.title);
        //设置（事件）时间
        TextView lbl_tcapapplication_date = (TextView) view.findViewById(R.id.lbl_tcapapplication_date);
        lbl_tcapapplication_date.setText("时间："+itemData.dengjishijian);
        ImageView view2 = (ImageView)view.findViewById(R.id.jiaobiaozhuangtai);

        //设置事件描述
        TextView txt_app_content = (TextView) view.findViewById(R.id.txt_app_content);
        txt_app_content.setText(itemData.wentimiaoshu);
        //设置事件类别
        TextView lbl_tcapapplication_appuser = (TextView) view.findViewById(R.id.lbl_tcapapplication_appuser);
        lbl_tcapapplication_appuser.setText("任务类型："+itemData.fenleiname);

        return view;
    }
}
