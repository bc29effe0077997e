/*
 * Adapts a list of singlexiangmu_data rows for a list view. Each position's row is inflated from
 * xiangmu_list_item once, then served from the base class's per-position cache. setList swaps the
 * backing list and tells the view to redraw.
 */
package com.renvora.jngs.yiersansiwu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.yxplatform.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class xiangmuListAdapter extends CustomListViewAdatpter {
	private ArrayList<singlexiangmu_data> list;
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/M/d H:m");
	private Date now = new Date();
	private Date date;
	private int iCurrentRoll;

	public xiangmuListAdapter(Context context,
			ArrayList<singlexiangmu_data> list, int iCurrentRoll) {
		super(context);
		// The list is kept by reference and must not be null, since getCount reads its size
		// directly.
		this.list = list;
		this.iCurrentRoll = iCurrentRoll;
	}

	public ArrayList<singlexiangmu_data> getList() {
		return list;
	}

	public void setList(ArrayList<singlexiangmu_data> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int index) {
		return list.get(index);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are cached by position, so the convertView handed in by the list view is discarded
		// in favour of the cached one.
		convertView = getCacheView(position);
		singlexiangmu_data singlexiangmu_data = list.get(position);

		if (convertView == null) {
			// Inflating with a null parent means the root layout parameters from the XML are not
			// applied.
			convertView = inflater.inflate(R.layout.xiangmu_list_item, null);
			addToCache(position, convertView);
		}

		return convertView;
	}

	@SuppressWarnings("unused")
	private String getWorkstepString(String strWorkStep) {

		String strRet = "";

		switch (Integer.valueOf(strWorkStep)) {
		case -1:
			strRet = "即办通过";
			break;
		case 0:
			strRet = "办结";
			break;
		case 1:
			strRet = "未审核";
			break;
		case 2:
			strRet = "未派单";
			break;
		case 3:
			strRet = "驳回";
			break;
		case 4:
			strRet = "待办";
			break;
		case 5:
			strRet = "在办";
			break;
		case 6:
			strRet = "重派单";
			break;
		case 7:
			strRet = "预约完成";
			break;
		case 8:
			strRet = "现场待办";
			break;
		case 9:
			strRet = "现场驳回";
			break;
		case 10:
			strRet = "现场在办";
			break;
		case 11:
			strRet = "现场办结";
			break;
		case 12:
			strRet = "已撤销";
			break;
		default:
			break;
		}

		return strRet;
	}
}
