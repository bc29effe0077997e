/*
 * Adapter that shows one row per singlezhibiaoqiyexuanzedata, with the name, the first indicator
 * value from the zbsj JSON as a percentage, the weight and the fprq date. getView builds each row
 * view once per position through the base class cache, then rewrites every field on each call.
 * getjsondata is the helper that turns the zbsj string into parsed indicator entries.
 */
package com.renvora.jngs.duchakaohe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvora.jings.jixiaozhibiao.singlezhibiaojsondata;
import com.renvora.jings.renwuguanli.singlezhibiaoqiyexuanzedata;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class jianguansuo_ListAdapter extends CustomListViewAdatpter {
	private ArrayList<singlezhibiaoqiyexuanzedata> list;
	private int iCurrentRoll;
	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/M/d");
	public SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-M-d");
	private String jiancashijian = "";

	public jianguansuo_ListAdapter(Context context, ArrayList<singlezhibiaoqiyexuanzedata> list, int iCurrentRoll) {
		super(context);

		this.list = list;

		this.iCurrentRoll = iCurrentRoll;
	}

	public ArrayList<singlezhibiaoqiyexuanzedata> getList() {
		return list;
	}

	/**
	 * Cached row views are not cleared here. Each position keeps its cached view, and getView
	 * rewrites all of its fields for the new data.
	 */
	public void setList(ArrayList<singlezhibiaoqiyexuanzedata> list) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = getCacheView(position);
		final singlezhibiaoqiyexuanzedata data = list.get(position);
		String value = "";
		try {
			// If zbsj is not valid JSON or is an empty array, getjsondata returns an empty list
			// and get(0) throws. The value then stays "" and the row shows just "%". A first entry
			// with value 80 shows "80%".
			value = getjsondata(data.zbsj).get(0).value;
		} catch (Exception e) {
		}
		if (view == null) {
			// The view is inflated without a parent. It is cached by position so that later calls
			// reuse it.
			view = inflater.inflate(R.layout.jianguansuo_list_item, null);

			addToCache(position, view);
		}

		LinearLayout shuangsuiji_l = (LinearLayout) view.findViewById(R.id.shuangsuiji_l);
		// The view is made visible for rows with a non-zero inspid and hidden otherwise, so a
		// cached view always reflects the row it currently shows.
		if (!"0".equals(data.inspid)) {
			shuangsuiji_l.setVisibility(View.VISIBLE);
		} else {
			shuangsuiji_l.setVisibility(View.GONE);
		}
		TextView UserName = (TextView) view.findViewById(R.id.unitname);
		TextView zbsj = (TextView) view.findViewById(R.id.fuze_man);
		TextView create_time = (TextView) view.findViewById(R.id.create_time);// 创建时间

		UserName.setText(data.UserName);
		zbsj.setText(value + "%");
		TextView zhibiaoquanzhong = (TextView) view.findViewById(R.id.zhibiaoquanzhong_s);
		zhibiaoquanzhong.setText(data.zbqz);
		create_time.setText(data.fprq);

		return view;
	}

	/**
	 * 返回json数组指标数据
	 */
	public ArrayList<singlezhibiaojsondata> getjsondata(String jsondata) {
		ArrayList<singlezhibiaojsondata> zhibiaojsondata = new ArrayList<singlezhibiaojsondata>();
		try {
			JSONArray jsonArray = new JSONArray(jsondata);

			for (int i = 0; i < jsonArray.length(); i++) {

				JSONObject jsonObject = jsonArray.getJSONObject(i);
				singlezhibiaojsondata datas = new singlezhibiaojsondata();
				datas.fromJson(jsonObject);
				zhibiaojsondata.add(datas);

			}

		} catch (Exception e) {
			e.printStackTrace();

		}
		return zhibiaojsondata;
	}

}
