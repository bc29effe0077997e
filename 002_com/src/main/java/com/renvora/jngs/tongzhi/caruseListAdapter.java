/*
 * List adapter that shows singledata rows with a two-digit sequence number, a completion time, and
 * either a title/content pair or a company/business-type pair. Rows come from the list given to
 * the constructor or setList. getView builds a row only when getCacheView has none for that
 * position.
 */
package com.renvora.jngs.tongzhi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class caruseListAdapter extends CustomListViewAdatpter {

	private ArrayList<singledata> list;

	public caruseListAdapter(Context mContext, ArrayList<singledata> list)
	{
		super(mContext);
		this.list = list;
	}

	public ArrayList<singledata> getList() {
		return list;
	}

	/**
	 * Swapping the list also refreshes the attached view.
	 */
	public void setList(ArrayList<singledata> list) {
		this.list = list;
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
		// A cached row is returned as is; only a new row is filled from data.
		convertView = getCacheView(position);
		if (convertView == null) {
			final singledata obj = list.get(position);
			convertView = inflater.inflate(R.layout.localnotifycaruselistitem,
					null);
			TextView xuhaoText = (TextView) convertView.findViewById(R.id.xuhao);
			TextView carnumberText = (TextView) convertView.findViewById(R.id.biaoti);
			TextView usestateText = (TextView) convertView.findViewById(R.id.neirong);
			TextView duringtime= (TextView) convertView.findViewById(R.id.shijian);

			// Positions 0 to 8 gain a leading zero: position 0 shows "01" and position 9 shows
			// "10".
			String xuhao = String.valueOf(position + 1);
			// 序号是否需要补0
			if (position >= 0 && position < 9) {
				xuhao = "0" + xuhao;
			}

			xuhaoText.setText(xuhao);

			duringtime.setText("完成时间："
					+ obj.datetime);

			// A non-empty app_title selects the title/content texts; an empty one falls back to
			// company name and business type.
			if(!obj.app_title.equals("")){
				carnumberText.setText("标题：" + obj.app_title);
				usestateText.setText("内容：" + obj.app_content);
			}
			else{
				carnumberText.setText("公司名称：" + obj.company_name);
				usestateText.setText("业务类型：" + obj.deal_tcapname);
			}

		}
		return convertView;
	}

}
