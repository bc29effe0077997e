/*
 * Binds getlishichakandata records to list rows, reading from the list it was given, which
 * lishichakanactivity shares as datalist. A row is built only when getCacheView returns null; a
 * view it does return is used as is, without rebinding.
 */
package com.renvora.jings.xianchangjiancha;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class lishichakanadapter extends CustomListViewAdatpter {	
	public lishichakanadapter(Context context, ArrayList<getlishichakandata> datas) {
		super(context);		
		this.list=datas;
	}
	private ArrayList<getlishichakandata> list;
	public ArrayList<getlishichakandata> getList() {
		return list;
	}

	/**
	 * Replaces the list reference and redraws, so the list passed in before is no longer tracked.
	 */
	public void setList(ArrayList<getlishichakandata> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	
	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View cacheView = getCacheView(position);
		if (cacheView == null) {
			final getlishichakandata itemData=list.get(position);
			cacheView = inflater.inflate(R.layout.lishichakanadapter, null );
			TextView  kpi=(TextView)cacheView.findViewById(R.id.kpi);	
			// hasinkpi must be empty or numeric, since Integer.valueOf throws on other text; 3
			// shows the joined label, while an empty string or 0 shows the not-joined label.
			if(itemData.hasinkpi.toString().length()>0 && Integer.valueOf(itemData.hasinkpi.toString()).intValue()>0){
				kpi.setText("已加入KPI");
			}else{
				kpi.setText("未加入KPI");
			}
			TextView ct_time= (TextView) cacheView.findViewById(R.id.ct_time);
			TextView xuhaoText= (TextView) cacheView.findViewById(R.id.xuhao);
			TextView comnameText= (TextView) cacheView.findViewById(R.id.comname);
			TextView farenText= (TextView) cacheView.findViewById(R.id.faren);
			TextView dianhua= (TextView) cacheView.findViewById(R.id.dianhua);
			TextView renwubianhao= (TextView) cacheView.findViewById(R.id.renwubianhao);
			String xuhao=String.valueOf(position+1);
			// Pads the 1-based number to two digits: position 0 shows 01, position 8 shows 09, and
			// position 9 shows 10.
			if(position>=0 && position<9){
				xuhao="0"+xuhao;
			}
			xuhaoText.setText(xuhao);
			comnameText.setText("公司："+itemData.unit_name);
			farenText.setText("法人："+itemData.unit_corperator);
			renwubianhao.setText("任务编号："+itemData.task_name);
			dianhua.setText("电话："+ itemData.unit_phone_num);
			ct_time.setText("时间："+itemData.ct_time);
			
		}
		return cacheView;
	}
}
