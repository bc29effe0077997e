/*
 * Builds rows for a list of units from singleUnitsByTask records. Each row shows a two-digit
 * serial number, unit_name, checker, score, time and whether the unit has joined KPI. A row is
 * built only when getCacheView returns null for its position. setList swaps the list and calls
 * notifyDataSetChanged.
 */
package com.renvora.adapters;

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

public class RichangjianchacompanyListAdapter extends CustomListViewAdatpter {
	private ArrayList<singleUnitsByTask> list;

	public RichangjianchacompanyListAdapter(Context context, ArrayList<singleUnitsByTask> datas) {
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
		View itemView = getCacheView(position);
		if (itemView == null) {// 假如没有可回收的缓存view，重新创建
			final singleUnitsByTask itemData = list.get(position);
			itemView = this.inflater.inflate(R.layout.richangjianchaqiyelistitem, null);

			TextView xuhaoText = (TextView) itemView
					.findViewById(R.id.xuhao);
			
			
			TextView comnameText = (TextView) itemView
					.findViewById(R.id.comname);

			TextView jiancharenText = (TextView) itemView
					.findViewById(R.id.jiancharen);
			
			TextView shifokpi = (TextView) itemView
					.findViewById(R.id.shifokpi);
			
			
			TextView shijian = (TextView) itemView
					.findViewById(R.id.shijian);
			
			
			TextView defen = (TextView) itemView
					.findViewById(R.id.defen);
			TextView view = (TextView) itemView
					.findViewById(R.id.dengjipingding);			

			ImageView iView = (ImageView) itemView.findViewById(R.id.imageView1);

			// Serial numbers are 1-based and zero-padded below 10: position 0 gives "01", position
			// 8 gives "09" and position 9 gives "10".
			String xuhao = String.valueOf(position+1);
			if (position >= 0 && position < 9) {
				xuhao = "0" + xuhao;
			}
			
			xuhaoText.setText(xuhao);
			comnameText.setText(itemData.unit_name);
			
			// Checker, score and time are labels concatenated with the raw field values, so a null
			// field shows as the text null.
			jiancharenText.setText("检查人：" +itemData.checker);
			defen.setText("得分：" +itemData.totalscore);
			shijian.setText("时间：" +itemData.ct_time);
			// Any non-empty kaoheunitid counts as joined to KPI. The field must not be null, or
			// equals throws.
			if (!itemData.kaoheunitid.equals("")){
				shifokpi.setText("已加入KPI");
				shifokpi.setTextColor(Color.parseColor("#FFA500"));
			}
			else{
				shifokpi.setText("未加入KPI");
				shifokpi.setTextColor(Color.parseColor("#FFA500"));
				
			}
			
			String grade = "";
			// An empty grade hides the score line instead of reaching charAt(0), which would throw
			// on an empty string.
			if ("".equals(grade)) {
				defen.setVisibility(view.GONE);
			}else{
				char temp = grade.charAt(0);
				// Only the grade's first character is used. A to D show the matching badge image.
				// 0 to 5 hide the image and rewrite the score line as a star rating: 0 in red as
				// none, 1 to 5 as that many stars in black. Any other character leaves the row as
				// set above.
				switch (temp) {
				case 'A':
					iView.setVisibility(iView.VISIBLE);
					iView.setBackgroundResource(R.drawable.a);
					break;
				case 'B':
					iView.setVisibility(iView.VISIBLE);
					iView.setBackgroundResource(R.drawable.b);
					break;
				case 'C':
					iView.setVisibility(iView.VISIBLE);
					iView.setBackgroundResource(R.drawable.c);
					break;
				case 'D':
					iView.setVisibility(iView.VISIBLE);
					iView.setBackgroundResource(R.drawable.d);
					break;
				case '0':
					iView.setVisibility(iView.GONE);
					defen.setText("星级：无");
					defen.setTextColor(Color.RED);
					break;
				case '1':
					defen.setText("星级：★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(iView.GONE);
					break;
				case '2':
					defen.setText("星级：★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(iView.GONE);
					break;
				case '3':
					defen.setText("星级：★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(iView.GONE);
					break;
				case '4':
					defen.setText("星级：★★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(iView.GONE);
					break;
				case '5':
					defen.setText("星级：★★★★★");
					defen.setTextColor(Color.BLACK);
					iView.setVisibility(iView.GONE);
					break;

				default:
					break;
				}
				
			}

		}

		return itemView;
	}
}
