/*
 * Feeds a list of approval records into a list view, one row per record showing the approver's
 * name and remark. Row views are cached per position through getCacheView and viewItemList from
 * the base adapter. setList swaps the data and drops that cache so rows are rebuilt.
 */
package com.renvora.gongwenqianpi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

// 审批记录列表的AdapterView的填充
public class yijian_listAdapter extends CustomListViewAdatpter {

    /**
     * This holds the caller's list by reference, so changes made elsewhere show up after the next
     * notifyDataSetChanged.
     */
    private ArrayList<single_shenpi_state> list;
    public ArrayList<String> list1 = new ArrayList<String>();

    public yijian_listAdapter(Context context, ArrayList<single_shenpi_state> datas) {
        super(context);
        this.list = datas;
    }

    public ArrayList<single_shenpi_state> getList() {
        return list;
    }

    public void setList(ArrayList<single_shenpi_state> list) {
        this.list = list;
        // The cache is cleared before notifying, so rows built for the old data are not reused at
        // the same positions.
        clearCacheViews();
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

        // convertView is ignored; a row is reused only if it was cached for this exact position,
        // and otherwise a new one is inflated.
        View view = this.getCacheView(position);

        single_shenpi_state item = list.get(position);

        if (view == null) {
            view = inflater.inflate(R.layout.yijian_list_items, null);
        }

        TextView shenpiren = (TextView) view.findViewById(R.id.shenpiren_text);
        TextView shenpiyijian = (TextView) view.findViewById(R.id.shenpiyijian_text);

        // 设置显示和隐藏
        if (item.roamremark.equals("")) {
            // A record with an empty remark hides its whole row, and its text views are left
            // unset. roamremark must be non-null here.
            view.setVisibility(View.GONE);
        } else {
            shenpiren.setText(item.UserName);
            shenpiyijian.setText(item.roamremark);
        }

        // The row is cached under its position as a string key, replacing any earlier entry for
        // that position.
        viewItemList.put(String.valueOf(position), view);
        return view;
    }

}
