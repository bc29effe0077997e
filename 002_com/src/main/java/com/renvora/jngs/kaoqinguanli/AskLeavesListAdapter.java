/*
 * Turns a list of leave records into rows that show the reason, a status text with a badge image,
 * and the submit time. Each row view is built once per position and stored in the base class's
 * viewItemList cache, and getView returns that cached view on later calls. Anything that changes
 * the data must therefore clear the cache, as setList does here and as the activity does on
 * refresh. The adapter holds the caller's list itself, so the caller's additions appear after
 * notifyDataSetChanged.
 */
package com.renvora.jngs.kaoqinguanli;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.data.singleAskLeaveInfo;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class AskLeavesListAdapter extends CustomListViewAdatpter {
	public ArrayList<singleAskLeaveInfo> getList() {
		return list;
	}
	public void setList(ArrayList<singleAskLeaveInfo> list) {
		// Swaps the backing list, drops rows built from the old one, then redraws.
		this.list = list;
		clearCacheViews();
		notifyDataSetChanged();
	}
	private  ArrayList<singleAskLeaveInfo> list;
	public AskLeavesListAdapter(Context context,ArrayList<singleAskLeaveInfo> datas) {
		super(context);
		// Keeps a reference to the caller's list, not a copy, so the activity's clear and addAll
		// act on this same list.
		list=datas;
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
		// The position doubles as the id, so ids change when rows shift.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used. Rows come from the position cache, which is why stale entries
		// must be cleared when the data changes.
		View v=getCacheView(position);
		if (v==null) {
			singleAskLeaveInfo itemData=list.get(position);
			String itemname = itemData.leavereason;
			v=inflater.inflate(R.layout.askleave_list_item, null);
			TextView txt_ask_leave_reason = (TextView)v.findViewById(R.id.txt_ask_leave_reason);
			ImageView jiaobiaozhuangtai = (ImageView)v.findViewById(R.id.jiaobiaozhuangtai);
			txt_ask_leave_reason.setText(itemname);
			TextView txt_askleavestatus =(TextView)v.findViewById(R.id.txt_askleavestatus);
			// Statuses 0 to 4 each get their own text and badge. Status 0 is red and 1 to 4 are
			// black. Any other value leaves the layout's default text and badge.
			if (itemData.leavestatus==0) {
				txt_askleavestatus.setText("已申请");
				jiaobiaozhuangtai.setVisibility(View.VISIBLE);
				jiaobiaozhuangtai.setImageResource(R.drawable.qingjia_yishenqing);
				txt_askleavestatus.setTextColor(Color.parseColor("#ff0000"));
			}else if (itemData.leavestatus==1) {
				txt_askleavestatus.setText("处理中");
				jiaobiaozhuangtai.setVisibility(View.VISIBLE);
				jiaobiaozhuangtai.setImageResource(R.drawable.qingjia_chulizhong);
				txt_askleavestatus.setTextColor(Color.parseColor("#000000"));
			}else if (itemData.leavestatus==2) {
				txt_askleavestatus.setText("已同意");
				jiaobiaozhuangtai.setVisibility(View.VISIBLE);
				jiaobiaozhuangtai.setImageResource(R.drawable.qingjia_yitongyi);
				txt_askleavestatus.setTextColor(Color.parseColor("#000000"));
			}else if (itemData.leavestatus==3) {
				txt_askleavestatus.setText("已驳回");
				jiaobiaozhuangtai.setVisibility(View.VISIBLE);
				jiaobiaozhuangtai.setImageResource(R.drawable.qingjia_yibohui);
				txt_askleavestatus.setTextColor(Color.parseColor("#000000"));
			}else if (itemData.leavestatus==4) {
				txt_askleavestatus.setText("已销假");
				jiaobiaozhuangtai.setVisibility(View.VISIBLE);
				jiaobiaozhuangtai.setImageResource(R.drawable.qingjia_yixiaojia);
				txt_askleavestatus.setTextColor(Color.parseColor("#000000"));
				
			}
			TextView txt_submitdate = (TextView)v.findViewById(R.id.txt_submitdate);
			txt_submitdate.setText(itemData.sysdatetime);
			// Stored under the position as a string key, so a later call for this position returns
			// this view instead of rebuilding it.
			viewItemList.put(String.valueOf(position), v);
		}
		
		return v;
	}

}
