/*
 * Binds a list of DataHolder entries to rows that show each entry's zbbh and title, its sjly
 * labelled as the working mode, and a check box. Each row view is cached per position through the
 * base adapter. Checking a box flips the entry's checked flag and redraws the list, which recolors
 * the title.
 */
package com.renvora.jings.jixiaozhibiao;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;
import java.util.List;

public class zibiaozitianxieListAdatpter extends CustomListViewAdatpter {

    private List<DataHolder> mList;
    public ArrayList<singlezitijiaodata> datas;

    public zibiaozitianxieListAdatpter(Context context, List<DataHolder> list) {
        super(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = new ViewHolder();
        // Views come from the base class cache keyed by position, so each position inflates once
        // and reuses its own view. The click listener, bound at inflation, therefore refers to
        // that view's position.
        convertView = getCacheView(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.zhibiaozitianxie_list_item, null);
            addToCache(position, convertView);
            holder.mTitle = ((TextView) convertView.findViewById(R.id.name));
            holder.mCheckBox = ((CheckBox) convertView.findViewById(R.id.cb_item));
            holder.fangshi = ((TextView) convertView.findViewById(R.id.fangshi));
            holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag in mList holds the state. The check box is reset from it on every
                    // getView, so notifyDataSetChanged keeps the box and the title color in step.
                    boolean checked = mList.get(position).checked;
                    if (!checked)
                        mList.get(position).checked = true;
                    else
                        mList.get(position).checked = false;
                    notifyDataSetChanged();
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mCheckBox.setChecked(mList.get(position).checked);
        holder.mTitle.setText(mList.get(position).zitidata.zbbh + "\n" + mList.get(position).titleStr);
        holder.fangshi.setText("工作方式:" + mList.get(position).zitidata.sjly);

        // Checked rows get a pink title, unchecked ones grey.
        if (mList.get(position).checked) {
            holder.mTitle.setTextColor(Color.rgb(252, 110, 131));
        } else {
            holder.mTitle.setTextColor(Color.rgb(102, 102, 102));
        }
        return convertView;
    }

    public class ViewHolder {
        public TextView mTitle;
        public CheckBox mCheckBox;
        public TextView fangshi;
    }

}
