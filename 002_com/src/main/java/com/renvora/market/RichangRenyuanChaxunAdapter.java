/*
 * Adapts a list of unit inspection results to rows of a list view. Each row shows a two-digit
 * sequence number, the unit name, checker, score, time and whether the unit has joined the KPI
 * assessment. getView fills a row only when getCacheView returns nothing for that position, and
 * setList swaps in a whole new list and refreshes the view.
 */
package com.renvora.market;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

import java.util.ArrayList;

public class RichangRenyuanChaxunAdapter  extends CustomListViewAdatpter {

	
	/**
	 * Held by reference and not copied, so changes the caller makes to this list are read on the
	 * next getCount or getView.
	 */
	private ArrayList<singleUnitsByTask> list;

	
	public RichangRenyuanChaxunAdapter(Context context,ArrayList<singleUnitsByTask> datas) {
		super(context);
		this.list = datas;
	}
	
	public ArrayList<singleUnitsByTask> getList(){
		return this.list;
	}

	/**
	 * Replaces the data; notifyDataSetChanged makes the list view ask for its rows again.
	 */
	public void setList(ArrayList<singleUnitsByTask> datas)
	{
		this.list = datas;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.list.size();
	}
	public Object getItem(int position) {
		return this.list.get(position);
	}
	/**
	 * The id is simply the position, so it changes when rows are inserted or removed ahead of an
	 * item.
	 */
	public long getItemId(int position) {
		return position;
	}
		
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		// A non-null view from getCacheView is returned unchanged and is not refilled from the
		// current list.
		View view = getCacheView(position);
		if ( view == null )
		{
			singleUnitsByTask itemData = this.list.get(position);
			
			view = this.inflater.inflate(R.layout.richangjianchaqiyelistitem_liebiao, null);	
			TextView xuhaoText = (TextView)view.findViewById(R.id.xuhao);
			TextView comnameText = (TextView)view.findViewById(R.id.comname);
			TextView shifokpi = (TextView)view.findViewById(R.id.shifokpi);
			TextView jiancharenText = (TextView)view.findViewById(R.id.jiancharen);
			TextView shijian = (TextView)view.findViewById(R.id.shijian);
			TextView defen = (TextView) view.findViewById(R.id.defen);
			TextView dijipingding = (TextView) view.findViewById(R.id.dengjipingding);
			ImageView iView = (ImageView)view.findViewById(R.id.imageView1);
			// Positions 0 to 8 get a leading zero, giving "01" to "09"; position 9 shows "10", and
			// larger numbers pass through as they are.
			String xuhao = String.valueOf(position+1);
			if(position >= 0 && position < 9){
				xuhao = "0"+xuhao;
			}
			xuhaoText.setText(xuhao);
			comnameText.setText(itemData.unit_name);
			jiancharenText.setText("检查人："+itemData.checker);
			defen.setText("得分："+itemData.totalscore);
			shijian.setText("时间："+itemData.ct_time);
			// kaoheunitid must not be null, and any non-empty value counts as joined. Both states
			// use the same orange colour and differ only in their text.
			if(!itemData.kaoheunitid.equals("")){
				shifokpi.setText("已加入KPI");
				shifokpi.setTextColor(Color.parseColor("#FFA500"));
			}else{
				shifokpi.setText("未加入KPI");
				shifokpi.setTextColor(Color.parseColor("#FFA500"));
			}
			
			String grade = "";
			if("".equals(grade)){
				defen.setVisibility(View.GONE);
			}else{
				switch(grade.charAt(0)){
				case '0':
					iView.setVisibility(View.GONE);
					defen.setText("星级：无");
					defen.setTextColor(Color.RED);
					break;
				case '1':
					defen.setText("星级：★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(View.GONE);
					break;
				case '2':
					defen.setText("星级：★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(View.GONE);
					break;
				case '3':
					defen.setText("星级：★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(View.GONE);
					break;
				case '4':
					defen.setText("星级：★★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(View.GONE);
					break;
				case '5':
					defen.setText("星级：★★★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(View.GONE);
					break;
				case 'A':
					iView.setVisibility(View.VISIBLE);
					iView.setBackgroundResource(R.drawable.a);
					break;
				case 'B':
					iView.setVisibility(View.VISIBLE);
					iView.setBackgroundResource(R.drawable.b);
					break;
				case 'C':
					iView.setVisibility(View.VISIBLE);
					iView.setBackgroundResource(R.drawable.c);
					break;
				case 'D':
					iView.setVisibility(View.VISIBLE);
					iView.setBackgroundResource(R.drawable.d);
					break;
				}
			}
			
		}
		return view;
	}
	

}
