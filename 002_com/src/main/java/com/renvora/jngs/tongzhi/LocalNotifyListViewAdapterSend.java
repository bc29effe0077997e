/*
 * Renders notices into localnotify_list_item1 views, inflating a new view on every getView call
 * instead of reusing convertView. The title is coloured by status: 0 gives #563d7c and any other
 * value gives black. The yuedushu text opens Web_public_Activity on the readnotifyresult page for
 * that row's id, titled "阅读详情".
 */
package com.renvora.jngs.tongzhi;

import com.renvora.jngs.data.Const;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class LocalNotifyListViewAdapterSend extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList<singleLocalNotifyInfo> list;

	public ArrayList<singleLocalNotifyInfo> getList() {
		return list;
	}

	public void setList(ArrayList<singleLocalNotifyInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public LocalNotifyListViewAdapterSend(Context context,
			ArrayList<singleLocalNotifyInfo> datas) {
		this.context = context;
		list = datas;
		inflater = LayoutInflater.from(context);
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
		View view = null;
		singleLocalNotifyInfo itemData = list.get(position);
		String itemname = itemData.navtitle;
		String itemname2 = itemData.postdate;
		// Final, so the click listener below captures this row's id rather than a later
		// position's.
		final String nid = itemData.id;
		view = inflater.inflate(R.layout.localnotify_list_item1, null);
		TextView txt_notify_title = (TextView) view
				.findViewById(R.id.txt_notify_title);

		TextView txt_notify_title2 = (TextView) view
				.findViewById(com.renvora.yxplatform.R.id.txt_notify_title2);

		txt_notify_title.setText(itemname);

		txt_notify_title2.setText(itemname2);

		// status is an int, so only the exact value 0 gets the purple colour.
		if (itemData.status==0) {
			txt_notify_title.setTextColor(Color.parseColor("#563d7c"));
		} else {
			txt_notify_title.setTextColor(Color.parseColor("#000000"));
		}
		TextView yuedushu =(TextView)view.findViewById(R.id.yuedushu);
		yuedushu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent subIntent = new Intent(context,
						Web_public_Activity.class);
				// The URL is built from com.renvora.jngs.data.Const.BASE_URL with the notice id
				// appended as the id query parameter.
				subIntent.putExtra("URL", Const.BASE_URL
						+ "/interface/readnotifyresult.aspx?id=" + nid);
				subIntent.putExtra("TITLE", "阅读详情");
				// Started from the adapter's context. Android requires FLAG_ACTIVITY_NEW_TASK when
				// that context is not an Activity, and this intent sets no flags.
				context.startActivity(subIntent);
			}
		});
		return view;
	}

}
