/*
 * Renders a complaint list with two status labels per row. zhuangtai is set from the urgent and
 * repeat flags or from the workstep, and zhuangtai1 is set only for workstep "2". Row views are
 * looked up by position and inflated and cached when none exists. The title line shows
 * app_content.
 */
package com.renvora.tousuchuli_xiaji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class TousuListMineAdapter extends CustomListViewAdatpter {

	private ArrayList<ItemTousus> list;
	private int iCurrentRoll;

	@SuppressLint("SimpleDateFormat")
	public TousuListMineAdapter(Context context, ArrayList<ItemTousus> datas, int iCurrentRoll) {
		super(context);
		this.list = datas;
		this.iCurrentRoll = iCurrentRoll;
	}

	public ArrayList<ItemTousus> getList() {
		return list;
	}

	/**
	 * Replaces the backing list and redraws at once.
	 */
	public void setList(ArrayList<ItemTousus> datas) {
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
		// The position is used as the id, so ids are not stable across insertions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the view cached for this position, or inflates the row layout and caches it under
		// that position.
		convertView = getCacheView(position);
		ItemTousus itemData = list.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tousuitems, null);
			addToCache(position, convertView);
		}

		TextView lbl_tcapapplication_title = (TextView) convertView.findViewById(R.id.lbl_tcapapplication_title);
		lbl_tcapapplication_title.setText(itemData.app_content);

		TextView lbl_tcapapplication_date = (TextView) convertView.findViewById(R.id.lbl_tcapapplication_date);
		lbl_tcapapplication_date.setText(itemData.app_date);

		TextView txt_app_content = (TextView) convertView.findViewById(R.id.txt_app_content);
		txt_app_content.setText(itemData.deadline);

		TextView lbl_tcapapplication_appuser =  (TextView) convertView.findViewById(R.id.lbl_tcapapplication_appuser);

		TextView zhuangtai= (TextView)convertView.findViewById(R.id.zhuangtai);
		TextView zhuangtai1= (TextView)convertView.findViewById(R.id.zhuangtai1);

		// Only the first label is cleared before the checks below set it.
		zhuangtai.setText("");
		// When both flags are "1" the combined 加急/重复 is shown. Otherwise the last matching flag
		// sets the label, and repeat is checked after urgent.
		if (itemData.is_jiaji.equals("1") && itemData.is_congfu.equals("1")){
			zhuangtai.setText("加急/重复");
			zhuangtai.setTextColor(Color.RED);
		}else {
			if (itemData.is_jiaji.equals("1")) {
				zhuangtai.setText("加急");
				zhuangtai.setTextColor(Color.RED);
			}

			if (itemData.is_congfu.equals("1")) {
				zhuangtai.setText("重复");
				zhuangtai.setTextColor(Color.RED);
			}
		}

		// A workstep listed here overwrites the flag label: for example, urgent with workstep "0"
		// shows 已完成 in blue.
		if (itemData.app_workstep.equals("0")){
			zhuangtai.setText("已完成");
			zhuangtai.setTextColor(Color.BLUE);
		}

		// Workstep "2" writes only the second label, so a row can show both 加急 and 未认领.
		if (itemData.app_workstep.equals("2")){
			zhuangtai1.setText("未认领");
			zhuangtai1.setTextColor(Color.RED);
		}

		if (itemData.app_workstep.equals("3")){
			zhuangtai.setText("重新处理");
			zhuangtai.setTextColor(Color.RED);
		}
		if (itemData.app_workstep.equals("4")){
			zhuangtai.setText("待办");
			zhuangtai.setTextColor(Color.RED);
		}
		if (itemData.app_workstep.equals("6")){
			zhuangtai.setText("已回退");
			zhuangtai.setTextColor(Color.BLUE);
		}
		// Workstep 7 and workstep 8 both show in red, unlike the blue used for them in the warning
		// list.
		if (itemData.app_workstep.equals("7")){
			zhuangtai.setText("未办结");
			zhuangtai.setTextColor(Color.RED);
		}
		if (itemData.app_workstep.equals("8")){
			zhuangtai.setText("已延期");
			zhuangtai.setTextColor(Color.RED);
		}


		return convertView;
	}

}
