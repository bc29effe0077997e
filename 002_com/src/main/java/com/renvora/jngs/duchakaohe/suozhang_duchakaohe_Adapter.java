/*
 * List adapter for KPI indicator rows. Each row shows the indicator name, category, progress,
 * target value and status marks. setList swaps the data and drops every cached row view, so
 * getView inflates fresh views for the new list. getView takes its values from each
 * singlezhibiaoqiyexuanzedata and sets one on the view as its tag. getjsondata decodes the zbsj
 * JSON into the entries that supply the target value.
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
 * kpi指标的adapter
 */
public class suozhang_duchakaohe_Adapter extends CustomListViewAdatpter {
	private ArrayList<singlezhibiaoqiyexuanzedata> list;
	/**
	 * Not read or written anywhere in this adapter.
	 */
	public ArrayList<String> list1 = new ArrayList<String>();

	public suozhang_duchakaohe_Adapter(Context context, ArrayList<singlezhibiaoqiyexuanzedata> list) {
		super(context);
		this.list = list;

	}

	public ArrayList<singlezhibiaoqiyexuanzedata> getList() {
		return list;
	}

	public void setList(ArrayList<singlezhibiaoqiyexuanzedata> list) {
		this.list = list;
		/*
		 * 强制清空缓存 *
		 */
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// Looks for a cached view for this position first. A layout is inflated and cached only on
		// a miss.
		View view = getCacheView(position);

		final singlezhibiaoqiyexuanzedata data = list.get(position);

		// 增加缓存机制
		if (view == null) {

			view = inflater.inflate(R.layout.duchakaohe_items, null);
			addToCache(position, view);
		}
		TextView txt_jidu = (TextView) view.findViewById(R.id.txt_jidu);
		TextView txt_niandu = (TextView) view.findViewById(R.id.txt_niandu);
		TextView lbl_tcapapplication_appuser = (TextView) view.findViewById(R.id.lbl_tcapapplication_appuser);
		TextView zb_fenlei = (TextView) view.findViewById(R.id.zb_fenlei);
		zb_fenlei.setText("指标分类：" + data.zbfl);
		TextView txt_bianhao = (TextView) view.findViewById(R.id.txt_bianhao);
		TextView baifenhao_rw = (TextView) view.findViewById(R.id.baifenhao_rw);
		TextView baifenhao = (TextView) view.findViewById(R.id.baifenhao);
		// The yearly label is hidden for every row.
		txt_niandu.setVisibility(View.GONE);

		// Uses zbmc as the title when it is not empty and falls back to kpimingcheng otherwise.
		if (!"".equals(data.zbmc)) {
			txt_bianhao.setText(data.zbmc);
		} else {
			txt_bianhao.setText(data.kpimingcheng);
		}
		try {
			// Progress of 50 or more turns the percent label green. An empty or non-numeric jindu
			// throws NumberFormatException, which is caught, so the colour is left unchanged.
			if (Float.parseFloat(data.jindu) >= 50f) {
				baifenhao.setTextColor(Color.parseColor("#00CD66"));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if ("".equals(data.jindu)) {
			// Writes "0" back into the data object itself, so the row model changes as well as the
			// label.
			data.jindu = "0";
			lbl_tcapapplication_appuser.setText("进度:" + data.jindu);

		} else {

			try {

				// Formats to two decimals, so 45.5 is shown as "进度:45.50". Text that cannot be
				// parsed is shown unchanged by the catch below.
				float price = Float.parseFloat(data.jindu);
				DecimalFormat df = new DecimalFormat("0.00");
				String p = df.format(price);
				// DecimalFormat("0.00") keeps the leading zero: 0.004 gives "0.00" and 0.5 gives
				// "0.50".
				if (".00".equals(p)) {
					lbl_tcapapplication_appuser.setText("进度:0.00");

				} else {
					lbl_tcapapplication_appuser.setText("进度:" + p);
				}

			} catch (Exception e) {
				lbl_tcapapplication_appuser.setText("进度:" + data.jindu);
			}

		}
		// Rows in the 规范度 category hide both progress labels and get a special badge further down.
		if ("规范度".equals(data.zbfl)) {
			lbl_tcapapplication_appuser.setVisibility(View.GONE);
			baifenhao.setVisibility(View.GONE);

		}
		String value = "";
		try {
			// Takes the value of the first zbsj entry as the target. Bad JSON or an empty array
			// leaves it as "".
			value = getjsondata(data.zbsj).get(0).value;

		} catch (Exception e) {
		}
		txt_jidu.setText("目标值:" + value);
		// Any "p" in zbclcx shows the extra percent mark. The mark is never set back to hidden
		// here.
		if (data.zbclcx.indexOf("p") != -1) {
			baifenhao_rw.setVisibility(View.VISIBLE);

		}
		// Stores the row data on the view so that a click handler can read it back from the tag.
		view.setTag(data);
		ImageView jiaobiaozhuangtai = (ImageView) view.findViewById(R.id.jiaobiaozhuangtai);
		if ("规范度".equals(data.zbfl)) {
			jiaobiaozhuangtai.setImageResource(R.drawable.guifandu_kaohe);
		}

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
