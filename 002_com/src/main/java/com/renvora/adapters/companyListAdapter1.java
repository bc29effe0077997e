/*
 * Lists companies with a two-digit sequence number, company name, legal representative, phone and
 * task name, each shown after a Chinese label. A row comes from the base adapter's per-position
 * view cache when one is there. Otherwise a row is inflated and filled from the unit at that
 * position.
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

public class companyListAdapter1 extends CustomListViewAdatpter {

    private ArrayList<singleUnitsByTask> list;

    public companyListAdapter1(Context context, ArrayList<singleUnitsByTask> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<singleUnitsByTask> getList() {
        return list;
    }

    /**
     * Swaps in the new list and asks the list view to redraw.
     */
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
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // 从适配器缓冲里获取视图
        View result = getCacheView(position);
        // A cached row is returned as it is, without refilling its text from the current list.
        if (result != null) return result;

        // 获取数据对象
        final singleUnitsByTask itemdata = this.list.get(position);

        // 没有缓冲，重新获取视图
        result = inflater.inflate(R.layout.qiyelistitem, null);

        TextView xuhaoView = (TextView) result.findViewById(R.id.xuhao);
        TextView comnameView = (TextView) result.findViewById(R.id.comname);
        TextView farenview = (TextView) result.findViewById(R.id.faren);
        TextView dianhuaview = (TextView) result.findViewById(R.id.dianhua);
        TextView taskcodeView = (TextView) result.findViewById(R.id.renwubianhao);

        // Numbering starts at 1, and positions 0 to 8 get a leading zero: position 0 shows "01",
        // position 8 shows "09" and position 9 shows "10".
        String sno = String.valueOf(position + 1);
        if (position >= 0 && position < 9)
            sno = "0" + sno;
        xuhaoView.setText(sno);
        // The legal representative goes into the view with id faren, and the task name goes into
        // renwubianhao.
        comnameView.setText("公司：" + itemdata.unit_name);
        farenview.setText("法人：" + itemdata.unit_corperator);
        taskcodeView.setText("任务编号：" + itemdata.task_name);
        dianhuaview.setText("电话：" + itemdata.unit_phone_num);

        return result;
    }
}
