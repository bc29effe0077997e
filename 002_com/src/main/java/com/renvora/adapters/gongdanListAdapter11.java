/*
 * Lists units as rows showing a two-digit sequence number, registration number, company name and
 * legal representative, each after a Chinese label. A row is taken from the base adapter's
 * per-position cache when available, and is otherwise inflated from the gongdanlistitem11 layout
 * and filled from the unit at that position.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class gongdanListAdapter11 extends CustomListViewAdatpter {

    private ArrayList<singleUnitsByTask> list;

    public gongdanListAdapter11(Context context, ArrayList<singleUnitsByTask> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<singleUnitsByTask> getList() {
        return list;
    }

    public void setList(ArrayList<singleUnitsByTask> datas) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 从适配器缓冲里获取视图
        View result = getCacheView(position);
        // A cached row is returned unchanged, without rereading the list.
        if (result != null) return result;

        // 获取数据对象
        final singleUnitsByTask itemdata = this.list.get(position);

        // 没有缓冲，重新获取视图
        result = inflater.inflate(R.layout.gongdanlistitem11, null);

        TextView xuhaoView = (TextView) result.findViewById(R.id.xuhao);
        TextView taskcodeView = (TextView) result.findViewById(R.id.taskname);
        TextView unitnameView = (TextView) result.findViewById(R.id.taskcontent);
        TextView usetimeView = (TextView) result.findViewById(R.id.shijianduan);

        String sno = String.valueOf(position + 1);
        // Only positions 0 to 8 are padded, giving "01" to "09"; from position 9 onward the number
        // is shown as is, e.g. "10".
        if (position >= 0 && position < 9)
            sno = "0" + sno;
        xuhaoView.setText(sno);
        // The view ids do not match their content: taskname shows the registration code,
        // taskcontent the company name and shijianduan the legal representative.
        taskcodeView.setText("注册号：" + itemdata.unit_reg_code);
        unitnameView.setText("公司名：" + itemdata.unit_name);
        usetimeView.setText("法人：" + itemdata.unit_corperator);

        return result;
    }
}
