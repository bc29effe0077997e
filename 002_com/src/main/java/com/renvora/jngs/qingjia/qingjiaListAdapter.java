/*
 * Adapts a list of single_qingjia_info records for a list view, one row per record showing leave
 * type, reason, applicant and creation time plus a status badge. Row views are cached by position
 * through the base class, so each position inflates its layout once and later calls only rebind
 * the texts and badge. setList swaps the backing list and asks the view to redraw.
 */
package com.renvora.jngs.qingjia;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class qingjiaListAdapter extends CustomListViewAdatpter {

	private ArrayList<single_qingjia_info> list;

	public qingjiaListAdapter(Context context, ArrayList<single_qingjia_info> datas) {
		super(context);
		this.list = datas;
	}

	public ArrayList<single_qingjia_info> getList() {
		return list;
	}

	public void setList(ArrayList<single_qingjia_info> datas) {
		this.list = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position ) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position ) {
		// The position doubles as the id, so ids shift when the list is replaced.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = getCacheView(position);
		single_qingjia_info itemData = list.get(position);
		if (view == null) {
			view = inflater.inflate(R.layout.tcap_qingjia_list_item, null);
			addToCache(position, view);
		}

		TextView qingjialeixing = (TextView) view.findViewById(R.id.qingjialeixing);
		qingjialeixing.setText(itemData.leavetypename);
		
		TextView qingjiayaunyin = (TextView) view.findViewById(R.id.qingjiayuanyin);
		qingjiayaunyin.setText(itemData.remark);
		
		TextView qingjiaren = (TextView) view.findViewById(R.id.qingjiaren);
		qingjiaren.setText("请假人:"+itemData.UserName);
		
		TextView qingjiashijian = (TextView) view.findViewById(R.id.qingjiashijian);
		qingjiashijian.setText(itemData.createtime);
		
		// The badge is chosen in two passes: currentstatus "0" or "1" sets it first, then
		// roamstatus "1" or "2" overrides it. For example, currentstatus "1" with roamstatus "2"
		// ends on the rejected drawable. When neither field matches, the background is left as it
		// was.
		ImageView zhuangtai = (ImageView) view.findViewById(R.id.jiaobiaozhuangtai);
		if(itemData.currentstatus.equals("0"))
		{
			zhuangtai.setBackgroundResource(R.drawable.weishenhe);
		}
		else if(itemData.currentstatus.equals("1")){
			zhuangtai.setBackgroundResource(R.drawable.shenhezhong_hong);
		}
		
		if(itemData.roamstatus.equals("1"))
		{
			zhuangtai.setBackgroundResource(R.drawable.yiwancheng);
		}
		else if(itemData.roamstatus.equals("2")){
			zhuangtai.setBackgroundResource(R.drawable.bohui);
		}
		
		return view;
	}
	
			
}
