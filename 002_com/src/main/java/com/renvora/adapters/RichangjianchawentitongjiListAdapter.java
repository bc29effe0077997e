/*
 * Builds rows from singleUnitsByTask records, each showing a two-digit serial, the wentiString
 * text, its time and its score in blue. The layout's comname and defen views are reused to hold
 * the wentiString text and the score.
 */
package com.renvora.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class RichangjianchawentitongjiListAdapter extends CustomListViewAdatpter {
	private ArrayList<singleUnitsByTask> list;

	public RichangjianchawentitongjiListAdapter(Context context, ArrayList<singleUnitsByTask> datas) {
		super(context);
		this.list = datas;
	}

	public ArrayList<singleUnitsByTask> getList() {
		return list;
	}

	public void setList(ArrayList<singleUnitsByTask> datas) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A row is built only when getCacheView has nothing for this position.
		View itemView = getCacheView(position);
		if (itemView == null) {// 假如没有可回收的缓存view，重新创建
			final singleUnitsByTask itemData = list.get(position);
			itemView = this.inflater.inflate(R.layout.richangjianchawentilistitem, null);

			TextView xuhaoText = (TextView) itemView
					.findViewById(R.id.xuhao);
			
			
			TextView wentiText = (TextView) itemView
					.findViewById(R.id.comname);
			
			TextView shijian = (TextView) itemView
					.findViewById(R.id.shijian);
			
			TextView cishu = (TextView) itemView
					.findViewById(R.id.defen);

			// Position 0 becomes "01" and position 9 becomes "10", so serials stay two digits up
			// to 99 rows.
			String xuhao = String.valueOf(position+1);
			if (position >= 0 && position < 9) {
				xuhao = "0" + xuhao;
			}
			
			xuhaoText.setText(xuhao);
			wentiText.setText(itemData.wentiString);
			
			shijian.setText(itemData.ct_time);
			// The score is appended to its label as-is, so a null score reads as null.
			cishu.setText("分数：" +itemData.score);
			cishu.setTextColor(Color.BLUE);

		}

		return itemView;
	}
}
