/*
 * Binds a list of singlezhibiaoqiyexuanzedata rows to views inflated from duchakaohe_items,
 * keeping one cached view per position. getView fills each row with category, number, name,
 * formatted progress and a target value. The target value comes from getjsondata, which parses the
 * row's zbsj JSON array. setList swaps in new data. Rows in the 规范度 category hide their progress
 * views and show a different corner image.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 考核审批适配器
 * 
 */

public class duchakaohe_Adapter extends CustomListViewAdatpter {
	/**
	 * Backing rows, read directly by getCount, getItem and getView, so they must be non-null
	 * before the adapter is displayed.
	 */
	private ArrayList<singlezhibiaoqiyexuanzedata> list;
	public ArrayList<String> list1 = new ArrayList<String>();

	public duchakaohe_Adapter(Context con, ArrayList<singlezhibiaoqiyexuanzedata> list2) {
		super(con);
		this.list = list2;
	}

	public ArrayList<singlezhibiaoqiyexuanzedata> getList() {
		return list;
	}

	/**
	 * The cache is cleared before notifyDataSetChanged so the redraw that follows does not reuse
	 * views cached for positions of the old list.
	 */
	public void setList(ArrayList<singlezhibiaoqiyexuanzedata> list) {
		this.list = list;
		clearCacheViews();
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
		// A row is inflated once per position and then reused, but all of its texts are set again
		// on every call.
		View view = getCacheView(position);
		final singlezhibiaoqiyexuanzedata itemData = list.get(position);

		if (view == null) {
			view = inflater.inflate(R.layout.duchakaohe_items, null);
			addToCache(position, view);
		}


		TextView txt_jidu = (TextView) view.findViewById(R.id.txt_jidu);
		TextView txt_niandu = (TextView) view.findViewById(R.id.txt_niandu);
		TextView lbl_tcapapplication_appuser = (TextView) view.findViewById(R.id.lbl_tcapapplication_appuser);
//考核指标分类：
        TextView zb_fenlei = (TextView) view.findViewById(R.id.zb_fenlei);

        zb_fenlei.setText("指标分类："+itemData.zbfl);

        //考核指标编号：
        TextView txt_bianhao = (TextView) view.findViewById(R.id.txt_bianhao);
        txt_bianhao.setText(itemData.zbbh);


		TextView baifenhao_rw = (TextView) view.findViewById(R.id.baifenhao_rw);


		// A non-empty zbmc is shown; an empty one falls back to kpimingcheng.
		if(!"".equals(itemData.zbmc)){
			txt_niandu.setText(itemData.zbmc);
		}else{
			txt_niandu.setText(itemData.kpimingcheng);
		}
		TextView baifenhao = (TextView) view.findViewById(R.id.baifenhao);
		// A progress of 50 or more turns the percent label green: "62.5" turns it green and "49.9"
		// leaves it unchanged. Non-numeric text such as "" is logged and skipped.
		try {

			float t1 = Float.parseFloat(itemData.jindu);
			float t2 = 50;
			if (t1 >= t2) {
				baifenhao.setTextColor(Color.parseColor("#00CD66"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		// An empty jindu is written back as "0" on the data object itself. Text that fails to
		// parse, such as "abc", is shown unchanged.
		if("".equals(itemData.jindu)){
			itemData.jindu = "0";
			lbl_tcapapplication_appuser.setText("进度:" + itemData.jindu);	
		}else{
			try{
				float price = Float.parseFloat(itemData.jindu);
				// The pattern "0.00" keeps the leading zero, for example 0.5 becomes "0.50" and 0
				// becomes "0.00".
				DecimalFormat decimalFormat=new DecimalFormat("0.00");
				String p=decimalFormat.format(price);
				if(".00".equals(p)){
					lbl_tcapapplication_appuser.setText("进度:0.00");
				}else{
					lbl_tcapapplication_appuser.setText("进度:" + p);
				}
			}catch(Exception e){

				lbl_tcapapplication_appuser.setText("进度:" + itemData.jindu);
			}
		}
		if("规范度".equals(itemData.zbfl)){
            lbl_tcapapplication_appuser.setVisibility(View.GONE);
            baifenhao.setVisibility(View.GONE);
        }
		String value = "";

		// For zbsj "[]" or invalid JSON, get(0) throws and the exception is swallowed, so the row
		// shows "目标值:" with no value.
		try{
			value = getjsondata(itemData.zbsj).get(0).value;
		}catch (Exception e){

		}
		txt_jidu.setText("目标值:" + value);
		
		// Any "p" in zbclcx makes baifenhao_rw visible; nothing here hides it again.
		if(itemData.zbclcx.indexOf("p")!=-1) {
			baifenhao_rw.setVisibility(View.VISIBLE);
		}
		view.setTag(itemData);
        ImageView jiaobiaozhuangtai = (ImageView) view.findViewById(R.id.jiaobiaozhuangtai);
        if("规范度".equals(itemData.zbfl)){
            jiaobiaozhuangtai.setImageResource(R.drawable.guifandu_kaohe);

        }

		return view;
	}
	/**
	 * Returns a non-null list in every case. It is empty for malformed JSON, and if an element
	 * fails partway, the elements parsed before it are kept.
	 */
	public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata){
		ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<>();
		try {
			JSONArray jsonArray = new JSONArray(jsondata);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				singlezhibiaojsondata datas = new singlezhibiaojsondata();
				datas.fromJson(jsonObject);				
				zhibiaojsondata.add(datas);
			}		
			return zhibiaojsondata;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhibiaojsondata;
	}

}
