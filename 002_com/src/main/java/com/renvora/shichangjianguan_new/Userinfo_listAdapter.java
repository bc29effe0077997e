/*
 * Binds a list of single_userinfo_Info rows, held by reference, to the user menu ListView; each
 * row shows a title and an icon and carries its item as the view tag.
 */
package com.renvora.shichangjianguan_new;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;

import java.util.ArrayList;

public class Userinfo_listAdapter extends CustomListViewAdatpter {
    private ArrayList<single_userinfo_Info> list;


    public Userinfo_listAdapter(Context context, ArrayList<single_userinfo_Info> datas) {
        super(context);
        list = datas;
    }

    public ArrayList<single_userinfo_Info> getList() {
        return list;
    }

    public void setList(ArrayList<single_userinfo_Info> list) {
        this.list = list;
        // Rows are redrawn from the new list after the reference is swapped.
        super.notifyDataSetChanged();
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
        // Ids are list positions, so they are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        // Row views are reused from the base class cache by position and inflated only when none
        // is cached.
        view = super.getCacheView(pos);
        single_userinfo_Info itemData = list.get(pos);

        if (view == null) {
            view = inflater.inflate(R.layout.userinfo_list_item, null);
        }

        //图片顶部
        ImageView img_top =   (ImageView) view.findViewById(R.id.img_top);
        //标题
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(itemData.title);
        img_top.setImageResource(itemData.imgname);

        // The click handler in UserInfo_fragment reads this tag to decide the action.
        view.setTag(itemData);
        return super.getView(pos, view, parent);
    }

}
