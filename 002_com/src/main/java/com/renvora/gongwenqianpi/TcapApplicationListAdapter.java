/*
 * Adapter that shows each record as a row with title, date, content, publisher and a status badge.
 * It keeps the list it is given and reads it by position. Each row view is inflated once per
 * position and stored through the base class cache, then refilled with the current data on every
 * getView call.
 */
package com.renvora.gongwenqianpi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.plat.workflowdata.single_tcap_application;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TcapApplicationListAdapter extends CustomListViewAdatpter{
	
	/**
	 * Keeps the caller's list itself, not a copy, so rows the caller adds to it show after
	 * notifyDataSetChanged.
	 */
	public TcapApplicationListAdapter(Context context, ArrayList<single_tcap_application> datas) {
		super(context);		
		this.list = datas;
	}
	
	private ArrayList<single_tcap_application> list;
	public ArrayList<single_tcap_application> getList(){
		return list;
	}
	/**
	 * Replaces the backing list and redraws at once.
	 */
	public  void setList(ArrayList<single_tcap_application> datas)
	{
		this.list = datas;
		
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts when rows before it are inserted
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
		// Views are reused by position from the cache rather than through convertView. A cached
		// row is refilled every time, so text from earlier data does not remain.
		View cacheView=getCacheView(position);
		single_tcap_application itemData = this.list.get(position);
		
		if (cacheView == null) {
			cacheView = inflater.inflate(R.layout.tcap_application_list_item, null);
			addToCache(position, cacheView);
		}
	
		
		TextView lbl_tcapapplication_title = (TextView) cacheView
				.findViewById(R.id.lbl_tcapapplication_title);
		lbl_tcapapplication_title.setText(itemData.app_title);		
		
		TextView lbl_tcapapplication_date = (TextView) cacheView
				.findViewById(R.id.lbl_tcapapplication_date);
		lbl_tcapapplication_date.setText("时间：" + itemData.app_date);
		
		ImageView imgjindu = (ImageView) cacheView
				.findViewById(R.id.jiaobiaozhuangtai);
		// Only workstep 4, 5, 0, 12 and 3 set a badge. Other values hide it, so a cached view
		// does not keep its previous image.
		if("4".equals(itemData.app_workstep))
		{
			imgjindu.setImageResource(R.drawable.daiban);			
			imgjindu.setVisibility(View.VISIBLE);

		}
		else if("5".equals(itemData.app_workstep))
		{
			imgjindu.setImageResource(R.drawable.zaiban);			
			imgjindu.setVisibility(View.VISIBLE);

		}
		else if("0".equals(itemData.app_workstep))
		{
			imgjindu.setImageResource(R.drawable.yiwancheng);			
			imgjindu.setVisibility(View.VISIBLE);

		}
		else if("12".equals(itemData.app_workstep))
		{
			imgjindu.setImageResource(R.drawable.yichexiao_jiaobiao);			
			imgjindu.setVisibility(View.VISIBLE);
		}
		else if("3".equals(itemData.app_workstep))
		{
			imgjindu.setImageResource(R.drawable.bohui);			
			imgjindu.setVisibility(View.VISIBLE);

		}
		else
		{
			imgjindu.setVisibility(View.INVISIBLE);
		}
		
		TextView txt_app_content= (TextView) cacheView
				.findViewById(R.id.txt_app_content);
		txt_app_content.setText(itemData.app_content);


		TextView lbl_tcapapplication_appuser = (TextView) cacheView
				.findViewById(R.id.lbl_tcapapplication_appuser);
		lbl_tcapapplication_appuser.setText("发布人："+itemData.appusername);

		
		return cacheView;
	}
	
	/**
	 * Maps a numeric step code to its label: -1 to 5 each have their own label, 6 through 12 share
	 * one, and any other number gives an empty string. A non-numeric or null code makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	private String getWorkstepString(String strWorkStep)
	{
		String strRet="";
		switch (Integer.valueOf(strWorkStep)) {
			case -1:
				strRet ="即办通过";
				break;
			case 0:
				strRet ="办结";
				break;
			case 1:
				strRet ="未审核";
				break;
			case 2:
				strRet="未派单";
				break;
			case 3:
				strRet ="驳回";
				break;
			case 4:
				strRet ="待办";
				break;
			case 5:
				strRet ="在办";
				break;
	
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				strRet ="已撤销";
			break;
			default:
				break;
			}
		return strRet;
	}
}
