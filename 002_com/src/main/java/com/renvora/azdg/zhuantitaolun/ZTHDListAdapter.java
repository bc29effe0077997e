/*
 * Adapter that shows topic rows for ZTTLMainActivity from a list of single_jieda_Item. The list
 * reference is shared with the caller, so items added to it in place appear after
 * notifyDataSetChanged, while setList swaps in a new list. Each row carries its item as the view
 * tag, which the activity's click listener reads back to get the topic id.
 */
package com.renvora.azdg.zhuantitaolun;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ZTHDListAdapter extends CustomListViewAdatpter
{
	private ArrayList<single_jieda_Item> list;

	public ZTHDListAdapter(Context context,
			ArrayList<single_jieda_Item> datas) 
	{
		super(context);
		list = datas;
	}

	public ArrayList<single_jieda_Item> getList() {
		return list;
	}

	public void setList(ArrayList<single_jieda_Item> datas) {
		list = datas;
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
	public long getItemId(int position) 
	{
		return position;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// A view already cached by the base adapter for this position is returned as is, without
		// rebinding its texts.
		convertView = getCacheView(position);
		if(convertView ==null )
		{
	    	single_jieda_Item itemData = list.get(position);
			convertView = inflater.inflate(R.layout.zthd_item_buju_new,
					null);

			TextView tv_biaoti = (TextView) convertView.findViewById(R.id.biaotidg);
			tv_biaoti.setText(itemData.q_title);

			TextView huifuhuifu = (TextView) convertView.findViewById(R.id.huifuhuifu);
			huifuhuifu.setText(itemData.replycount);

			if (itemData.replycount.equals(""))
			{
				itemData.replycount = "0";
			}

			TextView tv_fabushijian = (TextView) convertView.findViewById(R.id.fabufujianriqi);
			tv_fabushijian.setText(itemData.q_posttime);

			TextView tv_faburen = (TextView) convertView.findViewById(R.id.faburenwho);
			tv_faburen.setText(itemData.username);

			TextView tv_huifushu = (TextView) convertView.findViewById(R.id.huifurenshu);
			tv_huifushu.setText(itemData.q_readcount);

			// The tag is what ZTTLMainActivity casts back to single_jieda_Item on click.
			convertView.setTag(itemData);
			convertView = super.getView(position, convertView, parent);
		}

		return convertView;
	}

}
